package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import f8.JsonName;

/**
 * One member's profile within the team named by teamNo. Every field is nullable.
 */
public class FlockUserHomeEntity extends BaseEntity {

    @JsonName("accid")
    private String accid;
    @JsonName("headImg")
    private String headImg;
    /**
     * muzzleStartTime and muzzleEndTime are Longs that may each be null on their own. Nothing here
     * keeps the start before the end.
     */
    @JsonName("muzzleEndTime")
    private Long muzzleEndTime;
    @JsonName("muzzleStartTime")
    private Long muzzleStartTime;
    @JsonName("teamNo")
    private String teamNo;
    @JsonName("userAccountId")
    private Integer userAccountId;
    /**
     * userAge and userSex are Strings here, while patientAge and patientSex are Integers in the
     * other entities. Values from the two cannot be compared without converting one side.
     */
    @JsonName("userAge")
    private String userAge;
    @JsonName("userName")
    private String userName;
    @JsonName("userRemark")
    private String userRemark;
    @JsonName("userSex")
    private String userSex;

    public String getAccid() {
        return accid;
    }

    public String getHeadImg() {
        return headImg;
    }

    public Long getMuzzleEndTime() {
        return muzzleEndTime;
    }

    public Long getMuzzleStartTime() {
        return muzzleStartTime;
    }

    public String getTeamNo() {
        return teamNo;
    }

    public Integer getUserAccountId() {
        return userAccountId;
    }

    public String getUserAge() {
        return userAge;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setMuzzleEndTime(Long muzzleEndTime) {
        this.muzzleEndTime = muzzleEndTime;
    }

    public void setMuzzleStartTime(Long muzzleStartTime) {
        this.muzzleStartTime = muzzleStartTime;
    }

    public void setTeamNo(String teamNo) {
        this.teamNo = teamNo;
    }

    public void setUserAccountId(Integer userAccountId) {
        this.userAccountId = userAccountId;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }
}
