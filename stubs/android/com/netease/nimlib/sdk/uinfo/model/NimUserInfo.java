package com.netease.nimlib.sdk.uinfo.model;

/** Stand-in for the NetEase IM SDK's NimUserInfo: UserInfo plus the extension as JSON. */
public interface NimUserInfo extends UserInfo {
    /** The extension as JSON, or null. */
    String getExtension();
}
