/*
 * Shows a two-button dialog that asks the user to turn on notifications; the positive button opens
 * the system notification settings for this app, and the negative one only closes the dialog.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;

/**
 * Asks the user to turn on the app's notifications and can open the system settings for them.
 */
public class OpenNotificationDialog {

    private final Activity activity;

    public OpenNotificationDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle("开启通知")
                .setMessage("打开通知，及时收到患者的消息和问诊提醒")
                .setPositiveButton("去开启", (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    // The package extra makes Settings open this app's own notification page
                    // rather than a general list.
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                    activity.startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
