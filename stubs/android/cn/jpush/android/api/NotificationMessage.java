package cn.jpush.android.api;

/** Stand-in for JPush's NotificationMessage; the app reads none of its fields. */
public class NotificationMessage {
}
