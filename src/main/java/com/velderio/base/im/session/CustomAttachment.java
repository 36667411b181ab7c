package com.velderio.base.im.session;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base of the app's custom message attachments. One is written as {"type": type, "data": {...}}
 * and read back by {@link CustomAttachParser}; the data object is kept as its JSON text.
 */
public abstract class CustomAttachment implements MsgAttachment {

    private final int type;
    private String jsonString = "{}";

    protected CustomAttachment(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** The data object as JSON text. */
    public String getJsonString() {
        return jsonString;
    }

    void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }

    /** The data object, or an empty one when its text is not JSON. */
    protected JSONObject data() {
        try {
            return new JSONObject(jsonString);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject().put("type", type).put("data", data()).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
