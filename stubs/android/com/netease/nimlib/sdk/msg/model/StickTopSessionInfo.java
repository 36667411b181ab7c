package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/** Stand-in for the NetEase IM SDK's StickTopSessionInfo: a session pinned to the top. */
public interface StickTopSessionInfo {
    String getSessionId();

    SessionTypeEnum getSessionType();

    String getExt();
}
