package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import f8.JsonName;

/**
 * Request parameters for one page of the patient list, optionally filtered by patientName. Fields
 * that are never set stay null.
 */
public class MinePatientListBodyEntity extends BaseEntity {

    @JsonName("currPage")
    private Integer currPage;
    @JsonName("pageSize")
    private Integer pageSize;
    @JsonName("patientName")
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
