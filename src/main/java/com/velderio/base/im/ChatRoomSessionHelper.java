package com.velderio.base.im;

/** Chat-room counterpart of SessionHelper. */
public class ChatRoomSessionHelper {
    /** The app has no chat-room screens, so there is no chat-room view to customise. */
    public static void init() {
    }
}
