package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

/** Stand-in for the NetEase IM SDK's AuthService: IM login and logout. */
public interface AuthService {
    /** Succeeds for an account/token pair the IM server registered; else onFailed(302). */
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
