package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import f8.JsonField;

/**
 * Patient row keyed by id rather than patientId, with age and sex held as description strings.
 */
public class UserPatientListEntity extends BaseEntity {

    @JsonField("ageDesc")
    private String ageDesc;
    @JsonField("id")
    private Integer id;
    /**
     * Unlike the same field in ThePatientListEntity, lastDiagnose here has no JsonField
     * annotation.
     */
    private String lastDiagnose;
    @JsonField("mobilePhone")
    private String mobilePhone;
    @JsonField("patientName")
    private String patientName;
    @JsonField("sexDesc")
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
