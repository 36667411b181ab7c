/*
 * Shows a settings screen whose switch mirrors whether the app may post notifications, and sends
 * taps to account security, the system notification settings, or a confirm dialog that signs the
 * user out. onResume re-reads the notification state each time the screen comes back, so changes
 * made in system settings show up. The logout row and both account-cancellation views open the
 * same confirm dialog and differ only in its message. Confirming opens the login screen and
 * removes the stored login and token. After a delay it logs out of the NIM services and finishes
 * this activity.
 */
package com.velderio.valmerio.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.login.LoginActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import utils.NetworkUtils;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import util.SpHelper;

import app.doctor.constants.ResultCodes;

public class SettingNewActivity extends BaseActivity {
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    /**
     * The field name differs from the id consult_switch; the binding class assigns it by that
     * field name.
     */
    @BindView(R.id.consult_switch)
    public Switch consuleSwitch;

    /**
     * Opens this screen with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SettingNewActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting_new;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        barTitle.setText("设置");
        // The switch only displays state: setClickable(false) stops the user from toggling it, and
        // onResume sets it from the system.
        consuleSwitch.setClickable(false);
    }

    @Override
    public void initListener() {

    }


    /**
     * These ids must match the views the binding class hooks up; account_cancellation_bt and
     * account_cancellation_rl reach the same branch.
     */
    @OnClick({R.id.back, R.id.account_cancellation_bt
            , R.id.account_security_rl
            , R.id.notification_reminder_setting_rl
            , R.id.login_out_rl
            , R.id.account_cancellation_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.account_cancellation_bt:
            case R.id.account_cancellation_rl:
                showConfirmDialog("是否要注销当前登录账号\n\n");

                break;
            case R.id.login_out_rl:
                showConfirmDialog("是否要退出当前登录账号\n\n");


                break;
            case R.id.account_security_rl:
                AccountSecurityActivity.launch(this);
                break;
            case R.id.notification_reminder_setting_rl:
                Intent localIntent = new Intent();
                try {
                    // First tries the app notification settings page and passes the package under
                    // both the platform extra names and the app_package and app_uid keys.
                    localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    localIntent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                    localIntent.putExtra("android.provider.extra.CHANNEL_ID", getApplicationInfo().uid);
                    localIntent.putExtra("app_package", getPackageName());
                    localIntent.putExtra("app_uid", getApplicationInfo().uid);
                    startActivity(localIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    //打开通知设置失败时，跳转到APP详情界面
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The same intent is reused, extras included, with the action switched to app
                    // details and the package given as a package-scheme URI.
                    localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(localIntent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume so the switch reflects a change the user made in system settings
        // after leaving through the notification row.
        if (isNotificationEnabled(this)) {
            consuleSwitch.setChecked(true);
        } else {
            consuleSwitch.setChecked(false);
        }
    }

    /**
     * Only the message varies between callers; on confirm both give the same sign-out, and
     * cancelling does nothing because the cancel listener is null.
     */
    public final void showConfirmDialog(String msg) {
        XPopup.Builder popupBuilder = new XPopup.Builder(this);
        popupBuilder.asConfirm("", msg, "取消", "确认", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // The login screen opens and stored credentials are removed right away on the UI
                // thread; the rest of the teardown follows on a background thread.
                LoginActivity.startLoginActivity(SettingNewActivity.this);
                SpHelper.getInstance().remove("user_login");
                SpHelper.getInstance().remove("user_token");
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            // Waits 900 ms, then posts ResultCodes.CODE_26, logs out of NIMClient
                            // and NimUIKit, and finishes this activity; an exception at any step
                            // skips the steps after it and is only printed.
                            Thread.sleep(900);
                            NetworkUtils.postEvent(ResultCodes.CODE_26);
                            NIMClient.getService(AuthService.class).logout();
                            NimUIKit.logout();
                            SettingNewActivity.this.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        }, null, false).show();
    }

    public final boolean isNotificationEnabled(Context context) {
        // Starts as false, so if NotificationManagerCompat throws, the error shows as
        // notifications turned off.
        boolean isOpen = false;
        try {
            NotificationManagerCompat notification = NotificationManagerCompat.from(context);
            isOpen = notification.areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpen;
    }
}
