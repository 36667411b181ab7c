package com.google.android.gms.common.util;

/** Stand-in for Google Play services' VisibleForTesting: a marker. */
public @interface VisibleForTesting {
}
