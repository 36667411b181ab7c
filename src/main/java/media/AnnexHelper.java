package media;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.netease.nimlib.sdk.RequestCallback;

import java.util.List;

import picker.PickerResults;
import selector.MediaSelector;

/**
 * Lets the user attach a file (an annex) to a customer-service form. The file is the one named
 * in the picker's result Intent, and the callback receives its path.
 */
public class AnnexHelper {

    private final Fragment fragment;
    private RequestCallback<String> callback;
    private int selectRequestCode = -1;

    public AnnexHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the file picker under selectAnnexRequestCode; templateId, exchange and the watch code
     * name the form and are not needed to pick the file.
     */
    public void openAnnex(long templateId, String exchange, int watchAnnexRequestCode, int selectAnnexRequestCode,
                          RequestCallback<String> callback) {
        this.callback = callback;
        this.selectRequestCode = selectAnnexRequestCode;
        MediaSelector.open(fragment, "*/*", 1, selectAnnexRequestCode);
    }

    /**
     * Results for other request codes are ignored; an empty result reports onFailed(-1).
     */
    public void onActivityResult(int requestCode, Intent data) {
        if (requestCode != selectRequestCode || callback == null) {
            return;
        }
        List<String> paths = PickerResults.getPaths(data);
        if (paths.isEmpty()) {
            callback.onFailed(-1);
        } else {
            callback.onSuccess(paths.get(0));
        }
    }
}
