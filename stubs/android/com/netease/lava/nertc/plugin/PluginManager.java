package com.netease.lava.nertc.plugin;

import android.util.Log;

import com.netease.yunxin.report.sdk.event.AbsEvent;

import org.json.JSONException;

/** Stand-in for NERtc's PluginManager: report events are written to logcat, not sent. */
public class PluginManager {
    public void reportEvent(AbsEvent event) {
        try {
            Log.i("PluginManager", event.reportClass().getSimpleName() + " " + event.toJson());
        } catch (JSONException e) {
            Log.w("PluginManager", "bad report event", e);
        }
    }
}
