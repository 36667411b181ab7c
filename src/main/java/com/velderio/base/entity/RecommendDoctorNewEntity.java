package com.velderio.base.entity;

import com.velderio.base.base.BaseEntity;

import f8.c_2;

/**
 * A flat counterpart of RecommendDoctorEntity.DoctorListDTO: the same six string fields, with id
 * where the DTO has doctorAccountId.
 */
public class RecommendDoctorNewEntity extends BaseEntity {

    @c_2("doctorDept")
    private String doctorDept;
    @c_2("doctorName")
    private String doctorName;
    @c_2("doctorIdCardImage")
    private String doctorIdCardImage;
    @c_2("doctorTitle")
    private String doctorTitle;
    @c_2("doctorHospital")
    private String doctorHospital;
    /**
     * A boxed Integer, so an unset id is null; unboxing it into an int throws
     * NullPointerException.
     */
    @c_2("id")
    private Integer id;
    @c_2("doctorSuperDept")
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
