package com.netease.nimlib.sdk.avsignalling;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;

/**
 * Stand-in for the NetEase IM SDK's SignallingService: answers invites and joins/leaves channels of
 * the stand-in IM server, which keeps what it was asked (StandInImServer.inviteState/channelMembers).
 */
public interface SignallingService {
    InvocationFuture<Void> rejectInvite(InviteParamBuilder param);

    InvocationFuture<ChannelFullInfo> acceptInviteAndJoin(InviteParamBuilder param, long uid);

    /** onFailed(10407) when the account is already in the channel. */
    InvocationFuture<ChannelFullInfo> join(String channelId, long uid, String customInfo, boolean offlineEnabled);

    InvocationFuture<Void> leave(String channelId, boolean offlineEnabled, String customInfo);
}
