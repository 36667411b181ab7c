/*
 * Only custom messages, registration ids and notification action taps reach a method here; the
 * other callbacks, which the JPush SDK calls for notifications, connection and alias or tag
 * results, are never called by this stub.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Stand-in for JPush's JPushMessageReceiver: hands a received custom message, registration id or
 * notification action tap (JPushInterface's actions) to the matching method.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            CustomMessage message = new CustomMessage();
            message.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            onMessage(context, message);
        } else if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
            onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_NOTIFICATION_CLICK_ACTION.equals(action)) {
            onMultiActionClicked(context, intent);
        }
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
