package com.netease.nim.uikit.api;

/** Stand-in for NIM UIKit's UIKitOptions: only the members the app sets. */
public class UIKitOptions {

    /** Folder the kit keeps its files in. */
    public String appCacheDir;
}
