package com.velderio.base.im.session;

/** Consultation data to sort out; its data carries the receptId. */
public class CustomConsultaionDataAttchment extends CustomAttachment {

    public CustomConsultaionDataAttchment() {
        super(CustomAttachParser.TYPE_CONSULTATION_DATA);
    }
}
