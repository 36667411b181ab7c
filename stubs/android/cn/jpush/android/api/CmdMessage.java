package cn.jpush.android.api;

/** Stand-in for JPush's CmdMessage; the app reads none of its fields. */
public class CmdMessage {
}
