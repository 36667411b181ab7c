package com.heytap.msp.push;

import android.content.Context;

/** Stand-in for HeyTap (OPPO) push's HeytapPushManager: this device offers no HeyTap push. */
public final class HeytapPushManager {

    private HeytapPushManager() {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }
}
