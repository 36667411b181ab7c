package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.lang.ref.WeakReference;

/** Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu:gsyVideoPlayer): the one player that plays. */
public final class GSYVideoManager {
    private static WeakReference<GSYVideoView> listener = new WeakReference<>(null);

    private GSYVideoManager() {
    }

    /** Called by a player when it starts; the player started before it is released. */
    public static void setListener(GSYVideoView player) {
        GSYVideoView previous = listener.get();
        if (previous != null && previous != player) {
            previous.release();
        }
        listener = new WeakReference<>(player);
    }

    public static void releaseAllVideos() {
        GSYVideoView player = listener.get();
        if (player != null) {
            player.release();
        }
        listener = new WeakReference<>(null);
    }
}
