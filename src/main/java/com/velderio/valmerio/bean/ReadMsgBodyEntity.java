/*
 * Pairs a read timestamp with a message id string under the JSON keys readTimestamp and
 * yxMsgIdserver.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class ReadMsgBodyEntity extends BaseEntity {

    @SerializedName("readTimestamp")
    private Long readTimestamp;
    /**
     * The key yxMsgIdserver must match the JSON spelling exactly; otherwise Gson leaves this field
     * null.
     */
    @SerializedName("yxMsgIdserver")
    private String yxMsgIdserver;

    public Long getReadTimestamp() {
        return readTimestamp;
    }

    public String getYxMsgIdserver() {
        return yxMsgIdserver;
    }

    public void setReadTimestamp(Long readTimestamp) {
        this.readTimestamp = readTimestamp;
    }

    public void setYxMsgIdserver(String yxMsgIdserver) {
        this.yxMsgIdserver = yxMsgIdserver;
    }
}
