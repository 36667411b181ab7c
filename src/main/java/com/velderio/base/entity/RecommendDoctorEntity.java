package com.velderio.base.entity;

import com.velderio.base.base.BaseEntity;

import f8.c_2;

import java.util.List;

public class RecommendDoctorEntity extends BaseEntity {

    /**
     * Each c_2 value in this file is the same as its field's name.
     */
    @c_2("doctorList")
    private List<DoctorListDTO> doctorList;

    /**
     * This returns the stored list itself, null until set, so changes made through it alter this
     * entity.
     */
    public List<DoctorListDTO> getDoctorList() {
        return doctorList;
    }

    public void setDoctorList(List<DoctorListDTO> doctorList) {
        this.doctorList = doctorList;
    }

    /**
     * A static nested class, so instances need no enclosing RecommendDoctorEntity.
     */
    public static class DoctorListDTO extends BaseEntity {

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
         * A boxed Integer that is null when unset. RecommendDoctorNewEntity carries the same other
         * six fields but uses id in place of this one.
         */
        @c_2("doctorAccountId")
        private Integer doctorAccountId;
        @c_2("doctorSuperDept")
        private String doctorSuperDept;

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
    }
}
