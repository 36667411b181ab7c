package com.netease.lava.nertc.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.lava.nertc.impl.GlobalRef;
import com.netease.lava.nertc.sdk.video.NERtcRemoteVideoStreamType;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;

/**
 * Stand-in for NERtc's NERtcEx engine. No media flows: joining and leaving a room answer with
 * success through the callback (on the main looper), and the audio/video settings are kept.
 * Methods return 0 for success, as the SDK's do.
 */
public class NERtcEx extends NERtc {
    private static final NERtcEx INSTANCE = new NERtcEx();

    private NERtcCallback callback;
    private String channelName;
    private boolean localAudio;
    private boolean localVideo;
    private boolean speakerphoneOn;

    public static NERtcEx getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, NERtcCallback callback, NERtcOption option) throws Exception {
        GlobalRef.applicationContext = context.getApplicationContext();
        this.callback = callback;
    }

    public void release() {
        callback = null;
        channelName = null;
    }

    /** Answers onJoinChannel(0, ...) when the engine is initialised. */
    public int joinChannel(String token, String channelName, long uid) {
        NERtcCallback target = callback;
        if (target == null) {
            return -1;
        }
        this.channelName = channelName;
        long channelId = channelName.hashCode() & 0xffffffffL;
        post(() -> target.onJoinChannel(0, channelId, 0, uid));
        return 0;
    }

    /** Answers onLeaveChannel(0) when in a room. */
    public int leaveChannel() {
        NERtcCallback target = callback;
        if (target == null || channelName == null) {
            return -1;
        }
        channelName = null;
        post(() -> target.onLeaveChannel(0));
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        localAudio = enabled;
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        localVideo = enabled;
        return 0;
    }

    public int setSpeakerphoneOn(boolean enabled) {
        speakerphoneOn = enabled;
        return 0;
    }

    public int setupLocalVideoCanvas(NERtcVideoView view) {
        return 0;
    }

    public int setupRemoteVideoCanvas(NERtcVideoView view, long uid) {
        return 0;
    }

    public int setupLocalSubStreamVideoCanvas(NERtcVideoView view) {
        return 0;
    }

    public int setupRemoteSubStreamVideoCanvas(NERtcVideoView view, long uid) {
        return 0;
    }

    public int subscribeRemoteVideoStream(long uid, NERtcRemoteVideoStreamType type, boolean subscribe) {
        return 0;
    }

    public int subscribeRemoteSubStreamVideo(long uid, boolean subscribe) {
        return 0;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
