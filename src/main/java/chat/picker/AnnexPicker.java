/*
 * Passes annex opening and activity results through to one AnnexHelper made from the fragment in
 * the constructor, adding no logic of its own.
 */
package chat.picker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.netease.nimlib.sdk.RequestCallback;

import media.AnnexHelper;

public class AnnexPicker {
    public AnnexHelper annexHelper;

    public AnnexPicker(Fragment fragment) {
        annexHelper = new AnnexHelper(fragment);
    }

    public void onActivityResult(int requestCode, Intent data) {
        annexHelper.onActivityResult(requestCode, data);
    }

    public void uploadExchangeAnnex(long templateId, String exchange, int watchAnnexRequestCode, int selectAnnexRequestCode, RequestCallback<String> requestCallback) {
        // Both request codes and the callback reach AnnexHelper.openAnnex unchanged.
        annexHelper.openAnnex(templateId, exchange, watchAnnexRequestCode, selectAnnexRequestCode, requestCallback);
    }
}
