/*
 * Holds one app release record from JSON: version text and description, download url, client
 * types, a force flag, timestamps and file size. Its getters and setters apply no checks.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

/**
 * Both fileSize and fileSizeKb lack a SerializedName key, unlike the other fields here.
 */
public class AppUpdataEntity extends BaseEntity {

    /**
     * Boxed numbers such as id, clientType and isForce stay null when the JSON omits them, so
     * unboxing them throws NullPointerException.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("version")
    private String version;
    @SerializedName("versionDesc")
    private String versionDesc;
    @SerializedName("downloadUrl")
    private String downloadUrl;
    /**
     * clientType is an Integer and systemClientType is a String; they are separate fields.
     */
    @SerializedName("clientType")
    private Integer clientType;
    @SerializedName("systemClientType")
    private String systemClientType;
    /**
     * isForce is an Integer, not a boolean, so code must compare its value rather than test it as
     * a flag.
     */
    @SerializedName("isForce")
    private Integer isForce;
    /**
     * Times are kept as the strings received; nothing here parses or compares them.
     */
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("updateTime")
    private String updateTime;
    /**
     * fileSize and fileSizeKb are set separately; neither setter derives one from the other, so
     * they can disagree.
     */
    private Long fileSize;
    private Integer fileSizeKb;

    public Integer getClientType() {
        return this.clientType;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public Long getFileSize() {
        return this.fileSize;
    }

    public Integer getFileSizeKb() {
        return this.fileSizeKb;
    }

    public Integer getId() {
        return this.id;
    }

    public Integer getIsForce() {
        return this.isForce;
    }

    public String getSystemClientType() {
        return this.systemClientType;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public String getVersion() {
        return this.version;
    }

    public String getVersionDesc() {
        return this.versionDesc;
    }

    public void setClientType(Integer clientType) {
        this.clientType = clientType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileSizeKb(Integer fileSizeKb) {
        this.fileSizeKb = fileSizeKb;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIsForce(Integer isForce) {
        this.isForce = isForce;
    }

    public void setSystemClientType(String systemClientType) {
        this.systemClientType = systemClientType;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }
}
