package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;

/** Stand-in for the NetEase IM SDK's UserService: the registered accounts' user info. */
public interface UserService {
    /** null for an unknown account. */
    NimUserInfo getUserInfo(String account);

    List<NimUserInfo> getUserInfoList(List<String> accounts);

    InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts);
}
