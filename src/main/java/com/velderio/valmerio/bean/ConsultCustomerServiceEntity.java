/*
 * Gson-mapped record of an Integer bizType, an Integer id and a String csYxAccid, with accessors
 * that pass each value through.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class ConsultCustomerServiceEntity extends BaseEntity {

    /**
     * bizType : 0
     * csYxAccid : string
     * id : 0
     */

    @SerializedName("bizType")
    private Integer bizType;
    /**
     * Kept as the raw string from the JSON; no lookup or validation happens here.
     */
    @SerializedName("csYxAccid")
    private String csYxAccid;
    @SerializedName("id")
    private Integer id;

    /**
     * Raw code, null when absent; nothing here maps it to named cases.
     */
    public Integer getBizType() {
        return bizType;
    }

    public String getCsYxAccid() {
        return csYxAccid;
    }

    public Integer getId() {
        return id;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public void setCsYxAccid(String csYxAccid) {
        this.csYxAccid = csYxAccid;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
