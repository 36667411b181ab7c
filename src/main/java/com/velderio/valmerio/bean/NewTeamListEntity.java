/*
 * Holds one team entry as a plain data object: Gson fills its fields from JSON keys, and callers
 * read them through the getters or overwrite them through the setters, with no checks, conversions
 * or links between members. Twelve fields fix their JSON key with @SerializedName. isMyTeam,
 * teamStatus and userAccid carry none, so under Gson's default naming policy they are read and
 * written under their own field names. Every field is a boxed or reference type, so any key the
 * JSON leaves out stays null.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewTeamListEntity extends BaseEntity {
    @SerializedName("doctorHeadImg")
    private String doctorHeadImg;
    @SerializedName("doctorName")
    private String doctorName;
    @SerializedName("doctorRemarkUser")
    private String doctorRemarkUser;
    /**
     * Gson builds this list from a JSON array of strings; a missing key leaves it null rather than
     * empty, so check for null before iterating.
     */
    @SerializedName("memberHeadImgList")
    private List<String> memberHeadImgList;
    /**
     * Kept as an Integer like stickOnTop, teamStatus and teamType, so an absent key gives null;
     * comparing it with an int literal unboxes it and throws NullPointerException in that case.
     */
    @SerializedName("muteNotifications")
    private Integer muteNotifications;
    /**
     * Gson maps the field, not the accessors, so the JSON key here is "isMyTeam" even though the
     * accessors are named getMyTeam and setMyTeam.
     */
    private Boolean isMyTeam;
    @SerializedName("stickOnTop")
    private Integer stickOnTop;
    @SerializedName("teamName")
    private String teamName;
    @SerializedName("teamNo")
    private String teamNo;
    private Integer teamStatus;
    @SerializedName("teamType")
    private Integer teamType;
    private String userAccid;
    @SerializedName("userHeadImg")
    private String userHeadImg;
    @SerializedName("userName")
    private String userName;
    @SerializedName("yxTeamId")
    private String yxTeamId;

    public String getDoctorHeadImg() {
        return doctorHeadImg;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorRemarkUser() {
        return doctorRemarkUser;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it is seen through this
     * entity too.
     */
    public List<String> getMemberHeadImgList() {
        return memberHeadImgList;
    }

    public Integer getMuteNotifications() {
        return muteNotifications;
    }

    /**
     * The Boolean is null when the key was absent; using it directly as an if condition unboxes it
     * and throws NullPointerException then.
     */
    public Boolean getMyTeam() {
        return isMyTeam;
    }

    public Integer getStickOnTop() {
        return stickOnTop;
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

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getYxTeamId() {
        return yxTeamId;
    }

    public void setDoctorHeadImg(String doctorHeadImg) {
        this.doctorHeadImg = doctorHeadImg;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorRemarkUser(String doctorRemarkUser) {
        this.doctorRemarkUser = doctorRemarkUser;
    }

    /**
     * Stores the caller's list by reference without copying it.
     */
    public void setMemberHeadImgList(List<String> memberHeadImgList) {
        this.memberHeadImgList = memberHeadImgList;
    }

    public void setMuteNotifications(Integer muteNotifications) {
        this.muteNotifications = muteNotifications;
    }

    public void setMyTeam(Boolean myTeam) {
        isMyTeam = myTeam;
    }

    public void setStickOnTop(Integer stickOnTop) {
        this.stickOnTop = stickOnTop;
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

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setYxTeamId(String yxTeamId) {
        this.yxTeamId = yxTeamId;
    }
}
