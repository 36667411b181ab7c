package utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import files.FileUtil;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import toast.ToastUtils;

/**
 * Saves a picture or video, on the device or at an http(s) address (fetched in the background),
 * into the app's pictures folder and tells the user how it went.
 */
public class ImageSaver {

    public static void saveImage(Context context, String path) {
        if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
            new OkHttpClient().newCall(new Request.Builder().url(path).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    report(context, null);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    File saved = response.isSuccessful()
                            ? save(context, response.body().byteStream(), Uri.parse(path).getLastPathSegment()) : null;
                    response.close();
                    report(context, saved);
                }
            });
            return;
        }
        report(context, save(context, path));
    }

    /** Tells the user on the main thread whether the picture was saved. */
    private static void report(Context context, File saved) {
        new Handler(Looper.getMainLooper()).post(() ->
                ToastUtils.show(context, saved != null ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT));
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
        try {
            return save(context, new FileInputStream(source), source.getName());
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes the stream into the pictures folder under the name and returns the copy, or null. */
    private static File save(Context context, InputStream in, String name) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + name);
        try {
            FileUtil.copy(in, target);
            return target;
        } catch (IOException e) {
            return null;
        }
    }
}
