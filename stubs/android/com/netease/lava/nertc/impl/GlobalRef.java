package com.netease.lava.nertc.impl;

import android.content.Context;

/** Stand-in for NERtc's GlobalRef: the application context NERtcEx.init was given. */
public class GlobalRef {
    public static Context applicationContext;
}
