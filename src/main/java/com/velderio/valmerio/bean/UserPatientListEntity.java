/*
 * One patient row decoded by Gson, with id, name, mobile phone, age and sex descriptions and a
 * last diagnosis. It uses id, ageDesc and sexDesc where ThePatientListEntity uses patientId,
 * patientAge and patientSex. Rows of the two types are therefore read through different getters.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class UserPatientListEntity extends BaseEntity {

    @SerializedName("ageDesc")
    private String ageDesc;
    /**
     * Boxed Integer, so unboxing it while the key is absent throws NullPointerException.
     */
    @SerializedName("id")
    private Integer id;
    /**
     * Unlike the same field in ThePatientListEntity, lastDiagnose here has no SerializedName
     * annotation.
     */
    private String lastDiagnose;
    /**
     * Kept as the String received, so leading zeros or a plus sign stay in place; nothing checks
     * the format.
     */
    @SerializedName("mobilePhone")
    private String mobilePhone;
    @SerializedName("patientName")
    private String patientName;
    @SerializedName("sexDesc")
    private String sexDesc;

    public String getAgeDesc() {
        return ageDesc;
    }

    public Integer getId() {
        return id;
    }

    public String getLastDiagnose() {
        return lastDiagnose;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getSexDesc() {
        return sexDesc;
    }

    public void setAgeDesc(String ageDesc) {
        this.ageDesc = ageDesc;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLastDiagnose(String lastDiagnose) {
        this.lastDiagnose = lastDiagnose;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setSexDesc(String sexDesc) {
        this.sexDesc = sexDesc;
    }
}
