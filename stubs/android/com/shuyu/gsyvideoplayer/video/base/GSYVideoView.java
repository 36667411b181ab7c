package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoView. Nothing is decoded: the view keeps the URL, the
 * play/pause state and the seek position, and reports state changes to the callback.
 */
public abstract class GSYVideoView extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_ERROR = 7;

    private String url;
    private int currentState = CURRENT_STATE_NORMAL;
    private int currentPosition;
    private VideoAllCallBack videoAllCallBack;

    public GSYVideoView(Context context) {
        super(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        release();
        return true;
    }

    /** Plays from the start; without a URL the player goes to the error state. */
    public void startPlayLogic() {
        currentPosition = 0;
        if (TextUtils.isEmpty(url)) {
            currentState = CURRENT_STATE_ERROR;
            if (videoAllCallBack != null) {
                videoAllCallBack.onPlayError(url);
            }
            return;
        }
        GSYVideoManager.setListener(this);
        currentState = CURRENT_STATE_PLAYING;
        if (videoAllCallBack != null) {
            videoAllCallBack.onPrepared(url);
        }
    }

    public void onVideoPause() {
        if (currentState == CURRENT_STATE_PLAYING) {
            currentState = CURRENT_STATE_PAUSE;
            if (videoAllCallBack != null) {
                videoAllCallBack.onClickStop(url);
            }
        }
    }

    public void onVideoResume(boolean seek) {
        if (currentState == CURRENT_STATE_PAUSE) {
            currentState = CURRENT_STATE_PLAYING;
            if (videoAllCallBack != null) {
                videoAllCallBack.onClickResume(url);
            }
        }
    }

    /** Stops playing and goes back to the start. */
    public void release() {
        currentState = CURRENT_STATE_NORMAL;
        currentPosition = 0;
    }

    public void seekTo(long position) {
        currentPosition = (int) position;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** Nothing is decoded, so the duration is unknown: 0. */
    public int getDuration() {
        return 0;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }
}
