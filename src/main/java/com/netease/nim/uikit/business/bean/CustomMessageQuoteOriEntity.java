/*
 * Serializable holder for a quoted original message: the sender account id, the text, the type,
 * the attachment as a fastjson object, and the message timestamp and server id.
 */
package com.netease.nim.uikit.business.bean;

import java.io.Serializable;

import com.alibaba.fastjson.JSONObject;

public class CustomMessageQuoteOriEntity implements Serializable {
    private JSONObject attachMsg;
    private String fromAccid;
    /**
     * Both fields are declared as Object, but their setters store Long values (or null for
     * msgidServer), so getter results need a cast to Long before they can be used as numbers.
     */
    private Object msgTimestamp;
    private Object msgidServer;
    private String textMsg;
    private String type;

    public JSONObject getAttachMsg() {
        return this.attachMsg;
    }

    public String getFromAccid() {
        return this.fromAccid;
    }

    public Object getMsgTimestamp() {
        return this.msgTimestamp;
    }

    public Object getMsgidServer() {
        return this.msgidServer;
    }

    public String getTextMsg() {
        return this.textMsg;
    }

    public String getType() {
        return this.type;
    }

    public void setAttachMsg(JSONObject attachMsg) {
        this.attachMsg = attachMsg;
    }

    public void setFromAccid(String fromAccid) {
        this.fromAccid = fromAccid;
    }

    /**
     * The primitive long is boxed, so the field is never null after this setter runs.
     */
    public void setMsgTimestamp(long msgTimestamp) {
        this.msgTimestamp = Long.valueOf(msgTimestamp);
    }

    public void setMsgidServer(Long msgidServer) {
        this.msgidServer = msgidServer;
    }

    public void setTextMsg(String textMsg) {
        this.textMsg = textMsg;
    }

    public void setType(String type) {
        this.type = type;
    }
}
