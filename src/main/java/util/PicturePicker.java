package util;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the system picker for pictures or videos; the caller reads the result with
 * picker.PickerResults.getSelectedMedia in onActivityResult.
 */
public class PicturePicker {

    public static void openAlbum(Activity activity, int requestCode) {
        openAlbum(activity, requestCode, 1);
    }

    /**
     * Lets the user pick pictures; more than one only when maxSelect is above 1.
     */
    public static void openAlbum(Activity activity, int requestCode, int maxSelect) {
        activity.startActivityForResult(pickIntent("image/*", maxSelect), requestCode);
    }

    public static void openVideoGallery(Activity activity, int requestCode) {
        activity.startActivityForResult(pickIntent("video/*", 1), requestCode);
    }

    /**
     * An ACTION_GET_CONTENT intent for files of the given MIME type.
     */
    public static Intent pickIntent(String mimeType, int maxSelect) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (maxSelect > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }
}
