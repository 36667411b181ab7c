package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import f8.JsonName;

/**
 * One patient in the letter-grouped patient list.
 */
public class NewPatientListEntity extends BaseEntity {

    private String accid;
    @JsonName("headImg")
    private String headImg;
    @JsonName("pinyinFirstLetter")
    private String pinyinFirstLetter;
    @JsonName("userAccountId")
    private Integer userAccountId;
    @JsonName("userName")
    private String userName;
    private boolean isChoice = false;

    public String getAccid() {
        return accid;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getPinyinFirstLetter() {
        return pinyinFirstLetter;
    }

    public Integer getUserAccountId() {
        return userAccountId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setPinyinFirstLetter(String pinyinFirstLetter) {
        this.pinyinFirstLetter = pinyinFirstLetter;
    }

    public void setUserAccountId(Integer userAccountId) {
        this.userAccountId = userAccountId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
