package com.netease.nim.uikit.api.model.user;

import java.util.List;

/** Stand-in for NIM UIKit's UserInfoObserver: told when users' profiles change. */
public interface UserInfoObserver {

    void onUserInfoChanged(List<String> accounts);
}
