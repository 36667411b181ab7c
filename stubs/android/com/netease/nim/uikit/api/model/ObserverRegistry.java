package com.netease.nim.uikit.api.model;

import java.util.ArrayList;
import java.util.List;

/** The observers registered with one of the kit's observables (stand-in helper of the NIM UIKit). */
public class ObserverRegistry<T> {

    private final List<T> observers = new ArrayList<>();

    public synchronized void register(T observer, boolean register) {
        if (observer == null) {
            return;
        }
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    /** A copy, so an observer may unregister while being told. */
    public synchronized List<T> all() {
        return new ArrayList<>(observers);
    }
}
