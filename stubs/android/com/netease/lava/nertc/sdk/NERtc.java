package com.netease.lava.nertc.sdk;

/** Stand-in for NERtc's NERtc engine: the one engine is NERtcEx's. */
public class NERtc {
    private NERtcParameters parameters;

    public static NERtc getInstance() {
        return NERtcEx.getInstance();
    }

    public void setParameters(NERtcParameters parameters) {
        this.parameters = parameters;
    }
}
