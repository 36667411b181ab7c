package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;

import java.io.Serializable;

/** Stand-in for the NetEase IM SDK's NIMMessage: the message members IMMessage shares with it. */
public interface NIMMessage extends Serializable {
    MsgDirectionEnum getDirect();

    long getTime();

    long getServerId();
}
