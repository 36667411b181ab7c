package cn.jiguang.api.utils;

import android.content.Context;

/** Stand-in for JCore's JCollectionAuth (cn.jiguang.sdk:jcore): keeps the user's consent to data collection. */
public final class JCollectionAuth {

    private JCollectionAuth() {
    }

    public static void setAuth(Context context, boolean auth) {
        context.getApplicationContext().getSharedPreferences("cn.jpush.android", Context.MODE_PRIVATE)
                .edit().putBoolean("collection_auth", auth).apply();
    }
}
