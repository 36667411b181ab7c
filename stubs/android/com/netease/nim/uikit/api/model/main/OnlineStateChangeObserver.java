package com.netease.nim.uikit.api.model.main;

import java.util.Set;

/** Stand-in for NIM UIKit's OnlineStateChangeObserver: told when accounts go on or off line. */
public interface OnlineStateChangeObserver {

    void onlineStateChange(Set<String> accounts);
}
