package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the backend stand-in.
 * One request: its query, form and JSON body values merged into {@link #params}, the raw JSON body,
 * uploaded files, and the account its token belongs to.
 */
public class Call {
    public final BackendServer server;
    public final Store store;
    public final String token;
    public final JsonObject params = new JsonObject();
    public JsonElement body;

    Call(BackendServer server, String token) {
        this.server = server;
        this.store = server.store;
        this.token = token;
    }

    /** The logged-in account for the token, or null. */
    public JsonObject account() {
        return store.accountForToken(token);
    }

    public int accountId() {
        return account().get("id").getAsInt();
    }

    /** The logged-in account's IM account. */
    public String accid() {
        return Store.str(account(), "accid");
    }

    /** The answer of an endpoint that only says whether it did its work: {"result": value}. */
    public static JsonObject result(boolean value) {
        JsonObject out = new JsonObject();
        out.addProperty("result", value);
        return out;
    }

    public boolean has(String key) {
        return params.has(key) && !params.get(key).isJsonNull() && !"".equals(str(key));
    }

    public String str(String key) {
        JsonElement e = params.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public Integer integer(String key) {
        return has(key) ? (int) Double.parseDouble(str(key)) : null;
    }

    public Long lng(String key) {
        return has(key) ? (long) Double.parseDouble(str(key)) : null;
    }

    public JsonArray array(String key) {
        JsonElement e = params.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A value the endpoint cannot do without. */
    public String required(String key) throws ApiException {
        if (!has(key)) {
            throw new ApiException(40001, "缺少参数 " + key);
        }
        return str(key);
    }
}
