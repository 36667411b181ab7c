package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import f8.c_2;

public class AssistantDoctorHomePageEntity extends BaseEntity {

    @c_2("headImg")
    private String headImg;
    /**
     * An Integer that can be null. Compare with equals, since == compares identity outside the
     * cached range -128 to 127.
     */
    @c_2("userAccountId")
    private Integer userAccountId;
    @c_2("userName")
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
