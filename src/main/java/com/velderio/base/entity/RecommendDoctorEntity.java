/*
 * Wraps one list of nested DoctorListDTO items, each holding six strings and a boxed Integer
 * account id. Getters and setters read and write the fields directly, with no checks or
 * conversion.
 */
package com.velderio.base.entity;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendDoctorEntity extends BaseEntity {

    /**
     * Each SerializedName value in this file is the same as its field's name.
     */
    @SerializedName("doctorList")
    private List<DoctorListDTO> doctorList;

    /**
     * Returns the stored list itself, not a copy. Gson leaves it null when the JSON has no
     * doctorList key, so callers must check for null before iterating.
     */
    public List<DoctorListDTO> getDoctorList() {
        return doctorList;
    }

    public void setDoctorList(List<DoctorListDTO> doctorList) {
        this.doctorList = doctorList;
    }

    /**
     * Static nested type, so items can be created without an enclosing RecommendDoctorEntity
     * instance; like its wrapper it extends BaseEntity.
     */
    public static class DoctorListDTO extends BaseEntity {

        /**
         * With an explicit SerializedName the JSON key stays fixed even if the field is renamed,
         * because Gson uses the annotation value instead of the field name.
         */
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
         * Boxed Integer: it stays null when the key is absent, and unboxing it to int would then
         * throw.
         */
        @SerializedName("doctorAccountId")
        private Integer doctorAccountId;
        @SerializedName("doctorSuperDept")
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
