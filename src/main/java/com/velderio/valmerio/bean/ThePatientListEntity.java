/*
 * One patient row in a patient list, mapped by Gson: name, age, sex, id and last diagnosis. Age
 * and sex are Strings kept exactly as received. patientId is a boxed Integer that stays null when
 * its key is absent.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

/**
 * 查询患者列表
 */
public class ThePatientListEntity extends BaseEntity {

    /**
     * Every field in this class carries a SerializedName key identical to its field name.
     */
    @SerializedName("lastDiagnose")
    private String lastDiagnose;
    @SerializedName("patientAge")
    private String patientAge;
    /**
     * Unboxing getPatientId() to int while it is null throws NullPointerException. Compare ids
     * with equals rather than ==, because == on Integer compares references outside the cached
     * range.
     */
    @SerializedName("patientId")
    private Integer patientId;
    @SerializedName("patientName")
    private String patientName;
    @SerializedName("patientSex")
    private String patientSex;

    public String getLastDiagnose() {
        return lastDiagnose;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public void setLastDiagnose(String lastDiagnose) {
        this.lastDiagnose = lastDiagnose;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }
}
