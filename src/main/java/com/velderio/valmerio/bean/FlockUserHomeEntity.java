/*
 * Holds one user's profile within a team as parsed from JSON by Gson: accid, avatar, team number,
 * account id, name, remark, age, sex and a muzzle start and end pair. It is a flat holder. Every
 * key is annotated, and absent keys leave null.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class FlockUserHomeEntity extends BaseEntity {

    @SerializedName("accid")
    private String accid;
    @SerializedName("headImg")
    private String headImg;
    /**
     * Long like its partner muzzleStartTime. This class does not check that the end comes after
     * the start, or that the two are set together.
     */
    @SerializedName("muzzleEndTime")
    private Long muzzleEndTime;
    @SerializedName("muzzleStartTime")
    private Long muzzleStartTime;
    @SerializedName("teamNo")
    private String teamNo;
    @SerializedName("userAccountId")
    private Integer userAccountId;
    /**
     * Age and sex are Strings here, while FindDoctorDetailEntity and FindDoctorListEntity keep
     * patientAge and patientSex as Integer. Gson stores a JSON number in these String fields as
     * its text, so code that compares them as numbers must parse them first.
     */
    @SerializedName("userAge")
    private String userAge;
    @SerializedName("userName")
    private String userName;
    @SerializedName("userRemark")
    private String userRemark;
    @SerializedName("userSex")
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
