package com.bumptech.glide.request.target;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.transition.Transition;

/** Stand-in for Glide's BitmapImageViewTarget: a target tied to its view, which shows the bitmap. */
public class BitmapImageViewTarget extends SimpleTarget<Bitmap> {
    protected final ImageView view;

    public BitmapImageViewTarget(ImageView view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        view.setImageBitmap(resource);
    }
}
