package com.shuyu.gsyvideoplayer.listener;

/** Stand-in for GSYVideoPlayer's VideoAllCallBack: the player events the app listens to. */
public interface VideoAllCallBack {

    void onPrepared(String url, Object... objects);

    void onClickResume(String url, Object... objects);

    void onClickStop(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);
}
