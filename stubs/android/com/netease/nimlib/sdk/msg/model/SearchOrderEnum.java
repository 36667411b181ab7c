package com.netease.nimlib.sdk.msg.model;

/** Stand-in for the NetEase IM SDK's SearchOrderEnum: newest first (DESC). */
public enum SearchOrderEnum {
    DESC
}
