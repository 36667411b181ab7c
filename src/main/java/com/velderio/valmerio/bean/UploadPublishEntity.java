/*
 * Request body describing published content. It holds cover image details (address, size, width,
 * height, MD5), video details (duration, size, width, height, MD5), a content type, a links string
 * and a default percentage. Nothing ties the fields together: setting the video fields does not
 * require the cover fields, and no setter checks its argument.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

/**
 * Publish request body. No field has a SerializedName annotation, and any field left unset stays null.
 */
public class UploadPublishEntity extends BaseEntity {

    //封面图片地址
    private String frontCoverImg;
    //封面图片高
    private Integer frontCoverImgHeight;
    //封面图片md5
    private String frontCoverImgMd5;
    //封面图片大小
    private Long frontCoverImgSize;
    //封面图片宽
    private Integer frontCoverImgWidth;
    //默认提成百分比
    private String psAllotment;
    //内容类型
    private Integer psType;
    //链接地址集合
    private String psUrls;
    //视频时长
    private Integer videoDuration;
    //视频高
    private Integer videoH;
    //视频md5
    private String videoMd5;
    //视频文件大小
    private Long videoSize;
    //视频宽
    private Integer videoW;

    public String getFrontCoverImg() {
        return frontCoverImg;
    }

    public Integer getFrontCoverImgHeight() {
        return frontCoverImgHeight;
    }

    public String getFrontCoverImgMd5() {
        return frontCoverImgMd5;
    }

    /**
     * Sizes are Long while widths and heights are Integer. A byte count above Integer.MAX_VALUE,
     * about 2.1 GB, still fits.
     */
    public Long getFrontCoverImgSize() {
        return frontCoverImgSize;
    }

    public Integer getFrontCoverImgWidth() {
        return frontCoverImgWidth;
    }

    /**
     * The percentage is a String here, as in UploadAlterAllotmentEntity, so nothing parses it or
     * checks its range.
     */
    public String getPsAllotment() {
        return psAllotment;
    }

    public Integer getPsType() {
        return psType;
    }

    /**
     * The set of links is held as one String; this class neither joins nor splits it.
     */
    public String getPsUrls() {
        return psUrls;
    }

    /**
     * videoDuration is a boxed Integer, and its unit is not stated in this class.
     */
    public Integer getVideoDuration() {
        return videoDuration;
    }

    public Integer getVideoH() {
        return videoH;
    }

    /**
     * Stored exactly as given. No hash is computed or compared here.
     */
    public String getVideoMd5() {
        return videoMd5;
    }

    public Long getVideoSize() {
        return videoSize;
    }

    public Integer getVideoW() {
        return videoW;
    }

    public void setFrontCoverImg(String frontCoverImg) {
        this.frontCoverImg = frontCoverImg;
    }

    public void setFrontCoverImgHeight(Integer frontCoverImgHeight) {
        this.frontCoverImgHeight = frontCoverImgHeight;
    }

    public void setFrontCoverImgMd5(String frontCoverImgMd5) {
        this.frontCoverImgMd5 = frontCoverImgMd5;
    }

    public void setFrontCoverImgSize(Long frontCoverImgSize) {
        this.frontCoverImgSize = frontCoverImgSize;
    }

    public void setFrontCoverImgWidth(Integer frontCoverImgWidth) {
        this.frontCoverImgWidth = frontCoverImgWidth;
    }

    public void setPsAllotment(String psAllotment) {
        this.psAllotment = psAllotment;
    }

    public void setPsType(Integer psType) {
        this.psType = psType;
    }

    public void setPsUrls(String psUrls) {
        this.psUrls = psUrls;
    }

    public void setVideoDuration(Integer videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoH(Integer videoH) {
        this.videoH = videoH;
    }

    public void setVideoMd5(String videoMd5) {
        this.videoMd5 = videoMd5;
    }

    public void setVideoSize(Long videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoW(Integer videoW) {
        this.videoW = videoW;
    }
}
