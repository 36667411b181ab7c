/** Stand-in for AndroidX Core's EnvironmentCompat (androidx.core:core): only the members the app calls. */
package androidx.core.os;

import android.os.Environment;

import java.io.File;

public final class EnvironmentCompat {

    private EnvironmentCompat() {
    }

    public static String getStorageState(File path) {
        return Environment.getExternalStorageState(path);
    }
}
