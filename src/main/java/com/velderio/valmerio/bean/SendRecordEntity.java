/*
 * Carries eleven medical-record sections as plain Strings, each field name ending in Et, with
 * getters and setters that store values unchanged. There are no annotations, so any JSON mapping
 * uses the field names as they are. Unlike SaveMedicineRecordEntity it has no patient, reception
 * or diagnosis-code number, so it holds only the text of a record and cannot on its own tell which
 * patient or visit that text belongs to.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

public class SendRecordEntity extends BaseEntity {

  /**
   * Each section defaults to null until set; nothing here distinguishes a blank section from one
   * never filled.
   */
  private String allergyHistoryEt;// 过敏史

  private String currentDiseasesEt;// 现病史

  private String diagnosisEt;// 初步诊断

  private String familyHistoryEt;// 家族史

  private String marriageHistoryEt;// 婚育史

  private String pastHistoryEt;// 既往史

  /**
   * patientNarrationEt has no counterpart among SaveMedicineRecordEntity's fields, while that
   * class's chiefComplaint has none here, so this field has no direct target when copying into it.
   */
  private String patientNarrationEt;// 患者叙述内容

  private String personalHistoryEt;// 个人史

  private String physicalExaminationEt;// 体格检查

  private String supplementaryExaminationEt;// 辅助检查

  /**
   * Last of the eleven sections; every getter and setter below is a plain read or write of one of
   * them.
   */
  private String treatmentOpinionsEt;// 处理意见

  public String getAllergyHistoryEt() {
    return allergyHistoryEt;
  }

  public String getCurrentDiseasesEt() {
    return currentDiseasesEt;
  }

  public String getDiagnosisEt() {
    return diagnosisEt;
  }

  public String getFamilyHistoryEt() {
    return familyHistoryEt;
  }

  public String getMarriageHistoryEt() {
    return marriageHistoryEt;
  }

  public String getPastHistoryEt() {
    return pastHistoryEt;
  }

  public String getPatientNarrationEt() {
    return patientNarrationEt;
  }

  public String getPersonalHistoryEt() {
    return personalHistoryEt;
  }

  public String getPhysicalExaminationEt() {
    return physicalExaminationEt;
  }

  public String getSupplementaryExaminationEt() {
    return supplementaryExaminationEt;
  }

  public String getTreatmentOpinionsEt() {
    return treatmentOpinionsEt;
  }

  public void setAllergyHistoryEt(String allergyHistoryEt) {
    this.allergyHistoryEt = allergyHistoryEt;
  }

  public void setCurrentDiseasesEt(String currentDiseasesEt) {
    this.currentDiseasesEt = currentDiseasesEt;
  }

  public void setDiagnosisEt(String diagnosisEt) {
    this.diagnosisEt = diagnosisEt;
  }

  public void setFamilyHistoryEt(String familyHistoryEt) {
    this.familyHistoryEt = familyHistoryEt;
  }

  public void setMarriageHistoryEt(String marriageHistoryEt) {
    this.marriageHistoryEt = marriageHistoryEt;
  }

  public void setPastHistoryEt(String pastHistoryEt) {
    this.pastHistoryEt = pastHistoryEt;
  }

  public void setPatientNarrationEt(String patientNarrationEt) {
    this.patientNarrationEt = patientNarrationEt;
  }

  public void setPersonalHistoryEt(String personalHistoryEt) {
    this.personalHistoryEt = personalHistoryEt;
  }

  public void setPhysicalExaminationEt(String physicalExaminationEt) {
    this.physicalExaminationEt = physicalExaminationEt;
  }

  public void setSupplementaryExaminationEt(String supplementaryExaminationEt) {
    this.supplementaryExaminationEt = supplementaryExaminationEt;
  }

  public void setTreatmentOpinionsEt(String treatmentOpinionsEt) {
    this.treatmentOpinionsEt = treatmentOpinionsEt;
  }
}
