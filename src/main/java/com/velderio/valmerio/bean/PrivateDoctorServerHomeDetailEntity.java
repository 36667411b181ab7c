/*
 * Models a second server-detail response read by Gson, with serverNo, yxTeamId and serverId at the
 * top level and a membersBo object. That object has the same member layout as in
 * PrivateDoctorServerDetailEntity, except that each member also carries name and headImg. Its
 * nested classes are separate from that file's, so objects of the two entity types are not
 * interchangeable even where their fields match. Every field is boxed, so any absent key leaves
 * null. AssisDTO differs from the other three member classes here by declaring uid as Long.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrivateDoctorServerHomeDetailEntity extends BaseEntity {

    @SerializedName("serverNo")
    private String serverNo;
    /**
     * Kept as a plain String from its own key, with no link to the members listed in membersBo.
     */
    @SerializedName("yxTeamId")
    private String yxTeamId;
    /**
     * This entity reads its numeric identifier from serverId, while
     * PrivateDoctorServerDetailEntity reads it from id, so JSON shaped for one leaves this field
     * null in the other.
     */
    @SerializedName("serverId")
    private Integer serverId;
    /**
     * Null when membersBo is missing, so check it before reading any member.
     */
    @SerializedName("membersBo")
    private MembersBoDTO membersBo;

    public String getServerNo() {
        return serverNo;
    }

    public void setServerNo(String serverNo) {
        this.serverNo = serverNo;
    }

    public String getYxTeamId() {
        return yxTeamId;
    }

    public void setYxTeamId(String yxTeamId) {
        this.yxTeamId = yxTeamId;
    }

    public Integer getServerId() {
        return serverId;
    }

    public void setServerId(Integer serverId) {
        this.serverId = serverId;
    }

    public MembersBoDTO getMembersBo() {
        return membersBo;
    }

    public void setMembersBo(MembersBoDTO membersBo) {
        this.membersBo = membersBo;
    }

    /**
     * Holds the same four members as in PrivateDoctorServerDetailEntity but is declared as its own
     * nested class, so its objects are a different type from that file's MembersBoDTO.
     */
    public static class MembersBoDTO extends BaseEntity {

        @SerializedName("assis")
        private AssisDTO assis;
        @SerializedName("recommendDoctor")
        private RecommendDoctorDTO recommendDoctor;
        @SerializedName("patient")
        private PatientDTO patient;
        /**
         * An empty JSON array yields an empty list and a missing key yields null, so callers
         * iterating it need to cover both.
         */
        @SerializedName("doctorList")
        private List<DoctorListDTO> doctorList;

        public AssisDTO getAssis() {
            return assis;
        }

        public void setAssis(AssisDTO assis) {
            this.assis = assis;
        }

        public RecommendDoctorDTO getRecommendDoctor() {
            return recommendDoctor;
        }

        public void setRecommendDoctor(RecommendDoctorDTO recommendDoctor) {
            this.recommendDoctor = recommendDoctor;
        }

        public PatientDTO getPatient() {
            return patient;
        }

        public void setPatient(PatientDTO patient) {
            this.patient = patient;
        }

        public List<DoctorListDTO> getDoctorList() {
            return doctorList;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so the list is shared with the
         * caller.
         */
        public void setDoctorList(List<DoctorListDTO> doctorList) {
            this.doctorList = doctorList;
        }

        /**
         * Differs from RecommendDoctorDTO, PatientDTO and DoctorListDTO only in the type of uid.
         */
        public static class AssisDTO extends BaseEntity {

            /**
             * Long, unlike the Integer uid in the other member classes here, so it can hold values
             * beyond the Integer range, and comparing it with their uids needs a conversion.
             */
            @SerializedName("uid")
            private Long uid;
            @SerializedName("userAccountId")
            private Integer userAccountId;
            @SerializedName("accid")
            private String accid;
            @SerializedName("role")
            private String role;
            /**
             * name and headImg are the fields these members add over the other detail entity; both
             * are raw strings, null when the key is missing, with no check of content.
             */
            @SerializedName("name")
            private String name;
            @SerializedName("headImg")
            private String headImg;

            public Long getUid() {
                return uid;
            }

            public void setUid(Long uid) {
                this.uid = uid;
            }

            public Integer getUserAccountId() {
                return userAccountId;
            }

            public void setUserAccountId(Integer userAccountId) {
                this.userAccountId = userAccountId;
            }

            public String getAccid() {
                return accid;
            }

            public void setAccid(String accid) {
                this.accid = accid;
            }

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            /**
             * Returns the stored name unchanged, which is null when the key was absent, so callers
             * need their own fallback.
             */
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returned as stored, with no check that it is well formed or non-empty.
             */
            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }
        }

        /**
         * Parsed from recommendDoctor; its fields and getters match PatientDTO and DoctorListDTO.
         */
        public static class RecommendDoctorDTO extends BaseEntity {

            @SerializedName("uid")
            private Integer uid;
            @SerializedName("userAccountId")
            private Integer userAccountId;
            @SerializedName("accid")
            private String accid;
            @SerializedName("role")
            private String role;
            @SerializedName("name")
            private String name;
            @SerializedName("headImg")
            private String headImg;

            public Integer getUid() {
                return uid;
            }

            public void setUid(Integer uid) {
                this.uid = uid;
            }

            public Integer getUserAccountId() {
                return userAccountId;
            }

            public void setUserAccountId(Integer userAccountId) {
                this.userAccountId = userAccountId;
            }

            public String getAccid() {
                return accid;
            }

            public void setAccid(String accid) {
                this.accid = accid;
            }

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }
        }

        /**
         * Parsed from the patient key and holds uid, account id, accid, role, name and headImg as
         * sent.
         */
        public static class PatientDTO extends BaseEntity {

            @SerializedName("uid")
            private Integer uid;
            @SerializedName("userAccountId")
            private Integer userAccountId;
            @SerializedName("accid")
            private String accid;
            @SerializedName("role")
            private String role;
            @SerializedName("name")
            private String name;
            @SerializedName("headImg")
            private String headImg;

            public Integer getUid() {
                return uid;
            }

            public void setUid(Integer uid) {
                this.uid = uid;
            }

            public Integer getUserAccountId() {
                return userAccountId;
            }

            public void setUserAccountId(Integer userAccountId) {
                this.userAccountId = userAccountId;
            }

            public String getAccid() {
                return accid;
            }

            public void setAccid(String accid) {
                this.accid = accid;
            }

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }
        }

        /**
         * One instance per element of the doctorList array, with the same six fields as
         * PatientDTO.
         */
        public static class DoctorListDTO extends BaseEntity {

            @SerializedName("uid")
            private Integer uid;
            @SerializedName("userAccountId")
            private Integer userAccountId;
            @SerializedName("accid")
            private String accid;
            @SerializedName("role")
            private String role;
            @SerializedName("name")
            private String name;
            @SerializedName("headImg")
            private String headImg;

            public Integer getUid() {
                return uid;
            }

            public void setUid(Integer uid) {
                this.uid = uid;
            }

            public Integer getUserAccountId() {
                return userAccountId;
            }

            public void setUserAccountId(Integer userAccountId) {
                this.userAccountId = userAccountId;
            }

            public String getAccid() {
                return accid;
            }

            public void setAccid(String accid) {
                this.accid = accid;
            }

            public String getRole() {
                return role;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }
        }
    }
}
