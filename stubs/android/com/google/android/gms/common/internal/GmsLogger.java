package com.google.android.gms.common.internal;

/** Stand-in for Google Play services' GmsLogger: the app only makes one for a tag. */
public final class GmsLogger {
    private final String logTag;

    public GmsLogger(String logTag) {
        this.logTag = logTag;
    }
}
