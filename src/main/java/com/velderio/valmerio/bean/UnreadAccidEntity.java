/*
 * Names one chat session by its target string to and a numeric sessionType. Both stay null until
 * set. UploadSessionBizStatusEntity carries a list of these.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

public class UnreadAccidEntity extends BaseEntity {

    private Integer sessionType;
    private String to;

    public Integer getSessionType() {
        return sessionType;
    }

    public String getTo() {
        return to;
    }

    public void setSessionType(Integer sessionType) {
        this.sessionType = sessionType;
    }

    public void setTo(String to) {
        this.to = to;
    }
}
