package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import f8.JsonName;

import java.util.List;

/**
 * Settings and members for one team. All the scalar fields are wrappers and stay null when their
 * key is absent.
 */
public class FlockDataEntity extends BaseEntity {

    @JsonName("assisAccountId")
    private Integer assisAccountId;
    @JsonName("assisHeadImg")
    private String assisHeadImg;
    @JsonName("assisName")
    private String assisName;
    @JsonName("isPlatformAssis")
    private Boolean isPlatformAssis;
    /**
     * Stored and returned by reference, never copied. It may be null instead of empty.
     */
    @JsonName("members")
    private List<MembersDTO> members;
    /**
     * The message-handling window is held as two Strings, unlike the Long times in the other
     * entities here. They cannot be compared with those values without parsing first.
     */
    @JsonName("msgDealEndTime")
    private String msgDealEndTime;
    @JsonName("msgDealStartTime")
    private String msgDealStartTime;
    /**
     * muteNotifications and needAssisJoin are Integers, not Booleans, and nothing here restricts
     * their values. Null is possible as well as any number.
     */
    @JsonName("muteNotifications")
    private Integer muteNotifications;
    @JsonName("needAssisJoin")
    private Integer needAssisJoin;
    @JsonName("teamName")
    private String teamName;
    @JsonName("teamNo")
    private String teamNo;
    @JsonName("yxTeamId")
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
     * Declaring this constructor removes Java's implicit no-arg constructor. MembersDTO can only
     * be built with all five values, and anything that creates beans through a no-arg constructor
     * cannot instantiate it.
     */
    public static class MembersDTO extends BaseEntity {

        @JsonName("accid")
        private String accid;
        @JsonName("headImg")
        private String headImg;
        @JsonName("remark")
        private String remark;
        private String role;
        @JsonName("userAccountId")
        private Integer userAccountId;
        @JsonName("userName")
        private String userName;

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
