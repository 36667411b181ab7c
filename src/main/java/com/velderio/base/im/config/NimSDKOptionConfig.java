package com.velderio.base.im.config;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;

import java.io.File;

/** The IM SDK options the app starts with. */
public class NimSDKOptionConfig {
    public static SDKOptions getSDKOptions(Context context) {
        SDKOptions options = new SDKOptions();
        options.appKey = "YOUR_NIM_APP_KEY";
        // Attachments (thumbnails, audio) are fetched as messages arrive.
        options.preloadAttach = true;
        options.sdkStorageRootPath = getAppCacheDir(context) + "/nim";
        return options;
    }

    /**
     * The app's cache folder: on external storage when there is one, else the internal cache.
     */
    public static String getAppCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }
}
