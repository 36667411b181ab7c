/*
 * Carries the fields of a room invitation or join response, mapped from JSON by Gson and read back
 * through plain getters and setters.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class AcceptInviteAndJoinEntity extends BaseEntity {

    @SerializedName("roomName")
    private String roomName;
    @SerializedName("cid")
    private Long cid;
    @SerializedName("bizType")
    private Integer bizType;
    /**
     * Typed Object, so Gson keeps whatever JSON shape arrives: a number becomes a Double, an
     * object becomes a map and a string stays a String.
     */
    @SerializedName("bizId")
    private Object bizId;
    /**
     * teamId, subBizAccid and subBizType carry no SerializedName key, unlike the fields above.
     */
    private String teamId;
    /**
     * Under Gson's default naming, these unkeyed fields still bind by their Java names.
     */
    private String subBizAccid;
    /**
     * A primitive, so it reads 0 when absent, while the boxed fields above stay null.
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
