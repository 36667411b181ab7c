package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;

/**
 * Stand-in for the NetEase IM SDK's IMMessage: one chat message. The session id and direction are
 * those seen by the logged-in account (a P2P message's session is the other account).
 */
public interface IMMessage extends NIMMessage {
    String getUuid();

    String getSessionId();

    SessionTypeEnum getSessionType();

    String getFromAccount();

    String getFromNick();

    MsgTypeEnum getMsgType();

    MsgStatusEnum getStatus();

    String getContent();

    void setContent(String content);

    MsgAttachment getAttachment();

    void setAttachment(MsgAttachment attachment);

    /** The attachment's JSON as stored (toJson(false)). */
    String getAttachStr();

    void setRemoteExtension(Map<String, Object> remoteExtension);
}
