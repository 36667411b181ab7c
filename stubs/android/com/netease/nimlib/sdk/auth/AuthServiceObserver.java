package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

/** Stand-in for the NetEase IM SDK's AuthServiceObserver: online status changes. */
public interface AuthServiceObserver {
    /** LOGINED after login, UNLOGIN after logout, KICKOUT when the server ends the session. */
    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);
}
