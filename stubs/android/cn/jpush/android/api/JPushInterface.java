package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for JPush's JPushInterface (cn.jiguang.sdk:jpush): only the members the app calls. No
 * push server is reached; the registration id is made once per install and stored.
 */
public final class JPushInterface {
    /** Broadcast of a custom message, with its text under EXTRA_MESSAGE. */
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    /** Broadcast of the registration id, under EXTRA_REGISTRATION_ID. */
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    /** Broadcast of a tap on a notification action button. */
    public static final String ACTION_NOTIFICATION_CLICK_ACTION = "cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";

    private static final String PREFS = "cn.jpush.android";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_BADGE_NUMBER = "badge_number";

    private JPushInterface() {
    }

    /** 19 lowercase hex digits, made on first use and kept for the install. */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        return id;
    }

    public static void setBadgeNumber(Context context, int number) {
        prefs(context).edit().putInt(KEY_BADGE_NUMBER, number).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
