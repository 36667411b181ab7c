package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import f8.c_2;

/**
 * Holds one stored profile entry. It has profileTypeDesc where PatientEnterBodyEntity has
 * profileType, and it adds id and enterTime.
 */
public class PatientEnterFileDetailEntity extends BaseEntity {

    @c_2("content")
    private String content;
    @c_2("contentDate")
    private String contentDate;
    /**
     * enterTime is a Long while contentDate is a String. The two times are held in different forms
     * and neither is derived from the other here.
     */
    @c_2("enterTime")
    private Long enterTime;
    @c_2("id")
    private Integer id;
    @c_2("patientId")
    private Integer patientId;
    @c_2("profileCategory")
    private Integer profileCategory;
    @c_2("profileTypeDesc")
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
