/*
 * Holds one list entry made of diagnoseDesc, id, medTime and receptId, filled by Gson from JSON
 * keys of the same names and returned unchanged by the getters.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class OnLineListEntity extends BaseEntity {

    @SerializedName("diagnoseDesc")
    private String diagnoseDesc;
    @SerializedName("id")
    private Integer id;
    /**
     * A boxed Long, so an absent key gives null, whereas the primitive medTime in
     * OfflineMedicalRecordDetailedEntity gives 0 in that case.
     */
    @SerializedName("medTime")
    private Long medTime;
    @SerializedName("receptId")
    private Integer receptId;

    public String getDiagnoseDesc() {
    	return diagnoseDesc;
    }
    
    public Integer getId() {
    	return id;
    }
    
    public Long getMedTime() {
    	return medTime;
    }
    
    public Integer getReceptId() {
    	return receptId;
    }

    public void setDiagnoseDesc(String diagnoseDesc) {
    	this.diagnoseDesc = diagnoseDesc;
    }
    
    public void setId(Integer id) {
    	this.id = id;
    }
    
    public void setMedTime(Long medTime) {
    	this.medTime = medTime;
    }
    
    public void setReceptId(Integer receptId) {
    	this.receptId = receptId;
    }
}
