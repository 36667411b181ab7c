package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.netease.nimlib.sdk.StandInImServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend: a plain JDK HTTP server on 127.0.0.1 that serves the endpoints the
 * jobs call, at the paths of the app's Retrofit interfaces, in the envelope the app reads
 * ({"code":20000,"data":...,"message":...}). Its data lives in memory, seeded from data.json beside
 * this file; writes change it and later reads show them. Every endpoint but the login ones needs the
 * token handed out at login in the "token" header, else it answers code 3000.
 * Start it with {@code main} (port as the first argument, 8089 by default) or in-process with
 * {@link #start(int)}; the app reaches it through the system property valmerio.baseUrl.
 */
public class BackendServer {
    public static final String DATA_FILE = "stubs/server/data.json";
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store;
    public final Map<String, Route> routes = new HashMap<>();
    public HttpServer http;
    /** Requests being answered right now. */
    public final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();

    public BackendServer(Store store) {
        this.store = store;
        Routes.registerAll(this);
        ImSync.syncAll(store);
    }

    /** Back to the seed data, in the backend and in the IM server. */
    public void reset() {
        store.reset();
        StandInImServer.reset();
        ImSync.syncAll(store);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendServer server = new BackendServer(Store.load(Paths.get(DATA_FILE)));
        server.start(port);
        System.out.println("backend stand-in listening at " + server.baseUrl());
    }

    /** Registers a route that needs a valid token. */
    public void route(String path, Handler handler) {
        add(path, new Route(handler, true));
    }

    /** Registers a route that needs no login (login, SMS codes, password reset). */
    public void open(String path, Handler handler) {
        add(path, new Route(handler, false));
    }

    void add(String path, Route route) {
        if (routes.put(normalize(path), route) != null) {
            throw new IllegalStateException("served twice: " + path);
        }
    }

    public BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    static String normalize(String path) {
        return path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            inFlight.decrementAndGet();
        }
    }

    void answer(HttpExchange exchange) throws IOException {
        String path = normalize(exchange.getRequestURI().getRawPath());
        byte[] body = readAll(exchange.getRequestBody());
        if (path.startsWith("files/")) {
            byte[] file = store.file(path.substring("files/".length()));
            send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file);
            return;
        }
        JsonObject envelope = new JsonObject();
        try {
            Call call = new Call(this, exchange.getRequestHeaders().getFirst("token"));
            Route route = match(path, call);
            if (route == null) {
                throw new ApiException(404, "no such endpoint: " + path);
            }
            readParams(exchange.getRequestURI().getRawQuery(), call.params);
            readBody(exchange.getRequestHeaders().getFirst("Content-Type"), body, call);
            synchronized (store) {
                if (route.needsLogin && call.account() == null) {
                    throw new ApiException(3000, "登录已过期，请重新登录");
                }
                Object data = route.handler.handle(call);
                envelope.addProperty("code", 20000);
                envelope.add("data", data == null ? null : GSON.toJsonTree(data));
                envelope.addProperty("message", "success");
            }
        } catch (ApiException e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("message", e.getMessage());
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
        send(exchange, 200, GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /** Exact paths first, then patterns with {name} segments. */
    Route match(String path, Call call) {
        Route route = routes.get(path);
        if (route != null) {
            return route;
        }
        String[] parts = path.split("/");
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            String[] pattern = entry.getKey().split("/");
            if (pattern.length != parts.length || !entry.getKey().contains("{")) {
                continue;
            }
            Map<String, String> values = new HashMap<>();
            boolean same = true;
            for (int i = 0; i < parts.length && same; i++) {
                if (pattern[i].startsWith("{")) {
                    values.put(pattern[i].substring(1, pattern[i].length() - 1), decode(parts[i]));
                } else {
                    same = pattern[i].equals(parts[i]);
                }
            }
            if (same) {
                values.forEach(call.params::addProperty);
                return entry.getValue();
            }
        }
        return null;
    }

    static void readParams(String query, JsonObject into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            into.addProperty(key, eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    void readBody(String contentType, byte[] body, Call call) {
        if (body.length == 0) {
            return;
        }
        if (contentType != null && contentType.startsWith("multipart/")) {
            Multipart.read(contentType, body, call, store);
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{") || text.startsWith("[")) {
            JsonElement json = JsonParser.parseString(text);
            call.body = json;
            if (json.isJsonObject()) {
                json.getAsJsonObject().entrySet().forEach(e -> call.params.add(e.getKey(), e.getValue()));
            }
        } else {
            readParams(text, call.params);
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public interface Handler {
        Object handle(Call call) throws ApiException;
    }

    static class Route {
        final Handler handler;
        final boolean needsLogin;

        Route(Handler handler, boolean needsLogin) {
            this.handler = handler;
            this.needsLogin = needsLogin;
        }
    }

    public static Path dataFile() {
        return Paths.get(System.getProperty("valmerio.backendData", DATA_FILE));
    }

    static String readFile(Path path) throws IOException {
        return new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
    }
}
