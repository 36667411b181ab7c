package permission;

import android.Manifest;

/**
 * The permissions a feature needs, asked for together.
 */
public class PermissionGroups {

    public static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] CAMERA = {
            Manifest.permission.CAMERA
    };
}
