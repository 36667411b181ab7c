package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import io.reactivex.Observable;

/**
 * Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions): only the members the app calls.
 * No system dialog is shown: each permission is reported as the app currently holds it.
 */
public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits one Permission per name, in the order given, then completes. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.fromArray(permissions).map(name -> new Permission(name,
                activity.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED));
    }
}
