/*
 * Request body of three Gson-mapped strings, a patient name, an ID card number and a last
 * diagnosis; all may be null and nothing in the class checks their format.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

/**
 * <p> 判断患者是否存在的body对象实体类</p>
 **/
public class SavePatientBodyEntity extends BaseEntity {

  @SerializedName("lastDiagnose")
  private String lastDiagnose;
  /**
   * Kept as a String, so any leading zeros or letters in the number survive unchanged.
   */
  @SerializedName("patientIdCardNo")
  private String patientIdCardNo;
  @SerializedName("patientName")
  private String patientName;

  public String getLastDiagnose() {
    return lastDiagnose;
  }

  public String getPatientIdCardNo() {
    return patientIdCardNo;
  }

  public String getPatientName() {
    return patientName;
  }

  public void setLastDiagnose(String lastDiagnose) {
    this.lastDiagnose = lastDiagnose;
  }

  public void setPatientIdCardNo(String patientIdCardNo) {
    this.patientIdCardNo = patientIdCardNo;
  }

  public void setPatientName(String patientName) {
    this.patientName = patientName;
  }
}
