package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

/** UserService on the stand-in IM server's accounts. */
class UserServiceImpl implements UserService {
    @Override
    public NimUserInfo getUserInfo(String account) {
        StandInImServer.Account known = StandInImServer.account(account);
        return known == null ? null : known.info;
    }

    /** The known accounts among those asked for. */
    @Override
    public List<NimUserInfo> getUserInfoList(List<String> accounts) {
        List<NimUserInfo> result = new ArrayList<>();
        for (String account : accounts) {
            NimUserInfo info = getUserInfo(account);
            if (info != null) {
                result.add(info);
            }
        }
        return result;
    }

    @Override
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        return StandInFuture.success(getUserInfoList(accounts));
    }
}
