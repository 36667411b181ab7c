package com.netease.nimlib.sdk;

/** Stand-in for the NetEase IM SDK's StatusCode: the client's online status (UNLOGIN after logout). */
public enum StatusCode {
    UNLOGIN,
    LOGINED,
    KICKOUT,
    KICK_BY_OTHER_CLIENT
}
