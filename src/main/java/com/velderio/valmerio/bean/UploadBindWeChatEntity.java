package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that binds the WeChat account of a sign-in code.
 */
public class UploadBindWeChatEntity extends BaseEntity {

    @SerializedName("code")
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
