package com.velderio.base.im.session;

import org.json.JSONObject;

/** A patient's electronic medical record. */
public class MedicalRecordAttachment extends CustomAttachment {

    public MedicalRecordAttachment() {
        super(CustomAttachParser.TYPE_MEDICAL_RECORD);
    }

    /** The record's reception id: data.id when subType is 2, else data.receptId; null when absent. */
    public Integer getReceptId() {
        JSONObject data = data();
        String key = data.optInt("subType") == 2 ? "id" : "receptId";
        return data.has(key) ? data.optInt(key) : null;
    }
}
