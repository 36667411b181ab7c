package media;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import java.io.File;
import java.util.List;

import picker.PickerResults;

/**
 * Hands the pictures named in a picker's result Intent to a callback, as original files.
 */
public class ImageResultHandler {

    public interface ResultCallback {
        void onResult(File file, String origName, boolean isOrig);
    }

    /**
     * Reports each picked picture in turn; the request code is not needed to read the result.
     */
    public static void handlePicked(Activity activity, Intent data, int requestCode, ResultCallback callback) {
        for (String path : PickerResults.getPaths(data)) {
            File file = new File(path);
            callback.onResult(file, file.getName(), true);
        }
    }

    /**
     * Like handlePicked; a result without a picture opens the camera again under reTakeCode.
     */
    public static void handleRetake(Activity activity, Intent data, int requestCode, int reTakeCode, ResultCallback callback) {
        List<String> paths = PickerResults.getPaths(data);
        if (paths.isEmpty()) {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), reTakeCode);
            return;
        }
        handlePicked(activity, data, requestCode, callback);
    }
}
