/*
 * Gson-mapped result holding an Integer bindId and three strings, secretA, secretNo and
 * thirdRelaId, each read and written through plain accessors.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class BindV2Entity extends BaseEntity {
    /**
     * bindId : 1
     * secretA : string
     * secretNo : string
     * thirdRelaId : string
     */

    @SerializedName("bindId")
    private Integer bindId;
    /**
     * secretA and secretNo are stored exactly as the JSON gives them; no checks or formatting
     * apply.
     */
    @SerializedName("secretA")
    private String secretA;
    @SerializedName("secretNo")
    private String secretNo;
    @SerializedName("thirdRelaId")
    private String thirdRelaId;

    /**
     * Boxed, so null when the key is absent; compare with equals rather than == and check for null
     * before unboxing.
     */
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
