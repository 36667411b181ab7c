/*
 * Holds a prescription as Gson reads it from JSON, each field filled from the key named in its
 * SerializedName annotation. With no setters or constructor, values come only from that
 * deserialization. The two nested types carry the medicine lines in two shapes, both with an
 * offline flag.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A prescription with its patient, diagnosis, signatures and medicines. prescribeStatus: 1 under
 * review, 2 to 4 approved, 5 rejected (see refuseReason), 6 expired.
 */
public class PrescribingDetailEntity extends BaseEntity {

    @SerializedName("prescribeNo")
    private String prescribeNo;
    /**
     * Boxed, so a missing key leaves null rather than 0; callers must null-check before comparing
     * it with the status codes.
     */
    @SerializedName("prescribeStatus")
    private Integer prescribeStatus;
    @SerializedName("prescribeDateDesc")
    private String prescribeDateDesc;
    @SerializedName("refuseReason")
    private String refuseReason;
    @SerializedName("patientName")
    private String patientName;
    @SerializedName("patientSex")
    private String patientSex;
    /**
     * Boxed as well: null when the response carries no age, so unboxing it without a check throws
     * a NullPointerException.
     */
    @SerializedName("patientAge")
    private Integer patientAge;
    @SerializedName("department")
    private String department;
    @SerializedName("allergyHistory")
    private String allergyHistory;
    @SerializedName("pastHistory")
    private String pastHistory;
    @SerializedName("costCategory")
    private String costCategory;
    @SerializedName("diagnoseCode")
    private String diagnoseCode;
    @SerializedName("diagnoseDesc")
    private String diagnoseDesc;
    @SerializedName("doctorAdvice")
    private String doctorAdvice;
    @SerializedName("prescribeDoctorSignUrl")
    private String prescribeDoctorSignUrl;
    @SerializedName("doctorPharmacistSignUrl")
    private String doctorPharmacistSignUrl;
    @SerializedName("hospitalStampUrl")
    private String hospitalStampUrl;
    /**
     * Null, not empty, when the key is absent; the getter hands out this very list, so a caller
     * that changes it changes the entity.
     */
    @SerializedName("medRecordDescList")
    private List<MedRecordDescListDTO> medRecordDescList;
    /**
     * Also null when its key is absent, independent of medRecordDescList; the two lists are not
     * tied to each other by any shown code.
     */
    @SerializedName("medRecordVoList")
    private List<MedRecordVoListDTO> medRecordVoList;

    public String getPrescribeNo() {
        return prescribeNo;
    }

    public Integer getPrescribeStatus() {
        return prescribeStatus;
    }

    public String getPrescribeDateDesc() {
        return prescribeDateDesc;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public Integer getPatientAge() {
        return patientAge;
    }

    public String getDepartment() {
        return department;
    }

    public String getAllergyHistory() {
        return allergyHistory;
    }

    public String getPastHistory() {
        return pastHistory;
    }

    public String getCostCategory() {
        return costCategory;
    }

    public String getDiagnoseCode() {
        return diagnoseCode;
    }

    public String getDiagnoseDesc() {
        return diagnoseDesc;
    }

    public String getDoctorAdvice() {
        return doctorAdvice;
    }

    public String getPrescribeDoctorSignUrl() {
        return prescribeDoctorSignUrl;
    }

    public String getDoctorPharmacistSignUrl() {
        return doctorPharmacistSignUrl;
    }

    public String getHospitalStampUrl() {
        return hospitalStampUrl;
    }

    public List<MedRecordDescListDTO> getMedRecordDescList() {
        return medRecordDescList;
    }

    /**
     * Returns the stored list itself, with no copy and no null-to-empty conversion.
     */
    public List<MedRecordVoListDTO> getMedRecordVoList() {
        return medRecordVoList;
    }

    /**
     * One medicine as shown on the prescription.
     */
    public static class MedRecordDescListDTO extends BaseEntity {

        @SerializedName("medicineName")
        private String medicineName;
        @SerializedName("medicineSpec")
        private String medicineSpec;
        /**
         * A String, so the quantity arrives as text and needs parsing before any arithmetic;
         * medicineNumUnit holds its unit separately.
         */
        @SerializedName("medicineNum")
        private String medicineNum;
        @SerializedName("medicineNumUnit")
        private String medicineNumUnit;
        @SerializedName("usageAndDosage")
        private String usageAndDosage;
        /**
         * Primitive, so a missing key reads as false, unlike MedRecordVoListDTO's Boolean, which
         * stays null.
         */
        @SerializedName("offline")
        private boolean offline;

        public String getMedicineName() {
            return medicineName;
        }

        public String getMedicineSpec() {
            return medicineSpec;
        }

        public String getMedicineNum() {
            return medicineNum;
        }

        public String getMedicineNumUnit() {
            return medicineNumUnit;
        }

        public String getUsageAndDosage() {
            return usageAndDosage;
        }

        public boolean isOffline() {
            return offline;
        }
    }

    /**
     * One medicine record; offline marks a medicine given outside the app.
     */
    public static class MedRecordVoListDTO extends BaseEntity {

        /**
         * Boxed, giving three states: true, false, or null when the key is missing.
         */
        @SerializedName("offline")
        private Boolean offline;

        /**
         * Returns the Boolean as is; assigning it to a boolean when it is null throws a
         * NullPointerException, so test for null or compare with Boolean.TRUE.
         */
        public Boolean getOffline() {
            return offline;
        }
    }
}
