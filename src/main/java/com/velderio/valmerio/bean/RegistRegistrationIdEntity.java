/*
 * Holds a brandType number and a registrationId string as a mutable value with plain getters and
 * setters; neither field carries @SerializedName, and the boxed brandType is null until set.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

public class RegistRegistrationIdEntity extends BaseEntity {

    private Integer brandType;

    private String registrationId;

    public Integer getBrandType() {
        return brandType;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setBrandType(Integer brandType) {
        this.brandType = brandType;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
