package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a file upload: the address of the stored file.
 */
public class UploadEntity extends BaseEntity {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
