package com.netease.lava.nertc.sdk;

/** Stand-in for NERtc's NERtcParameters: extra engine parameters (the app sets none). */
public class NERtcParameters {
}
