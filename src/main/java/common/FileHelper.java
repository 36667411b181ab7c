package common;

import android.content.Context;

import java.io.File;

/**
 * Looks up image files on the device.
 */
public class FileHelper {

    /**
     * The image file at path, or null when there is no such file.
     */
    public static File getImageFile(Context context, String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        return file.isFile() ? file : null;
    }
}
