package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

/** Stand-in for the NetEase IM SDK's InviteAckEvent: the invitee answered an invite. */
public class InviteAckEvent extends ChannelCommonEvent {
    public InviteAckEvent(ChannelBaseInfo channelBaseInfo, String fromAccountId, String customInfo) {
        super(channelBaseInfo, fromAccountId, customInfo, SignallingEventType.ACCEPT);
    }
}
