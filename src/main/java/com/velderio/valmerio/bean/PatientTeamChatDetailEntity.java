/*
 * Holds the details of one chat team linked to a patient: the team's name, number, type, status,
 * member count and announcement time, plus identities for a doctor, an assistant and a user. Each
 * identity comes as a string accid and an Integer account id, and nothing here keeps the two
 * halves of a pair in step. The accessors only store and return values, and no field is derived
 * from another.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class PatientTeamChatDetailEntity extends BaseEntity {

    private Long announcementTime;
    @SerializedName("assisAccid")
    private String assisAccid;
    @SerializedName("assisAccountId")
    private Integer assisAccountId;
    /**
     * bizType, teamType and teamStatus are Integer codes whose values are not checked, and each
     * may be null.
     */
    @SerializedName("bizType")
    private Integer bizType;
    @SerializedName("doctorAccid")
    private String doctorAccid;
    @SerializedName("doctorAccountId")
    private Integer doctorAccountId;
    @SerializedName("doctorName")
    private String doctorName;
    @SerializedName("doctorRemarkUser")
    private String doctorRemarkUser;
    /**
     * teamMemberCount is stored as received. It is not derived from the three identities held in
     * this object.
     */
    @SerializedName("teamMemberCount")
    private Integer teamMemberCount;
    @SerializedName("teamName")
    private String teamName;
    @SerializedName("teamNo")
    private String teamNo;
    private Integer teamStatus;
    @SerializedName("teamType")
    private Integer teamType;
    private String userAccid;
    private Integer userAccountId;
    @SerializedName("userName")
    private String userName;
    /**
     * yxTeamId is a string id separate from teamNo, and no code here links the two.
     */
    @SerializedName("yxTeamId")
    private String yxTeamId;

    public Long getAnnouncementTime() {
        return announcementTime;
    }

    public String getAssisAccid() {
        return assisAccid;
    }

    public Integer getAssisAccountId() {
        return assisAccountId;
    }

    public Integer getBizType() {
        return bizType;
    }

    public String getDoctorAccid() {
        return doctorAccid;
    }

    public Integer getDoctorAccountId() {
        return doctorAccountId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorRemarkUser() {
        return doctorRemarkUser;
    }

    public Integer getTeamMemberCount() {
        return teamMemberCount;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamNo() {
        return teamNo;
    }

    public Integer getTeamStatus() {
        return teamStatus;
    }

    public Integer getTeamType() {
        return teamType;
    }

    public String getUserAccid() {
        return userAccid;
    }

    public Integer getUserAccountId() {
        return userAccountId;
    }

    public String getUserName() {
        return userName;
    }

    public String getYxTeamId() {
        return yxTeamId;
    }

    public void setAnnouncementTime(Long announcementTime) {
        this.announcementTime = announcementTime;
    }

    public void setAssisAccid(String assisAccid) {
        this.assisAccid = assisAccid;
    }

    public void setAssisAccountId(Integer assisAccountId) {
        this.assisAccountId = assisAccountId;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public void setDoctorAccid(String doctorAccid) {
        this.doctorAccid = doctorAccid;
    }

    public void setDoctorAccountId(Integer doctorAccountId) {
        this.doctorAccountId = doctorAccountId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorRemarkUser(String doctorRemarkUser) {
        this.doctorRemarkUser = doctorRemarkUser;
    }

    public void setTeamMemberCount(Integer teamMemberCount) {
        this.teamMemberCount = teamMemberCount;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeamNo(String teamNo) {
        this.teamNo = teamNo;
    }

    public void setTeamStatus(Integer teamStatus) {
        this.teamStatus = teamStatus;
    }

    public void setTeamType(Integer teamType) {
        this.teamType = teamType;
    }

    public void setUserAccid(String userAccid) {
        this.userAccid = userAccid;
    }

    public void setUserAccountId(Integer userAccountId) {
        this.userAccountId = userAccountId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setYxTeamId(String yxTeamId) {
        this.yxTeamId = yxTeamId;
    }

}
