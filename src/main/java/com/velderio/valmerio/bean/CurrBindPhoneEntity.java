/*
 * Holds phone and phoneCiper strings with no annotations; accessors store and return them
 * unchanged, and nothing here converts one into the other.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

public class CurrBindPhoneEntity extends BaseEntity {
    /**
     * phone : string
     * phoneCiper : string
     */

    private String phone;
    private String phoneCiper;

    public String getPhone() {
        return phone;
    }

    public String getPhoneCiper() {
        return phoneCiper;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneCiper(String phoneCiper) {
        this.phoneCiper = phoneCiper;
    }

}
