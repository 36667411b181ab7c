package com.velderio.base.im;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

/**
 * The app's IM start-up: registers the observers that live as long as the app. While registered,
 * IMCache's account follows the IM login (set on LOGINED, cleared on logout and kick-out).
 */
public class NIMInitManager {
    private static final NIMInitManager INSTANCE = new NIMInitManager();

    private final Observer<StatusCode> onlineStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode status) {
            if (status == StatusCode.LOGINED) {
                IMCache.setAccount(NIMClient.getCurrentAccount());
            } else if (status == StatusCode.UNLOGIN || status == StatusCode.KICKOUT
                    || status == StatusCode.KICK_BY_OTHER_CLIENT) {
                IMCache.setAccount(null);
            }
        }
    };

    public static NIMInitManager getInstance() {
        return INSTANCE;
    }

    /** register true adds the app-wide observers, false removes them. */
    public void init(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, register);
    }
}
