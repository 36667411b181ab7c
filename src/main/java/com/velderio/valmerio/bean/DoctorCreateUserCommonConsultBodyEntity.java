package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that opens a common consultation with a patient.
 */
public class DoctorCreateUserCommonConsultBodyEntity extends BaseEntity {

    @SerializedName("userAccountId")
    private Integer userAccountId;

    public void setUserAccountId(Integer userAccountId) {
        this.userAccountId = userAccountId;
    }
}
