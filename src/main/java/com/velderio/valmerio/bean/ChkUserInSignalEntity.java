/*
 * Gson-mapped pair of inSignal, a Boolean flag, and signalId, a String, each exposed through plain
 * accessors.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class ChkUserInSignalEntity extends BaseEntity {
    /**
     * inSignal : false
     * signalId : string
     */

    @SerializedName("inSignal")
    private Boolean inSignal;
    @SerializedName("signalId")
    private String signalId;

    /**
     * Returns null, not false, when the key is absent, so unboxing it directly can throw
     * NullPointerException.
     */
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
