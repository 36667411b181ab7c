package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import f8.c_2;

import java.math.BigDecimal;

public class PatientApplyServerDetailEntity extends BaseEntity {

    /**
     * applyTime and refuseTime are boxed Long values and stay null when absent.
     */
    @c_2("applyTime")
    private Long applyTime;
    @c_2("doctorAccountId")
    private Integer doctorAccountId;
    @c_2("doctorDept")
    private String doctorDept;
    @c_2("doctorHeadImg")
    private String doctorHeadImg;
    @c_2("doctorHospital")
    private String doctorHospital;
    @c_2("doctorName")
    private String doctorName;
    @c_2("doctorTitle")
    private String doctorTitle;
    @c_2("id")
    private Integer id;
    @c_2("orderAcount")
    private BigDecimal orderAcount;
    @c_2("refuseReason")
    private String refuseReason;
    /**
     * refuseTime and refuseReason are independent nullable fields. Nothing in this class requires
     * one to be set when the other is.
     */
    @c_2("refuseTime")
    private Long refuseTime;
    /**
     * A bare number that only has meaning together with serverDurationUnit, which is a free
     * string. Two entries with the same serverDuration can therefore differ in length.
     */
    @c_2("serverDuration")
    private Integer serverDuration;
    @c_2("serverDurationUnit")
    private String serverDurationUnit;
    /**
     * A raw Integer code with no constants defined in this class. Unboxing it when null throws
     * NullPointerException.
     */
    @c_2("status")
    private Integer status;
    @c_2("userName")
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
