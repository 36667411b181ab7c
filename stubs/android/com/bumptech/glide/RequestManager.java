package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

/** Stand-in for Glide's RequestManager: starts a request for a drawable or, with asBitmap, a bitmap. */
public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public RequestBuilder<Drawable> load(Object model) {
        return new RequestBuilder<>(context, Drawable.class).load(model);
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(context, Bitmap.class);
    }

    /** The stand-in's loads finish inside into, so none is left pending on the view to cancel. */
    public void clear(View view) {
    }
}
