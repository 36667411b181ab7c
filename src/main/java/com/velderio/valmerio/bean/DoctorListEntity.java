/*
 * Holds one entry of descriptive Strings and a doctorAccountId, all read from JSON through
 * @SerializedName. It also has two unannotated fields: a label and a boolean selection flag.
 * Neither of those is transient, so Gson also reads and writes them under their field names.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class DoctorListEntity extends BaseEntity {

    @SerializedName("doctorAccountId")
    private Integer doctorAccountId;
    @SerializedName("doctorDept")
    private String doctorDept;
    @SerializedName("doctorHospital")
    private String doctorHospital;
    @SerializedName("doctorIdCardImage")
    private String doctorIdCardImage;
    @SerializedName("doctorName")
    private String doctorName;
    @SerializedName("doctorSuperDept")
    private String doctorSuperDept;
    @SerializedName("doctorTitle")
    private String doctorTitle;

    private String label;//拼音首字母

    public Integer getDoctorAccountId() {
        return doctorAccountId;
    }

    public String getDoctorDept() {
        return doctorDept;
    }

    public String getDoctorHospital() {
        return doctorHospital;
    }

    public String getDoctorIdCardImage() {
        return doctorIdCardImage;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorSuperDept() {
        return doctorSuperDept;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The accessor pair follows the JavaBean boolean style isSelected/setSelected for a field that
     * is itself named isSelected. Tools that derive property names from accessors therefore see
     * "selected", while Gson sees "isSelected".
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setDoctorAccountId(Integer doctorAccountId) {
        this.doctorAccountId = doctorAccountId;
    }

    public void setDoctorDept(String doctorDept) {
        this.doctorDept = doctorDept;
    }

    public void setDoctorHospital(String doctorHospital) {
        this.doctorHospital = doctorHospital;
    }

    public void setDoctorIdCardImage(String doctorIdCardImage) {
        this.doctorIdCardImage = doctorIdCardImage;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setDoctorSuperDept(String doctorSuperDept) {
        this.doctorSuperDept = doctorSuperDept;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * A primitive boolean, so it starts false and never holds null. A JSON null for this key
     * leaves it at false.
     */
    private boolean isSelected;
}
