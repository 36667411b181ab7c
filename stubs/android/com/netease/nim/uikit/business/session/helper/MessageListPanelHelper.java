package com.netease.nim.uikit.business.session.helper;

import com.netease.nim.uikit.api.model.ObserverRegistry;

/**
 * Stand-in for NIM UIKit's MessageListPanelHelper: tells the open message lists that a session's
 * local history was cleared.
 */
public class MessageListPanelHelper {

    /** A message list that empties itself when its session's history is cleared. */
    public interface LocalMessageObserver {
        void onClearMessages(String account);
    }

    private static final MessageListPanelHelper INSTANCE = new MessageListPanelHelper();

    private final ObserverRegistry<LocalMessageObserver> observers = new ObserverRegistry<>();

    public static MessageListPanelHelper getInstance() {
        return INSTANCE;
    }

    public void registerObserver(LocalMessageObserver observer, boolean register) {
        observers.register(observer, register);
    }

    public void notifyClearMessages(String account) {
        for (LocalMessageObserver observer : observers.all()) {
            observer.onClearMessages(account);
        }
    }
}
