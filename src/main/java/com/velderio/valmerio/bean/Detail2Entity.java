package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import f8.JsonKey;

import java.util.List;

/**
 * Response bean. Every field is a boxed type or reference, so any of them is null when its key is
 * absent. Check before unboxing bizType or id, or it throws NullPointerException.
 */
public class Detail2Entity extends BaseEntity {

    @JsonKey("bizType")
    private Integer bizType;
    @JsonKey("id")
    private Integer id;
    /**
     * Members grouped by their role. Null unless a "membersBo" object is present. Callers must
     * null-check before reaching assis, patient, user and the rest.
     */
    @JsonKey("membersBo")
    private MembersBoDTO membersBo;
    @JsonKey("name")
    private String name;
    @JsonKey("sessionId")
    private String sessionId;

    public Integer getBizType() {
        return bizType;
    }

    public Integer getId() {
        return id;
    }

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
     * Holds one participant per role, plus a list for doctors. Each role has its own nested class,
     * even though all five declare the same six keys. Adding a key to one role does not add it to
     * the others.
     */
    public static class MembersBoDTO extends BaseEntity{
        @JsonKey("assis")
        private AssisDTO assis;
        /**
         * The only role that can hold several members. It may be null or empty, and nothing here
         * removes duplicates.
         */
        @JsonKey("doctorList")
        private List<DoctorListDTO> doctorList;
        @JsonKey("patient")
        private PatientDTO patient;
        @JsonKey("recommendDoctor")
        private RecommendDoctorDTO recommendDoctor;
        @JsonKey("user")
        private UserDTO user;

        public AssisDTO getAssis() {
            return assis;
        }

        /**
         * Returns the stored list itself, not a copy. Changes made through it are visible in this
         * bean.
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
         * Keeps the caller's list reference as is. Later changes to that list show through
         * getDoctorList.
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
         * Assistant member. Its field set matches the other role classes key for key, so keep them
         * in step when the payload changes.
         */
        public static class AssisDTO extends BaseEntity{
            @JsonKey("accid")
            private String accid;
            @JsonKey("headImg")
            private String headImg;
            @JsonKey("name")
            private String name;
            @JsonKey("role")
            private String role;
            @JsonKey("uid")
            private Integer uid;
            @JsonKey("userAccountId")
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
         * Element type of doctorList. Same six keys as the other role classes.
         */
        public static class DoctorListDTO extends BaseEntity{
            @JsonKey("accid")
            private String accid;
            @JsonKey("headImg")
            private String headImg;
            @JsonKey("name")
            private String name;
            @JsonKey("role")
            private String role;
            @JsonKey("uid")
            private Integer uid;
            @JsonKey("userAccountId")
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
         * Patient member. Same six keys as the other role classes.
         */
        public static class PatientDTO extends BaseEntity{
            @JsonKey("accid")
            private String accid;
            @JsonKey("headImg")
            private String headImg;
            @JsonKey("name")
            private String name;
            @JsonKey("role")
            private String role;
            @JsonKey("uid")
            private Integer uid;
            @JsonKey("userAccountId")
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
         * Recommended doctor. It is a single object, unlike doctorList, and may be null on its
         * own.
         */
        public static class RecommendDoctorDTO extends BaseEntity{
            @JsonKey("accid")
            private String accid;
            @JsonKey("headImg")
            private String headImg;
            @JsonKey("name")
            private String name;
            @JsonKey("role")
            private String role;
            @JsonKey("uid")
            private Integer uid;
            @JsonKey("userAccountId")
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
         * User member. Same six keys as the other role classes.
         */
        public static class UserDTO extends BaseEntity{
            @JsonKey("accid")
            private String accid;
            @JsonKey("headImg")
            private String headImg;
            @JsonKey("name")
            private String name;
            @JsonKey("role")
            private String role;
            @JsonKey("uid")
            private Integer uid;
            @JsonKey("userAccountId")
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
