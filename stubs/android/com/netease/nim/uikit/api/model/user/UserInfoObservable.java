package com.netease.nim.uikit.api.model.user;

import com.netease.nim.uikit.api.model.ObserverRegistry;

import java.util.List;

/** Stand-in for NIM UIKit's UserInfoObservable: passes the SDK's profile updates to the app's observers. */
public class UserInfoObservable {

    private final ObserverRegistry<UserInfoObserver> observers = new ObserverRegistry<>();

    public void registerObserver(UserInfoObserver observer, boolean register) {
        observers.register(observer, register);
    }

    public void notifyUserInfoChanged(List<String> accounts) {
        for (UserInfoObserver observer : observers.all()) {
            observer.onUserInfoChanged(accounts);
        }
    }
}
