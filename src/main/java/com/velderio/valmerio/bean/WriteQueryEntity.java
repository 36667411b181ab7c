/*
 * Holds a set of patient and record fields for JSON mapping. They cover patient identity and
 * department, complaint and history texts, examination, diagnosis and treatment texts, signer
 * names and signature URLs, a record time and number, and the patientId and receptId integers.
 * Gson binds annotated fields to their @SerializedName keys and the rest to keys built from their
 * own names under the configured naming policy. Every field is a String or boxed Integer except
 * hasHistoryMedicalRecord, so absent keys leave null everywhere but that one primitive field.
 * Values pass through the accessors unchanged, and no field is parsed, trimmed or validated here.
 */
package com.velderio.valmerio.bean;

import com.google.gson.annotations.SerializedName;
import com.velderio.base.base.BaseEntity;

public class WriteQueryEntity extends BaseEntity {

    /**
     * Integer, so a missing patientId is null. Compare with equals, not ==, because boxed values
     * outside the small cached range are distinct objects.
     */
    @SerializedName("patientId")
    private Integer patientId;
    @SerializedName("inquiryDept")
    private String inquiryDept;
    @SerializedName("patientSex")
    private String patientSex;
    /**
     * Kept as a String, so the JSON value is stored as text and is never checked or converted to a
     * number here.
     */
    @SerializedName("patientAge")
    private String patientAge;
    @SerializedName("patientName")
    private String patientName;
    @SerializedName("chiefComplaint")
    private String chiefComplaint;
    /**
     * Primitive boolean, so an absent key leaves false and absence looks the same as an explicit
     * false. The bean-style getter is isHasHistoryMedicalRecord.
     */
    private boolean hasHistoryMedicalRecord;
    private Integer rediagnoseMed;
    @SerializedName("presentHistory")
    private String presentHistory;
    @SerializedName("pastHistory")
    private String pastHistory;
    @SerializedName("familyHistory")
    private String familyHistory;
    @SerializedName("physicalExamination")
    private String physicalExamination;
    @SerializedName("assistantExamination")
    private String assistantExamination;
    @SerializedName("diagnoseDesc")
    private String diagnoseDesc;
    @SerializedName("treatmentOpinions")
    private String treatmentOpinions;
    /**
     * Unannotated, unlike the history fields around it, so renaming allergyHistory changes which
     * JSON key fills it.
     */
    private String allergyHistory;
    @SerializedName("personalHistory")
    private String personalHistory;
    /**
     * The annotation pins the key at this exact spelling, so the field can be renamed without
     * touching the JSON.
     */
    @SerializedName("obstericalHistory")
    private String obstericalHistory;
    /**
     * These six unannotated strings, from doctorSignUrl to medNo, all take their keys from their
     * field names.
     */
    private String doctorSignUrl;
    private String doctorName;
    private String companySignUrl;
    /**
     * A String, not a date type, so no parsing or time-zone handling happens here, and the format
     * is whatever the sender supplies.
     */
    private String medTime;
    private String medTimeDesc;
    private String medNo;
    /**
     * Integer like patientId, so it is null when absent, and unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("receptId")
    private Integer receptId;

    public Integer getPatientId() {
        return patientId;
    }

    public String getInquiryDept() {
        return inquiryDept;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getChiefComplaint() {
        return chiefComplaint;
    }

    public boolean isHasHistoryMedicalRecord() {
        return hasHistoryMedicalRecord;
    }

    public Integer getRediagnoseMed() {
        return rediagnoseMed;
    }

    public String getPresentHistory() {
        return presentHistory;
    }

    public String getPastHistory() {
        return pastHistory;
    }

    public String getFamilyHistory() {
        return familyHistory;
    }

    public String getPhysicalExamination() {
        return physicalExamination;
    }

    public String getAssistantExamination() {
        return assistantExamination;
    }

    public String getDiagnoseDesc() {
        return diagnoseDesc;
    }

    public String getTreatmentOpinions() {
        return treatmentOpinions;
    }

    public String getAllergyHistory() {
        return allergyHistory;
    }

    public String getPersonalHistory() {
        return personalHistory;
    }

    public String getObstericalHistory() {
        return obstericalHistory;
    }

    public String getDoctorSignUrl() {
        return doctorSignUrl;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getCompanySignUrl() {
        return companySignUrl;
    }

    public String getMedTime() {
        return medTime;
    }

    public String getMedTimeDesc() {
        return medTimeDesc;
    }

    public String getMedNo() {
        return medNo;
    }

    public Integer getReceptId() {
        return receptId;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public void setInquiryDept(String inquiryDept) {
        this.inquiryDept = inquiryDept;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setChiefComplaint(String chiefComplaint) {
        this.chiefComplaint = chiefComplaint;
    }

    /**
     * Takes a primitive, so callers can set this flag only to true or false, never to null.
     */
    public void setHasHistoryMedicalRecord(boolean hasHistoryMedicalRecord) {
        this.hasHistoryMedicalRecord = hasHistoryMedicalRecord;
    }

    public void setRediagnoseMed(Integer rediagnoseMed) {
        this.rediagnoseMed = rediagnoseMed;
    }

    public void setPresentHistory(String presentHistory) {
        this.presentHistory = presentHistory;
    }

    public void setPastHistory(String pastHistory) {
        this.pastHistory = pastHistory;
    }

    public void setFamilyHistory(String familyHistory) {
        this.familyHistory = familyHistory;
    }

    public void setPhysicalExamination(String physicalExamination) {
        this.physicalExamination = physicalExamination;
    }

    public void setAssistantExamination(String assistantExamination) {
        this.assistantExamination = assistantExamination;
    }

    public void setDiagnoseDesc(String diagnoseDesc) {
        this.diagnoseDesc = diagnoseDesc;
    }

    public void setTreatmentOpinions(String treatmentOpinions) {
        this.treatmentOpinions = treatmentOpinions;
    }

    public void setAllergyHistory(String allergyHistory) {
        this.allergyHistory = allergyHistory;
    }

    public void setPersonalHistory(String personalHistory) {
        this.personalHistory = personalHistory;
    }

    public void setObstericalHistory(String obstericalHistory) {
        this.obstericalHistory = obstericalHistory;
    }

    public void setDoctorSignUrl(String doctorSignUrl) {
        this.doctorSignUrl = doctorSignUrl;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setCompanySignUrl(String companySignUrl) {
        this.companySignUrl = companySignUrl;
    }

    public void setMedTime(String medTime) {
        this.medTime = medTime;
    }

    public void setMedTimeDesc(String medTimeDesc) {
        this.medTimeDesc = medTimeDesc;
    }

    public void setMedNo(String medNo) {
        this.medNo = medNo;
    }

    public void setReceptId(Integer receptId) {
        this.receptId = receptId;
    }
}
