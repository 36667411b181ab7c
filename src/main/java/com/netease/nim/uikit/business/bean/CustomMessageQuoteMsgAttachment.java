/*
 * Message attachment that carries an integer type and a fastjson data object; toJson serialises
 * both under "type" and "data".
 */
package com.netease.nim.uikit.business.bean;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import com.alibaba.fastjson.JSONObject;

public class CustomMessageQuoteMsgAttachment implements MsgAttachment {
    private JSONObject data;
    private int type;

    public JSONObject getData() {
        return this.data;
    }

    public int getType() {
        return this.type;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The send flag is not read, so the same JSON is produced whatever its value.
     */
    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", this.type);
            json.put("data", this.data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
