package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import f8.c_2;

import java.util.List;

/**
 * Every field is a nullable wrapper or reference. Unboxing getMuteNotifications, getStickOnTop,
 * getTeamStatus, getTeamType or getMyTeam without a null check throws NullPointerException.
 */
public class NewTeamListEntity extends BaseEntity {
    @c_2("doctorHeadImg")
    private String doctorHeadImg;
    @c_2("doctorName")
    private String doctorName;
    @c_2("doctorRemarkUser")
    private String doctorRemarkUser;
    @c_2("memberHeadImgList")
    private List<String> memberHeadImgList;
    @c_2("muteNotifications")
    private Integer muteNotifications;
    private Boolean isMyTeam;
    @c_2("stickOnTop")
    private Integer stickOnTop;
    @c_2("teamName")
    private String teamName;
    @c_2("teamNo")
    private String teamNo;
    private Integer teamStatus;
    @c_2("teamType")
    private Integer teamType;
    private String userAccid;
    @c_2("userHeadImg")
    private String userHeadImg;
    @c_2("userName")
    private String userName;
    @c_2("yxTeamId")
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
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * entity. It is null until set.
     */
    public List<String> getMemberHeadImgList() {
        return memberHeadImgList;
    }

    public Integer getMuteNotifications() {
        return muteNotifications;
    }

    /**
     * The accessor pair is named getMyTeam/setMyTeam, which matches neither the field name nor the
     * usual isX form for booleans.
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
