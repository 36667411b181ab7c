package com.netease.nim.uikit.api.model.main;

/** Stand-in for NIM UIKit's OnlineStateContentProvider: the text shown for an account's online state. */
public interface OnlineStateContentProvider {

    String getDetailDisplay(String account);
}
