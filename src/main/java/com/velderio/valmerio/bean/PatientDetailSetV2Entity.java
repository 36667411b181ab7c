/*
 * Carries the same patient body and history values as PatientDetailSetBodyEntity, without phone,
 * plus seven Boolean up flags whose names match allergyHistory, familyHistory, height,
 * obstericalHistory, pastHistory, personalHistory and weight. Gson's @SerializedName pins every
 * field to a JSON key, so a field can be renamed in Java without changing the wire name, while
 * changing the annotation string does change it. The accessors only read and write fields, and
 * nothing ties a flag to its value: setting upHeight leaves height untouched, and the reverse.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class PatientDetailSetV2Entity extends BaseEntity {

    /**
     * Each annotation repeats the field name exactly. Keep them equal to the keys the other side
     * uses, including the spelling obstericalHistory.
     */
    @SerializedName("allergyHistory")
    private String allergyHistory;
    @SerializedName("familyHistory")
    private String familyHistory;
    /**
     * familyHistoryOther, hasAllergyHistory, hasPastHistory and patientId have no up flag of their
     * own.
     */
    @SerializedName("familyHistoryOther")
    private String familyHistoryOther;
    @SerializedName("hasAllergyHistory")
    private Integer hasAllergyHistory;
    @SerializedName("hasPastHistory")
    private Integer hasPastHistory;
    @SerializedName("height")
    private Integer height;
    @SerializedName("obstericalHistory")
    private Integer obstericalHistory;
    @SerializedName("pastHistory")
    private String pastHistory;
    /**
     * patientId is a boxed Integer. When the key is absent from the JSON, Gson leaves the field at
     * its initial null rather than 0.
     */
    @SerializedName("patientId")
    private Integer patientId;
    @SerializedName("personalHistory")
    private String personalHistory;

    /**
     * The up flags are Boolean, not boolean, so each has three states: true, false, and null when
     * the key was never set. A check such as if (getUpHeight()) throws NullPointerException on
     * null, while Boolean.TRUE.equals(getUpHeight()) treats null as false.
     */
    @SerializedName("upAllergyHistory")
    private Boolean upAllergyHistory;
    @SerializedName("upFamilyHistory")
    private Boolean upFamilyHistory;
    @SerializedName("upHeight")
    private Boolean upHeight;
    @SerializedName("upObstericalHistory")
    private Boolean upObstericalHistory;
    @SerializedName("upPastHistory")
    private Boolean upPastHistory;
    @SerializedName("upPersonalHistory")
    private Boolean upPersonalHistory;
    @SerializedName("upWeight")
    private Boolean upWeight;
    /**
     * weight sits after the flags but is an ordinary value like height. Where a field is declared
     * has no effect on its key name.
     */
    @SerializedName("weight")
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

    public Boolean getUpAllergyHistory() {
        return upAllergyHistory;
    }

    public Boolean getUpFamilyHistory() {
        return upFamilyHistory;
    }

    public Boolean getUpHeight() {
        return upHeight;
    }

    public Boolean getUpObstericalHistory() {
        return upObstericalHistory;
    }

    public Boolean getUpPastHistory() {
        return upPastHistory;
    }

    public Boolean getUpPersonalHistory() {
        return upPersonalHistory;
    }

    public Boolean getUpWeight() {
        return upWeight;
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

    public void setUpAllergyHistory(Boolean upAllergyHistory) {
        this.upAllergyHistory = upAllergyHistory;
    }

    public void setUpFamilyHistory(Boolean upFamilyHistory) {
        this.upFamilyHistory = upFamilyHistory;
    }

    public void setUpHeight(Boolean upHeight) {
        this.upHeight = upHeight;
    }

    public void setUpObstericalHistory(Boolean upObstericalHistory) {
        this.upObstericalHistory = upObstericalHistory;
    }

    public void setUpPastHistory(Boolean upPastHistory) {
        this.upPastHistory = upPastHistory;
    }

    public void setUpPersonalHistory(Boolean upPersonalHistory) {
        this.upPersonalHistory = upPersonalHistory;
    }

    public void setUpWeight(Boolean upWeight) {
        this.upWeight = upWeight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }
}
