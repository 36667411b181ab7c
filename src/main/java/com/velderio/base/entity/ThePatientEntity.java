/*
 * Holds four values behind plain getters and setters. The age is kept as a String, so any
 * arithmetic needs the caller to parse it, while the id is a boxed Integer.
 */
package com.velderio.base.entity;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class ThePatientEntity extends BaseEntity {

    @SerializedName("patientAge")
    private String patientAge;
    /**
     * Boxed so a missing id stays null rather than 0; unboxing a null into an int throws
     * NullPointerException.
     */
    @SerializedName("patientId")
    private Integer patientId;
    @SerializedName("patientName")
    private String patientName;
    @SerializedName("patientSex")
    private String patientSex;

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
