/*
 * Holds one record's detail as parsed from JSON by Gson, which writes straight into the fields and
 * does not call the setters. The top level carries patient and record values plus a membersBo
 * object. That object nests an assis entry, a patient entry, a recommendDoctor entry and a
 * doctorList array, and all four are built from the same six keys. Every field is a boxed type or
 * a reference, so a key absent from the JSON leaves it null rather than zero or false, and readers
 * must check before unboxing.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The setters serve only code that builds or edits an instance by hand; Gson's parse goes around
 * them.
 */
public class FindDoctorDetailEntity extends BaseEntity {

    /**
     * Integer rather than int, so a missing bizType stays null. A value with a fraction, or one
     * outside int range, makes Gson's parse fail instead of being rounded or truncated.
     */
    @SerializedName("bizType")
    private Integer bizType;
    @SerializedName("disease")
    private String disease;
    /**
     * Long keeps the full 64-bit value a JSON number may carry. Both endTime and submitTime are
     * kept as raw numbers, with no unit or format applied in this class.
     */
    @SerializedName("endTime")
    private Long endTime;
    /**
     * Boxed Boolean, so the caller can get three states: true, false, or null when the key is
     * absent. An if (getHasImage()) on a null value throws NullPointerException.
     */
    @SerializedName("hasImage")
    private Boolean hasImage;
    /**
     * Parsed as a nested object. If the JSON sends null or omits it, getMembersBo returns null,
     * and a chained call such as getMembersBo().getPatient() then throws.
     */
    @SerializedName("membersBo")
    private MembersBoDTO membersBo;
    @SerializedName("patientAge")
    private Integer patientAge;
    @SerializedName("patientId")
    private Integer patientId;
    @SerializedName("patientName")
    private String patientName;
    @SerializedName("patientSex")
    private Integer patientSex;
    /**
     * Stored as the raw integer; this class maps none of its values to named states.
     */
    @SerializedName("recommendStatus")
    private Integer recommendStatus;
    @SerializedName("recordId")
    private Integer recordId;
    @SerializedName("submitTime")
    private Long submitTime;
    private String yxTeamId;

    public Integer getBizType() {
        return bizType;
    }

    public String getDisease() {
        return disease;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Boolean getHasImage() {
        return hasImage;
    }

    public MembersBoDTO getMembersBo() {
        return membersBo;
    }

    public Integer getPatientAge() {
        return patientAge;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public Integer getPatientSex() {
        return patientSex;
    }

    public Integer getRecommendStatus() {
        return recommendStatus;
    }

    public Integer getRecordId() {
        return recordId;
    }

    public Long getSubmitTime() {
        return submitTime;
    }

    /**
     * Returns null until Gson finds a yxTeamId key or setYxTeamId is called.
     */
    public String getYxTeamId() {
        return yxTeamId;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public void setDisease(String disease) {
        this.disease = disease;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setHasImage(Boolean hasImage) {
        this.hasImage = hasImage;
    }

    /**
     * Stores the reference as given, so later changes made through the caller's object are visible
     * here too.
     */
    public void setMembersBo(MembersBoDTO membersBo) {
        this.membersBo = membersBo;
    }

    public void setPatientAge(Integer patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientSex(Integer patientSex) {
        this.patientSex = patientSex;
    }

    public void setRecommendStatus(Integer recommendStatus) {
        this.recommendStatus = recommendStatus;
    }

    public void setRecordId(Integer recordId) {
        this.recordId = recordId;
    }

    public void setSubmitTime(Long submitTime) {
        this.submitTime = submitTime;
    }

    public void setYxTeamId(String yxTeamId) {
        this.yxTeamId = yxTeamId;
    }

    /**
     * Static nested, so Gson can create it without an enclosing FindDoctorDetailEntity instance.
     * It only groups the four participant entries.
     */
    public static class MembersBoDTO extends BaseEntity {

        @SerializedName("assis")
        private AssisDTO assis;
        /**
         * Gson builds this as a java.util.List of DoctorListDTO. A missing key leaves null, not an
         * empty list, while an empty JSON array gives an empty list, so callers must handle both
         * before iterating.
         */
        @SerializedName("doctorList")
        private List<DoctorListDTO> doctorList;
        @SerializedName("patient")
        private PatientDTO patient;
        @SerializedName("recommendDoctor")
        private RecommendDoctorDTO recommendDoctor;

        public AssisDTO getAssis() {
            return assis;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding or removing items through
         * it changes this entity.
         */
        public List<DoctorListDTO> getDoctorList() {
            return doctorList;
        }

        public PatientDTO getPatient() {
            return patient;
        }

        public RecommendDoctorDTO getRecommendDoctor() {
            return recommendDoctor;
        }

        public void setAssis(AssisDTO assis) {
            this.assis = assis;
        }

        public void setDoctorList(List<DoctorListDTO> doctorList) {
            this.doctorList = doctorList;
        }

        public void setPatient(PatientDTO patient) {
            this.patient = patient;
        }

        public void setRecommendDoctor(RecommendDoctorDTO recommendDoctor) {
            this.recommendDoctor = recommendDoctor;
        }

        /**
         * Has the same six keys as PatientDTO, RecommendDoctorDTO and DoctorListDTO but is a
         * separate type. An added or renamed key must be repeated in all four classes, and an
         * instance of one cannot be assigned to a field typed as another.
         */
        public static class AssisDTO extends BaseEntity {

            /**
             * A String, so the server's value is kept as text. Gson also accepts a JSON number
             * here and stores its text form.
             */
            @SerializedName("accid")
            private String accid;
            @SerializedName("headImg")
            private String headImg;
            @SerializedName("name")
            private String name;
            @SerializedName("role")
            private String role;
            /**
             * uid and userAccountId are separate Integer keys. Nothing in this class ties one to
             * the other, and either may be null on its own.
             */
            @SerializedName("uid")
            private Integer uid;
            @SerializedName("userAccountId")
            private Integer userAccountId;

            public String getAccid() {
                return accid;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getName() {
                return name;
            }

            public String getRole() {
                return role;
            }

            public Integer getUid() {
                return uid;
            }

            public Integer getUserAccountId() {
                return userAccountId;
            }

            public void setAccid(String accid) {
                this.accid = accid;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public void setUid(Integer uid) {
                this.uid = uid;
            }

            public void setUserAccountId(Integer userAccountId) {
                this.userAccountId = userAccountId;
            }
        }

        /**
         * The patient member inside membersBo. It is filled from different keys than the top-level
         * patientId, patientName, patientAge and patientSex, and this class does not keep the two
         * in step.
         */
        public static class PatientDTO extends BaseEntity {

            @SerializedName("accid")
            private String accid;
            @SerializedName("headImg")
            private String headImg;
            @SerializedName("name")
            private String name;
            @SerializedName("role")
            private String role;
            @SerializedName("uid")
            private Integer uid;
            @SerializedName("userAccountId")
            private Integer userAccountId;

            public String getAccid() {
                return accid;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getName() {
                return name;
            }

            public String getRole() {
                return role;
            }

            public Integer getUid() {
                return uid;
            }

            public Integer getUserAccountId() {
                return userAccountId;
            }

            public void setAccid(String accid) {
                this.accid = accid;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public void setUid(Integer uid) {
                this.uid = uid;
            }

            public void setUserAccountId(Integer userAccountId) {
                this.userAccountId = userAccountId;
            }
        }

        /**
         * A single object rather than a list, so the recommendDoctor key must hold a JSON object;
         * an array there makes Gson's parse fail.
         */
        public static class RecommendDoctorDTO extends BaseEntity {

            @SerializedName("accid")
            private String accid;
            @SerializedName("headImg")
            private String headImg;
            @SerializedName("name")
            private String name;
            @SerializedName("role")
            private String role;
            @SerializedName("uid")
            private Integer uid;
            @SerializedName("userAccountId")
            private Integer userAccountId;

            public String getAccid() {
                return accid;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getName() {
                return name;
            }

            public String getRole() {
                return role;
            }

            public Integer getUid() {
                return uid;
            }

            public Integer getUserAccountId() {
                return userAccountId;
            }

            public void setAccid(String accid) {
                this.accid = accid;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public void setUid(Integer uid) {
                this.uid = uid;
            }

            public void setUserAccountId(Integer userAccountId) {
                this.userAccountId = userAccountId;
            }
        }

        /**
         * Element type of doctorList. Gson builds one instance per array element and adds them in
         * array order.
         */
        public static class DoctorListDTO extends BaseEntity {

            @SerializedName("accid")
            private String accid;
            @SerializedName("headImg")
            private String headImg;
            @SerializedName("name")
            private String name;
            @SerializedName("role")
            private String role;
            @SerializedName("uid")
            private Integer uid;
            @SerializedName("userAccountId")
            private Integer userAccountId;

            public String getAccid() {
                return accid;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getName() {
                return name;
            }

            public String getRole() {
                return role;
            }

            public Integer getUid() {
                return uid;
            }

            public Integer getUserAccountId() {
                return userAccountId;
            }

            public void setAccid(String accid) {
                this.accid = accid;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public void setUid(Integer uid) {
                this.uid = uid;
            }

            public void setUserAccountId(Integer userAccountId) {
                this.userAccountId = userAccountId;
            }
        }
    }
}
