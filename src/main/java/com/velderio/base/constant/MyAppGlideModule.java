package com.velderio.base.constant;

import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.annotation.GlideModule;

/**
 * It declares no members; all behaviour comes from AppGlideModule and the GlideModule annotation.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {


}
