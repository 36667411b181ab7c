package com.netease.nim.uikit.business.session.helper;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for NIM UIKit's MessageHelper. In the kit a revoke leaves a local tip message ("... 撤回了一条消息")
 * in the session; the stand-in SDK keeps no local-only messages, so the revoke is left as the SDK
 * did it.
 */
public class MessageHelper {

    private static final MessageHelper INSTANCE = new MessageHelper();

    public static MessageHelper getInstance() {
        return INSTANCE;
    }

    public void onRevokeMessage(IMMessage message, String revokeAccount) {
    }
}
