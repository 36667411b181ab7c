package com.netease.nimlib.sdk.avsignalling.model;

import java.io.Serializable;
import java.util.List;

/** Stand-in for the NetEase IM SDK's ChannelFullInfo: a channel and the accounts in it. */
public class ChannelFullInfo implements Serializable {
    private final ChannelBaseInfo channelBaseInfo;
    private final List<String> members;

    public ChannelFullInfo(ChannelBaseInfo channelBaseInfo, List<String> members) {
        this.channelBaseInfo = channelBaseInfo;
        this.members = members;
    }

    public ChannelBaseInfo getChannelBaseInfo() {
        return channelBaseInfo;
    }

    /** The accids in the channel. */
    public List<String> getMembers() {
        return members;
    }
}
