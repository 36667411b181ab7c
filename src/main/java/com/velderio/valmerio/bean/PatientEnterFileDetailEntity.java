/*
 * Holds one stored profile entry for a patient. It has the same content, date, patient and
 * category fields as PatientEnterBodyEntity, plus an id and an enterTime, and it has a
 * profileTypeDesc text where that class has a profileType. Gson's @SerializedName fixes every JSON
 * key, and the accessors only store and return values.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class PatientEnterFileDetailEntity extends BaseEntity {

    @SerializedName("content")
    private String content;
    @SerializedName("contentDate")
    private String contentDate;
    /**
     * enterTime is a boxed Long, unlike the string contentDate. No conversion between the two is
     * done here, and enterTime is null when its key is absent.
     */
    @SerializedName("enterTime")
    private Long enterTime;
    @SerializedName("id")
    private Integer id;
    @SerializedName("patientId")
    private Integer patientId;
    @SerializedName("profileCategory")
    private Integer profileCategory;
    @SerializedName("profileTypeDesc")
    private String profileTypeDesc;

    public String getContent() {
        return content;
    }

    public String getContentDate() {
        return contentDate;
    }

    public Long getEnterTime() {
        return enterTime;
    }

    public Integer getId() {
        return id;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public Integer getProfileCategory() {
        return profileCategory;
    }

    public String getProfileTypeDesc() {
        return profileTypeDesc;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentDate(String contentDate) {
        this.contentDate = contentDate;
    }

    public void setEnterTime(Long enterTime) {
        this.enterTime = enterTime;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public void setProfileCategory(Integer profileCategory) {
        this.profileCategory = profileCategory;
    }

    public void setProfileTypeDesc(String profileTypeDesc) {
        this.profileTypeDesc = profileTypeDesc;
    }
}
