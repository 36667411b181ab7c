package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import f8.c_2;

public class OperationTutorialEntity extends BaseEntity {

    @c_2("id")
    private Integer id;
    @c_2("meterialCode")
    private String meterialCode;
    @c_2("meterialDesc")
    private String meterialDesc;
    @c_2("meterialName")
    private String meterialName;
    @c_2("meterialUrl")
    private String meterialUrl;
    /**
     * Kept as a String, unlike the Long update times in other entities, so it cannot be compared
     * or sorted as a time without parsing. updateTimeDesc is separate and is not derived from it
     * here.
     */
    @c_2("updateTime")
    private String updateTime;
    @c_2("updateTimeDesc")
    private String updateTimeDesc;

    public Integer getId() {
    	return id;
    }
    
    public String getMeterialCode() {
    	return meterialCode;
    }
    
    public String getMeterialDesc() {
    	return meterialDesc;
    }
    
    public String getMeterialName() {
    	return meterialName;
    }
    
    public String getMeterialUrl() {
    	return meterialUrl;
    }
    
    public String getUpdateTime() {
    	return updateTime;
    }
    
    public String getUpdateTimeDesc() {
    	return updateTimeDesc;
    }

    public void setId(Integer id) {
    	this.id = id;
    }
    
    public void setMeterialCode(String meterialCode) {
    	this.meterialCode = meterialCode;
    }
    
    public void setMeterialDesc(String meterialDesc) {
    	this.meterialDesc = meterialDesc;
    }
    
    public void setMeterialName(String meterialName) {
    	this.meterialName = meterialName;
    }
    
    public void setMeterialUrl(String meterialUrl) {
    	this.meterialUrl = meterialUrl;
    }
    
    public void setUpdateTime(String updateTime) {
    	this.updateTime = updateTime;
    }
    
    public void setUpdateTimeDesc(String updateTimeDesc) {
    	this.updateTimeDesc = updateTimeDesc;
    }
}
