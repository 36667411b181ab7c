package com.netease.nim.uikit.business.bean;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import jsonwrapper.JsonObjectWrapper;

/**
 * Serialised as {"type": type, "data": data}. The send flag does not change the output.
 */
public class CustomMessageQuoteMsgAttachment implements MsgAttachment {
    private JsonObjectWrapper data;
    private int type;

    public JsonObjectWrapper getData() {
        return this.data;
    }

    public int getType() {
        return this.type;
    }

    public void setData(JsonObjectWrapper data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toJson(boolean send) {
        JsonObjectWrapper json = new JsonObjectWrapper();
        try {
            json.put("type", this.type);
            json.put("data", this.data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
