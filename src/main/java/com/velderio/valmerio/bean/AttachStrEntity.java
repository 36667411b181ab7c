/*
 * Describes a file attachment parsed from JSON: its name, path, url, extension, md5, size, width,
 * height, duration and an upload flag. Its getters and setters store values unchanged.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class AttachStrEntity extends BaseEntity {

    /**
     * dur is a Long and, unlike every other field here, carries no SerializedName key.
     */
    private Long dur;
    @SerializedName("ext")
    private String ext;
    /**
     * Maps the snake_case key force_upload onto the camelCase field; changing the annotation
     * breaks parsing of that key.
     */
    @SerializedName("force_upload")
    private Boolean forceUpload;
    /**
     * h and w are boxed, so they are null when absent; nothing here checks that they are positive.
     */
    @SerializedName("h")
    private Integer h;
    /**
     * Stored as received; no digest is computed or checked in this class.
     */
    @SerializedName("md5")
    private String md5;
    @SerializedName("name")
    private String name;
    @SerializedName("path")
    private String path;
    @SerializedName("sen")
    private String sen;
    /**
     * An Integer, so Gson rejects a JSON size above Integer.MAX_VALUE with a parse error instead
     * of wrapping it.
     */
    @SerializedName("size")
    private Integer size;
    @SerializedName("url")
    private String url;
    @SerializedName("w")
    private Integer w;

    public Long getDur() {
        return this.dur;
    }

    public String getExt() {
        return this.ext;
    }

    public Boolean getForceUpload() {
        return this.forceUpload;
    }

    public Integer getH() {
        return this.h;
    }

    public String getMd5() {
        return this.md5;
    }

    public String getName() {
        return this.name;
    }

    public String getPath() {
        return this.path;
    }

    public String getSen() {
        return this.sen;
    }

    public Integer getSize() {
        return this.size;
    }

    public String getUrl() {
        return this.url;
    }

    public Integer getW() {
        return this.w;
    }

    public void setDur(Long dur) {
        this.dur = dur;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setForceUpload(Boolean forceUpload) {
        this.forceUpload = forceUpload;
    }

    public void setH(Integer h) {
        this.h = h;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSen(String sen) {
        this.sen = sen;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setW(Integer w) {
        this.w = w;
    }
}
