package com.netease.nimlib.sdk.avsignalling;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;

/** Stand-in for the NetEase IM SDK's SignallingServiceObserver: signalling events for this account. */
public interface SignallingServiceObserver {
    void observeOnlineNotification(Observer<ChannelCommonEvent> observer, boolean register);
}
