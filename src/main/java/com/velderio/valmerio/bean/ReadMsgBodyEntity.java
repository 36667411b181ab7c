package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import f8.c_2;

/**
 * Holds a read timestamp and a message id. Either may be null, and nothing here checks the
 * timestamp's unit or range.
 */
public class ReadMsgBodyEntity extends BaseEntity {

    @c_2("readTimestamp")
    private Long readTimestamp;
    @c_2("yxMsgIdserver")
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
