package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A patient's medical records; each record is a DatasDTO.
 */
public class MedicalRecordEntity extends BaseEntity {

    /**
     * One medical record: its heading, summary, doctor and prescriptions.
     */
    public static class DatasDTO extends BaseEntity {

        @SerializedName("title")
        private TitleDTO title;
        @SerializedName("briefVo")
        private BriefVoDTO briefVo;
        @SerializedName("doctorAuthBriefVo")
        private DoctorAuthBriefVoDTO doctorAuthBriefVo;
        @SerializedName("patientPrescribeRecordShortList")
        private List<Object> patientPrescribeRecordShortList;

        public TitleDTO getTitle() {
            return title;
        }

        public BriefVoDTO getBriefVo() {
            return briefVo;
        }

        public DoctorAuthBriefVoDTO getDoctorAuthBriefVo() {
            return doctorAuthBriefVo;
        }

        public List<Object> getPatientPrescribeRecordShortList() {
            return patientPrescribeRecordShortList;
        }
    }

    /**
     * Date and kind of a record; medType 1 is a record written in the app.
     */
    public static class TitleDTO extends BaseEntity {

        @SerializedName("date")
        private String date;
        @SerializedName("medType")
        private Integer medType;
        @SerializedName("medicalRecordTypeDesc")
        private String medicalRecordTypeDesc;

        public String getDate() {
            return date;
        }

        public Integer getMedType() {
            return medType;
        }

        public String getMedicalRecordTypeDesc() {
            return medicalRecordTypeDesc;
        }
    }

    /**
     * Chief complaint and diagnosis of a record.
     */
    public static class BriefVoDTO extends BaseEntity {

        @SerializedName("chiefComplaint")
        private String chiefComplaint;
        @SerializedName("diagnoseDesc")
        private String diagnoseDesc;

        public String getChiefComplaint() {
            return chiefComplaint;
        }

        public String getDiagnoseDesc() {
            return diagnoseDesc;
        }
    }

    /**
     * The doctor who wrote a record.
     */
    public static class DoctorAuthBriefVoDTO extends BaseEntity {

        @SerializedName("name")
        private String name;
        @SerializedName("title")
        private String title;
        @SerializedName("department")
        private String department;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getDepartment() {
            return department;
        }
    }
}
