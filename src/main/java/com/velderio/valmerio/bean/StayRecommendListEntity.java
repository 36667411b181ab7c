/*
 * Holds one page of a paged list response, decoded by Gson: the page counters current, pages, size
 * and total, and the rows in records. Each row, RecordsDTO, carries patient and recommendation
 * details and nests a YxChatVoDTO with chat account fields, so a reader goes from the page to a
 * row and then to its yxChatVo. Getters and setters only read and write the fields, with no checks
 * or conversions. A field whose key is absent from the JSON, or that is never set, reads back as
 * null; unreadNumber is the exception.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StayRecommendListEntity extends BaseEntity {

    /**
     * The page counters are boxed Integers. Code that unboxes them, for example in current <
     * pages, throws NullPointerException when the key was missing.
     */
    @SerializedName("current")
    private Integer current;
    @SerializedName("pages")
    private Integer pages;
    /**
     * Gson builds one RecordsDTO per element of the JSON array. If the key is absent the field
     * stays null, not an empty list, so a loop over getRecords() needs a null check first.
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

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through it changes
     * this page object.
     */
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

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getRecords().
     */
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
     * One row of the list. patientId, time and unreadNumber carry no SerializedName annotation, unlike
     * the other fields in this class.
     */
    public static class RecordsDTO extends BaseEntity {

        @SerializedName("hasImage")
        private Boolean hasImage;
        /**
         * The annotation key is spelled exactly as the field is. The age is filled only from a
         * JSON key with this spelling, so changing either the key or the field name alone leaves
         * it null.
         */
        @SerializedName("pateientAge")
        private String pateientAge;
        /**
         * Gson maps this field through its field naming policy, which by default uses the field
         * name patientId.
         */
        private Integer patientId;
        @SerializedName("patientName")
        private String patientName;
        @SerializedName("patientSex")
        private String patientSex;
        /**
         * Boxed Integer. Comparing two of these with == compares references outside the small
         * cached range, so use equals, or unbox only after a null check.
         */
        @SerializedName("recommendStatus")
        private Integer recommendStatus;
        @SerializedName("recommendStatusDesc")
        private String recommendStatusDesc;
        @SerializedName("recordId")
        private Integer recordId;
        /**
         * Kept as the raw String from the JSON; nothing here parses it into a date or time.
         */
        @SerializedName("submitTime")
        private String submitTime;
        /**
         * Has no SerializedName annotation and stays null until setTime is called.
         */
        private Long time;
        /**
         * 当前聊天对话未读
         */
        private int unreadNumber = 0;
        @SerializedName("yxChatVo")
        private YxChatVoDTO yxChatVo;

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

        public Integer getRecommendStatus() {
            return recommendStatus;
        }

        public String getRecommendStatusDesc() {
            return recommendStatusDesc;
        }

        public Integer getRecordId() {
            return recordId;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public Long getTime() {
            return time;
        }

        public int getUnreadNumber() {
            return unreadNumber;
        }

        public YxChatVoDTO getYxChatVo() {
            return yxChatVo;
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

        public void setRecommendStatus(Integer recommendStatus) {
            this.recommendStatus = recommendStatus;
        }

        public void setRecommendStatusDesc(String recommendStatusDesc) {
            this.recommendStatusDesc = recommendStatusDesc;
        }

        public void setRecordId(Integer recordId) {
            this.recordId = recordId;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public void setTime(Long time) {
            this.time = time;
        }

        /**
         * Stores the count unchecked, so zero and negative values are accepted as given.
         */
        public void setUnreadNumber(int unreadNumber) {
            this.unreadNumber = unreadNumber;
        }

        public void setYxChatVo(YxChatVoDTO yxChatVo) {
            this.yxChatVo = yxChatVo;
        }

        /**
         * Chat account details for one row. fromUid, patientYXAccId, teamId and toUid have no
         * SerializedName annotation; the other fields do.
         */
        public static class YxChatVoDTO extends BaseEntity {

            @SerializedName("fromAccId")
            private String fromAccId;
            @SerializedName("fromToken")
            private String fromToken;
            /**
             * fromUid and toUid are boxed Integers and read back as null when never set.
             */
            private Integer fromUid;
            private String patientYXAccId;
            private String teamId;
            @SerializedName("toAccId")
            private String toAccId;
            private Integer toUid;

            public String getFromAccId() {
                return fromAccId;
            }

            public String getFromToken() {
                return fromToken;
            }

            public Integer getFromUid() {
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

            public void setFromUid(Integer fromUid) {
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
}
