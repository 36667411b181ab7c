/*
 * Holds one doctor entry parsed by Gson: an account id plus strings for department, parent
 * department, hospital, name, title and head image. It only stores and returns these values.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class MineDoctorListEntity extends BaseEntity {

    @SerializedName("doctorAccountId")
    private Integer doctorAccountId;
    @SerializedName("doctorDept")
    private String doctorDept;
    private String doctorHeadImg;
    @SerializedName("doctorHospital")
    private String doctorHospital;
    @SerializedName("doctorName")
    private String doctorName;
    @SerializedName("doctorSuperDept")
    private String doctorSuperDept;
    @SerializedName("doctorTitle")
    private String doctorTitle;

    /**
     * The account id is boxed, so it is null when absent; check for null before unboxing it.
     */
    public Integer getDoctorAccountId() {
        return doctorAccountId;
    }

    public String getDoctorDept() {
        return doctorDept;
    }

    public String getDoctorHeadImg() {
        return doctorHeadImg;
    }

    public String getDoctorHospital() {
        return doctorHospital;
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

    public void setDoctorAccountId(Integer doctorAccountId) {
        this.doctorAccountId = doctorAccountId;
    }

    public void setDoctorDept(String doctorDept) {
        this.doctorDept = doctorDept;
    }

    public void setDoctorHeadImg(String doctorHeadImg) {
        this.doctorHeadImg = doctorHeadImg;
    }

    public void setDoctorHospital(String doctorHospital) {
        this.doctorHospital = doctorHospital;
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
}
