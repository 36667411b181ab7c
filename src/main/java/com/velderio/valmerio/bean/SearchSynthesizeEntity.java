/*
 * Holds the result of a fuzzy search as two independent Gson-mapped lists, teams and users, each
 * element being its own nested type. The only key the two element types share is teamNo, which is
 * how a user entry can be related to a team entry. Getters return the stored lists directly, so
 * either list may be null when its key is missing, and changes made through a returned list reach
 * this entity.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <p> 根据输入内容模糊匹配相关医生、患者、所在的团队</p>
 **/
public class SearchSynthesizeEntity extends BaseEntity {
  /**
   * Null, not empty, if the response omits teamList; callers should check before iterating.
   */
  @SerializedName("teamList")
  private List<TeamListDTO> teamList;
  @SerializedName("userList")
  private List<UserListDTO> userList;

  public List<TeamListDTO> getTeamList() {
    return teamList;
  }

  public List<UserListDTO> getUserList() {
    return userList;
  }

  public void setTeamList(List<TeamListDTO> teamList) {
    this.teamList = teamList;
  }

  public void setUserList(List<UserListDTO> userList) {
    this.userList = userList;
  }

  /**
   * One matching team: its number, name and a list of member head-image strings.
   */
  public static class TeamListDTO extends BaseEntity {
    @SerializedName("memberHeadImgList")
    private List<String> memberHeadImgList;
    @SerializedName("teamName")
    private String teamName;
    @SerializedName("teamNo")
    private String teamNo;

    public List<String> getMemberHeadImgList() {
      return memberHeadImgList;
    }

    public String getTeamName() {
      return teamName;
    }

    public String getTeamNo() {
      return teamNo;
    }

    public void setMemberHeadImgList(List<String> memberHeadImgList) {
      this.memberHeadImgList = memberHeadImgList;
    }

    public void setTeamName(String teamName) {
      this.teamName = teamName;
    }

    public void setTeamNo(String teamNo) {
      this.teamNo = teamNo;
    }
  }

  /**
   * One matching user; userAccountId is boxed and may be null, and every other field is a String.
   */
  public static class UserListDTO extends BaseEntity {
    @SerializedName("accid")
    private String accid;
    @SerializedName("headImg")
    private String headImg;
    /**
     * Same key as TeamListDTO.teamNo, so a user can be matched to a team by comparing the two
     * strings.
     */
    @SerializedName("teamNo")
    private String teamNo;
    @SerializedName("userAccountId")
    private Integer userAccountId;
    /**
     * Age and sex arrive as Strings, so numeric comparisons on age need an explicit parse that can
     * fail on non-numeric text.
     */
    @SerializedName("userAge")
    private String userAge;
    @SerializedName("userName")
    private String userName;
    @SerializedName("userRemark")
    private String userRemark;
    @SerializedName("userSex")
    private String userSex;

    public String getAccid() {
      return accid;
    }

    public String getHeadImg() {
      return headImg;
    }

    public String getTeamNo() {
      return teamNo;
    }

    public Integer getUserAccountId() {
      return userAccountId;
    }

    public String getUserAge() {
      return userAge;
    }

    public String getUserName() {
      return userName;
    }

    public String getUserRemark() {
      return userRemark;
    }

    public String getUserSex() {
      return userSex;
    }

    public void setAccid(String accid) {
      this.accid = accid;
    }

    public void setHeadImg(String headImg) {
      this.headImg = headImg;
    }

    public void setTeamNo(String teamNo) {
      this.teamNo = teamNo;
    }

    public void setUserAccountId(Integer userAccountId) {
      this.userAccountId = userAccountId;
    }

    public void setUserAge(String userAge) {
      this.userAge = userAge;
    }

    public void setUserName(String userName) {
      this.userName = userName;
    }

    public void setUserRemark(String userRemark) {
      this.userRemark = userRemark;
    }

    public void setUserSex(String userSex) {
      this.userSex = userSex;
    }
  }
}
