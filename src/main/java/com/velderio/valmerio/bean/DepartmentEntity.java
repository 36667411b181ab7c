package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

/**
 * A hospital department. selected is screen state, not a server field.
 */
public class DepartmentEntity extends BaseEntity {

    @SerializedName("id")
    private Integer id;
    @SerializedName("deptName")
    private String deptName;
    private boolean selected;

    public Integer getId() {
        return id;
    }

    public String getDeptName() {
        return deptName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
