package storage;

import android.content.Context;

import com.velderio.base.MainApplication;

import java.io.File;

/**
 * Paths for files the app writes, under the app's external files folder (or its internal one
 * when there is no external storage).
 */
public class StorageUtil {

    /**
     * The path of fileName in the folder of the given type; the folder is created if needed.
     */
    public static String getWritePath(String fileName, StorageType type) {
        Context context = MainApplication.getInstance();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, type.getFolder());
        dir.mkdirs();
        return new File(dir, fileName).getPath();
    }
}
