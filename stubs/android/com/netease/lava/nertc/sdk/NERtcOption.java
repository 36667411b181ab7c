package com.netease.lava.nertc.sdk;

/** Stand-in for NERtc's NERtcOption: engine options for NERtcEx.init. */
public class NERtcOption {
    public int logLevel;
}
