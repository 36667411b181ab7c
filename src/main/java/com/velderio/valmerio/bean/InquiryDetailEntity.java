/*
 * Holds one inquiry's detail as parsed by Gson: doctor and patient ids, patient name, sex and age,
 * purNo, receptId, a status code and its text, archive and image flags, startSecend, time,
 * recommendation fields, and a nested YxChatVoDTO with chat account ids and a team. The class is
 * plain mutable state. Each getter returns what Gson or the last setter stored, and wrapper fields
 * are null when the JSON leaves their keys out. Nothing links one field to another, and no call
 * order is required.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class InquiryDetailEntity extends BaseEntity {

    @SerializedName("doctorAccountId")
    private Integer doctorAccountId;
    /**
     * Both flags are Boolean wrappers, so each can be null as well as true or false; a null from
     * getFormHasArchive or getHasImage has to be handled before unboxing.
     */
    @SerializedName("formHasArchive")
    private Boolean formHasArchive;
    @SerializedName("hasImage")
    private Boolean hasImage;
    /**
     * The JSON key is pateientAge, matching InquiryPageListEntity.RecordsDTO but not the
     * patientAge key that InquiriesInformationDetailEntity reads.
     */
    @SerializedName("pateientAge")
    private String pateientAge;
    @SerializedName("patientId")
    private Integer patientId;
    @SerializedName("patientName")
    private String patientName;
    @SerializedName("patientSex")
    private String patientSex;
    @SerializedName("purNo")
    private String purNo;
    @SerializedName("receptId")
    private Integer receptId;
    /**
     * recommendDoctorYxAccid and recommendType have no SerializedName, so under Gson's default
     * naming their keys are the field names and renaming either changes its key. Unlike
     * IMReceptEntity and the list records, this class has no recommendAccountId.
     */
    private String recommendDoctorYxAccid;
    private Integer recommendType;
    /**
     * startSecend is an Integer here, while the list record holds it as a Long, so copying it
     * across needs a narrowing conversion.
     */
    @SerializedName("startSecend")
    private Integer startSecend;
    /**
     * status and statusDesc are set independently, so nothing keeps the code and its text in step
     * when only one setter is called.
     */
    @SerializedName("status")
    private Integer status;
    @SerializedName("statusDesc")
    private String statusDesc;
    @SerializedName("time")
    private String time;
    @SerializedName("yxChatVo")
    private YxChatVoDTO yxChatVo;

    public Integer getDoctorAccountId() {
        return doctorAccountId;
    }

    public Boolean getFormHasArchive() {
        return formHasArchive;
    }

    public Boolean getHasImage() {
        return hasImage;
    }

    public String getPateientAge() {
        return pateientAge;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public String getPurNo() {
        return purNo;
    }

    public Integer getReceptId() {
        return receptId;
    }

    public String getRecommendDoctorYxAccid() {
        return recommendDoctorYxAccid;
    }

    public Integer getRecommendType() {
        return recommendType;
    }

    public Integer getStartSecend() {
        return startSecend;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getTime() {
        return time;
    }

    public YxChatVoDTO getYxChatVo() {
        return yxChatVo;
    }

    public void setDoctorAccountId(Integer doctorAccountId) {
        this.doctorAccountId = doctorAccountId;
    }

    public void setFormHasArchive(Boolean formHasArchive) {
        this.formHasArchive = formHasArchive;
    }

    public void setHasImage(Boolean hasImage) {
        this.hasImage = hasImage;
    }

    public void setPateientAge(String pateientAge) {
        this.pateientAge = pateientAge;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public void setPurNo(String purNo) {
        this.purNo = purNo;
    }

    public void setReceptId(Integer receptId) {
        this.receptId = receptId;
    }

    public void setRecommendDoctorYxAccid(String recommendDoctorYxAccid) {
        this.recommendDoctorYxAccid = recommendDoctorYxAccid;
    }

    public void setRecommendType(Integer recommendType) {
        this.recommendType = recommendType;
    }

    public void setStartSecend(Integer startSecend) {
        this.startSecend = startSecend;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setYxChatVo(YxChatVoDTO yxChatVo) {
        this.yxChatVo = yxChatVo;
    }

    /**
     * Unlike the other YxChatVoDTO types, this one has patientYXAccId and toUid and holds fromUid
     * as a nullable Long. An absent fromUid therefore reads as null here but as 0 in the list
     * record's primitive long.
     */
    public static class YxChatVoDTO extends BaseEntity {
        @SerializedName("fromAccId")
        private String fromAccId;
        @SerializedName("fromToken")
        private String fromToken;
        @SerializedName("fromUid")
        private Long fromUid;
        @SerializedName("patientYXAccId")
        private String patientYXAccId;
        @SerializedName("teamId")
        private String teamId;
        @SerializedName("toAccId")
        private String toAccId;
        /**
         * toUid is an Integer while fromUid is a Long, so comparing the two needs an explicit
         * conversion.
         */
        @SerializedName("toUid")
        private Integer toUid;

        public String getFromAccId() {
            return fromAccId;
        }

        public String getFromToken() {
            return fromToken;
        }

        public Long getFromUid() {
            return fromUid;
        }

        public String getPatientYXAccId() {
            return patientYXAccId;
        }

        public String getTeamId() {
            return teamId;
        }

        public String getToAccId() {
            return toAccId;
        }

        public Integer getToUid() {
            return toUid;
        }

        public void setFromAccId(String fromAccId) {
            this.fromAccId = fromAccId;
        }

        public void setFromToken(String fromToken) {
            this.fromToken = fromToken;
        }

        public void setFromUid(Long fromUid) {
            this.fromUid = fromUid;
        }

        public void setPatientYXAccId(String patientYXAccId) {
            this.patientYXAccId = patientYXAccId;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public void setToAccId(String toAccId) {
            this.toAccId = toAccId;
        }

        public void setToUid(Integer toUid) {
            this.toUid = toUid;
        }
    }
}
