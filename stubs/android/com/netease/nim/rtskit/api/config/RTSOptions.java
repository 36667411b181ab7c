package com.netease.nim.rtskit.api.config;

import android.content.Context;

/** Stand-in for NetEase RTSKit's RTSOptions: what the kit asks of the app. */
public abstract class RTSOptions {
    /** Called when a real-time session needs the user to log in again. */
    public abstract void logout(Context context);
}
