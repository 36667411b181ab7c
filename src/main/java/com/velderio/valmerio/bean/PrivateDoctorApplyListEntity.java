package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

/**
 * A patient's application for the private-doctor service. Times are epoch milliseconds;
 * refuseTime is null unless the application was refused.
 */
public class PrivateDoctorApplyListEntity extends BaseEntity {

    @SerializedName("renewalId")
    private Integer renewalId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("userHeadImg")
    private String userHeadImg;
    @SerializedName("submitTime")
    private Long submitTime;
    @SerializedName("refuseTime")
    private Long refuseTime;

    public Integer getRenewalId() {
        return renewalId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public Long getSubmitTime() {
        return submitTime;
    }

    public Long getRefuseTime() {
        return refuseTime;
    }
}
