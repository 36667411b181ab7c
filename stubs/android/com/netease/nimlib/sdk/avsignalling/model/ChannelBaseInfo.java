package com.netease.nimlib.sdk.avsignalling.model;

import java.io.Serializable;

/** Stand-in for the NetEase IM SDK's ChannelBaseInfo: a signalling channel's id, creator and extension. */
public class ChannelBaseInfo implements Serializable {
    private final String channelId;
    private final String channelName;
    private final String creatorAccountId;
    private final String channelExt;

    public ChannelBaseInfo(String channelId, String channelName, String creatorAccountId, String channelExt) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.creatorAccountId = creatorAccountId;
        this.channelExt = channelExt;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCreatorAccountId() {
        return creatorAccountId;
    }

    public String getChannelExt() {
        return channelExt;
    }
}
