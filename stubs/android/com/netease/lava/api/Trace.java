package com.netease.lava.api;

import android.util.Log;

/** Stand-in for NERtc's Trace logger: writes to logcat. */
public class Trace {
    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
