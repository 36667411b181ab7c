/*
 * Holds one team chat entry. Gson fills the annotated fields, such as team name, number, type,
 * team id, member head images, mute and stick-on-top values. The unannotated fields hold
 * last-message details: content, sender name, head image, accid, uuid, time and nickname. It also
 * holds unread count, the isAit and isMyTeam flags and team status. All access is through plain
 * getters and setters, with no logic between fields.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyTeamChatEntity extends BaseEntity {
    private String content; //最后一条消息的内容
    @SerializedName("doctorRemarkUser")
    private String doctorRemarkUser; //医生的备注
    /**
     * Boxed, so a missing count is null rather than 0, and adding to it needs a null check.
     */
    private Integer unreadCount; //未读消息
    private String userHeadImg; //最后一条信息的头像
    @SerializedName("teamName")
    private String teamName; //讨论组的名字
    @SerializedName("teamNo")
    private String teamNo; //讨论组的编号
    @SerializedName("teamType")
    private Integer teamType;
    private String userName; //讨论组最后一条信息的名字
    private String uuid; //最后一条信息的uuid
    @SerializedName("yxTeamId")
    private String yxTeamId; //网易云的讨论组ID
    /**
     * The list is returned by reference, so callers that change it change this entry.
     */
    @SerializedName("memberHeadImgList")
    private List<String> memberHeadImgList; //网易云群聊成员的头像
    @SerializedName("muteNotifications")
    private Integer muteNotifications;
    /**
     * stickOnTop and time are primitive longs, so they stay 0 when missing, and 0 is
     * indistinguishable from an absent value.
     */
    @SerializedName("stickOnTop")
    private long stickOnTop;
    private long time;
    private String userAccid;
    /**
     * Gson matches this field by its name, isAit, not by the isAit() or setAit accessors. Renaming
     * the field changes its key even if the accessors stay the same.
     */
    private boolean isAit;
    private Integer teamStatus;
    private String fromNick;
    /**
     * A Boolean that may be null. Writing `if (getMyTeam())` unboxes it and throws
     * NullPointerException when unset, so compare with Boolean.TRUE.equals instead.
     */
    private Boolean isMyTeam;//是否为我的群聊

    public String getContent() {
        return content;
    }

    public String getDoctorRemarkUser() {
        return doctorRemarkUser;
    }

    public String getFromNick() {
        return fromNick;
    }

    public List<String> getMemberHeadImgList() {
        return memberHeadImgList;
    }

    public Integer getMuteNotifications() {
        return muteNotifications;
    }

    public Boolean getMyTeam() {
        return isMyTeam;
    }

    public long getStickOnTop() {
        return stickOnTop;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamNo() {
        return teamNo;
    }

    public Integer getTeamStatus() {
        return teamStatus;
    }

    public Integer getTeamType() {
        return teamType;
    }

    public long getTime() {
        return time;
    }

    public Integer getUnreadCount() {
        return unreadCount;
    }

    public String getUserAccid() {
        return userAccid;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getUuid() {
        return uuid;
    }

    public String getYxTeamId() {
        return yxTeamId;
    }

    public boolean isAit() {
        return isAit;
    }

    public void setAit(boolean ait) {
        isAit = ait;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDoctorRemarkUser(String doctorRemarkUser) {
        this.doctorRemarkUser = doctorRemarkUser;
    }

    public void setFromNick(String fromNick) {
        this.fromNick = fromNick;
    }

    public void setMemberHeadImgList(List<String> memberHeadImgList) {
        this.memberHeadImgList = memberHeadImgList;
    }

    public void setMuteNotifications(Integer muteNotifications) {
        this.muteNotifications = muteNotifications;
    }

    public void setMyTeam(Boolean myTeam) {
        isMyTeam = myTeam;
    }

    public void setStickOnTop(long stickOnTop) {
        this.stickOnTop = stickOnTop;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeamNo(String teamNo) {
        this.teamNo = teamNo;
    }

    public void setTeamStatus(Integer teamStatus) {
        this.teamStatus = teamStatus;
    }

    public void setTeamType(Integer teamType) {
        this.teamType = teamType;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUnreadCount(Integer unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setUserAccid(String userAccid) {
        this.userAccid = userAccid;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setYxTeamId(String yxTeamId) {
        this.yxTeamId = yxTeamId;
    }
}
