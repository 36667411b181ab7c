/*
 * Maps a user-profile response from JSON through Gson into mutable fields, each with a matching
 * getter and setter and no logic between them. Every field carries an explicit SerializedName
 * equal to its own name, so the Java names can change without changing the JSON keys as long as
 * the annotation values stay.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

/**
 * 用户信息查询返回的数据类
 */
public class InfoByUidEntity extends BaseEntity {

    @SerializedName("accid")
    private String accid;
    @SerializedName("birth")
    private String birth;
    /**
     * Dates and times are kept as raw strings that nothing here parses, so callers must handle the
     * server's format themselves, and a null when the key is absent.
     */
    @SerializedName("createTime")
    private String createTime;
    /**
     * Gender is an Integer code, unlike the String patientSex in the inquiry entities, and it is
     * null rather than 0 when the key is absent.
     */
    @SerializedName("gender")
    private Integer gender;
    @SerializedName("headImg")
    private String headImg;
    /**
     * id and userAccountId are separate keys, and no rule here ties them together; each is null if
     * its key is absent.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("sign")
    private String sign;
    @SerializedName("updateTime")
    private String updateTime;
    @SerializedName("userAccountId")
    private Integer userAccountId;
    @SerializedName("yxToken")
    private String yxToken;

    public String getAccid() {
        return accid;
    }

    public String getBirth() {
        return birth;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getGender() {
        return gender;
    }

    public String getHeadImg() {
        return headImg;
    }

    public Integer getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSign() {
        return sign;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Integer getUserAccountId() {
        return userAccountId;
    }

    public String getYxToken() {
        return yxToken;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserAccountId(Integer userAccountId) {
        this.userAccountId = userAccountId;
    }

    public void setYxToken(String yxToken) {
        this.yxToken = yxToken;
    }
}
