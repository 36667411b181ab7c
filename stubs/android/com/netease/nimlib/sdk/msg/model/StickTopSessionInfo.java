package com.netease.nimlib.sdk.msg.model;

/** Stand-in for the NetEase IM SDK's StickTopSessionInfo: a session pinned to the top. */
public interface StickTopSessionInfo {
}
