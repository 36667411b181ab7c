/*
 * Holds a team's settings and member roster as parsed from JSON by Gson. It holds the assis
 * account fields, team name and number, yxTeamId, two message-handling time strings, two integer
 * switches and a members array. Gson fills the fields directly, so the setters and the MembersDTO
 * constructor matter only for code that builds instances itself. All values are boxed or
 * references, so absent keys leave null.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FlockDataEntity extends BaseEntity {

    @SerializedName("assisAccountId")
    private Integer assisAccountId;
    @SerializedName("assisHeadImg")
    private String assisHeadImg;
    @SerializedName("assisName")
    private String assisName;
    /**
     * Gson binds by field, so the JSON key stays isPlatformAssis even though the accessors are
     * named getPlatformAssis and setPlatformAssis. A JavaBeans-based mapper would see this
     * property as platformAssis instead.
     */
    @SerializedName("isPlatformAssis")
    private Boolean isPlatformAssis;
    /**
     * Null when the key is absent and empty when the array is empty. The getter hands back this
     * same list, not a copy.
     */
    @SerializedName("members")
    private List<MembersDTO> members;
    /**
     * Kept as text, unlike the Long timestamps in FlockUserHomeEntity, so comparing it with
     * msgDealStartTime means the caller must parse both. A JSON number here still parses and is
     * stored as its string form.
     */
    @SerializedName("msgDealEndTime")
    private String msgDealEndTime;
    @SerializedName("msgDealStartTime")
    private String msgDealStartTime;
    /**
     * An Integer switch that this class maps to nothing; needAssisJoin is handled the same way. A
     * JSON true or false in either key makes Gson's parse fail, because a number is expected.
     */
    @SerializedName("muteNotifications")
    private Integer muteNotifications;
    @SerializedName("needAssisJoin")
    private Integer needAssisJoin;
    @SerializedName("teamName")
    private String teamName;
    @SerializedName("teamNo")
    private String teamNo;
    @SerializedName("yxTeamId")
    private String yxTeamId;

    public Integer getAssisAccountId() {
        return assisAccountId;
    }

    public String getAssisHeadImg() {
        return assisHeadImg;
    }

    public String getAssisName() {
        return assisName;
    }

    public List<MembersDTO> getMembers() {
        return members;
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

    public Boolean getPlatformAssis() {
        return isPlatformAssis;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamNo() {
        return teamNo;
    }

    public String getYxTeamId() {
        return yxTeamId;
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

    public void setMembers(List<MembersDTO> members) {
        this.members = members;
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

    public void setPlatformAssis(Boolean platformAssis) {
        isPlatformAssis = platformAssis;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setTeamNo(String teamNo) {
        this.teamNo = teamNo;
    }

    public void setYxTeamId(String yxTeamId) {
        this.yxTeamId = yxTeamId;
    }

    /**
     * Has only the five-argument constructor and no no-argument one. Gson still creates instances
     * for the members array without calling it, so the fields hold exactly what the JSON sets.
     */
    public static class MembersDTO extends BaseEntity {

        @SerializedName("accid")
        private String accid;
        @SerializedName("headImg")
        private String headImg;
        @SerializedName("remark")
        private String remark;
        private String role;
        @SerializedName("userAccountId")
        private Integer userAccountId;
        @SerializedName("userName")
        private String userName;

        /**
         * Arguments follow declaration order, with role skipped. A null for any argument is
         * accepted and stored as is.
         */
        public MembersDTO(String accid, String headImg, String remark, Integer userAccountId, String userName) {
            this.accid = accid;
            this.headImg = headImg;
            this.remark = remark;
            this.userAccountId = userAccountId;
            this.userName = userName;
        }

        public String getAccid() {
            return accid;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getRemark() {
            return remark;
        }

        public String getRole() {
            return role;
        }

        public Integer getUserAccountId() {
            return userAccountId;
        }

        public String getUserName() {
            return userName;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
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
}
