package com.netease.nim.highavailable;

import android.util.Log;

/** Stand-in for the NetEase high-availability module's LogUtils: writes to logcat. */
public class LogUtils {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
