package com.velderio.base.im.rts;

import com.netease.nim.rtskit.RTSKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/** Connects RTSKit to the app: the kit names accounts by their IM user info. */
public class RTSHelper {
    public static void init() {
        RTSKit.setUserInfoProvider(account -> {
            UserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
            return info == null || info.getName() == null ? account : info.getName();
        });
    }
}
