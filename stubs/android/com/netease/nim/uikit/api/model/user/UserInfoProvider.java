package com.netease.nim.uikit.api.model.user;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

/** Stand-in for NIM UIKit's user info provider: the SDK's user info of accounts. */
public class UserInfoProvider {

    /** null for an unknown account. */
    public NimUserInfo getUserInfo(String account) {
        return NIMClient.getService(UserService.class).getUserInfo(account);
    }

    /** The known ones of the accounts. */
    public List<NimUserInfo> getUserInfo(List<String> accounts) {
        return NIMClient.getService(UserService.class).getUserInfoList(accounts);
    }
}
