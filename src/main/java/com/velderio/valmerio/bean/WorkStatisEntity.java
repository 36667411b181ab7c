/*
 * Carries counters and profile data decoded from JSON with Gson. The Integer counts are
 * endInquiryCnt, processingInquiryCnt, waitReceptCnt, privateDoctorWaitCnt and waitRecommendCnt,
 * alongside a Long lastestInquiryStartTime and the strings name, headImg and userSubRole. Every
 * field is boxed or a String, so an absent key yields null, not zero.
 */
package com.velderio.valmerio.bean;

import com.google.gson.annotations.SerializedName;
import com.velderio.base.base.BaseEntity;

public class WorkStatisEntity extends BaseEntity {

    @SerializedName("endInquiryCnt")
    private Integer endInquiryCnt;
    @SerializedName("processingInquiryCnt")
    private Integer processingInquiryCnt;
    /**
     * The annotation fixes the JSON key at exactly this spelling, so renaming the field leaves the
     * key alone.
     */
    @SerializedName("lastestInquiryStartTime")
    private Long lastestInquiryStartTime;
    private String name;
    private String headImg;
    private String userSubRole;
    @SerializedName("waitReceptCnt")
    private Integer waitReceptCnt;
    /**
     * Unannotated like the three strings above. A null here must be handled before unboxing it for
     * arithmetic.
     */
    private Integer privateDoctorWaitCnt;
    @SerializedName("waitRecommendCnt")
    private Integer waitRecommendCnt;

    public Integer getEndInquiryCnt() {
        return endInquiryCnt;
    }

    public Integer getProcessingInquiryCnt() {
        return processingInquiryCnt;
    }

    public Long getLastestInquiryStartTime() {
        return lastestInquiryStartTime;
    }

    public String getName() {
        return name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getUserSubRole() {
        return userSubRole;
    }

    public Integer getWaitReceptCnt() {
        return waitReceptCnt;
    }

    public Integer getPrivateDoctorWaitCnt() {
        return privateDoctorWaitCnt;
    }

    public Integer getWaitRecommendCnt() {
        return waitRecommendCnt;
    }

    public void setEndInquiryCnt(Integer endInquiryCnt) {
        this.endInquiryCnt = endInquiryCnt;
    }

    public void setProcessingInquiryCnt(Integer processingInquiryCnt) {
        this.processingInquiryCnt = processingInquiryCnt;
    }

    public void setLastestInquiryStartTime(Long lastestInquiryStartTime) {
        this.lastestInquiryStartTime = lastestInquiryStartTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setUserSubRole(String userSubRole) {
        this.userSubRole = userSubRole;
    }

    public void setWaitReceptCnt(Integer waitReceptCnt) {
        this.waitReceptCnt = waitReceptCnt;
    }

    public void setPrivateDoctorWaitCnt(Integer privateDoctorWaitCnt) {
        this.privateDoctorWaitCnt = privateDoctorWaitCnt;
    }

    public void setWaitRecommendCnt(Integer waitRecommendCnt) {
        this.waitRecommendCnt = waitRecommendCnt;
    }
}
