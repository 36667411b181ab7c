/*
 * Holds a muzzle record read by Gson: reason and evidence as strings, and start and end times as
 * Long, each under the key its @SerializedName gives.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class ProhibitionDetailEntity extends BaseEntity {

    @SerializedName("muzzleReason")
    private String muzzleReason;
    /**
     * Kept as the raw string sent, with no parsing of its content.
     */
    @SerializedName("muzzleEvidence")
    private String muzzleEvidence;
    /**
     * Both times are boxed Long and stay null when absent; the class stores them independently,
     * without relating one to the other.
     */
    @SerializedName("muzzleStartTime")
    private Long muzzleStartTime;
    @SerializedName("muzzleEndTime")
    private Long muzzleEndTime;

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
}
