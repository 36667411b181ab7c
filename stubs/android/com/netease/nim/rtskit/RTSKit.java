package com.netease.nim.rtskit;

import com.netease.nim.rtskit.api.config.RTSOptions;

/** Stand-in for NetEase RTSKit (real-time sessions): keeps the options and the user-name lookup. */
public class RTSKit {
    /** How the kit names an account on its screens. */
    public interface UserInfoProvider {
        String getUserDisplayName(String account);
    }

    private static RTSOptions options;
    private static UserInfoProvider userInfoProvider;

    public static void init(RTSOptions options) {
        RTSKit.options = options;
    }

    public static void setUserInfoProvider(UserInfoProvider provider) {
        userInfoProvider = provider;
    }
}
