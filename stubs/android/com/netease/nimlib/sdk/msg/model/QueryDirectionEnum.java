package com.netease.nimlib.sdk.msg.model;

/** Stand-in for the NetEase IM SDK's QueryDirectionEnum: messages older than the anchor. */
public enum QueryDirectionEnum {
    QUERY_OLD
}
