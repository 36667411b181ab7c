package com.velderio.base.im.session;

/** A message from the system notification account (its data carries the page code of the event). */
public class NotificationAttachment extends CustomAttachment {

    public NotificationAttachment() {
        super(CustomAttachParser.TYPE_NOTIFICATION);
    }
}
