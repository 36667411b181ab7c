package com.netease.nimlib.sdk.msg.constant;

/** Stand-in for the NetEase IM SDK's MsgTypeEnum: the kind of content a message carries. */
public enum MsgTypeEnum {
    undef,
    text,
    image,
    audio,
    video,
    notification,
    tip,
    custom
}
