/*
 * Carries a reception record's ids, recommendation fields, startSecend and a nested YxChatVoDTO,
 * mapped to and from JSON through Gson. Every member is a plain field with a getter and setter,
 * with no validation and no link between fields. Each getter returns whatever Gson or the last
 * setter stored, wrapper fields stay null when the JSON leaves their key out, and no call order is
 * required.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class IMReceptEntity extends BaseEntity {

    @SerializedName("doctorAccountId")
    private Integer doctorAccountId;
    @SerializedName("patientId")
    private Integer patientId;
    @SerializedName("receptId")
    private Integer receptId;
    /**
     * The recommend fields carry no SerializedName annotation, unlike the ids above. recommendAccountId is a
     * String while doctorAccountId is an Integer, so the two cannot be compared directly.
     */
    private String recommendAccountId;
    private String recommendDoctorYxAccid;
    private Integer recommendType;
    /**
     * Integer here, so a startSecend copied from InquiryPageListEntity.RecordsDTO, where it is a
     * Long, has to be narrowed before it can be stored.
     */
    @SerializedName("startSecend")
    private Integer startSecend;
    @SerializedName("yxChatVo")
    private YxChatVoDTO yxChatVo;

    public Integer getDoctorAccountId() {
        return doctorAccountId;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public Integer getReceptId() {
        return receptId;
    }

    public String getRecommendAccountId() {
        return recommendAccountId;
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

    public YxChatVoDTO getYxChatVo() {
        return yxChatVo;
    }

    public void setDoctorAccountId(Integer doctorAccountId) {
        this.doctorAccountId = doctorAccountId;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public void setReceptId(Integer receptId) {
        this.receptId = receptId;
    }

    public void setRecommendAccountId(String recommendAccountId) {
        this.recommendAccountId = recommendAccountId;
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

    public void setYxChatVo(YxChatVoDTO yxChatVo) {
        this.yxChatVo = yxChatVo;
    }

    /**
     * Distinct from the YxChatVoDTO types nested in InquiryDetailEntity and
     * InquiryPageListEntity.RecordsDTO: the fields differ and the types are unrelated, so one
     * cannot be assigned to another and data moves between them only field by field.
     */
    public static class YxChatVoDTO extends BaseEntity {
        /**
         * A primitive long with no SerializedName, so under Gson's default naming its JSON key is
         * formUid itself. It reads 0, not null, when that key is absent, and renaming the field
         * changes the key it is read from.
         */
        private long formUid;

        @SerializedName("fromAccId")
        private String fromAccId;
        @SerializedName("fromToken")
        private String fromToken;
        @SerializedName("teamId")
        private String teamId;
        @SerializedName("toAccId")
        private String toAccId;

        public long getFormUid() {
            return formUid;
        }

        public String getFromAccId() {
            return fromAccId;
        }

        public String getFromToken() {
            return fromToken;
        }

        public String getTeamId() {
            return teamId;
        }

        public String getToAccId() {
            return toAccId;
        }

        public void setFormUid(long formUid) {
            this.formUid = formUid;
        }

        public void setFromAccId(String fromAccId) {
            this.fromAccId = fromAccId;
        }

        public void setFromToken(String fromToken) {
            this.fromToken = fromToken;
        }

        public void setTeamId(String teamId) {
            this.teamId = teamId;
        }

        public void setToAccId(String toAccId) {
            this.toAccId = toAccId;
        }
    }
}
