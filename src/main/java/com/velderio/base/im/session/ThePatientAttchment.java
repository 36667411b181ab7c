package com.velderio.base.im.session;

import com.google.gson.Gson;
import com.velderio.base.entity.ThePatientEntity;

/** The patient now being seen; its data is a ThePatientEntity. */
public class ThePatientAttchment extends CustomAttachment {

    public ThePatientAttchment() {
        super(CustomAttachParser.TYPE_PATIENT);
    }

    public ThePatientEntity getThePatientEntity() {
        return new Gson().fromJson(getJsonString(), ThePatientEntity.class);
    }
}
