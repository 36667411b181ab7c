/*
 * Holds three values, currPage, pageSize and patientName, that Gson writes under those same keys.
 * Under Gson's default settings a null field is left out of the JSON, so any value not set is
 * simply not sent.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class MinePatientListBodyEntity extends BaseEntity {

    @SerializedName("currPage")
    private Integer currPage;
    @SerializedName("pageSize")
    private Integer pageSize;
    @SerializedName("patientName")
    private String patientName;

    public Integer getCurrPage() {
        return currPage;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setCurrPage(Integer currPage) {
        this.currPage = currPage;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }
}
