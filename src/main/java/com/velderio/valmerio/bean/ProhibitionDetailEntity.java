package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import f8.c_2;

/**
 * Bean for a muzzle record. Nothing here checks that muzzleStartTime comes before muzzleEndTime,
 * or that either one is set. Both are nullable Long values and must be checked before unboxing.
 */
public class ProhibitionDetailEntity extends BaseEntity {

    @c_2("muzzleReason")
    private String muzzleReason;
    @c_2("muzzleEvidence")
    private String muzzleEvidence;
    @c_2("muzzleStartTime")
    private Long muzzleStartTime;
    @c_2("muzzleEndTime")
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
