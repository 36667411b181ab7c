package com.netease.yunxin.report.sdk.event;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the NetEase report SDK's AbsEvent: an event that writes its fields as JSON. */
public abstract class AbsEvent {
    public abstract void extraJson(JSONObject json) throws JSONException;

    /** The reporter class that sends this kind of event. */
    public abstract Class reportClass();

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("time", System.currentTimeMillis());
        extraJson(json);
        return json;
    }
}
