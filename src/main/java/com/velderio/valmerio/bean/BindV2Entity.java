package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import f8.c_2;

/**
 * Same fields as CallPhoneEntity minus secretB. The classes are separate, so a field added to one
 * does not appear in the other.
 */
public class BindV2Entity extends BaseEntity {
    /**
     * bindId : 1
     * secretA : string
     * secretNo : string
     * thirdRelaId : string
     */

    @c_2("bindId")
    private Integer bindId;
    @c_2("secretA")
    private String secretA;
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

    public void setSecretNo(String secretNo) {
        this.secretNo = secretNo;
    }

    public void setThirdRelaId(String thirdRelaId) {
        this.thirdRelaId = thirdRelaId;
    }
}
