/*
 * Represents one address-book entry that is either a user or a team, with head images, a team
 * number and a selection flag. getAaa derives the entry's display name from the doctor's remark,
 * or, when there is none, from the user or team name chosen by teamType.
 */
package com.velderio.valmerio.bean;

import android.text.TextUtils;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressBookEntity extends BaseEntity {

    private String aaa;
    private String doctorRemarkUser;
    /**
     * Starts false; within this class only setChoice changes it.
     */
    private boolean choice = false;//是否已选择

    @SerializedName("userHeadImg")
    private String userHeadImg;
    @SerializedName("teamName")
    private String teamName;
    @SerializedName("teamType")
    private Integer teamType;
    @SerializedName("userName")
    private String userName;

    /**
     * Stays null when the JSON lacks the key, so check it before iterating.
     */
    @SerializedName("memberHeadImgList")
    private List<String> memberHeadImgList;
    @SerializedName("teamNo")
    private String teamNo;

    /**
     * Returns the remark when it is non-empty; otherwise teamType 1 yields userName and teamType 2
     * yields teamName. For example, remark "" with teamType 2 and teamName "Ward A" returns "Ward
     * A".
     */
    public String getAaa() {
        String remark = getDoctorRemarkUser();
        // TextUtils.isEmpty treats null and "" alike, so both fall through to the name lookup.
        if (TextUtils.isEmpty(remark)) {//没有备注时
            // A missing teamType matches neither, so the remark comes back unchanged.
            if (Integer.valueOf(1).equals(getTeamType())) {//用户
                remark = getUserName();
            } else if (Integer.valueOf(2).equals(getTeamType())) {//团队
                remark = getTeamName();
            }
        }
        return remark;
    }


    public String getDoctorRemarkUser() {
        return doctorRemarkUser;
    }

    public List<String> getMemberHeadImgList() {
        return memberHeadImgList;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamNo() {
        return teamNo;
    }

    public Integer getTeamType() {
        return teamType;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public void setDoctorRemarkUser(String doctorRemarkUser) {
        this.doctorRemarkUser = doctorRemarkUser;
    }

    public void setMemberHeadImgList(List<String> memberHeadImgList) {
        this.memberHeadImgList = memberHeadImgList;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeamNo(String teamNo) {
        this.teamNo = teamNo;
    }

    public void setTeamType(Integer teamType) {
        this.teamType = teamType;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
