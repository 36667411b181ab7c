package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import f8.c_2;

/**
 * Holds an image string, a qrcode string and the owning account's ID and name. All are stored as
 * given.
 */
public class CustomerServiceWeChatQrcodeEntity extends BaseEntity {

    /**
     * headImg : string
     * qrcode : string
     * userAccountId : 0
     * userName : string
     */

    @c_2("headImg")
    private String headImg;
    /**
     * qrcode is kept as a plain String; nothing here checks its content or form.
     */
    @c_2("qrcode")
    private String qrcode;
    @c_2("userAccountId")
    private Integer userAccountId;
    @c_2("userName")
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
