package com.bumptech.glide;

import android.content.Context;

import androidx.fragment.app.Fragment;

/** Stand-in for Glide's Glide (com.github.bumptech.glide): only the members the app calls. */
public final class Glide {

    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager with(Fragment fragment) {
        return new RequestManager(fragment.getContext());
    }
}
