package util;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks a set of runtime permissions for a screen. When all are held the callback hears
 * onGranted; otherwise the system is asked for the missing ones and the callback hears onDenied
 * for this attempt, so the user acts again once they are granted.
 */
public class PermissionRequest {

    public static final int REQUEST_CODE = 0x7e01;

    public interface Callback {
        void onGranted();

        void onDenied();
    }

    private final Activity activity;
    private String[] permissions = new String[0];
    private Callback callback;

    private PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public static PermissionRequest fromActivity(Activity activity) {
        return new PermissionRequest(activity);
    }

    public static PermissionRequest fromFragment(Fragment fragment) {
        return new PermissionRequest(fragment.getActivity());
    }

    public PermissionRequest permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequest callback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        if (callback != null) {
            callback.onDenied();
        }
    }
}
