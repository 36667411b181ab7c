/*
 * Holds one medical record parsed by Gson: a record id, type codes, a time value, diagnosis and
 * treatment text, a hide flag, a recept id and a list of nested PrescribeListDTO entries. Each
 * nested entry carries its own id, number, diagnosis text and time. Plain getters and setters
 * expose the fields, and nothing is derived from them.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicalRecordV2Entity extends BaseEntity {


    @SerializedName("diagnoseDesc")
    private String diagnoseDesc;
    @SerializedName("hideFlag")
    private Integer hideFlag;
    @SerializedName("id")
    private Integer id;
    private Integer medSubType;
    /**
     * The boxed Long is null when the key is missing. prescribeTime in the nested class is a
     * primitive, so it cannot be null.
     */
    @SerializedName("medTime")
    private Long medTime;
    @SerializedName("medType")
    private Integer medType;
    /**
     * The list is stored and returned by reference, so a caller that edits it edits this record.
     */
    @SerializedName("prescribeList")
    private List<PrescribeListDTO> prescribeList;
    @SerializedName("receptId")
    private Integer receptId;
    @SerializedName("treatmentOpinions")
    private String treatmentOpinions;

    public String getDiagnoseDesc() {
        return diagnoseDesc;
    }

    public Integer getHideFlag() {
        return hideFlag;
    }

    public Integer getId() {
        return id;
    }

    public Integer getMedSubType() {
        return medSubType;
    }

    public Long getMedTime() {
        return medTime;
    }

    public Integer getMedType() {
        return medType;
    }

    public List<PrescribeListDTO> getPrescribeList() {
        return prescribeList;
    }

    public Integer getReceptId() {
        return receptId;
    }

    public String getTreatmentOpinions() {
        return treatmentOpinions;
    }

    public void setDiagnoseDesc(String diagnoseDesc) {
        this.diagnoseDesc = diagnoseDesc;
    }

    public void setHideFlag(Integer hideFlag) {
        this.hideFlag = hideFlag;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMedSubType(Integer medSubType) {
        this.medSubType = medSubType;
    }

    public void setMedTime(Long medTime) {
        this.medTime = medTime;
    }

    public void setMedType(Integer medType) {
        this.medType = medType;
    }

    public void setPrescribeList(List<PrescribeListDTO> prescribeList) {
        this.prescribeList = prescribeList;
    }

    public void setReceptId(Integer receptId) {
        this.receptId = receptId;
    }

    public void setTreatmentOpinions(String treatmentOpinions) {
        this.treatmentOpinions = treatmentOpinions;
    }

    public static class PrescribeListDTO extends BaseEntity {
        @SerializedName("diagnoseDesc")
        private String diagnoseDesc;
        @SerializedName("id")
        private Integer id;
        @SerializedName("prescribeNo")
        private String prescribeNo;
        /**
         * Being a primitive long, this field stays 0 when the key is missing or the JSON value is
         * null, so 0 cannot be told apart from no value.
         */
        @SerializedName("prescribeTime")
        private long prescribeTime;

        public String getDiagnoseDesc() {
            return diagnoseDesc;
        }

        public Integer getId() {
            return id;
        }

        public String getPrescribeNo() {
            return prescribeNo;
        }

        public long getPrescribeTime() {
            return prescribeTime;
        }

        public void setDiagnoseDesc(String diagnoseDesc) {
            this.diagnoseDesc = diagnoseDesc;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setPrescribeNo(String prescribeNo) {
            this.prescribeNo = prescribeNo;
        }

        public void setPrescribeTime(long prescribeTime) {
            this.prescribeTime = prescribeTime;
        }
    }
}
