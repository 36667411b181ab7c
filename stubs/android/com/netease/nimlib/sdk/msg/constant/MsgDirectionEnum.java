package com.netease.nimlib.sdk.msg.constant;

/** Stand-in for the NetEase IM SDK's MsgDirectionEnum: sent (Out) or received (In). */
public enum MsgDirectionEnum {
    Out,
    In
}
