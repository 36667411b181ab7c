package com.netease.nim.uikit.api.model.main;

import com.netease.nim.uikit.api.model.ObserverRegistry;

/**
 * Stand-in for NIM UIKit's OnlineStateChangeObservable. Online state is not offered (see
 * NimUIKitImpl.enableOnlineState), so the registered observers are kept but never told.
 */
public class OnlineStateChangeObservable {

    private final ObserverRegistry<OnlineStateChangeObserver> observers = new ObserverRegistry<>();

    public void registerOnlineStateChangeListeners(OnlineStateChangeObserver observer, boolean register) {
        observers.register(observer, register);
    }
}
