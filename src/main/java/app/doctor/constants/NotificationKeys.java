/*
 * Holds the notification channel id and the action string for cancelling a notification.
 */
package app.doctor.constants;

public class NotificationKeys {
    
    //通知的 channelId
    public static final String mediaChannelId = "com.velderio.valmerio.service_MEDIA_CHANNEL_ID";
    //通知栏中取消通知的动作
    public static final String cancelNotificationAction = "com.chinaso.so.service.cancel_notification";
    
}
