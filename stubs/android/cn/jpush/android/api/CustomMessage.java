package cn.jpush.android.api;

/** Stand-in for JPush's CustomMessage: a custom (non-notification) push message. */
public class CustomMessage {
    public String message;
}
