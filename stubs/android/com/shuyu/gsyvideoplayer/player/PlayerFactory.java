package com.shuyu.gsyvideoplayer.player;

/** Stand-in for GSYVideoPlayer's PlayerFactory: keeps the chosen player manager class (nothing decodes). */
public final class PlayerFactory {
    private static Class<?> playManager;

    private PlayerFactory() {
    }

    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }
}
