package com.velderio.base.im.session;

/** A patient's electronic prescription. */
public class OpenPrescribingAttachment extends CustomAttachment {

    public OpenPrescribingAttachment() {
        super(CustomAttachParser.TYPE_PRESCRIPTION);
    }

    /** data.prescribeId as text, or null when absent. */
    public String getPrescribeId() {
        return data().has("prescribeId") ? data().optString("prescribeId") : null;
    }
}
