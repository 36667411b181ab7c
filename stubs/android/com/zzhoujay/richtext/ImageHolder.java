package com.zzhoujay.richtext;

/** Stand-in for RichText's ImageHolder: only the scale type the app names. */
public final class ImageHolder {

    private ImageHolder() {
    }

    public enum ScaleType {
        center_crop
    }
}
