package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.IMMessageImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/** Stand-in for the NetEase IM SDK's MessageBuilder: new messages from the logged-in account. */
public class MessageBuilder {
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        IMMessage message = new IMMessageImpl(NIMClient.getCurrentAccount(), sessionId, sessionType, MsgTypeEnum.text);
        message.setContent(text);
        return message;
    }

    /** A custom message; sending stores the attachment's toJson(false) as its attachStr. */
    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, MsgAttachment attachment) {
        IMMessage message = new IMMessageImpl(NIMClient.getCurrentAccount(), sessionId, sessionType, MsgTypeEnum.custom);
        message.setAttachment(attachment);
        return message;
    }

    /** A tip message (a note in the session, such as a revoke's); its text is set with setContent. */
    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType) {
        return new IMMessageImpl(NIMClient.getCurrentAccount(), sessionId, sessionType, MsgTypeEnum.tip);
    }

    /** A message that only marks a time in a session, used as the anchor of queryMessageListEx. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return new IMMessageImpl(null, sessionId, sessionType, MsgTypeEnum.undef, time);
    }
}
