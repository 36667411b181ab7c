/*
 * Receives JPush SDK callbacks and forwards two of them as broadcasts limited to this app: a
 * custom message's text under the msg extra and the registration ID under rid, each on its own
 * action string. The notification-action handler reads the action extra and returns when it is
 * absent, and the remaining callbacks either do nothing or defer to the base class.
 */
package com.velderio.valmerio.receiver;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class XReceiver extends JPushMessageReceiver {
    private static final String TAG = "XReceiver";

    /**
     * 接收到推送下来的自定义消息
     *
     * @param context
     * @param message
     */
    @Override
    public void onMessage(Context context, CustomMessage message) {
        /*可以使用广播将消息发送出去，在需要的地方进行接收*/
        Intent msgIntent = new Intent("com.velderio.valmerio.message");
        // setPackage limits delivery to receivers inside this app, so other apps do not get the
        // message text.
        msgIntent.setPackage(context.getPackageName());
        // Only the message body is forwarded; the rest of the CustomMessage is not passed on.
        msgIntent.putExtra("msg", message.message);
        context.sendBroadcast(msgIntent);
    }

    /**
     * 接收到推送下来的通知
     *
     * @param context
     * @param message
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {

    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        /*可以使用广播将Registration ID发送出去，在需要的地方进行接收*/
        Intent msgIntent = new Intent("com.jiguang.demo.message");
        // Uses a different action from onMessage, so a listener for the registration ID has to
        // register for this action.
        msgIntent.setPackage(context.getPackageName());
        msgIntent.putExtra("rid", registrationId);
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {

    }

    /*用户在通知栏上动作处理*/
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        // Reads the extra that identifies the pressed notification action; when it is absent the
        // method stops at the null check below.
        String extra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        if (extra == null) {
            return;
        }

        // Compares against three fixed extra values, each leading to an empty branch.
        if (extra.equals("my_extra1")) {

        } else if (extra.equals("my_extra2")) {

        } else if (extra.equals("my_extra3")) {
        }
    }


    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

}
