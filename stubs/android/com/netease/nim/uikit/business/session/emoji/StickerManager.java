package com.netease.nim.uikit.business.session.emoji;

/** Stand-in for NIM UIKit's StickerManager: where a sticker's picture lies among the app's assets. */
public class StickerManager {

    private static final StickerManager INSTANCE = new StickerManager();

    public static StickerManager getInstance() {
        return INSTANCE;
    }

    /** A catalog "c" and chartlet "s.png" give file:///android_asset/sticker/c/s.png. */
    public String getStickerUri(String catalog, String chartlet) {
        return "file:///android_asset/sticker/" + catalog + "/" + chartlet;
    }
}
