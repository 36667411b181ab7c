/*
 * Holds a patient's body measurements and history texts as plain mutable fields, each with a
 * matching getter and setter, and no logic, validation or defaults beyond Java's. It carries no
 * Gson annotations, so any JSON mapping uses the field names as written, including the spelling
 * obstericalHistory, and renaming a field changes its key. PatientDetailSetV2Entity carries the
 * same values except phone and adds seven Boolean up flags.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

public class PatientDetailSetBodyEntity extends BaseEntity {
    /**
     * Histories are free text. Nothing here limits their length or format, and an empty string
     * stays distinct from null.
     */
    private String allergyHistory;
    private String familyHistory;
    private String familyHistoryOther;
    /**
     * The has* flags and obstericalHistory are boxed Integer, so they can be null. Unboxing a null
     * into an int, as in int v = getHasPastHistory(), throws NullPointerException.
     */
    private Integer hasAllergyHistory;
    private Integer hasPastHistory;
    /**
     * height and weight hold whole numbers only. No unit or range is checked, so 0 or a negative
     * value is stored as given.
     */
    private Integer height;
    private Integer obstericalHistory;
    private String pastHistory;
    private Integer patientId;
    private String personalHistory;
    private String phone;
    private Integer weight;

    public String getAllergyHistory() {
        return allergyHistory;
    }


    public String getFamilyHistory() {
        return familyHistory;
    }

    public String getFamilyHistoryOther() {
        return familyHistoryOther;
    }

    public Integer getHasAllergyHistory() {
        return hasAllergyHistory;
    }

    public Integer getHasPastHistory() {
        return hasPastHistory;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getObstericalHistory() {
        return obstericalHistory;
    }

    public String getPastHistory() {
        return pastHistory;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public String getPersonalHistory() {
        return personalHistory;
    }

    public String getPhone() {
        return phone;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setAllergyHistory(String allergyHistory) {
        this.allergyHistory = allergyHistory;
    }

    public void setFamilyHistory(String familyHistory) {
        this.familyHistory = familyHistory;
    }

    public void setFamilyHistoryOther(String familyHistoryOther) {
        this.familyHistoryOther = familyHistoryOther;
    }

    public void setHasAllergyHistory(Integer hasAllergyHistory) {
        this.hasAllergyHistory = hasAllergyHistory;
    }

    public void setHasPastHistory(Integer hasPastHistory) {
        this.hasPastHistory = hasPastHistory;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setObstericalHistory(Integer obstericalHistory) {
        this.obstericalHistory = obstericalHistory;
    }

    public void setPastHistory(String pastHistory) {
        this.pastHistory = pastHistory;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public void setPersonalHistory(String personalHistory) {
        this.personalHistory = personalHistory;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }
}
