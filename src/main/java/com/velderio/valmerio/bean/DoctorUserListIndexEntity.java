/*
 * Holds one user entry read from JSON by Gson, with seven keys that match the field names one to
 * one. The keys and types are the same as the user fields of DoctorChatUserIndexEntity, but the
 * two classes share nothing beyond BaseEntity, so moving values between them means copying field
 * by field.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class DoctorUserListIndexEntity extends BaseEntity {

    @SerializedName("accid")
    private String accid;
    @SerializedName("headImg")
    private String headImg;
    /**
     * The only boxed field, and null when its key is missing.
     */
    @SerializedName("userAccountId")
    private Integer userAccountId;
    /**
     * Kept as a String, so an age that arrives as a JSON number is read as text.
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
