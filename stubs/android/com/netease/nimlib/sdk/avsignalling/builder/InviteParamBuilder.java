package com.netease.nimlib.sdk.avsignalling.builder;

/** Stand-in for the NetEase IM SDK's InviteParamBuilder: which invite an answer is about. */
public class InviteParamBuilder {
    private final String channelId;
    private final String account;
    private final String requestId;
    private String customInfo;

    /**
     * account is the other side of the invite (the inviter, when answering one); the stand-in IM
     * server finds the invite by its channel id and only keeps account and requestId.
     */
    public InviteParamBuilder(String channelId, String account, String requestId) {
        this.channelId = channelId;
        this.account = account;
        this.requestId = requestId;
    }

    public InviteParamBuilder customInfo(String customInfo) {
        this.customInfo = customInfo;
        return this;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCustomInfo() {
        return customInfo;
    }
}
