/*
 * Holds one service application's detail as a Gson-filled data object: doctor profile strings, two
 * time values, an amount, a duration with its unit and a status code, each exposed unchanged
 * through getters and setters. Every field has a @SerializedName key equal to its name and is a
 * boxed or reference type, so any key the JSON leaves out reads back as null. Nothing in the class
 * ties fields together; for example, refuseReason and refuseTime can be present or absent
 * independently.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class PatientApplyServerDetailEntity extends BaseEntity {

    /**
     * applyTime and refuseTime are Long, so unboxing either into a long without a null check
     * throws NullPointerException when the key was missing.
     */
    @SerializedName("applyTime")
    private Long applyTime;
    @SerializedName("doctorAccountId")
    private Integer doctorAccountId;
    @SerializedName("doctorDept")
    private String doctorDept;
    @SerializedName("doctorHeadImg")
    private String doctorHeadImg;
    @SerializedName("doctorHospital")
    private String doctorHospital;
    @SerializedName("doctorName")
    private String doctorName;
    @SerializedName("doctorTitle")
    private String doctorTitle;
    @SerializedName("id")
    private Integer id;
    /**
     * Gson reads a BigDecimal from the number's text, so 19.90 keeps scale 2 and is not rounded
     * through double; compare amounts with compareTo, since equals also compares scale and treats
     * 19.9 and 19.90 as different.
     */
    @SerializedName("orderAcount")
    private BigDecimal orderAcount;
    @SerializedName("refuseReason")
    private String refuseReason;
    @SerializedName("refuseTime")
    private Long refuseTime;
    /**
     * Holds only the number of the duration; its unit is kept separately in serverDurationUnit, so
     * a value such as 3 has to be read together with that field.
     */
    @SerializedName("serverDuration")
    private Integer serverDuration;
    @SerializedName("serverDurationUnit")
    private String serverDurationUnit;
    /**
     * An Integer code with no values defined here; it is null when absent, so compare it with
     * equals or check for null rather than unboxing it.
     */
    @SerializedName("status")
    private Integer status;
    @SerializedName("userName")
    private String userName;

    public Long getApplyTime() {
    	return applyTime;
    }
    
    public Integer getDoctorAccountId() {
    	return doctorAccountId;
    }
    
    public String getDoctorDept() {
    	return doctorDept;
    }
    
    public String getDoctorHeadImg() {
    	return doctorHeadImg;
    }
    
    public String getDoctorHospital() {
    	return doctorHospital;
    }
    
    public String getDoctorName() {
    	return doctorName;
    }
    
    public String getDoctorTitle() {
    	return doctorTitle;
    }
    
    public Integer getId() {
    	return id;
    }
    
    /**
     * Returns the stored BigDecimal itself; because BigDecimal is immutable, sharing it cannot
     * change this entity.
     */
    public BigDecimal getOrderAcount() {
    	return orderAcount;
    }
    
    public String getRefuseReason() {
    	return refuseReason;
    }
    
    public Long getRefuseTime() {
    	return refuseTime;
    }
    
    public Integer getServerDuration() {
    	return serverDuration;
    }
    
    public String getServerDurationUnit() {
    	return serverDurationUnit;
    }
    
    public Integer getStatus() {
    	return status;
    }
    
    public String getUserName() {
    	return userName;
    }

    public void setApplyTime(Long applyTime) {
    	this.applyTime = applyTime;
    }
    
    public void setDoctorAccountId(Integer doctorAccountId) {
    	this.doctorAccountId = doctorAccountId;
    }
    
    public void setDoctorDept(String doctorDept) {
    	this.doctorDept = doctorDept;
    }
    
    public void setDoctorHeadImg(String doctorHeadImg) {
    	this.doctorHeadImg = doctorHeadImg;
    }
    
    public void setDoctorHospital(String doctorHospital) {
    	this.doctorHospital = doctorHospital;
    }
    
    public void setDoctorName(String doctorName) {
    	this.doctorName = doctorName;
    }
    
    public void setDoctorTitle(String doctorTitle) {
    	this.doctorTitle = doctorTitle;
    }
    
    public void setId(Integer id) {
    	this.id = id;
    }
    
    public void setOrderAcount(BigDecimal orderAcount) {
    	this.orderAcount = orderAcount;
    }
    
    public void setRefuseReason(String refuseReason) {
    	this.refuseReason = refuseReason;
    }
    
    public void setRefuseTime(Long refuseTime) {
    	this.refuseTime = refuseTime;
    }
    
    public void setServerDuration(Integer serverDuration) {
    	this.serverDuration = serverDuration;
    }
    
    public void setServerDurationUnit(String serverDurationUnit) {
    	this.serverDurationUnit = serverDurationUnit;
    }
    
    public void setStatus(Integer status) {
    	this.status = status;
    }
    
    public void setUserName(String userName) {
    	this.userName = userName;
    }
}
