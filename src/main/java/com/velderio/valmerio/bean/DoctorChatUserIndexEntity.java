/*
 * Holds one row of identity and display data for a user and an assis, along with message time
 * values, mute and pin flags, two muzzle timestamps and a teamNo. Most fields carry a
 * @SerializedName equal to their own name. assisHeadImg, msgDealEndTime, msgDealStartTime and
 * teamNo carry none, so Gson matches them by field name under whatever naming policy the Gson
 * instance uses. The accessors read and write fields directly, with no checks or conversions.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 医生端聊天列表-患者数据
 */
public class DoctorChatUserIndexEntity extends BaseEntity {


    @SerializedName("accid")
    private String accid;
    /**
     * Boxed id, so it is null when the key is absent.
     */
    @SerializedName("assisAccountId")
    private Integer assisAccountId;
    private String assisHeadImg;//助理头像
    @SerializedName("assisName")
    private String assisName;
    @SerializedName("headImg")
    private String headImg;

    //消息时效时间
    private String msgDealEndTime;
    //问诊开始时间
    private String msgDealStartTime;

    /**
     * msgDealTime is kept as raw text. Nothing here parses it or relates it to msgDealStartTime
     * and msgDealEndTime, which are also plain Strings.
     */
    @SerializedName("msgDealTime")
    private String msgDealTime;
    /**
     * An Integer flag rather than a boolean, and null when the key is missing. Compare it with
     * equals, or unbox it only after a null check.
     */
    @SerializedName("muteNotifications")
    private Integer muteNotifications;
    /**
     * A Long, unlike the String message times, so the JSON value must be numeric. A non-numeric
     * value makes Gson throw JsonSyntaxException while parsing the whole row.
     */
    @SerializedName("muzzleEndTime")
    private Long muzzleEndTime;
    /**
     * Both muzzle fields are boxed, so either one can be null on its own. Code that compares them
     * against a clock has to handle that.
     */
    @SerializedName("muzzleStartTime")
    private Long muzzleStartTime;
    /**
     * An Integer flag like muteNotifications, with no allowed values enforced here.
     */
    @SerializedName("needAssisJoin")
    private Integer needAssisJoin;
    /**
     * The annotation still applies to the field below it, because the comment line in between does
     * not detach it.
     */
    @SerializedName("stickOnTop")
    // 是否置顶
    private Integer stickOnTop;
    /**
     * A plain String with no format check, null until set.
     */
    private String teamNo;
    @SerializedName("userAccountId")
    private Integer userAccountId;
    /**
     * userAge and userSex are Strings, so Gson reads an age that arrives as a JSON number as text
     * instead of rejecting it.
     */
    @SerializedName("userAge")
    private String userAge;
    @SerializedName("userName")
    private String userName;
    /**
     * Kept apart from userName, and no accessor here merges or falls back between the two.
     */
    @SerializedName("userRemark")
    private String userRemark;
    @SerializedName("userSex")
    private String userSex;

    public String getAccid() {
        return accid;
    }

    public Integer getAssisAccountId() {
        return assisAccountId;
    }

    public String getAssisHeadImg() {
        return assisHeadImg;
    }

    public String getAssisName() {
        return assisName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getMsgDealEndTime() {
        return msgDealEndTime;
    }

    public String getMsgDealStartTime() {
        return msgDealStartTime;
    }

    public String getMsgDealTime() {
        return msgDealTime;
    }

    public Integer getMuteNotifications() {
        return muteNotifications;
    }

    public Long getMuzzleEndTime() {
        return muzzleEndTime;
    }

    public Long getMuzzleStartTime() {
        return muzzleStartTime;
    }

    public Integer getNeedAssisJoin() {
        return needAssisJoin;
    }

    public Integer getStickOnTop() {
        return stickOnTop;
    }

    public String getTeamNo() {
        return teamNo;
    }

    public Integer getUserAccountId() {
        return userAccountId;
    }

    public String getUserAge() {
        return userAge;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public String getUserSex() {
        return userSex;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setAssisAccountId(Integer assisAccountId) {
        this.assisAccountId = assisAccountId;
    }

    public void setAssisHeadImg(String assisHeadImg) {
        this.assisHeadImg = assisHeadImg;
    }

    public void setAssisName(String assisName) {
        this.assisName = assisName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setMsgDealEndTime(String msgDealEndTime) {
        this.msgDealEndTime = msgDealEndTime;
    }

    public void setMsgDealStartTime(String msgDealStartTime) {
        this.msgDealStartTime = msgDealStartTime;
    }

    public void setMsgDealTime(String msgDealTime) {
        this.msgDealTime = msgDealTime;
    }

    public void setMuteNotifications(Integer muteNotifications) {
        this.muteNotifications = muteNotifications;
    }

    public void setMuzzleEndTime(Long muzzleEndTime) {
        this.muzzleEndTime = muzzleEndTime;
    }

    public void setMuzzleStartTime(Long muzzleStartTime) {
        this.muzzleStartTime = muzzleStartTime;
    }

    public void setNeedAssisJoin(Integer needAssisJoin) {
        this.needAssisJoin = needAssisJoin;
    }

    /**
     * Stores any Integer, including null, and no range of values is checked.
     */
    public void setStickOnTop(Integer stickOnTop) {
        this.stickOnTop = stickOnTop;
    }

    public void setTeamNo(String teamNo) {
        this.teamNo = teamNo;
    }

    public void setUserAccountId(Integer userAccountId) {
        this.userAccountId = userAccountId;
    }

    public void setUserAge(String userAge) {
        this.userAge = userAge;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public void setUserSex(String userSex) {
        this.userSex = userSex;
    }

}
