package cn.jpush.android.api;

/** Stand-in for JPush's JPushMessage (alias/tag/mobile results); the app reads none of its fields. */
public class JPushMessage {
}
