/*
 * Holds consultation-room data as a tree read and written by Gson: the top object carries yxTeamId
 * and a membersBo object, which holds one assis, one doctor and one patient entry. The three
 * nested participant types declare the same six fields under identical JSON keys, so a payload
 * such as {"membersBo":{"doctor":{"name":...}},"yxTeamId":...} fills every level in one parse. No
 * member has an initializer, and every field is an object type, so anything absent from the JSON
 * stays null. Getters hand back the stored references and setters store them as given, with no
 * checks.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

/**
 * <p> 问诊室信息</p>
 **/
public class RoomInfoEntity extends BaseEntity {

  /**
   * The annotation pins the JSON key to membersBo, so renaming the Java field would not change the
   * wire format.
   */
  @SerializedName("membersBo")
  private MembersBoDTO membersBo;
  /**
   * Unannotated, so under Gson's default naming the key is the field name itself; renaming this
   * field changes the JSON key it reads and writes.
   */
  private String yxTeamId;

  /**
   * Returns the same nested instance this entity holds, so calling setters on the result changes
   * this entity's data too.
   */
  public MembersBoDTO getMembersBo() {
    return membersBo;
  }

  public String getYxTeamId() {
    return yxTeamId;
  }

  public void setMembersBo(MembersBoDTO membersBo) {
    this.membersBo = membersBo;
  }

  public void setYxTeamId(String yxTeamId) {
    this.yxTeamId = yxTeamId;
  }

  /**
   * Keeps the three participants in separate named slots rather than a list, so callers pick a
   * role by getter; any slot is null when its key is missing.
   */
  public static class MembersBoDTO extends BaseEntity {

    @SerializedName("assis")
    private AssisDTO assis;
    @SerializedName("doctor")
    private DoctorDTO doctor;
    @SerializedName("patient")
    private PatientDTO patient;

    public AssisDTO getAssis() {
      return assis;
    }

    public DoctorDTO getDoctor() {
      return doctor;
    }

    public PatientDTO getPatient() {
      return patient;
    }

    public void setAssis(AssisDTO assis) {
      this.assis = assis;
    }

    public void setDoctor(DoctorDTO doctor) {
      this.doctor = doctor;
    }

    public void setPatient(PatientDTO patient) {
      this.patient = patient;
    }

    /**
     * Filled from the assis key; its fields and keys match DoctorDTO and PatientDTO exactly, but
     * the types are distinct, so one cannot be assigned to a slot of another.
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
       * Both uid and userAccountId are boxed, so they are null when the key is absent; unboxing
       * either to long or int without a null check throws NullPointerException.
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

      public void setUid(Long uid) {
        this.uid = uid;
      }

      public void setUserAccountId(Integer userAccountId) {
        this.userAccountId = userAccountId;
      }
    }

    /**
     * Filled from the doctor key, with the same six keys as the other two participant types.
     */
    public static class DoctorDTO extends BaseEntity {

      @SerializedName("accid")
      private String accid;
      @SerializedName("headImg")
      private String headImg;
      @SerializedName("name")
      private String name;
      @SerializedName("role")
      private String role;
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

      public void setUid(Long uid) {
        this.uid = uid;
      }

      public void setUserAccountId(Integer userAccountId) {
        this.userAccountId = userAccountId;
      }
    }

    /**
     * Filled from the patient key; like the other two, a missing key leaves this slot null in
     * MembersBoDTO.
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

      public void setUid(Long uid) {
        this.uid = uid;
      }

      public void setUserAccountId(Integer userAccountId) {
        this.userAccountId = userAccountId;
      }
    }
  }
}
