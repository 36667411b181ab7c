/*
 * Holds archiveNo, desc, disease, patientId and picture for one patient record, filled by Gson
 * from JSON keys of the same names and returned unchanged through the getters.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class PatientDataDetailEntity extends BaseEntity {
    @SerializedName("archiveNo")
    private String archiveNo;
    @SerializedName("desc")
    private String desc;
    @SerializedName("disease")
    private String disease;
    /**
     * The only non-String field; it is null when the key is absent, so unbox it only after a null
     * check.
     */
    @SerializedName("patientId")
    private Integer patientId;
    /**
     * Kept as one String; nothing here splits, loads or checks it.
     */
    @SerializedName("picture")
    private String picture;

    public String getArchiveNo() {
        return archiveNo;
    }

    public String getDesc() {
        return desc;
    }

    public String getDisease() {
        return disease;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public String getPicture() {
        return picture;
    }

    public void setArchiveNo(String archiveNo) {
        this.archiveNo = archiveNo;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
