package selector;

import androidx.fragment.app.Fragment;

import util.PicturePicker;

/**
 * Opens the system picker from a fragment.
 */
public class MediaSelector {

    public static void open(Fragment fragment, String mimeType, int maxCount, int requestCode) {
        fragment.startActivityForResult(PicturePicker.pickIntent(mimeType, maxCount), requestCode);
    }
}
