package com.qiyukf.unicorn.ysfkit.uikit.session.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the Qiyu customer-service kit's CaptureVideoActivity. There is no camera to record
 * with: the screen keeps the file path it was given in its intent and closes at once with
 * RESULT_CANCELED.
 */
public class CaptureVideoActivity extends Activity {

    private static final String EXTRA_VIDEO_FILE_PATH = "videoFilePath";

    /** Opens the recorder for the fragment; the result comes back under captureCode. */
    public static void start(Fragment fragment, String videoFilePath, int captureCode) {
        Intent intent = new Intent(fragment.requireContext(), CaptureVideoActivity.class);
        intent.putExtra(EXTRA_VIDEO_FILE_PATH, videoFilePath);
        fragment.startActivityForResult(intent, captureCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
