package com.netease.lava.nertc.sdk;

/** Stand-in for NERtc's AbsNERtcCallbackEx: a NERtcCallbackEx whose events do nothing until overridden. */
public abstract class AbsNERtcCallbackEx implements NERtcCallbackEx {
    @Override
    public void onJoinChannel(int result, long channelId, long elapsed, long uid) {
    }

    @Override
    public void onLeaveChannel(int result) {
    }

    @Override
    public void onUserJoined(long uid) {
    }

    @Override
    public void onUserLeave(long uid, int reason) {
    }

    @Override
    public void onUserAudioStart(long uid) {
    }

    @Override
    public void onUserAudioStop(long uid) {
    }

    @Override
    public void onUserVideoStart(long uid, int maxProfile) {
    }

    @Override
    public void onUserVideoStop(long uid) {
    }

    @Override
    public void onDisconnect(int reason) {
    }

    @Override
    public void onFirstVideoFrameDecoded(long uid, int width, int height) {
    }

    @Override
    public void onUserSubStreamVideoStart(long uid, int maxProfile) {
    }

    @Override
    public void onUserSubStreamVideoStop(long uid) {
    }
}
