package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Part of the backend stand-in.
 * The backend's data: tables of JSON rows seeded from the data file, login sessions and uploaded
 * files, all in memory. {@link #reset()} goes back to the seed. Its methods hold the store's lock,
 * which the server holds while it answers, so a test reading it never meets a half-made write.
 */
public class Store {
    public final JsonObject seed;
    public JsonObject data;
    public final Map<String, Integer> sessions = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();

    public Store(JsonObject seed) {
        this.seed = seed;
        reset();
    }

    public static Store load(Path file) throws IOException {
        return new Store(JsonParser.parseString(BackendServer.readFile(file)).getAsJsonObject());
    }

    public synchronized void reset() {
        data = seed.deepCopy();
        sessions.clear();
        files.clear();
    }

    /** The backend's settings (settings in the data file). */
    public JsonObject settings() {
        return data.getAsJsonObject("settings");
    }

    public synchronized JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    public synchronized List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            if (filter.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    public synchronized JsonObject find(String table, String field, Object value) {
        for (JsonElement e : table(table)) {
            if (same(e.getAsJsonObject().get(field), value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonObject get(String table, String field, Object value) throws ApiException {
        JsonObject row = find(table, field, value);
        if (row == null) {
            throw new ApiException(40004, "数据不存在");
        }
        return row;
    }

    /** The row's field as text, or null when it has none. */
    public static String str(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : null;
    }

    /** The row's field as a number, 0 when it has none. */
    public static int num(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsInt() : 0;
    }

    /** The row's field as a long (a time in ms), 0 when it has none. */
    public static long lng(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsLong() : 0;
    }

    public static boolean same(JsonElement element, Object value) {
        if (element == null || element.isJsonNull() || value == null) {
            return element == null || element.isJsonNull() ? value == null : false;
        }
        if (value instanceof Number && element.getAsJsonPrimitive().isNumber()) {
            return element.getAsDouble() == ((Number) value).doubleValue();
        }
        return element.getAsString().equals(String.valueOf(value));
    }

    public int nextId(String table) {
        int max = 0;
        for (JsonElement e : table(table)) {
            JsonElement id = e.getAsJsonObject().get("id");
            if (id != null && id.getAsJsonPrimitive().isNumber()) {
                max = Math.max(max, id.getAsInt());
            }
        }
        return max + 1;
    }

    /** Adds the row, giving it the next id when it has none. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", nextId(table));
        }
        table(table).add(row);
        return row;
    }

    public synchronized boolean remove(String table, String field, Object value) {
        JsonArray rows = table(table);
        for (int i = 0; i < rows.size(); i++) {
            if (same(rows.get(i).getAsJsonObject().get(field), value)) {
                rows.remove(i);
                return true;
            }
        }
        return false;
    }

    /** A MyBatis-style page: {current, size, pages, total, records}. */
    public static JsonObject page(List<JsonObject> rows, Integer current, Integer size) {
        int page = current == null || current < 1 ? 1 : current;
        int per = size == null || size < 1 ? 10 : size;
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(rows.size(), page * per); i++) {
            records.add(rows.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("current", page);
        out.addProperty("size", per);
        out.addProperty("pages", (rows.size() + per - 1) / per);
        out.addProperty("total", rows.size());
        out.add("records", records);
        return out;
    }

    /** Starts a session for the account and returns its token. */
    public synchronized String login(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account.get("id").getAsInt());
        return token;
    }

    public synchronized JsonObject accountForToken(String token) {
        Integer id = token == null ? null : sessions.get(token);
        return id == null ? null : find("accounts", "id", id);
    }

    /** Keeps an uploaded file and returns the URL path it is served at. */
    public synchronized String saveFile(String name, byte[] bytes) {
        String key = UUID.randomUUID().toString().substring(0, 8) + "-" + name.replaceAll("[^\\w.-]", "_");
        files.put(key, bytes);
        return "files/" + key;
    }

    public synchronized byte[] file(String key) {
        return files.get(key);
    }
}
