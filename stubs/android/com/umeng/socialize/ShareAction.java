package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/** Stand-in for Umeng Share's ShareAction: keeps what it is asked to share and reports success. */
public class ShareAction {
    private final Activity activity;
    private UMWeb media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Sends nothing: unlike Umeng Share, it reports start and success at once, and never reports
     * an error or a cancel.
     */
    public void share() {
        if (callback != null) {
            callback.onStart(platform);
            callback.onResult(platform);
        }
    }
}
