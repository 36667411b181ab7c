package com.shuyu.gsyvideoplayer.cache;

/** Stand-in for GSYVideoPlayer's CacheFactory: keeps the chosen cache manager class (nothing is cached). */
public final class CacheFactory {
    private static Class<?> cacheManager;

    private CacheFactory() {
    }

    public static void setCacheManager(Class<?> manager) {
        cacheManager = manager;
    }
}
