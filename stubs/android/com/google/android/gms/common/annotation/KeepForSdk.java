package com.google.android.gms.common.annotation;

import java.lang.annotation.Documented;

/** Stand-in for Google Play services' KeepForSdk (com.google.android.gms:play-services-basement): a marker. */
@Documented
public @interface KeepForSdk {
}
