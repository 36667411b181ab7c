/*
 * Request body for a muzzle setting on one user in one team, identified by teamNo and
 * userAccountId. It also holds start and end times, a numeric type and subtype, a reason and an
 * evidence string. Every field is annotated with its own name and uses a boxed or String type, so
 * unset fields serialize from null values.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class UserProhibitonSettingBodyEntity extends BaseEntity {

    /**
     * Both times are Long and may be null. Nothing here checks that muzzleStartTime is not after
     * muzzleEndTime, and the time unit is not stated.
     */
    @SerializedName("muzzleEndTime")
    private Long muzzleEndTime;
    @SerializedName("muzzleEvidence")
    private String muzzleEvidence;
    @SerializedName("muzzleReason")
    private String muzzleReason;
    @SerializedName("muzzleStartTime")
    private Long muzzleStartTime;
    /**
     * muzzleSubType and muzzleType are numeric codes whose allowed values are not defined or
     * checked in this class.
     */
    @SerializedName("muzzleSubType")
    private Integer muzzleSubType;
    @SerializedName("muzzleType")
    private Integer muzzleType;
    @SerializedName("teamNo")
    private String teamNo;
    @SerializedName("userAccountId")
    private Integer userAccountId;

    public Long getMuzzleEndTime() {
        return muzzleEndTime;
    }

    public String getMuzzleEvidence() {
        return muzzleEvidence;
    }

    public String getMuzzleReason() {
        return muzzleReason;
    }

    public Long getMuzzleStartTime() {
        return muzzleStartTime;
    }

    public Integer getMuzzleSubType() {
        return muzzleSubType;
    }

    public Integer getMuzzleType() {
        return muzzleType;
    }

    public String getTeamNo() {
        return teamNo;
    }

    public Integer getUserAccountId() {
        return userAccountId;
    }

    public void setMuzzleEndTime(Long muzzleEndTime) {
        this.muzzleEndTime = muzzleEndTime;
    }

    public void setMuzzleEvidence(String muzzleEvidence) {
        this.muzzleEvidence = muzzleEvidence;
    }

    public void setMuzzleReason(String muzzleReason) {
        this.muzzleReason = muzzleReason;
    }

    public void setMuzzleStartTime(Long muzzleStartTime) {
        this.muzzleStartTime = muzzleStartTime;
    }

    public void setMuzzleSubType(Integer muzzleSubType) {
        this.muzzleSubType = muzzleSubType;
    }

    public void setMuzzleType(Integer muzzleType) {
        this.muzzleType = muzzleType;
    }

    public void setTeamNo(String teamNo) {
        this.teamNo = teamNo;
    }

    public void setUserAccountId(Integer userAccountId) {
        this.userAccountId = userAccountId;
    }
}
