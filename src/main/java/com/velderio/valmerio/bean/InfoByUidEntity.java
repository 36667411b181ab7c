package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import f8.c_2;

/**
 * 用户信息查询返回的数据类
 */
public class InfoByUidEntity extends BaseEntity {

    /**
     * accid and yxToken are stored as plain Strings with no checks. accid is a separate field from
     * the numeric id and userAccountId below.
     */
    @c_2("accid")
    private String accid;
    /**
     * birth, createTime and updateTime are unparsed Strings, so any date handling is left to the
     * caller.
     */
    @c_2("birth")
    private String birth;
    @c_2("createTime")
    private String createTime;
    /**
     * gender may be null. Unboxing it into an int or a switch throws NullPointerException.
     */
    @c_2("gender")
    private Integer gender;
    @c_2("headImg")
    private String headImg;
    /**
     * id and userAccountId are two distinct Integer fields, and nothing here keeps them equal.
     */
    @c_2("id")
    private Integer id;
    @c_2("mobile")
    private String mobile;
    @c_2("nickName")
    private String nickName;
    @c_2("sign")
    private String sign;
    @c_2("updateTime")
    private String updateTime;
    @c_2("userAccountId")
    private Integer userAccountId;
    @c_2("yxToken")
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
