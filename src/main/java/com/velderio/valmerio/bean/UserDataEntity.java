/*
 * Profile of one user, decoded by Gson: bound phone, head image, ID card picture, login account,
 * nickname, client type, account id and user name. Every mapped field is a String except
 * userAccountId, a boxed Integer, and each reads null when its key is absent. userSubRole sits
 * beside these mapped fields.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

/**
 * 用户信息
 */
public class UserDataEntity extends BaseEntity {

    @SerializedName("bindPhone")
    private String bindPhone;//绑定手机号
    @SerializedName("headImg")
    private String headImg;//头像
    /**
     * Held as a String, like headImg. Nothing here loads, fetches or checks the picture.
     */
    @SerializedName("idCardPicture")
    private String idCardPicture;//身份证图片
    @SerializedName("loginAccount")
    private String loginAccount;//账号
    @SerializedName("nickName")
    private String nickName;//昵称
    /**
     * Kept as a String. This class does not limit it to any fixed set of values.
     */
    @SerializedName("systemClientType")
    private String systemClientType;
    @SerializedName("userAccountId")
    private Integer userAccountId;
    @SerializedName("userName")
    private String userName;

    //用户子角色
    private String userSubRole;

    public String getBindPhone() {
        return bindPhone;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getIdCardPicture() {
        return idCardPicture;
    }

    public String getLoginAccount() {
        return loginAccount;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSystemClientType() {
        return systemClientType;
    }

    /**
     * Boxed Integer. Unboxing a null id throws NullPointerException, and equality checks should
     * use equals.
     */
    public Integer getUserAccountId() {
        return userAccountId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * userSubRole is the only field here without a SerializedName annotation. It stays null until
     * setUserSubRole is called.
     */
    public String getUserSubRole() {
        return userSubRole;
    }

    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setIdCardPicture(String idCardPicture) {
        this.idCardPicture = idCardPicture;
    }

    public void setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSystemClientType(String systemClientType) {
        this.systemClientType = systemClientType;
    }

    public void setUserAccountId(Integer userAccountId) {
        this.userAccountId = userAccountId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserSubRole(String userSubRole) {
        this.userSubRole = userSubRole;
    }
}
