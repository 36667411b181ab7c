package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import f8.c_2;

public class AcceptInviteAndJoinEntity extends BaseEntity {

    @c_2("roomName")
    private String roomName;
    @c_2("cid")
    private Long cid;
    @c_2("bizType")
    private Integer bizType;
    /**
     * bizId is typed Object, so callers must check its runtime type before casting it.
     */
    @c_2("bizId")
    private Object bizId;
    /**
     * teamId, subBizAccid and subBizType carry no c_2 key, unlike the fields above.
     */
    private String teamId;
    private String subBizAccid;
    /**
     * A primitive int, so it reads 0 when never set, while bizType and cid read null.
     */
    private int subBizType;

    public Object getBizId() {
        return bizId;
    }

    public Integer getBizType() {
        return bizType;
    }

    public Long getCid() {
        return cid;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getSubBizAccid() {
        return subBizAccid;
    }

    public int getSubBizType() {
        return subBizType;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setBizId(Object bizId) {
        this.bizId = bizId;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setSubBizAccid(String subBizAccid) {
        this.subBizAccid = subBizAccid;
    }

    public void setSubBizType(int subBizType) {
        this.subBizType = subBizType;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
