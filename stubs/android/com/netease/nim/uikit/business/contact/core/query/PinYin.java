package com.netease.nim.uikit.business.contact.core.query;

import android.content.Context;

/**
 * Stand-in for NIM UIKit's PinYin (the Chinese-to-pinyin table behind contact search). No table is
 * loaded: init keeps the context and validate reports whether init ran.
 */
public class PinYin {

    private static Context context;

    public static void init(Context context) {
        PinYin.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean validate() {
        return context != null;
    }
}
