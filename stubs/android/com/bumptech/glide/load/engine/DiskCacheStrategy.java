package com.bumptech.glide.load.engine;

/** Stand-in for Glide's DiskCacheStrategy: the constants the app names (the stand-in keeps no disk cache). */
public final class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();
    public static final DiskCacheStrategy AUTOMATIC = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
