package com.netease.lava.nertc.base.device;

import android.content.Context;
import android.provider.Settings;

/** Stand-in for NERtc's DeviceUtils. */
public class DeviceUtils {
    /** The device's ANDROID_ID, or null without a context. */
    public static String getDeviceId(Context context) {
        return context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
