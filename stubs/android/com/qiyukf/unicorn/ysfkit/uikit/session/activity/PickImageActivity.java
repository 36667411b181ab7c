package com.qiyukf.unicorn.ysfkit.uikit.session.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the Qiyu customer-service kit's PickImageActivity. There is no gallery or camera to
 * pick from: the screen keeps what it was asked for in its intent and closes at once with
 * RESULT_CANCELED.
 */
public class PickImageActivity extends Activity {

    /** from is 1 to pick from the gallery, 2 to take a photo into outPath. */
    public static void start(Activity activity, int requestCode, int from, String outPath, boolean multiSelect,
                             int maxSelectNum, boolean isSupportOriginal, boolean crop, int outputX, int outputY) {
        Intent intent = new Intent(activity, PickImageActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("outPath", outPath);
        intent.putExtra("multiSelect", multiSelect);
        intent.putExtra("maxSelectNum", maxSelectNum);
        intent.putExtra("supportOriginal", isSupportOriginal);
        intent.putExtra("crop", crop);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
