/*
 * Holds one record parsed from JSON by Gson: a bizType and an id, a name, a sessionId, and a
 * nested membersBo object that groups five kinds of member entries. Every @SerializedName key here
 * equals its field name, so a Java field can be renamed without changing the JSON key as long as
 * the annotation string is left alone. Gson fills the fields by reflection. The getters and
 * setters only read and write them, with no checks or conversions, so each field stays null until
 * its key appears in the input or a setter runs.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Detail2Entity extends BaseEntity {

    /**
     * Boxed Integer, so a missing or JSON null bizType leaves it null, and unboxing it into an int
     * without a check throws NullPointerException.
     */
    @SerializedName("bizType")
    private Integer bizType;
    /**
     * Also boxed: id reads as null, not 0, when the key is absent.
     */
    @SerializedName("id")
    private Integer id;
    /**
     * Built by Gson from the nested membersBo object. If that key is absent the whole group is
     * null, so callers that reach into its members need a null check at this level first.
     */
    @SerializedName("membersBo")
    private MembersBoDTO membersBo;
    @SerializedName("name")
    private String name;
    /**
     * Kept as plain text with no format check, and may be null.
     */
    @SerializedName("sessionId")
    private String sessionId;

    public Integer getBizType() {
        return bizType;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Returns the stored MembersBoDTO itself, so changes a caller makes through it show up in this
     * entity.
     */
    public MembersBoDTO getMembersBo() {
        return membersBo;
    }

    public String getName() {
        return name;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMembersBo(MembersBoDTO membersBo) {
        this.membersBo = membersBo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Static nested class, so Gson can create it without an enclosing Detail2Entity instance. Of
     * its five keys, four hold a single entry and doctorList holds an array of entries. Any of
     * them can be null independently.
     */
    public static class MembersBoDTO extends BaseEntity{
        @SerializedName("assis")
        private AssisDTO assis;
        /**
         * Gson takes the element type from the generic field signature, so each array element
         * becomes a DoctorListDTO. The list is null when the key is absent and empty for an empty
         * JSON array.
         */
        @SerializedName("doctorList")
        private List<DoctorListDTO> doctorList;
        @SerializedName("patient")
        private PatientDTO patient;
        @SerializedName("recommendDoctor")
        private RecommendDoctorDTO recommendDoctor;
        @SerializedName("user")
        private UserDTO user;

        public AssisDTO getAssis() {
            return assis;
        }

        /**
         * Hands back the stored list, not a copy, so adding or removing elements through it
         * changes this object.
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

        public UserDTO getUser() {
            return user;
        }

        public void setAssis(AssisDTO assis) {
            this.assis = assis;
        }

        /**
         * Stores the caller's list reference as given and accepts null. Later changes the caller
         * makes to that list show through getDoctorList.
         */
        public void setDoctorList(List<DoctorListDTO> doctorList) {
            this.doctorList = doctorList;
        }

        public void setPatient(PatientDTO patient) {
            this.patient = patient;
        }

        public void setRecommendDoctor(RecommendDoctorDTO recommendDoctor) {
            this.recommendDoctor = recommendDoctor;
        }

        public void setUser(UserDTO user) {
            this.user = user;
        }

        /**
         * AssisDTO, DoctorListDTO, PatientDTO, RecommendDoctorDTO and UserDTO each declare the
         * same six keys with the same types. They are still distinct classes, so an instance of
         * one cannot be passed where another is expected without copying the fields across.
         */
        public static class AssisDTO extends BaseEntity{
            /**
             * accid is a String, while uid and userAccountId below are boxed Integers that read as
             * null when their keys are missing.
             */
            @SerializedName("accid")
            private String accid;
            @SerializedName("headImg")
            private String headImg;
            @SerializedName("name")
            private String name;
            /**
             * role is free text, and no fixed set of values is checked here.
             */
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
         * Type of each element of doctorList, filled from one array element at a time.
         */
        public static class DoctorListDTO extends BaseEntity{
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
         * Filled from the patient key, and shaped like the other member types.
         */
        public static class PatientDTO extends BaseEntity{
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
         * Filled from the recommendDoctor key. Nothing here links it to any element of doctorList,
         * so the two are read and stored separately.
         */
        public static class RecommendDoctorDTO extends BaseEntity{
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
         * Filled from the user key. Like the other member types, its uid and userAccountId are
         * boxed and need a null check before unboxing.
         */
        public static class UserDTO extends BaseEntity{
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

            /**
             * Accepts null. A Gson instance with default settings then leaves the key out when
             * this object is serialized.
             */
            public void setUserAccountId(Integer userAccountId) {
                this.userAccountId = userAccountId;
            }
        }
    }
}
