package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Stand-in for the NetEase IM SDK's NIMClient: keeps the options it is given and hands out one
 * implementation per service interface, all working on {@link StandInImServer}'s store.
 */
public class NIMClient {
    private static SDKOptions options;

    /** Starts a fresh client: no observers, attachment parser or login yet (the LoginInfo is not used). */
    public static void config(Context context, LoginInfo info, SDKOptions options) {
        NIMClient.options = options;
        StandInImServer.startClient();
    }

    public static void init(Context context, LoginInfo info, SDKOptions options) {
        config(context, info, options);
    }

    public static <T> T getService(Class<T> clazz) {
        return StandInImServer.service(clazz);
    }

    /** The account logged in on this client, or null. */
    public static String getCurrentAccount() {
        return StandInImServer.currentAccount;
    }
}
