package com.netease.lava.nertc.sdk;

/** Stand-in for NERtc's NERtcCallbackEx: NERtcCallback plus video frame and sub-stream events. */
public interface NERtcCallbackEx extends NERtcCallback {
    void onFirstVideoFrameDecoded(long uid, int width, int height);

    void onUserSubStreamVideoStart(long uid, int maxProfile);

    void onUserSubStreamVideoStop(long uid);
}
