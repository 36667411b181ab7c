package com.umeng.socialize.media;

import android.content.Context;

/** Stand-in for Umeng Share's UMImage: an image given by URL. */
public class UMImage {
    private final String imageUrl;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
