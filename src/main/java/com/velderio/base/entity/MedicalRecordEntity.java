/*
 * Holds two text fields and a boxed integer id behind plain getters and setters that store and
 * return each value unchanged, with no checks.
 */
package com.velderio.base.entity;

import com.velderio.base.base.BaseEntity;

/**
 * A plain holder whose fields carry no SerializedName annotations, unlike the other entities here.
 */
public class MedicalRecordEntity extends BaseEntity {
    private String chiefComplaint;
    private String diagnoseDesc;
    /**
     * Boxed Integer, so it can be null; unboxing a null into an int throws NullPointerException.
     */
    private Integer medicalId;

    public String getChiefComplaint() {
        return chiefComplaint;
    }

    public String getDiagnoseDesc() {
        return diagnoseDesc;
    }

    public Integer getMedicalId() {
        return medicalId;
    }

    public void setChiefComplaint(String chiefComplaint) {
        this.chiefComplaint = chiefComplaint;
    }

    public void setDiagnoseDesc(String diagnoseDesc) {
        this.diagnoseDesc = diagnoseDesc;
    }

    public void setMedicalId(Integer medicalId) {
        this.medicalId = medicalId;
    }
}
