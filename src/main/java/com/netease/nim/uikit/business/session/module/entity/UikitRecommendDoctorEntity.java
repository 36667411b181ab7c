/*
 * Holds one recommended doctor's details as plain fields that Gson fills and reads by the JSON
 * keys in each @SerializedName, which here match the field names. Implementing Serializable lets
 * an instance travel as a serialized object, for example in an Intent extra.
 */
package com.netease.nim.uikit.business.session.module.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UikitRecommendDoctorEntity implements Serializable {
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
    /**
     * Boxed, so a missing or null "id" in the JSON leaves it null rather than 0, and unboxing it
     * without a check would throw.
     */
    @SerializedName("id")
    private Integer id;

    /**
     * Gson builds the object through this no-argument constructor, so any key absent from the JSON
     * leaves its field null.
     */
    public UikitRecommendDoctorEntity() {
    }

    public String getDoctorDept() {
        return this.doctorDept;
    }

    public String getDoctorHospital() {
        return this.doctorHospital;
    }

    public String getDoctorIdCardImage() {
        return this.doctorIdCardImage;
    }

    public String getDoctorName() {
        return this.doctorName;
    }

    public String getDoctorSuperDept() {
        return this.doctorSuperDept;
    }

    public String getDoctorTitle() {
        return this.doctorTitle;
    }

    public Integer getId() {
        return this.id;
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

    public void setId(Integer id) {
        this.id = id;
    }

}
