package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

/**
 * A private-doctor service in the team list: the patient, its team session (yxTeamId), and the
 * last message, its time (epoch milliseconds) and the unread count, which the list refreshes from
 * the recent sessions.
 */
public class PrivateDoctorProgressFinishEntity extends BaseEntity {

    @SerializedName("serverNo")
    private String serverNo;
    @SerializedName("yxTeamId")
    private String yxTeamId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("userHeadImg")
    private String userHeadImg;
    @SerializedName("content")
    private String content;
    @SerializedName("time")
    private Long time;
    @SerializedName("unreadCount")
    private Integer unreadCount;

    public String getServerNo() {
        return serverNo;
    }

    public String getYxTeamId() {
        return yxTeamId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public String getContent() {
        return content;
    }

    public Long getTime() {
        return time;
    }

    public Integer getUnreadCount() {
        return unreadCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setUnreadCount(Integer unreadCount) {
        this.unreadCount = unreadCount;
    }
}
