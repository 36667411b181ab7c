package com.netease.nimlib.util;

import java.util.UUID;

/** Stand-in for the NetEase IM SDK's StringUtil. */
public class StringUtil {
    /** A random UUID without dashes (32 hex digits). */
    public static String get32UUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
