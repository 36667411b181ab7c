package com.bumptech.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Stand-in for Glide's RequestOptions: only the members the app calls. The stand-in keeps no
 * caches and hands bitmaps over uncropped, so centerCrop and the cache options change nothing.
 */
public class RequestOptions {
    private int placeholderId;
    private int errorId;
    private Transformation<Bitmap> transformation;

    public static RequestOptions bitmapTransform(Transformation<Bitmap> transformation) {
        RequestOptions options = new RequestOptions();
        options.transformation = transformation;
        return options;
    }

    public RequestOptions centerCrop() {
        return this;
    }

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestOptions error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    public RequestOptions skipMemoryCache(boolean skip) {
        return this;
    }

    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    /** Takes over every option that the other set. */
    public RequestOptions apply(RequestOptions other) {
        if (other.placeholderId != 0) {
            placeholderId = other.placeholderId;
        }
        if (other.errorId != 0) {
            errorId = other.errorId;
        }
        if (other.transformation != null) {
            transformation = other.transformation;
        }
        return this;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }

    public int getErrorId() {
        return errorId;
    }

    public Transformation<Bitmap> getTransformation() {
        return transformation;
    }
}
