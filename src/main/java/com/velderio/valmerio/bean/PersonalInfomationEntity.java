/*
 * Holds a person's professional profile as exchanged in JSON. It covers name, title, department,
 * hospital, expertise, summary, honors, research, social roles, an id picture reference, an
 * account id and an authStatus code. Gson's @SerializedName binds every field to its key, and the
 * accessors only store and return values, with no validation.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class PersonalInfomationEntity extends BaseEntity {
    /**
     * customeHospital is spelled as the key expects. The Java field can be renamed without
     * changing the key only while the annotation string stays the same.
     */
    @SerializedName("customeHospital")
    private String customeHospital;

    /**
     * authStatus is a boxed Integer code with no checked range, and it is null when the key is
     * missing. Comparing it with == against an int unboxes it and throws NullPointerException in
     * that case.
     */
    @SerializedName("authStatus")
    private Integer authStatus;
    @SerializedName("awardHonor")
    private String awardHonor;
    @SerializedName("deptName")
    private String deptName;
    @SerializedName("expert")
    private String expert;
    /**
     * idPicture is held only as a string. No loading or format check of the picture happens here.
     */
    @SerializedName("idPicture")
    private String idPicture;
    @SerializedName("scienResearchAchievement")
    private String scienResearchAchievement;
    @SerializedName("socialOccupation")
    private String socialOccupation;
    @SerializedName("summary")
    private String summary;
    @SerializedName("title")
    private String title;
    /**
     * userAccountId is the only numeric id. It is an Integer, so a missing key leaves it null
     * rather than 0.
     */
    @SerializedName("userAccountId")
    private Integer userAccountId;
    @SerializedName("userName")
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
