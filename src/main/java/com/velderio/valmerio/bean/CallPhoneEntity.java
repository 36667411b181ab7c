/*
 * Gson fills bindId, secretA, secretB, secretNo and thirdRelaId from matching JSON keys, and each
 * accessor returns or stores its value unchanged.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class CallPhoneEntity extends BaseEntity {
    /**
     * bindId : 1
     * secretA : string
     * secretB : string
     * secretNo : string
     * thirdRelaId : string
     */

    @SerializedName("bindId")
    private Integer bindId;
    @SerializedName("secretA")
    private String secretA;
    /**
     * secretB is the only key here beyond BindV2Entity's four, yet the two classes share no type,
     * so an instance of one cannot be passed where the other is expected.
     */
    @SerializedName("secretB")
    private String secretB;
    @SerializedName("secretNo")
    private String secretNo;
    @SerializedName("thirdRelaId")
    private String thirdRelaId;

    /**
     * Null when the key is missing; unboxing it into an int throws NullPointerException.
     */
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
