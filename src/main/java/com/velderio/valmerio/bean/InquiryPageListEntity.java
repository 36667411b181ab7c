/*
 * Holds one page of inquiry records as parsed by Gson: paging counters plus a list of RecordsDTO,
 * each an inquiry summary with its own nested YxChatVoDTO chat data. The page class only stores
 * what the response gives and computes no paging values, so current, pages, size and total are not
 * checked against each other or against the list size. Each RecordsDTO also keeps messageTime and
 * unreadNumber, which have no SerializedName and can be changed through their setters.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InquiryPageListEntity extends BaseEntity {

    @SerializedName("current")
    private Integer current;
    @SerializedName("pages")
    private Integer pages;
    /**
     * getRecords returns this list itself, so sorting or editing it changes the page's state. It
     * is null when the key is absent and empty for an empty JSON array.
     */
    @SerializedName("records")
    private List<RecordsDTO> records;
    @SerializedName("size")
    private Integer size;
    @SerializedName("total")
    private Integer total;

    public Integer getCurrent() {
        return current;
    }

    public Integer getPages() {
        return pages;
    }

    public List<RecordsDTO> getRecords() {
        return records;
    }

    public Integer getSize() {
        return size;
    }

    public Integer getTotal() {
        return total;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Shares many field names with InquiryDetailEntity but is a separate type with its own nested
     * YxChatVoDTO, several unannotated fields and startSecend as a Long, so any conversion between
     * the two has to be written field by field.
     */
    public static class RecordsDTO extends BaseEntity {
        /**
         * doctorAccountId and purNo are annotated in InquiryDetailEntity but not here. Under
         * Gson's default naming the key is still the field name, so they parse alike only while
         * the Java names stay unchanged.
         */
        private Integer doctorAccountId;
        @SerializedName("hasImage")
        private Boolean hasImage;
        /**
         * messageTime is a Long with no SerializedName, read from a messageTime key under default
         * naming, and it is null until that key or setMessageTime supplies a value.
         */
        private Long messageTime;
        @SerializedName("pateientAge")
        private String pateientAge;
        @SerializedName("patientId")
        private Integer patientId;
        @SerializedName("patientName")
        private String patientName;
        @SerializedName("patientSex")
        private String patientSex;
        private String purNo;
        @SerializedName("receptId")
        private Integer receptId;
        private String recommendAccountId;
        private String recommendDoctorYxAccid;
        private Integer recommendType;
        /**
         * Long here and in IMReceptEntity, but Integer in InquiryDetailEntity. Copying across needs a
         * conversion, and intValue() truncates values outside the Integer range.
         */
        @SerializedName("startSecend")
        private Long startSecend;
        /**
         * status is an Integer code kept beside the separate statusDesc text, and nothing here
         * maps one to the other.
         */
        @SerializedName("status")
        private Integer status;
        @SerializedName("statusDesc")
        private String statusDesc;
        @SerializedName("time")
        private String time;
        @SerializedName("yxChatVo")
        private YxChatVoDTO yxChatVo;
        /**
         * Starts at 0 because RecordsDTO has an implicit no-argument constructor, which Gson uses,
         * so this initializer runs before parsing. A JSON value or a setter call replaces it, even
         * when that value is null.
         */
        private Integer unreadNumber = 0;

        public Integer getDoctorAccountId() {
            return doctorAccountId;
        }

        public Boolean getHasImage() {
            return hasImage;
        }

        public Long getMessageTime() {
            return messageTime;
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

        public String getRecommendAccountId() {
            return recommendAccountId;
        }

        public String getRecommendDoctorYxAccid() {
            return recommendDoctorYxAccid;
        }

        public Integer getRecommendType() {
            return recommendType;
        }

        public Long getStartSecend() {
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

        public Integer getUnreadNumber() {
            return unreadNumber;
        }

        public YxChatVoDTO getYxChatVo() {
            return yxChatVo;
        }

        public void setDoctorAccountId(Integer doctorAccountId) {
            this.doctorAccountId = doctorAccountId;
        }

        public void setHasImage(Boolean hasImage) {
            this.hasImage = hasImage;
        }

        public void setMessageTime(Long messageTime) {
            this.messageTime = messageTime;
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

        public void setRecommendAccountId(String recommendAccountId) {
            this.recommendAccountId = recommendAccountId;
        }

        public void setRecommendDoctorYxAccid(String recommendDoctorYxAccid) {
            this.recommendDoctorYxAccid = recommendDoctorYxAccid;
        }

        public void setRecommendType(Integer recommendType) {
            this.recommendType = recommendType;
        }

        public void setStartSecend(Long startSecend) {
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

        /**
         * Accepts null and does not restore the 0 default, so getUnreadNumber then returns null.
         */
        public void setUnreadNumber(Integer unreadNumber) {
            this.unreadNumber = unreadNumber;
        }

        public void setYxChatVo(YxChatVoDTO yxChatVo) {
            this.yxChatVo = yxChatVo;
        }

        /**
         * Unlike InquiryDetailEntity's version, fromUid is a primitive long and patientYXAccId has
         * no SerializedName, and there is no toUid field. An absent fromUid reads as 0, and
         * renaming patientYXAccId changes its key.
         */
        public static class YxChatVoDTO extends BaseEntity {
            @SerializedName("fromAccId")
            private String fromAccId;
            @SerializedName("fromToken")
            private String fromToken;
            private long fromUid;
            private String patientYXAccId;
            @SerializedName("teamId")
            private String teamId;
            @SerializedName("toAccId")
            private String toAccId;

            public String getFromAccId() {
                return fromAccId;
            }

            public String getFromToken() {
                return fromToken;
            }

            /**
             * Returns 0 rather than null when the JSON left out fromUid, so a zero here cannot be
             * told apart from an absent value.
             */
            public long getFromUid() {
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

            public void setFromAccId(String fromAccId) {
                this.fromAccId = fromAccId;
            }

            public void setFromToken(String fromToken) {
                this.fromToken = fromToken;
            }

            public void setFromUid(long fromUid) {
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
        }
    }
}
