package com.netease.nimlib.sdk.msg.constant;

/** Stand-in for the NetEase IM SDK's AttachStatusEnum: the state of a message's attachment file. */
public enum AttachStatusEnum {
    def,
    transferring,
    transferred,
    fail
}
