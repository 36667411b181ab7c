/*
 * Request body carrying one medical record's text sections plus the patient, reception and
 * diagnosis-code numbers. Each section is a plain String stored as given, and no field has an
 * annotation, so each serialized key is its field name. Getters and setters only read and write
 * the fields, with no checks between them.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

/**
 * 保存或者更新处方信息
 */
public class SaveMedicineRecordEntity extends BaseEntity {

    /**
     * Every section field is free text and may be null or empty; nothing here requires any of them
     * to be filled.
     */
    private String allergyHistory;// 过敏史
    private String assistantExamination;// 辅助检查
    private String chiefComplaint;// 主诉
    private String diagnoseDesc;// 初步诊断
    private String familyHistory;// 家族史
    private String obstericalHistory;// 生育史
    private String pastHistory;// 既往史
    /**
     * patientId and receptId are boxed Integers, so a value never set stays null rather than 0.
     */
    private Integer patientId;// 患者id
    private String personalHistory;// 个人史
    private String physicalExamination;// 体格检查
    private String presentHistory;// 现病史
    private Integer receptId;// 接诊id
    /**
     * Unlike diagnoseDesc, which is text, this diagnosis value is an Integer code; the two are set
     * independently and nothing keeps them consistent.
     */
    private Integer rediagnoseMed;//诊断的编码
    /**
     * SendRecordEntity holds similar sections under different names (for example currentDiseasesEt
     * versus presentHistory), so copying between the two must map each field by hand.
     */
    private String treatmentOpinions;// 处理意见

    public String getAllergyHistory() {
        return allergyHistory;
    }

    public String getAssistantExamination() {
        return assistantExamination;
    }

    public String getChiefComplaint() {
        return chiefComplaint;
    }

    public String getDiagnoseDesc() {
        return diagnoseDesc;
    }

    public String getFamilyHistory() {
        return familyHistory;
    }

    public String getObstericalHistory() {
        return obstericalHistory;
    }

    public String getPastHistory() {
        return pastHistory;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public String getPersonalHistory() {
        return personalHistory;
    }

    public String getPhysicalExamination() {
        return physicalExamination;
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

    public String getTreatmentOpinions() {
        return treatmentOpinions;
    }

    public void setAllergyHistory(String allergyHistory) {
        this.allergyHistory = allergyHistory;
    }

    public void setAssistantExamination(String assistantExamination) {
        this.assistantExamination = assistantExamination;
    }

    public void setChiefComplaint(String chiefComplaint) {
        this.chiefComplaint = chiefComplaint;
    }

    public void setDiagnoseDesc(String diagnoseDesc) {
        this.diagnoseDesc = diagnoseDesc;
    }

    public void setFamilyHistory(String familyHistory) {
        this.familyHistory = familyHistory;
    }

    public void setObstericalHistory(String obstericalHistory) {
        this.obstericalHistory = obstericalHistory;
    }

    public void setPastHistory(String pastHistory) {
        this.pastHistory = pastHistory;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public void setPersonalHistory(String personalHistory) {
        this.personalHistory = personalHistory;
    }

    public void setPhysicalExamination(String physicalExamination) {
        this.physicalExamination = physicalExamination;
    }

    public void setPresentHistory(String presentHistory) {
        this.presentHistory = presentHistory;
    }

    public void setReceptId(Integer receptId) {
        this.receptId = receptId;
    }

    public void setRediagnoseMed(Integer rediagnoseMed) {
        this.rediagnoseMed = rediagnoseMed;
    }

    public void setTreatmentOpinions(String treatmentOpinions) {
        this.treatmentOpinions = treatmentOpinions;
    }
}
