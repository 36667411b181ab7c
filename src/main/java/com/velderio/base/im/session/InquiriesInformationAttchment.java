package com.velderio.base.im.session;

/** A patient's inquiry information; its data carries receptId and isAfterArchive, or findId. */
public class InquiriesInformationAttchment extends CustomAttachment {

    public InquiriesInformationAttchment() {
        super(CustomAttachParser.TYPE_INQUIRY_INFORMATION);
    }
}
