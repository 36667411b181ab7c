package media;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import java.io.File;
import java.util.List;

import chat.picker.CaptureVideoHelper;
import picker.PickerResults;
import util.PicturePicker;

/**
 * Lets the user record or pick a video and hands the stored copy to the listener. The video is
 * the file named in the result Intent the screen receives.
 */
public class VideoPickHelper {

    public interface OnVideoPickedListener {
        void onVideoPicked(File file, String md5);
    }

    private final Activity activity;
    private final OnVideoPickedListener listener;

    public VideoPickHelper(Activity activity, OnVideoPickedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void requestCapture(int requestCode) {
        activity.startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), requestCode);
    }

    public void requestPick(int requestCode) {
        PicturePicker.openVideoGallery(activity, requestCode);
    }

    /**
     * Copies the picked video into the app's video folder.
     */
    public void handlePickResult(Intent data) {
        List<String> paths = PickerResults.getPaths(data);
        if (!paths.isEmpty()) {
            CaptureVideoHelper.handleVideoFile(paths.get(0), listener::onVideoPicked);
        }
    }

    /**
     * Moves the recorded video into the app's folder.
     */
    public void handleCaptureResult(Intent data) {
        List<String> paths = PickerResults.getPaths(data);
        if (!paths.isEmpty()) {
            CaptureVideoHelper.handleRecordedVideo(paths.get(0), listener::onVideoPicked);
        }
    }
}
