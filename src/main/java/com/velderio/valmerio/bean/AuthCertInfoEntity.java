package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import f8.c_2;

public class AuthCertInfoEntity extends BaseEntity {

    @c_2("practicingCertNo")
    private String practicingCertNo;
    /**
     * An Integer here, so it can be null. AccontBean keeps authStatus as an int, which defaults to
     * 0.
     */
    @c_2("authStatus")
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
