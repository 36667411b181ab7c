/*
 * Request body for saving a form, with five fields serialized under their own names and no
 * validation in the setters. The form content travels as a single string, formDetailStr, beside
 * integer owner ids, a form type and afr2No.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

/**
 * <p> 存储表单提交对象</p>
 **/
public class SaveFormBodyEntity extends BaseEntity {

  private String afr2No;
  private Integer belongAccountId;
  private Integer belongPatientId;
  /**
   * The whole form detail is one String, so any structured content has to be turned into text
   * before it is set here.
   */
  private String formDetailStr;
  /**
   * Boxed, so an unset formType stays null rather than 0.
   */
  private Integer formType;

  public String getAfr2No() {
    return afr2No;
  }

  public Integer getBelongAccountId() {
    return belongAccountId;
  }

  public Integer getBelongPatientId() {
    return belongPatientId;
  }

  public String getFormDetailStr() {
    return formDetailStr;
  }

  public Integer getFormType() {
    return formType;
  }

  public void setAfr2No(String afr2No) {
    this.afr2No = afr2No;
  }

  public void setBelongAccountId(Integer belongAccountId) {
    this.belongAccountId = belongAccountId;
  }

  public void setBelongPatientId(Integer belongPatientId) {
    this.belongPatientId = belongPatientId;
  }

  public void setFormDetailStr(String formDetailStr) {
    this.formDetailStr = formDetailStr;
  }

  public void setFormType(Integer formType) {
    this.formType = formType;
  }
}
