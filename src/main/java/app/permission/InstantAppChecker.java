package app.permission;

import android.content.Context;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Checks whether the app runs as an instant app. On older platforms the check looks for the
 * instant apps runtime class instead. The result is cached per application context.
 */
@KeepForSdk
public class InstantAppChecker {

    /**
     * Cache key for cachedInstantApp; a cached answer is reused only while the same application
     * context object is passed in again.
     */
    public static Context appContext;
    public static Boolean cachedInstantApp;

    /**
     * Returns true if this app is running as an instant app.
     */
    @KeepForSdk
    public static synchronized boolean isInstantApp2(Context context) {
        // Compared by reference at the check below, so any context of the same app hits the cache.
        Context applicationContext = context.getApplicationContext();
        if (appContext != null && cachedInstantApp != null && appContext == applicationContext) {
            return cachedInstantApp;
        }
        // Cleared first so that, if the lookup below throws, the next call recomputes rather than
        // trusting a value from another context.
        cachedInstantApp = null;
        if (PlatformVersion.isAtLeastO()) {
            cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
        } else {
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstantApp = Boolean.TRUE;
            } catch (ClassNotFoundException e) {
                cachedInstantApp = Boolean.FALSE;
            }
        }
        // Stored after the result is set, so the key never points at a missing or stale answer.
        appContext = applicationContext;
        return cachedInstantApp;
    }

}
