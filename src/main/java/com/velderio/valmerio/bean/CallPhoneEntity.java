package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import f8.c_2;

/**
 * BindV2Entity's fields plus secretB. bindId is a boxed Integer and throws if unboxed while still
 * null.
 */
public class CallPhoneEntity extends BaseEntity {
    /**
     * bindId : 1
     * secretA : string
     * secretB : string
     * secretNo : string
     * thirdRelaId : string
     */

    @c_2("bindId")
    private Integer bindId;
    @c_2("secretA")
    private String secretA;
    @c_2("secretB")
    private String secretB;
    @c_2("secretNo")
    private String secretNo;
    @c_2("thirdRelaId")
    private String thirdRelaId;

    public Integer getBindId() {
        return bindId;
    }

    public String getSecretA() {
        return secretA;
    }

    public String getSecretB() {
        return secretB;
    }

    public String getSecretNo() {
        return secretNo;
    }

    public String getThirdRelaId() {
        return thirdRelaId;
    }

    public void setBindId(Integer bindId) {
        this.bindId = bindId;
    }

    public void setSecretA(String secretA) {
        this.secretA = secretA;
    }

    public void setSecretB(String secretB) {
        this.secretB = secretB;
    }

    public void setSecretNo(String secretNo) {
        this.secretNo = secretNo;
    }

    public void setThirdRelaId(String thirdRelaId) {
        this.thirdRelaId = thirdRelaId;
    }
}
