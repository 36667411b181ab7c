package com.netease.nim.uikit.api.model.contact;

import com.netease.nim.uikit.api.model.ObserverRegistry;

/**
 * Stand-in for NIM UIKit's ContactChangedObservable. The stand-in SDK keeps no friends or
 * blacklist, so the registered observers are kept but never told of a change.
 */
public class ContactChangedObservable {

    private final ObserverRegistry<ContactChangedObserver> observers = new ObserverRegistry<>();

    public void registerObserver(ContactChangedObserver observer, boolean register) {
        observers.register(observer, register);
    }
}
