/*
 * Request body wrapping a list of UnreadAccidEntity sessions. The list reference is stored as
 * given and stays null until setSessionList is called.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import java.util.List;

public class UploadSessionBizStatusEntity extends BaseEntity {

    private List<UnreadAccidEntity> sessionList;

    public List<UnreadAccidEntity> getSessionList() {
        return sessionList;
    }

    public void setSessionList(List<UnreadAccidEntity> sessionList) {
        this.sessionList = sessionList;
    }
}
