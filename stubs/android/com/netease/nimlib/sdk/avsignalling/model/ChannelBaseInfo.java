package com.netease.nimlib.sdk.avsignalling.model;

import java.io.Serializable;

/** Stand-in for the NetEase IM SDK's ChannelBaseInfo: a signalling channel's id, creator and extension. */
public class ChannelBaseInfo implements Serializable {
    private final String channelId;
    private final String creatorAccountId;
    private final String channelExt;

    public ChannelBaseInfo(String channelId, String creatorAccountId, String channelExt) {
        this.channelId = channelId;
        this.creatorAccountId = creatorAccountId;
        this.channelExt = channelExt;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCreatorAccountId() {
        return creatorAccountId;
    }

    public String getChannelExt() {
        return channelExt;
    }
}
