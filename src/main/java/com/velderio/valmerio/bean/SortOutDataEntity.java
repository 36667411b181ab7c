/*
 * Gson-mapped item with a description string, a picture string and a receptId number; every field
 * reads as null when its key is missing.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

/**
 * <p> 随访回执列表信息</p>
 **/
public class SortOutDataEntity extends BaseEntity {

  @SerializedName("descp")
  private String descp;
  /**
   * A single String, so one picture value per item rather than a list.
   */
  @SerializedName("picture")
  private String picture;
  /**
   * Boxed Integer, so a missing receptId is null and unboxing it throws NullPointerException.
   */
  @SerializedName("receptId")
  private Integer receptId;

  public String getDescp() {
    return descp;
  }

  public String getPicture() {
    return picture;
  }

  public Integer getReceptId() {
    return receptId;
  }

  public void setDescp(String descp) {
    this.descp = descp;
  }

  public void setPicture(String picture) {
    this.picture = picture;
  }

  public void setReceptId(Integer receptId) {
    this.receptId = receptId;
  }
}
