/*
 * Carries an assistant doctor's head image, account id and name for a home page, mapped by Gson,
 * with plain accessors.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class AssistantDoctorHomePageEntity extends BaseEntity {

    @SerializedName("headImg")
    private String headImg;
    /**
     * A boxed Integer, so it is null rather than 0 when the key is missing; compare it with
     * equals, not by unboxing.
     */
    @SerializedName("userAccountId")
    private Integer userAccountId;
    @SerializedName("userName")
    private String userName;

    public String getHeadImg() {
        return this.headImg;
    }

    public Integer getUserAccountId() {
        return this.userAccountId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setUserAccountId(Integer userAccountId) {
        this.userAccountId = userAccountId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
