/*
 * Holds one team member as Gson maps it: two account identifiers, a role, a head image, display
 * names and a pinyin initial, plus a local selection flag. AitTeamMumberLetterEntity pairs a
 * pinyinFirstLetter with a list of these entries.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

/**
 * One team member entry. Only choice carries no SerializedName key; it starts false and is toggled with
 * setChoice.
 */
public class AitTeamMumberEntity extends BaseEntity {

    /**
     * accid is a String and userAccountId an Integer; they are separate identifiers, and nothing
     * here keeps them in step.
     */
    @SerializedName("accid")
    private String accid;

    @SerializedName("role")
    private String role;

    /**
     * Boxed, so it stays null when the JSON omits it.
     */
    @SerializedName("userAccountId")
    private Integer userAccountId;

    @SerializedName("headImg")
    private String headImg;

    /**
     * Kept as a String, not a char, so it can be null or longer than one character.
     */
    @SerializedName("pinyinFirstLetter")
    private String pinyinFirstLetter;

    /**
     * remark and userName are both stored; nothing in this class picks between them.
     */
    @SerializedName("remark")
    private String remark;

    @SerializedName("userName")
    private String userName;

    private boolean choice;//选中

    public String getAccid() {
        return this.accid;
    }

    public String getHeadImg() {
        return this.headImg;
    }

    public String getPinyinFirstLetter() {
        return this.pinyinFirstLetter;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getRole() {
        return this.role;
    }

    public Integer getUserAccountId() {
        return this.userAccountId;
    }

    public String getUserName() {
        return this.userName;
    }

    public boolean isChoice() {
        return this.choice;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setPinyinFirstLetter(String pinyinFirstLetter) {
        this.pinyinFirstLetter = pinyinFirstLetter;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setUserAccountId(Integer userAccountId) {
        this.userAccountId = userAccountId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
