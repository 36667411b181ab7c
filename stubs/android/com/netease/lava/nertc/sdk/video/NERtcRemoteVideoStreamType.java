package com.netease.lava.nertc.sdk.video;

/** Stand-in for NERtc's NERtcRemoteVideoStreamType: which of a remote user's video streams to receive. */
public enum NERtcRemoteVideoStreamType {
    kNERtcRemoteVideoStreamTypeHigh
}
