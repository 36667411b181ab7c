/*
 * Holds one row of a record list as parsed from JSON by Gson: doctor name and avatar, patient
 * name, age and sex, a record id, a message content and time, an unread count and a yxTeamId
 * string. It is a flat holder with no nested types. All fields are boxed or references, so any key
 * the server omits reads back as null.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class FindDoctorListEntity extends BaseEntity {

    @SerializedName("doctorName")
    private String doctorName;
    @SerializedName("headImg")
    private String headImg;
    private String messageContent;
    private Long messageTime;
    @SerializedName("patientAge")
    private Integer patientAge;
    @SerializedName("patientName")
    private String patientName;
    @SerializedName("patientSex")
    private Integer patientSex;
    @SerializedName("recordId")
    private Integer recordId;
    /**
     * Null when the key is absent, so a badge or a sum built from it needs a null check. A value
     * with a fraction makes the parse fail.
     */
    private Integer unreadNumber;
    @SerializedName("yxTeamId")
    private String yxTeamId;

    public String getDoctorName() {
        return doctorName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public Long getMessageTime() {
        return messageTime;
    }

    public Integer getPatientAge() {
        return patientAge;
    }

    public String getPatientName() {
        return patientName;
    }

    public Integer getPatientSex() {
        return patientSex;
    }

    public Integer getRecordId() {
        return recordId;
    }

    public Integer getUnreadNumber() {
        return unreadNumber;
    }

    public String getYxTeamId() {
        return yxTeamId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageTime(Long messageTime) {
        this.messageTime = messageTime;
    }

    public void setPatientAge(Integer patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientSex(Integer patientSex) {
        this.patientSex = patientSex;
    }

    public void setRecordId(Integer recordId) {
        this.recordId = recordId;
    }

    public void setUnreadNumber(Integer unreadNumber) {
        this.unreadNumber = unreadNumber;
    }

    public void setYxTeamId(String yxTeamId) {
        this.yxTeamId = yxTeamId;
    }
}
