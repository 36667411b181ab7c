package com.netease.nim.uikit.business.session.helper;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for NIM UIKit's MessageHelper. A revoke leaves a local tip message ("你撤回了一条消息")
 * in the session, which the open chat shows.
 */
public class MessageHelper {

    private static final MessageHelper INSTANCE = new MessageHelper();

    public static MessageHelper getInstance() {
        return INSTANCE;
    }

    public void onRevokeMessage(IMMessage message, String revokeAccount) {
        IMMessage tip = MessageBuilder.createTipMessage(message.getSessionId(), message.getSessionType());
        tip.setContent(revokeAccount.equals(NimUIKit.getAccount()) ? "你撤回了一条消息" : "对方撤回了一条消息");
        NIMClient.getService(MsgService.class).saveMessageToLocal(tip, true);
    }
}
