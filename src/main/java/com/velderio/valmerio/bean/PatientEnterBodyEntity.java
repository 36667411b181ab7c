/*
 * Holds one entry for a patient's profile: free-text content, its date as a string, the patient
 * id, a numeric category and a string type. Gson's @SerializedName ties each field to its JSON
 * key, and the accessors only store and return values.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class PatientEnterBodyEntity extends BaseEntity {

    @SerializedName("content")
    private String content;
    /**
     * contentDate is kept as text and never parsed here, so whatever date format the caller sets
     * is stored unchanged.
     */
    @SerializedName("contentDate")
    private String contentDate;
    @SerializedName("patientId")
    private Integer patientId;
    @SerializedName("profileCategory")
    private Integer profileCategory;
    @SerializedName("profileType")
    private String profileType;

    public String getContent() {
        return content;
    }

    public String getContentDate() {
        return contentDate;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public Integer getProfileCategory() {
        return profileCategory;
    }

    public String getProfileType() {
        return profileType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentDate(String contentDate) {
        this.contentDate = contentDate;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public void setProfileCategory(Integer profileCategory) {
        this.profileCategory = profileCategory;
    }

    public void setProfileType(String profileType) {
        this.profileType = profileType;
    }
}
