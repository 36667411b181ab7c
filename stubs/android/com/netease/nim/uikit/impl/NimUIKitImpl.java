package com.netease.nim.uikit.impl;

import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;

/**
 * Stand-in for NIM UIKit's NimUIKitImpl, for the members the app reads from it. The app sets no
 * custom push payload provider, and the stand-in SDK reports no online state.
 */
public final class NimUIKitImpl {

    private NimUIKitImpl() {
    }

    /** null: messages carry no custom push payload. */
    public static CustomPushContentProvider getCustomPushContentProvider() {
        return null;
    }

    public static boolean enableOnlineState() {
        return false;
    }

    /** null, as online state is not enabled. */
    public static OnlineStateContentProvider getOnlineStateContentProvider() {
        return null;
    }
}
