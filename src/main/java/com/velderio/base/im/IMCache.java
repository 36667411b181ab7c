package com.velderio.base.im;

import android.content.Context;

/**
 * The IM account logged in on this device and the application context the IM helpers use.
 * NIMInitManager keeps the account in step with the IM login.
 */
public class IMCache {
    private static Context context;
    private static String account;

    public static void setContext(Context context) {
        IMCache.context = context;
    }

    public static Context getContext() {
        return context;
    }

    public static void setAccount(String account) {
        IMCache.account = account;
    }

    public static String getAccount() {
        return account;
    }
}
