/*
 * Holds one item of the home page list as parsed from JSON by Gson: a cover image and its size, an
 * id, psType, psAllotment, psUrls and a video duration. Fields are boxed or references, so absent
 * keys leave null.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

/**
 * 首页-热门科普列表返回数据
 */
public class HomePagePopularSciencesEntity extends BaseEntity {

    @SerializedName("frontCoverImg")
    private String frontCoverImg;
    /**
     * frontCoverImgHeight and frontCoverImgWidth are unannotated and bind by field name. Either
     * may be null. A ratio taken from them, such as height 600 over width 400 giving 1.5, needs
     * both checked first, including a zero width.
     */
    private Integer frontCoverImgHeight;
    private Integer frontCoverImgWidth;
    @SerializedName("id")
    private Integer id;
    @SerializedName("psAllotment")
    private String psAllotment;
    @SerializedName("psType")
    private Integer psType;
    /**
     * A single String despite the plural name; this class does not parse any structure inside it.
     */
    @SerializedName("psUrls")
    private String psUrls;
    /**
     * A raw integer with no unit applied here, and null when the key is absent.
     */
    @SerializedName("videoDuration")
    private Integer videoDuration;

    public String getFrontCoverImg() {
        return frontCoverImg;
    }

    public Integer getFrontCoverImgHeight() {
        return frontCoverImgHeight;
    }

    public Integer getFrontCoverImgWidth() {
        return frontCoverImgWidth;
    }

    public Integer getId() {
        return id;
    }

    public String getPsAllotment() {
        return psAllotment;
    }

    public Integer getPsType() {
        return psType;
    }

    public String getPsUrls() {
        return psUrls;
    }

    public Integer getVideoDuration() {
        return videoDuration;
    }

    public void setFrontCoverImg(String frontCoverImg) {
        this.frontCoverImg = frontCoverImg;
    }

    public void setFrontCoverImgHeight(Integer frontCoverImgHeight) {
        this.frontCoverImgHeight = frontCoverImgHeight;
    }

    public void setFrontCoverImgWidth(Integer frontCoverImgWidth) {
        this.frontCoverImgWidth = frontCoverImgWidth;
    }

    public void setId(Integer id) {
        this.id = id;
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
}
