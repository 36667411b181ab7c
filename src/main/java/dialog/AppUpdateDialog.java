package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

/**
 * Tells the user about a new app version. "立即更新" opens the download address; an optional
 * update can also be put off. A forced update cannot be dismissed.
 */
public class AppUpdateDialog {

    public interface OnUpdateListener {
        /**
         * @param isForce true after the user started a forced update
         */
        void onResult(boolean isForce);
    }

    private final Activity activity;
    private final String description;
    private final String downloadUrl;
    private final boolean force;
    private final Long fileSize;
    private final String version;
    private OnUpdateListener listener;

    /**
     * @param fileSize size of the download in bytes, or null when unknown
     */
    public AppUpdateDialog(Activity activity, String description, String downloadUrl, boolean force,
                           Long fileSize, String version) {
        this.activity = activity;
        this.description = description;
        this.downloadUrl = downloadUrl;
        this.force = force;
        this.fileSize = fileSize;
        this.version = version;
    }

    public void setOnUpdateListener(OnUpdateListener listener) {
        this.listener = listener;
    }

    public void show() {
        String message = description == null ? "" : description;
        if (fileSize != null) {
            message += String.format(Locale.CHINA, "\n大小：%.1fMB", fileSize / 1024f / 1024f);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + version)
                .setMessage(message)
                .setCancelable(!force)
                .setPositiveButton("立即更新", (dialog, which) -> {
                    if (downloadUrl != null && !downloadUrl.isEmpty()) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
                    }
                    report(force);
                });
        if (!force) {
            builder.setNegativeButton("以后再说", (dialog, which) -> report(false));
        }
        builder.show();
    }

    private void report(boolean isForce) {
        if (listener != null) {
            listener.onResult(isForce);
        }
    }
}
