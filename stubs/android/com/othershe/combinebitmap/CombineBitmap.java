package com.othershe.combinebitmap;

import android.content.Context;

import com.othershe.combinebitmap.helper.Builder;

/**
 * Stand-in for CombineBitmap (com.othershe.combinebitmap): combines several avatars into one image,
 * set on an ImageView.
 */
public class CombineBitmap {

    public static Builder init(Context context) {
        return new Builder(context);
    }
}
