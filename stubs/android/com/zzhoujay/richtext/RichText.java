package com.zzhoujay.richtext;

import android.content.Context;

/** Stand-in for RichText's RichText (com.zzhoujay.richtext): only the members the app calls. */
public final class RichText {

    private RichText() {
    }

    /** Nothing is cached: images in the text are not downloaded. */
    public static void initCacheDir(Context context) {
    }

    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    /** Nothing is held for the tag, so there is nothing to clear. */
    public static void clear(Object tag) {
    }
}
