package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;

/** Stand-in for the NetEase IM SDK's RecentContact: a session with its last message and unread count. */
public interface RecentContact {
    String getContactId();

    SessionTypeEnum getSessionType();

    String getFromNick();

    String getContent();

    MsgAttachment getAttachment();

    long getTime();

    int getUnreadCount();

    Map<String, Object> getExtension();

    void setExtension(Map<String, Object> extension);
}
