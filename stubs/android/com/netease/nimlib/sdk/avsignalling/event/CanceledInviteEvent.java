package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

/** Stand-in for the NetEase IM SDK's CanceledInviteEvent: the inviter withdrew the invite. */
public class CanceledInviteEvent extends ChannelCommonEvent {
    public CanceledInviteEvent(ChannelBaseInfo channelBaseInfo, String fromAccountId, String customInfo) {
        super(channelBaseInfo, fromAccountId, customInfo, SignallingEventType.CANCEL_INVITE);
    }
}
