/*
 * Holds one flat record with the same six string fields as RecommendDoctorEntity.DoctorListDTO,
 * but its Integer field is read from the JSON key id instead of doctorAccountId, so one type
 * cannot parse the other's JSON fully. Getters and setters store and return values unchanged.
 */
package com.velderio.base.entity;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class RecommendDoctorNewEntity extends BaseEntity {

    @SerializedName("doctorDept")
    private String doctorDept;
    @SerializedName("doctorName")
    private String doctorName;
    @SerializedName("doctorIdCardImage")
    private String doctorIdCardImage;
    @SerializedName("doctorTitle")
    private String doctorTitle;
    @SerializedName("doctorHospital")
    private String doctorHospital;
    /**
     * Boxed Integer, so a missing id stays null; an int field would default to 0 and hide that the
     * id was absent.
     */
    @SerializedName("id")
    private Integer id;
    /**
     * Each key is written out even though it equals the field name, so renaming the Java field
     * leaves the JSON mapping intact.
     */
    @SerializedName("doctorSuperDept")
    private String doctorSuperDept;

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

    /**
     * Callers unboxing this to int get a NullPointerException when the id was absent.
     */
    public Integer getId() {
        return id;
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
