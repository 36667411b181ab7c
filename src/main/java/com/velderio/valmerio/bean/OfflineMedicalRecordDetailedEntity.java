/*
 * Holds one detailed medical record as a flat data object that Gson fills from JSON, that callers
 * read through getters and that they change through setters; no method checks, converts or
 * combines values. Most fields bind to a JSON key of the same name through @SerializedName.
 * rediagnoseMed and visitHospital carry none and rely on their field names under Gson's default
 * policy. consultTime and medTime are primitive long and stay 0 when their key is absent, while
 * every other field is a reference type that stays null.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class OfflineMedicalRecordDetailedEntity extends BaseEntity {
        /**
         * afterSignPdf and preSignPdf are plain strings; nothing here parses or checks them, so
         * callers get the raw value or null.
         */
        @SerializedName("afterSignPdf")
        private String afterSignPdf;
        @SerializedName("allergyHistory")
        private String allergyHistory;
        @SerializedName("assistantExamination")
        private String assistantExamination;
        @SerializedName("bscan")
        private String bscan;
        @SerializedName("chiefComplaint")
        private String chiefComplaint;
        /**
         * companySignUrl and doctorSignUrl are stored as given; nothing here checks their format.
         */
        @SerializedName("companySignUrl")
        private String companySignUrl;
        /**
         * A primitive long, so an absent key or a JSON null leaves it at 0, because Gson does not
         * write null into primitive fields; a stored 0 therefore cannot be told apart from a
         * missing time.
         */
        @SerializedName("consultTime")
        private long consultTime;
        /**
         * ct, mri, bscan, xray and petCt are each held as one String with no parsing here, so any
         * structure in them is left to the caller.
         */
        @SerializedName("ct")
        private String ct;
        @SerializedName("department")
        private String department;
        @SerializedName("diagnoseDesc")
        private String diagnoseDesc;
        /**
         * Integer ids such as doctorAccountId, id, patientId and receptId are null when absent;
         * compare them with equals, since == on two Integer objects compares references and
         * matches reliably only for the cached range -128 to 127.
         */
        @SerializedName("doctorAccountId")
        private Integer doctorAccountId;
        @SerializedName("doctorName")
        private String doctorName;
        @SerializedName("doctorSignUrl")
        private String doctorSignUrl;
        @SerializedName("familyHistory")
        private String familyHistory;
        /**
         * hideFlag is an Integer code with no meaning assigned here; testing it against an int
         * literal unboxes it and throws NullPointerException if the key was missing.
         */
        @SerializedName("hideFlag")
        private Integer hideFlag;
        @SerializedName("id")
        private Integer id;
        @SerializedName("inquiryDept")
        private String inquiryDept;
        /**
         * medNo is a String rather than a number, so a value sent as a string, such as "007",
         * keeps its leading zeros.
         */
        @SerializedName("medNo")
        private String medNo;
        /**
         * The same primitive rule as consultTime applies: absent means 0. OnLineListEntity holds
         * medTime as a Long, so copying a value from there into this field needs a null check
         * before unboxing.
         */
        @SerializedName("medTime")
        private long medTime;
        /**
         * medType is an Integer code; like the other Integer fields it is null, not 0, when
         * absent.
         */
        @SerializedName("medType")
        private Integer medType;
        @SerializedName("mri")
        private String mri;
        /**
         * The annotation fixes the JSON key as "obstericalHistory"; the field can be renamed
         * safely only while that key string stays unchanged.
         */
        @SerializedName("obstericalHistory")
        private String obstericalHistory;
        @SerializedName("other")
        private String other;
        @SerializedName("pastHistory")
        private String pastHistory;
        /**
         * patientAge stays null when absent, unlike consultTime, which falls back to 0, so callers
         * must handle a missing age themselves.
         */
        @SerializedName("patientAge")
        private Integer patientAge;
        @SerializedName("patientId")
        private Integer patientId;
        @SerializedName("patientName")
        private String patientName;
        /**
         * patientSex is free text, not a numeric code, and no accepted values are enforced here.
         */
        @SerializedName("patientSex")
        private String patientSex;
        @SerializedName("personalHistory")
        private String personalHistory;
        @SerializedName("petCt")
        private String petCt;
        @SerializedName("physicalExamination")
        private String physicalExamination;
        @SerializedName("preSignPdf")
        private String preSignPdf;
        @SerializedName("presentHistory")
        private String presentHistory;
        @SerializedName("receptId")
        private Integer receptId;
        private Integer rediagnoseMed;
        @SerializedName("symptomDoc")
        private String symptomDoc;
        @SerializedName("treatmentOpinions")
        private String treatmentOpinions;
        /**
         * Also unannotated, so the field name visitHospital is its JSON key.
         */
        private String visitHospital;
        @SerializedName("xray")
        private String xray;

        public String getAfterSignPdf() {
            return afterSignPdf;
        }

        public String getAllergyHistory() {
            return allergyHistory;
        }

        public String getAssistantExamination() {
            return assistantExamination;
        }

        public String getBscan() {
            return bscan;
        }

        public String getChiefComplaint() {
            return chiefComplaint;
        }

        public String getCompanySignUrl() {
            return companySignUrl;
        }

        /**
         * Returns 0 rather than null when the time was missing from the JSON.
         */
        public long getConsultTime() {
            return consultTime;
        }

        public String getCt() {
            return ct;
        }

        public String getDepartment() {
            return department;
        }

        public String getDiagnoseDesc() {
            return diagnoseDesc;
        }

        public Integer getDoctorAccountId() {
            return doctorAccountId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDoctorSignUrl() {
            return doctorSignUrl;
        }

        public String getFamilyHistory() {
            return familyHistory;
        }

        /**
         * May return null; unbox the result only after a null check.
         */
        public Integer getHideFlag() {
            return hideFlag;
        }

        public Integer getId() {
            return id;
        }

        public String getInquiryDept() {
            return inquiryDept;
        }

        public String getMedNo() {
            return medNo;
        }

        /**
         * Returns 0 when the key was absent, because the field is a primitive long.
         */
        public long getMedTime() {
            return medTime;
        }

        public Integer getMedType() {
            return medType;
        }

        public String getMri() {
            return mri;
        }

        public String getObstericalHistory() {
            return obstericalHistory;
        }

        public String getOther() {
            return other;
        }

        public String getPastHistory() {
            return pastHistory;
        }

        public Integer getPatientAge() {
            return patientAge;
        }

        public Integer getPatientId() {
            return patientId;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getPatientSex() {
            return patientSex;
        }

        public String getPersonalHistory() {
            return personalHistory;
        }

        public String getPetCt() {
            return petCt;
        }

        public String getPhysicalExamination() {
            return physicalExamination;
        }

        public String getPreSignPdf() {
            return preSignPdf;
        }

        public String getPresentHistory() {
            return presentHistory;
        }

        public Integer getReceptId() {
            return receptId;
        }

        public Integer getRediagnoseMed() {
            return rediagnoseMed;
        }

        public String getSymptomDoc() {
            return symptomDoc;
        }

        public String getTreatmentOpinions() {
            return treatmentOpinions;
        }

        public String getVisitHospital() {
            return visitHospital;
        }

        public String getXray() {
            return xray;
        }

        public void setAfterSignPdf(String afterSignPdf) {
            this.afterSignPdf = afterSignPdf;
        }

        public void setAllergyHistory(String allergyHistory) {
            this.allergyHistory = allergyHistory;
        }

        public void setAssistantExamination(String assistantExamination) {
            this.assistantExamination = assistantExamination;
        }

        public void setBscan(String bscan) {
            this.bscan = bscan;
        }

        public void setChiefComplaint(String chiefComplaint) {
            this.chiefComplaint = chiefComplaint;
        }

        public void setCompanySignUrl(String companySignUrl) {
            this.companySignUrl = companySignUrl;
        }

        /**
         * Stores any long value, including 0 or a negative value; no range is enforced here.
         */
        public void setConsultTime(long consultTime) {
            this.consultTime = consultTime;
        }

        public void setCt(String ct) {
            this.ct = ct;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public void setDiagnoseDesc(String diagnoseDesc) {
            this.diagnoseDesc = diagnoseDesc;
        }

        public void setDoctorAccountId(Integer doctorAccountId) {
            this.doctorAccountId = doctorAccountId;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public void setDoctorSignUrl(String doctorSignUrl) {
            this.doctorSignUrl = doctorSignUrl;
        }

        public void setFamilyHistory(String familyHistory) {
            this.familyHistory = familyHistory;
        }

        public void setHideFlag(Integer hideFlag) {
            this.hideFlag = hideFlag;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setInquiryDept(String inquiryDept) {
            this.inquiryDept = inquiryDept;
        }

        public void setMedNo(String medNo) {
            this.medNo = medNo;
        }

        public void setMedTime(long medTime) {
            this.medTime = medTime;
        }

        public void setMedType(Integer medType) {
            this.medType = medType;
        }

        public void setMri(String mri) {
            this.mri = mri;
        }

        public void setObstericalHistory(String obstericalHistory) {
            this.obstericalHistory = obstericalHistory;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public void setPastHistory(String pastHistory) {
            this.pastHistory = pastHistory;
        }

        public void setPatientAge(Integer patientAge) {
            this.patientAge = patientAge;
        }

        public void setPatientId(Integer patientId) {
            this.patientId = patientId;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public void setPatientSex(String patientSex) {
            this.patientSex = patientSex;
        }

        public void setPersonalHistory(String personalHistory) {
            this.personalHistory = personalHistory;
        }

        public void setPetCt(String petCt) {
            this.petCt = petCt;
        }

        public void setPhysicalExamination(String physicalExamination) {
            this.physicalExamination = physicalExamination;
        }

        public void setPreSignPdf(String preSignPdf) {
            this.preSignPdf = preSignPdf;
        }

        public void setPresentHistory(String presentHistory) {
            this.presentHistory = presentHistory;
        }

        public void setReceptId(Integer receptId) {
            this.receptId = receptId;
        }

        /**
         * Accepts null, which clears the value, as with every Integer setter in this class.
         */
        public void setRediagnoseMed(Integer rediagnoseMed) {
            this.rediagnoseMed = rediagnoseMed;
        }

        public void setSymptomDoc(String symptomDoc) {
            this.symptomDoc = symptomDoc;
        }

        public void setTreatmentOpinions(String treatmentOpinions) {
            this.treatmentOpinions = treatmentOpinions;
        }

        public void setVisitHospital(String visitHospital) {
            this.visitHospital = visitHospital;
        }

        public void setXray(String xray) {
            this.xray = xray;
        }

}
