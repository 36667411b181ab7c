package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import f8.c_2;

/**
 * Personal profile fields for one account. Field names keep their spelling as they stand, and each
 * annotation string repeats it, so a rename must update both the field and the string.
 */
public class PersonalInfomationEntity extends BaseEntity {
    @c_2("customeHospital")
    private String customeHospital;

    /**
     * authStatus is an Integer, so an unset status reads as null, not 0. Unboxing it without a
     * null check throws NullPointerException.
     */
    @c_2("authStatus")
    private Integer authStatus;
    @c_2("awardHonor")
    private String awardHonor;
    @c_2("deptName")
    private String deptName;
    @c_2("expert")
    private String expert;
    /**
     * idPicture is held as a String, not as image data.
     */
    @c_2("idPicture")
    private String idPicture;
    @c_2("scienResearchAchievement")
    private String scienResearchAchievement;
    @c_2("socialOccupation")
    private String socialOccupation;
    @c_2("summary")
    private String summary;
    @c_2("title")
    private String title;
    @c_2("userAccountId")
    private Integer userAccountId;
    @c_2("userName")
    private String userName;

    public Integer getAuthStatus() {
        return authStatus;
    }

    public String getExpert() {
        return expert;
    }

    public String getAwardHonor() {
        return awardHonor;
    }

    public String getCustomeHospital() {
        return customeHospital;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getIdPicture() {
        return idPicture;
    }

    public String getScienResearchAchievement() {
        return scienResearchAchievement;
    }

    public String getSocialOccupation() {
        return socialOccupation;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public Integer getUserAccountId() {
        return userAccountId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAuthStatus(Integer authStatus) {
        this.authStatus = authStatus;
    }

    public void setAwardHonor(String awardHonor) {
        this.awardHonor = awardHonor;
    }

    public void setCustomeHospital(String customeHospital) {
        this.customeHospital = customeHospital;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setExpert(String expert) {
        this.expert = expert;
    }

    public void setIdPicture(String idPicture) {
        this.idPicture = idPicture;
    }

    public void setScienResearchAchievement(String scienResearchAchievement) {
        this.scienResearchAchievement = scienResearchAchievement;
    }

    public void setSocialOccupation(String socialOccupation) {
        this.socialOccupation = socialOccupation;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserAccountId(Integer userAccountId) {
        this.userAccountId = userAccountId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
