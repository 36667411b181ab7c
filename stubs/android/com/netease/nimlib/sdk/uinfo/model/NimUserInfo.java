package com.netease.nimlib.sdk.uinfo.model;

/** Stand-in for the NetEase IM SDK's NimUserInfo: a registered account's UserInfo. */
public interface NimUserInfo extends UserInfo {
}
