package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import f8.c_2;

public class ChkUserInSignalEntity extends BaseEntity {
    /**
     * inSignal : false
     * signalId : string
     */

    @c_2("inSignal")
    private Boolean inSignal;
    @c_2("signalId")
    private String signalId;

    public Boolean getInSignal() {
        return inSignal;
    }

    public String getSignalId() {
        return signalId;
    }

    public void setInSignal(Boolean inSignal) {
        this.inSignal = inSignal;
    }

    public void setSignalId(String signalId) {
        this.signalId = signalId;
    }
}
