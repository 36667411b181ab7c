/*
 * Holds one imaging record as mapped by Gson: an id, name, code, view URL, upload time text,
 * report text, a 3D status with its URL, and wyStatus. All members are independent fields with
 * getters and setters, and no method reads another field, so, for example, threeDStatus and
 * threeDUrl are never checked against each other.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class ImagingDataListEntity extends BaseEntity {

    /**
     * The explicit key iamgeViewUrl, not the field name, decides the JSON mapping, so the field
     * may be renamed safely only if this annotation value is kept.
     */
    @SerializedName("iamgeViewUrl")
    private String iamgeViewUrl;
    /**
     * This field, inspectionReport, threeDStatus, threeDUrl and wyStatus have no annotation, so
     * they take their JSON key from the field name under Gson's default naming, and renaming any
     * of them stops it from being filled.
     */
    private String imageCode;
    @SerializedName("imageId")
    private Integer imageId;
    @SerializedName("imageName")
    private String imageName;
    private String inspectionReport;
    private Integer threeDStatus;
    private String threeDUrl;
    @SerializedName("uploadTimeDesc")
    private String uploadTimeDesc;
    private Integer wyStatus;

    public String getIamgeViewUrl() {
        return iamgeViewUrl;
    }

    public String getImageCode() {
        return imageCode;
    }

    public Integer getImageId() {
        return imageId;
    }

    public String getImageName() {
        return imageName;
    }

    public String getInspectionReport() {
        return inspectionReport;
    }

    public Integer getThreeDStatus() {
        return threeDStatus;
    }

    public String getThreeDUrl() {
        return threeDUrl;
    }

    public String getUploadTimeDesc() {
        return uploadTimeDesc;
    }

    public Integer getWyStatus() {
        return wyStatus;
    }

    public void setIamgeViewUrl(String iamgeViewUrl) {
        this.iamgeViewUrl = iamgeViewUrl;
    }

    public void setImageCode(String imageCode) {
        this.imageCode = imageCode;
    }

    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setInspectionReport(String inspectionReport) {
        this.inspectionReport = inspectionReport;
    }

    public void setThreeDStatus(Integer threeDStatus) {
        this.threeDStatus = threeDStatus;
    }

    public void setThreeDUrl(String threeDUrl) {
        this.threeDUrl = threeDUrl;
    }

    public void setUploadTimeDesc(String uploadTimeDesc) {
        this.uploadTimeDesc = uploadTimeDesc;
    }

    public void setWyStatus(Integer wyStatus) {
        this.wyStatus = wyStatus;
    }
}
