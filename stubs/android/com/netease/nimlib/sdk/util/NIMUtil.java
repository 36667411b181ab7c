package com.netease.nimlib.sdk.util;

import android.content.Context;

/** Stand-in for the NetEase IM SDK's NIMUtil: the app runs in one process. */
public class NIMUtil {
    public static boolean isMainProcess(Context context) {
        return true;
    }
}
