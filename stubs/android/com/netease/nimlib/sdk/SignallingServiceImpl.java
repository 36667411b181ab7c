package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;

/** SignallingService on the stand-in IM server's channels, for the logged-in account. */
class SignallingServiceImpl implements SignallingService {
    @Override
    public InvocationFuture<Void> rejectInvite(InviteParamBuilder param) {
        synchronized (StandInImServer.class) {
            StandInImServer.Channel channel = StandInImServer.channel(param.getChannelId());
            if (channel != null && channel.inviteState == SignallingEventType.INVITE) {
                channel.inviteState = SignallingEventType.REJECT;
            }
        }
        return StandInFuture.success(null);
    }

    @Override
    public InvocationFuture<ChannelFullInfo> acceptInviteAndJoin(InviteParamBuilder param, long uid) {
        synchronized (StandInImServer.class) {
            StandInImServer.Channel channel = StandInImServer.channel(param.getChannelId());
            if (channel != null && channel.inviteState == SignallingEventType.INVITE) {
                channel.inviteState = SignallingEventType.ACCEPT;
            }
        }
        return join(param.getChannelId(), uid, param.getCustomInfo(), false);
    }

    /** A channel nobody created yet is opened by the first join. */
    @Override
    public InvocationFuture<ChannelFullInfo> join(String channelId, long uid, String customInfo, boolean offlineEnabled) {
        // The uid, customInfo and offlineEnabled arguments are ignored in this stub, whereas the
        // SDK records uid as the member's uid in the channel.
        String account = NIMClient.getCurrentAccount();
        synchronized (StandInImServer.class) {
            StandInImServer.Channel channel = StandInImServer.channel(channelId);
            if (channel == null) {
                channel = new StandInImServer.Channel();
                channel.info = new ChannelBaseInfo(channelId, account, null);
                StandInImServer.channels.put(channelId, channel);
            }
            if (!channel.members.add(account)) {
                return StandInFuture.failed(ResponseCode.RES_CHANNEL_MEMBER_HAS_EXISTS);
            }
            // Returns an empty ChannelFullInfo, whereas the SDK fills it with the channel's info
            // and members.
            return StandInFuture.success(new ChannelFullInfo());
        }
    }

    @Override
    public InvocationFuture<Void> leave(String channelId, boolean offlineEnabled, String customInfo) {
        synchronized (StandInImServer.class) {
            StandInImServer.Channel channel = StandInImServer.channel(channelId);
            if (channel != null) {
                channel.members.remove(NIMClient.getCurrentAccount());
            }
        }
        return StandInFuture.success(null);
    }
}
