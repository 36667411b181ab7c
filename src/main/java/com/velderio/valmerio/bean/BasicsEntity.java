/*
 * Holds one patient's basic record as exchanged in JSON through Gson: identity and contact values,
 * age, sex, height and weight, and free-text and flag fields for allergy, past, family, obsterical
 * and personal history. Each field is reached only through a plain getter and setter that store or
 * return the value unchanged, with no validation, conversion or cross-checks. Every numeric field
 * is a boxed Integer, so a key missing from the JSON leaves that field null rather than 0.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class BasicsEntity extends BaseEntity {
    /**
     * age : 0
     * allergyHistory : string
     * familyHistory : string
     * familyHistoryDesc : string
     * hasAllergyHistory : 0
     * hasPastHistory : 0
     * heightDesc : string
     * obstericalHistory : 0
     * obstericalHistoryDesc : string
     * patientId : 0
     * patientIdNo : string
     * patientName : string
     * pastHistory : string
     * sex : 0
     * weightDesc : string
     */

    @SerializedName("age")
    private Integer age;
    /**
     * The allergy text here and the hasAllergyHistory flag below are set independently; nothing in
     * the class keeps them consistent, so a flag of 0 can sit beside non-empty text.
     */
    @SerializedName("allergyHistory")
    private String allergyHistory;
    @SerializedName("familyHistory")
    private String familyHistory;
    @SerializedName("familyHistoryDesc")
    private String familyHistoryDesc;
    /**
     * The flags are Integer rather than boolean because the JSON carries numbers, and an absent
     * key gives null, which callers must tell apart from 0 before unboxing.
     */
    @SerializedName("hasAllergyHistory")
    private Integer hasAllergyHistory;
    @SerializedName("hasPastHistory")
    private Integer hasPastHistory;
    /**
     * heightDesc is a String kept next to the Integer height further down; both come from separate
     * keys and neither is derived from the other, and the same holds for weightDesc and weight.
     */
    @SerializedName("heightDesc")
    private String heightDesc;
    @SerializedName("obstericalHistory")
    private Integer obstericalHistory;
    @SerializedName("obstericalHistoryDesc")
    private String obstericalHistoryDesc;
    @SerializedName("patientId")
    private Integer patientId;
    @SerializedName("patientIdNo")
    private String patientIdNo;
    @SerializedName("patientName")
    private String patientName;
    @SerializedName("pastHistory")
    private String pastHistory;
    @SerializedName("sex")
    private Integer sex;
    @SerializedName("weightDesc")
    private String weightDesc;
    /**
     * height and weight are Integer, so a JSON value with a fraction, such as 170.5, makes Gson's
     * parse fail instead of being rounded.
     */
    @SerializedName("height")
    private Integer height;
    @SerializedName("weight")
    private Integer weight;
    /**
     * Kept as a String, so leading zeros and a plus sign in the number survive unchanged.
     */
    @SerializedName("mobilePhone")
    private String mobilePhone;
    private String personalHistory;
    private String familyHistoryOther;

    public Integer getAge() {
        return age;
    }

    public String getAllergyHistory() {
        return allergyHistory;
    }

    public String getFamilyHistory() {
        return familyHistory;
    }

    public String getFamilyHistoryDesc() {
        return familyHistoryDesc;
    }

    public String getFamilyHistoryOther() {
        return familyHistoryOther;
    }

    /**
     * Returns null when the key was absent; a test such as getHasAllergyHistory() == 1 unboxes and
     * throws NullPointerException on null, while Integer.valueOf(1).equals(getHasAllergyHistory())
     * yields false instead.
     */
    public Integer getHasAllergyHistory() {
        return hasAllergyHistory;
    }

    public Integer getHasPastHistory() {
        return hasPastHistory;
    }

    public Integer getHeight() {
        return height;
    }

    public String getHeightDesc() {
        return heightDesc;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public Integer getObstericalHistory() {
        return obstericalHistory;
    }

    public String getObstericalHistoryDesc() {
        return obstericalHistoryDesc;
    }

    public String getPastHistory() {
        return pastHistory;
    }

    /**
     * Compare ids with equals: == between two boxed Integers outside the cached range -128 to 127
     * compares references, so two separately parsed values of 1000 are not ==.
     */
    public Integer getPatientId() {
        return patientId;
    }

    public String getPatientIdNo() {
        return patientIdNo;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPersonalHistory() {
        return personalHistory;
    }

    /**
     * Returns the raw Integer code, possibly null; no mapping to labels happens here.
     */
    public Integer getSex() {
        return sex;
    }

    public Integer getWeight() {
        return weight;
    }

    public String getWeightDesc() {
        return weightDesc;
    }


    public void setAge(Integer age) {
        this.age = age;
    }

    public void setAllergyHistory(String allergyHistory) {
        this.allergyHistory = allergyHistory;
    }

    public void setFamilyHistory(String familyHistory) {
        this.familyHistory = familyHistory;
    }

    public void setFamilyHistoryDesc(String familyHistoryDesc) {
        this.familyHistoryDesc = familyHistoryDesc;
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

    public void setHeightDesc(String heightDesc) {
        this.heightDesc = heightDesc;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setObstericalHistory(Integer obstericalHistory) {
        this.obstericalHistory = obstericalHistory;
    }

    public void setObstericalHistoryDesc(String obstericalHistoryDesc) {
        this.obstericalHistoryDesc = obstericalHistoryDesc;
    }

    public void setPastHistory(String pastHistory) {
        this.pastHistory = pastHistory;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public void setPatientIdNo(String patientIdNo) {
        this.patientIdNo = patientIdNo;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPersonalHistory(String personalHistory) {
        this.personalHistory = personalHistory;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    public void setWeightDesc(String weightDesc) {
        this.weightDesc = weightDesc;
    }
}
