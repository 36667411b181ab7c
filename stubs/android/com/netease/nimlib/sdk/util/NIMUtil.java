package com.netease.nimlib.sdk.util;

import android.app.Application;
import android.content.Context;

/** Stand-in for the NetEase IM SDK's NIMUtil: only the members the app calls. */
public class NIMUtil {
    /** Whether this is the app's main process, the one its application info names. */
    public static boolean isMainProcess(Context context) {
        return context.getApplicationInfo().processName.equals(Application.getProcessName());
    }
}
