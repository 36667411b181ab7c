/*
 * Carries an id and six string fields describing one material entry. Gson fills each field from
 * the JSON key named in its annotation, and the getters and setters pass values through unchanged;
 * no method formats, validates or links fields.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class OperationTutorialEntity extends BaseEntity {

    @SerializedName("id")
    private Integer id;
    /**
     * The JSON keys use the spelling meterialCode, meterialDesc, meterialName and meterialUrl, so
     * the annotation strings must keep that spelling for Gson to fill these fields.
     */
    @SerializedName("meterialCode")
    private String meterialCode;
    @SerializedName("meterialDesc")
    private String meterialDesc;
    @SerializedName("meterialName")
    private String meterialName;
    @SerializedName("meterialUrl")
    private String meterialUrl;
    /**
     * Held as a String, so a numeric JSON value is read as its text; updateTimeDesc is a separate
     * string, and nothing here derives one from the other.
     */
    @SerializedName("updateTime")
    private String updateTime;
    @SerializedName("updateTimeDesc")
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
