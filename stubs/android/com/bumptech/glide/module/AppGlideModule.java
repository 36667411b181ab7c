package com.bumptech.glide.module;

/** Stand-in for Glide's AppGlideModule: the app's module adds no options. */
public abstract class AppGlideModule {
}
