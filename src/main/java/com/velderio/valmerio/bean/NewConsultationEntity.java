/*
 * Holds one consultation entry. Gson fills patient name, recommend type, server number, submit
 * time, team id and member head images from their annotated keys. Message content, message time,
 * patient age and sex, unread number and user head image are plain fields. It only stores and
 * returns these values; nothing is computed or checked.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewConsultationEntity extends BaseEntity {

    @SerializedName("memberHeadImgList")
    private List<String> memberHeadImgList;
    /**
     * Unannotated fields still map to a JSON key taken from the field name under Gson's naming
     * policy, so renaming them changes the wire key.
     */
    private String messageContent;
    /**
     * messageTime and submitTime are boxed Long values, null when absent. Sorting or formatting
     * code must handle null before unboxing.
     */
    private Long messageTime;
    private String patientAge;
    @SerializedName("patientName")
    private String patientName;
    private String patientSex;
    /**
     * The type is a raw Integer code; this class defines no named values for it.
     */
    @SerializedName("recommendType")
    private Integer recommendType;
    @SerializedName("serverNo")
    private String serverNo;
    @SerializedName("submitTime")
    private Long submitTime;
    /**
     * Boxed, so a missing unread count is null rather than 0.
     */
    private Integer unreadNumber;
    private String userHeadImg;
    @SerializedName("yxTeamId")
    private String yxTeamId;

    public List<String> getMemberHeadImgList() {
        return memberHeadImgList;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public Long getMessageTime() {
        return messageTime;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public Integer getRecommendType() {
        return recommendType;
    }

    public String getServerNo() {
        return serverNo;
    }

    public Long getSubmitTime() {
        return submitTime;
    }

    public Integer getUnreadNumber() {
        return unreadNumber;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public String getYxTeamId() {
        return yxTeamId;
    }

    public void setMemberHeadImgList(List<String> memberHeadImgList) {
        this.memberHeadImgList = memberHeadImgList;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageTime(Long messageTime) {
        this.messageTime = messageTime;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public void setRecommendType(Integer recommendType) {
        this.recommendType = recommendType;
    }

    public void setServerNo(String serverNo) {
        this.serverNo = serverNo;
    }

    public void setSubmitTime(Long submitTime) {
        this.submitTime = submitTime;
    }

    public void setUnreadNumber(Integer unreadNumber) {
        this.unreadNumber = unreadNumber;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public void setYxTeamId(String yxTeamId) {
        this.yxTeamId = yxTeamId;
    }
}
