/*
 * Holds one patient entry with accid, head image, pinyin first letter, account id and user name.
 * It adds a local isChoice flag for marking the entry chosen, which starts false.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class NewPatientListEntity extends BaseEntity {

    private String accid;
    @SerializedName("headImg")
    private String headImg;
    @SerializedName("pinyinFirstLetter")
    private String pinyinFirstLetter;
    @SerializedName("userAccountId")
    private Integer userAccountId;
    @SerializedName("userName")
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
