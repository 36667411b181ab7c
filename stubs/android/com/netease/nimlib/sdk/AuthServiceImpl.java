package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/** AuthService on the stand-in IM server's accounts. */
class AuthServiceImpl implements AuthService {
    /**
     * Checks the token in memory and reports LOGINED at once. The SDK logs in over the network and
     * reports connecting states before LOGINED.
     */
    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        synchronized (StandInImServer.class) {
            StandInImServer.Account account = StandInImServer.account(info.getAccount());
            if (account == null || !StandInImServer.equal(account.token, info.getToken())) {
                return StandInFuture.failed(ResponseCode.RES_EUIDPASS);
            }
            StandInImServer.currentAccount = account.accid;
            StandInImServer.chattingKey = null;
        }
        StandInImServer.notifyObservers("observeOnlineStatus", StatusCode.LOGINED);
        return StandInFuture.success(info);
    }

    @Override
    public void logout() {
        synchronized (StandInImServer.class) {
            if (StandInImServer.currentAccount == null) {
                return;
            }
            StandInImServer.currentAccount = null;
            StandInImServer.chattingKey = null;
        }
        StandInImServer.notifyObservers("observeOnlineStatus", StatusCode.UNLOGIN);
    }
}
