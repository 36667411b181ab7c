package com.velderio.base.entity;

import com.velderio.base.base.BaseEntity;

import f8.c_2;

public class ThePatientEntity extends BaseEntity {

    /**
     * Age and sex are strings stored as given, with no parsing or range check.
     */
    @c_2("patientAge")
    private String patientAge;
    /**
     * A boxed Integer, null when unset; unboxing it throws.
     */
    @c_2("patientId")
    private Integer patientId;
    @c_2("patientName")
    private String patientName;
    @c_2("patientSex")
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
