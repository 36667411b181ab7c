package utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import files.FileUtil;
import toast.ToastUtils;

/**
 * Saves a picture or video that is on the device into the app's pictures folder and tells the
 * user how it went. Web addresses are not downloaded, so saving one fails.
 */
public class ImageSaver {

    public static void saveImage(Context context, String path) {
        File saved = save(context, path);
        ToastUtils.show(context, saved != null ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT);
    }

    /**
     * Copies the file at path (a plain path or a file:// address) and returns the copy, or null
     * when there is nothing on the device to copy.
     */
    private static File save(Context context, String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        File source = path.startsWith("file:") ? new File(Uri.parse(path).getPath()) : new File(path);
        if (!source.isFile()) {
            return null;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + source.getName());
        try {
            FileUtil.copy(new FileInputStream(source), target);
            return target;
        } catch (IOException e) {
            return null;
        }
    }
}
