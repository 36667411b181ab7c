/*
 * Summarizes a patient data record by archiveNo, disease, update time and editor name, as a
 * Gson-filled object whose getters and setters pass values through unchanged.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class PatientDataSummearizeEntity extends BaseEntity {
    @SerializedName("archiveNo")
    private String archiveNo;
    @SerializedName("disease")
    private String disease;
    /**
     * A boxed Long, so a missing key reads back as null rather than 0; unbox it only after a null
     * check.
     */
    @SerializedName("updateTime")
    private Long updateTime;
    /**
     * 编辑人姓名
     */
    @SerializedName("updateUserName")
    private String updateUserName;

    public String getArchiveNo() {
        return archiveNo;
    }

    public String getDisease() {
        return disease;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setArchiveNo(String archiveNo) {
        this.archiveNo = archiveNo;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }
}
