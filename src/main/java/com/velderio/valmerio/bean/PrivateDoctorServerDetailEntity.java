/*
 * Models one server-detail response that Gson fills from JSON. The top level holds the service
 * fields, and a membersBo object groups the participants. Each @SerializedName pins the JSON key,
 * so Java fields can be renamed without changing the wire format, while a key the server sends
 * differently leaves the matching field null. MembersBoDTO holds three single members and a list
 * of doctors, and all four member classes share the same fields: uid, userAccountId, accid and
 * role. Every field is a boxed type, so absent keys read back as null rather than zero or false.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PrivateDoctorServerDetailEntity extends BaseEntity {

    /**
     * Boxed Integer, so a missing or null id stays null, and unboxing it to int then throws a
     * NullPointerException.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("serverNo")
    private String serverNo;
    @SerializedName("patientName")
    private String patientName;
    /**
     * Holds the raw status code as sent, with no mapping or range check, so callers interpret the
     * values.
     */
    @SerializedName("serverStatus")
    private Integer serverStatus;
    /**
     * Long keeps the end-time value exactly as it appears in the JSON; nothing here converts its
     * unit or time base.
     */
    @SerializedName("serverEndTime")
    private Long serverEndTime;
    /**
     * Stays null when membersBo is absent from the JSON, so callers must check it before reaching
     * assis, patient or doctorList.
     */
    @SerializedName("membersBo")
    private MembersBoDTO membersBo;
    @SerializedName("yxTeamId")
    private String yxTeamId;
    /**
     * Read from the top level and kept apart from membersBo.patient.uid; the code does nothing to
     * keep the two in agreement.
     */
    @SerializedName("patientId")
    private Integer patientId;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getServerNo() {
        return serverNo;
    }

    public void setServerNo(String serverNo) {
        this.serverNo = serverNo;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public Integer getServerStatus() {
        return serverStatus;
    }

    public void setServerStatus(Integer serverStatus) {
        this.serverStatus = serverStatus;
    }

    public Long getServerEndTime() {
        return serverEndTime;
    }

    public void setServerEndTime(Long serverEndTime) {
        this.serverEndTime = serverEndTime;
    }

    public MembersBoDTO getMembersBo() {
        return membersBo;
    }

    public void setMembersBo(MembersBoDTO membersBo) {
        this.membersBo = membersBo;
    }

    public String getYxTeamId() {
        return yxTeamId;
    }

    public void setYxTeamId(String yxTeamId) {
        this.yxTeamId = yxTeamId;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    /**
     * assis, recommendDoctor and patient are single JSON objects, while doctorList is an array,
     * and each is parsed into its own DTO type.
     */
    public static class MembersBoDTO extends BaseEntity{

        @SerializedName("assis")
        private AssisDTO assis;
        @SerializedName("recommendDoctor")
        private RecommendDoctorDTO recommendDoctor;
        @SerializedName("patient")
        private PatientDTO patient;
        /**
         * Gson builds the List from the JSON array: an empty array gives an empty list and a
         * missing key leaves null, so both cases need handling.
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
         * Stores the passed list reference itself, so later changes the caller makes to that list
         * show through getDoctorList.
         */
        public void setDoctorList(List<DoctorListDTO> doctorList) {
            this.doctorList = doctorList;
        }

        /**
         * Has the same four fields as RecommendDoctorDTO, PatientDTO and DoctorListDTO but is a
         * distinct type, so one cannot be assigned where another is expected.
         */
        public static class AssisDTO extends BaseEntity{

            /**
             * uid and userAccountId are read from separate keys and nothing here links them, so
             * either may be null on its own.
             */
            @SerializedName("uid")
            private Integer uid;
            @SerializedName("userAccountId")
            private Integer userAccountId;
            @SerializedName("accid")
            private String accid;
            @SerializedName("role")
            private String role;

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
        }

        /**
         * Parsed from the recommendDoctor key, with a structure identical to AssisDTO.
         */
        public static class RecommendDoctorDTO extends BaseEntity{

            @SerializedName("uid")
            private Integer uid;
            @SerializedName("userAccountId")
            private Integer userAccountId;
            @SerializedName("accid")
            private String accid;
            @SerializedName("role")
            private String role;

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
        }

        /**
         * Parsed from the patient key, apart from the top-level patientName and patientId, which
         * are read from their own keys and not cross-checked against this object.
         */
        public static class PatientDTO extends BaseEntity{

            @SerializedName("uid")
            private Integer uid;
            @SerializedName("userAccountId")
            private Integer userAccountId;
            @SerializedName("accid")
            private String accid;
            @SerializedName("role")
            private String role;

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
        }

        /**
         * Element type of doctorList; each entry of the JSON array becomes one instance.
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
        }
    }
}
