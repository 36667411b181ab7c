/*
 * Carries a serverNo and a list of integer ids under the JSON keys psIdList and serverNo, so Gson
 * reads or writes them as one JSON object.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrivateDoctorSharePSBodyEntity extends BaseEntity {
    @SerializedName("psIdList")
    private List<Integer> psIdList;
    @SerializedName("serverNo")
    private String serverNo;

    public List<Integer> getPsIdList() {
        return psIdList;
    }

    public String getServerNo() {
        return serverNo;
    }

    /**
     * Stores the list reference as given; an empty list serializes as an empty array, and by
     * default Gson omits a null field.
     */
    public void setPsIdList(List<Integer> psIdList) {
        this.psIdList = psIdList;
    }

    public void setServerNo(String serverNo) {
        this.serverNo = serverNo;
    }
}
