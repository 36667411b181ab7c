/*
 * Holds one row of a patient's profile list: a date kept as text, the patient id and a type
 * description, each mapped to its JSON key by Gson's @SerializedName. The accessors only store and
 * return values. Nothing here parses contentDate or checks that patientId is set.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class PatientEnterFileListEntity extends BaseEntity {

    @SerializedName("contentDate")
    private String contentDate;
    @SerializedName("patientId")
    private Integer patientId;
    @SerializedName("typeDesc")
    private String typeDesc;

    public String getContentDate() {
        return contentDate;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setContentDate(String contentDate) {
        this.contentDate = contentDate;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }
}
