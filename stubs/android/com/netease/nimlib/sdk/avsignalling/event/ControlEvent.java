package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

/** Stand-in for the NetEase IM SDK's ControlEvent: a control command sent in the channel. */
public class ControlEvent extends ChannelCommonEvent {
    public ControlEvent(ChannelBaseInfo channelBaseInfo, String fromAccountId, String customInfo) {
        super(channelBaseInfo, fromAccountId, customInfo, SignallingEventType.CONTROL);
    }
}
