/*
 * Gson-mapped record of headImg, qrcode, userAccountId and userName, each passed through plain
 * accessors.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class CustomerServiceWeChatQrcodeEntity extends BaseEntity {

    /**
     * headImg : string
     * qrcode : string
     * userAccountId : 0
     * userName : string
     */

    @SerializedName("headImg")
    private String headImg;
    /**
     * Held as a String exactly as received; turning it into an image falls to callers.
     */
    @SerializedName("qrcode")
    private String qrcode;
    /**
     * Boxed, so null when the key is missing; check before unboxing.
     */
    @SerializedName("userAccountId")
    private Integer userAccountId;
    @SerializedName("userName")
    private String userName;

    public String getHeadImg() {
        return headImg;
    }

    public String getQrcode() {
        return qrcode;
    }

    public Integer getUserAccountId() {
        return userAccountId;
    }

    public String getUserName() {
        return userName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setUserAccountId(Integer userAccountId) {
        this.userAccountId = userAccountId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
