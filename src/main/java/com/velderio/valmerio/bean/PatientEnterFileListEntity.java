package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import f8.c_2;

/**
 * Summary row in a patient's profile list. typeDesc and contentDate are plain Strings with no
 * format checked here, and patientId stays null until set.
 */
public class PatientEnterFileListEntity extends BaseEntity {

    @c_2("contentDate")
    private String contentDate;
    @c_2("patientId")
    private Integer patientId;
    @c_2("typeDesc")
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
