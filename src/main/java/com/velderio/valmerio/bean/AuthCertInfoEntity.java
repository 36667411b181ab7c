/*
 * Holds a practicing certificate number and an authentication status, mapped by Gson.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class AuthCertInfoEntity extends BaseEntity {

    @SerializedName("practicingCertNo")
    private String practicingCertNo;
    /**
     * Boxed, so it is null when absent, unlike AccontBean's int authStatus, which defaults to 0.
     */
    @SerializedName("authStatus")
    private Integer authStatus;

    public Integer getAuthStatus() {
        return authStatus;
    }

    public String getPracticingCertNo() {
        return practicingCertNo;
    }

    public void setAuthStatus(Integer authStatus) {
        this.authStatus = authStatus;
    }

    public void setPracticingCertNo(String practicingCertNo) {
        this.practicingCertNo = practicingCertNo;
    }
}
