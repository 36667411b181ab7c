/*
 * Holds a check code, a code, a phone number, a sign string and a Long t, set and read through
 * plain accessors with no validation. No field has @SerializedName, so Gson keys each one by its
 * field name under its default naming policy.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

public class WXLoginBindPhoneBodyEntity extends BaseEntity {

    private String chkCode;
    private String code;
    private String phone;
    private String sign;
    /**
     * Boxed, so it stays null until setT runs, and unboxing it then throws NullPointerException.
     */
    private Long t;

    public String getChkCode() {
        return chkCode;
    }

    public String getCode() {
        return code;
    }

    public String getPhone() {
        return phone;
    }

    public String getSign() {
        return sign;
    }

    public Long getT() {
        return t;
    }

    public void setChkCode(String chkCode) {
        this.chkCode = chkCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setT(Long t) {
        this.t = t;
    }
}
