/*
 * Request body of team settings: team name and number, an assistant account id, message-handling
 * start and end times, and several flag-like fields. Each field is a boxed type set on its own, so
 * any field the caller never sets stays null. The times are plain Strings, and nothing here checks
 * their format or that the start comes before the end.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

public class TeamBaseManageBodyEntity extends BaseEntity {

    private Integer assisAccountId;
    private String msgDealEndTime;
    private String msgDealStartTime;
    /**
     * muteNotifications, needAssisJoin and setDealTime are Integers rather than booleans, and this
     * class does not check their values. upDealTime is the only Boolean.
     */
    private Integer muteNotifications;
    private Integer needAssisJoin;
    private Integer setDealTime;
    private String teamName;
    private String teamNo;
    private Boolean upDealTime;

    public Integer getAssisAccountId() {
        return assisAccountId;
    }

    public String getMsgDealEndTime() {
        return msgDealEndTime;
    }

    public String getMsgDealStartTime() {
        return msgDealStartTime;
    }

    public Integer getMuteNotifications() {
        return muteNotifications;
    }

    public Integer getNeedAssisJoin() {
        return needAssisJoin;
    }

    public Integer getSetDealTime() {
        return setDealTime;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamNo() {
        return teamNo;
    }

    public Boolean getUpDealTime() {
        return upDealTime;
    }

    public void setAssisAccountId(Integer assisAccountId) {
        this.assisAccountId = assisAccountId;
    }

    public void setMsgDealEndTime(String msgDealEndTime) {
        this.msgDealEndTime = msgDealEndTime;
    }

    public void setMsgDealStartTime(String msgDealStartTime) {
        this.msgDealStartTime = msgDealStartTime;
    }

    public void setMuteNotifications(Integer muteNotifications) {
        this.muteNotifications = muteNotifications;
    }

    public void setNeedAssisJoin(Integer needAssisJoin) {
        this.needAssisJoin = needAssisJoin;
    }

    public void setSetDealTime(Integer setDealTime) {
        this.setDealTime = setDealTime;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeamNo(String teamNo) {
        this.teamNo = teamNo;
    }

    public void setUpDealTime(Boolean upDealTime) {
        this.upDealTime = upDealTime;
    }
}
