/*
 * Holds one consultation-detail response as a mutable object that Gson fills from the JSON keys
 * named in each @SerializedName; it has plain getters and setters and no logic. The top-level
 * class carries scalar fields plus one nested MembersBoDTO. MembersBoDTO groups an AssisDTO, a
 * PatientDTO, a RecommendDoctorDTO and a List of DoctorListDTO. Those four member types share the
 * same six keys, and only AssisDTO stores uid as Long. No field has an initializer, so any key
 * missing from the JSON leaves that field null at every level, and callers must check before
 * unboxing or reading deeper.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 问诊V3版详情
 */
public class ReceptDetailV3Entity extends BaseEntity {

                /**
                 * Stored exactly as the JSON gives it, with no trimming or validation; a missing
                 * key leaves null, not an empty string.
                 */
                @SerializedName("disease")
                private String disease;
                private Boolean hasImage;
                /**
                 * A boxed Long, so it holds values beyond the int range and is null when the key
                 * is missing. Nothing ties it to inquiryStartTime, so an end earlier than the
                 * start, or an end with no start, is stored unchanged.
                 */
                @SerializedName("inquiryEndTime")
                private Long inquiryEndTime;
                /**
                 * Independent of inquiryEndTime and submitTime; no ordering between the three is
                 * checked here.
                 */
                @SerializedName("inquiryStartTime")
                private Long inquiryStartTime;
                /**
                 * Null when the JSON has no membersBo object, so a chain such as
                 * getMembersBo().getPatient().getName() must check this level first.
                 */
                @SerializedName("membersBo")
                private MembersBoDTO membersBo;
                /**
                 * A String here but an Integer in RecordDetailEntity, so moving an age between the
                 * two types needs explicit parsing or formatting.
                 */
                @SerializedName("patientAge")
                private String patientAge;
                /**
                 * An Integer, so Gson rejects a JSON number above 2147483647 for this key with an
                 * exception from the whole parse; the value is not truncated.
                 */
                @SerializedName("patientId")
                private Integer patientId;
                @SerializedName("patientName")
                private String patientName;
                /**
                 * A String here, while ResourceCountEntity carries sex as an Integer, so the two
                 * cannot be copied across without a mapping.
                 */
                @SerializedName("patientSex")
                private String patientSex;
                /**
                 * A numeric code whose values are not defined in this class. Compare it with
                 * equals after a null check, because == between two Integer objects compares
                 * references once values fall outside the cached range -128 to 127.
                 */
                @SerializedName("recommendType")
                private Integer recommendType;
                /**
                 * serverId and serverNo arrive under separate keys, and no code here keeps them
                 * consistent with each other.
                 */
                @SerializedName("serverId")
                private Integer serverId;
                @SerializedName("serverNo")
                private String serverNo;
                private Integer status;
                @SerializedName("submitTime")
                private Long submitTime;
                /**
                 * Has three states: true, false, and null when the key is absent.
                 */
                @SerializedName("updateDoctorUnread")
                private Boolean updateDoctorUnread;
                /**
                 * Stored as given; an absent key leaves null, which callers must handle before
                 * using it as a lookup key.
                 */
                @SerializedName("yxTeamId")
                private String yxTeamId;

                public String getDisease() {
                    return disease;
                }

                /**
                 * Returns the boxed value, so if (getHasImage()) throws NullPointerException when
                 * the key was absent, whereas Boolean.TRUE.equals(getHasImage()) treats null as
                 * false.
                 */
                public Boolean getHasImage() {
                    return hasImage;
                }

                /**
                 * Returns null when the key was absent, so getInquiryEndTime() -
                 * getInquiryStartTime() throws NullPointerException if either side is null.
                 */
                public Long getInquiryEndTime() {
                    return inquiryEndTime;
                }

                public Long getInquiryStartTime() {
                    return inquiryStartTime;
                }

                /**
                 * Returns the stored reference, not a copy, so setters called on the result change
                 * this entity's nested data as well.
                 */
                public MembersBoDTO getMembersBo() {
                    return membersBo;
                }

                public String getPatientAge() {
                    return patientAge;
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

                public Integer getRecommendType() {
                    return recommendType;
                }

                public Integer getServerId() {
                    return serverId;
                }

                public String getServerNo() {
                    return serverNo;
                }

                /**
                 * Null when the key was missing or was mapped under another name by the naming
                 * policy; unboxing it into an int then throws.
                 */
                public Integer getStatus() {
                    return status;
                }

                public Long getSubmitTime() {
                    return submitTime;
                }

                /**
                 * The same null rule applies as for getHasImage: guard with Boolean.TRUE.equals
                 * before using the value as a condition.
                 */
                public Boolean getUpdateDoctorUnread() {
                    return updateDoctorUnread;
                }

                public String getYxTeamId() {
                    return yxTeamId;
                }

                /**
                 * Stores the argument without checks. Null is accepted, and under Gson's default
                 * settings a null field is left out when the object is written back to JSON.
                 */
                public void setDisease(String disease) {
                    this.disease = disease;
                }

                public void setHasImage(Boolean hasImage) {
                    this.hasImage = hasImage;
                }

                public void setInquiryEndTime(Long inquiryEndTime) {
                    this.inquiryEndTime = inquiryEndTime;
                }

                public void setInquiryStartTime(Long inquiryStartTime) {
                    this.inquiryStartTime = inquiryStartTime;
                }

                /**
                 * Keeps the caller's object rather than a copy, so later changes to that object
                 * show through this entity.
                 */
                public void setMembersBo(MembersBoDTO membersBo) {
                    this.membersBo = membersBo;
                }

                public void setPatientAge(String patientAge) {
                    this.patientAge = patientAge;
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

                public void setRecommendType(Integer recommendType) {
                    this.recommendType = recommendType;
                }

                public void setServerId(Integer serverId) {
                    this.serverId = serverId;
                }

                public void setServerNo(String serverNo) {
                    this.serverNo = serverNo;
                }

                /**
                 * Accepts any Integer, including null; no range or known-code check is made.
                 */
                public void setStatus(Integer status) {
                    this.status = status;
                }

                public void setSubmitTime(Long submitTime) {
                    this.submitTime = submitTime;
                }

                public void setUpdateDoctorUnread(Boolean updateDoctorUnread) {
                    this.updateDoctorUnread = updateDoctorUnread;
                }

                public void setYxTeamId(String yxTeamId) {
                    this.yxTeamId = yxTeamId;
                }

                /**
                 * Groups the participant entries of one detail. Each of the four references is set
                 * independently and any of them may be null. The doctor list may be null, empty or
                 * hold several entries, and nothing here forbids duplicates.
                 */
                public static class MembersBoDTO extends BaseEntity {

                                /**
                                 * Typed as AssisDTO, whose uid is a Long, unlike the Integer uid
                                 * of the other three member types.
                                 */
                                @SerializedName("assis")
                                private AssisDTO assis;
                                /**
                                 * Null when the key is absent, but an empty list when the JSON
                                 * sends [], so code that iterates it must guard against null and
                                 * not rely on the list being present.
                                 */
                                @SerializedName("doctorList")
                                private List<DoctorListDTO> doctorList;
                                @SerializedName("patient")
                                private PatientDTO patient;
                                /**
                                 * Held apart from doctorList; no code here links it to, or
                                 * requires it to match, an entry in that list.
                                 */
                                @SerializedName("recommendDoctor")
                                private RecommendDoctorDTO recommendDoctor;

                                public AssisDTO getAssis() {
                                                return assis;
                                }

                                /**
                                 * Returns the live list, so adding or removing elements through
                                 * the result changes this object.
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

                                /**
                                 * Keeps the caller's list reference, so changes the caller makes
                                 * to that list afterwards show up here.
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

                                /**
                                 * The element type of doctorList. It has the same keys and Integer
                                 * uid as RecommendDoctorDTO and PatientDTO, but it is a distinct
                                 * class, so a value of one cannot be assigned to a field typed as
                                 * another without copying field by field.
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
                                                /**
                                                 * uid and userAccountId come from separate keys;
                                                 * nothing here relates one to the other or requires
                                                 * either to be set.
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

                                                /**
                                                 * Returns a boxed Integer that is null when absent;
                                                 * compare with equals, not ==, for the reason given
                                                 * on recommendType.
                                                 */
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
                                 * A separate class from DoctorListDTO despite having identical
                                 * fields, so changes to one class's fields are not mirrored in the
                                 * other.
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
                                 * Has the same six keys as the other member types, with an Integer
                                 * uid.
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
                                 * Has the same keys as the other three member types, but its uid
                                 * is a Long.
                                 */
                                public static class AssisDTO extends BaseEntity {

                                                @SerializedName("accid")
                                                private String accid;
                                                @SerializedName("headImg")
                                                private String headImg;
                                                @SerializedName("name")
                                                private String name;
                                                @SerializedName("role")
                                                private String role;
                                                /**
                                                 * A Long rather than an Integer, so it accepts
                                                 * values above 2147483647 that the other member
                                                 * types reject. Cross-type comparison must convert
                                                 * first: assis.getUid().equals(patient.getUid()) is
                                                 * always false, because Long.equals never matches an
                                                 * Integer, and it throws when the assis uid is null.
                                                 */
                                                @SerializedName("uid")
                                                private Long uid;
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

                                                public Long getUid() {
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

                                                /**
                                                 * Takes a Long, so an argument needs a long literal
                                                 * or a cast: setUid(5L) compiles, but setUid(5) does
                                                 * not, because Java does not widen and then box an
                                                 * int argument.
                                                 */
                                                public void setUid(Long uid) {
                                                    this.uid = uid;
                                                }

                                                public void setUserAccountId(Integer userAccountId) {
                                                    this.userAccountId = userAccountId;
                                                }
                                }
                }
}
