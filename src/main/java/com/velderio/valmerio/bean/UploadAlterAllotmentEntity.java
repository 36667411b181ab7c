/*
 * Request body pairing an id with a new psAllotment value. The percentage is a String, so no
 * numeric range is checked here, and either field may be null.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

/**
 * 修改推广百分比
 */
public class UploadAlterAllotmentEntity extends BaseEntity {

    private Integer id;
    private String psAllotment;

    public Integer getId() {
        return id;
    }

    public String getPsAllotment() {
        return psAllotment;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPsAllotment(String psAllotment) {
        this.psAllotment = psAllotment;
    }
}
