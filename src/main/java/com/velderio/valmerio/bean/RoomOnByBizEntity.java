/*
 * Describes who is online in one consultation room, read and written by Gson: room and channel
 * identifiers, counts, a flag and a list of MembersDTO entries. Fields with @SerializedName map to
 * the named key, and the rest map to their own field names under Gson's default naming. The fields
 * mix primitive and boxed types, which changes what an absent key looks like: primitives read as 0
 * while boxed values read as null.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <p> 某个问诊室的在线情况 实体类</p>
 **/
public class RoomOnByBizEntity extends BaseEntity {

  /**
   * channelId, channelName, signalId and totalNumber carry no annotation, so their JSON keys are
   * the field names as written.
   */
  private String channelId;
  private String channelName;

  @SerializedName("cid")
  private long cid;
  @SerializedName("cname")
  private String cname;
  /**
   * Boxed Boolean, so it has three states: true, false, or null when the key is absent; an if
   * (getHasFlag()) on null throws NullPointerException.
   */
  @SerializedName("hasFlag")
  private Boolean hasFlag;
  @SerializedName("members")
  private List<MembersDTO> members;
  /**
   * total and totalNumber are separate fields read from different keys; neither is computed from
   * the size of members.
   */
  @SerializedName("roomId")
  private Integer roomId;
  private Integer signalId;
  @SerializedName("total")
  private Integer total;
  private Integer totalNumber;

  public String getChannelId() {
    return channelId;
  }

  public String getChannelName() {
    return channelName;
  }

  public long getCid() {
    return cid;
  }

  public String getCname() {
    return cname;
  }

  public Boolean getHasFlag() {
    return hasFlag;
  }

  /**
   * Returns the stored list itself, not a copy, and it is null when the key is missing.
   */
  public List<MembersDTO> getMembers() {
    return members;
  }

  public Integer getRoomId() {
    return roomId;
  }

  public Integer getSignalId() {
    return signalId;
  }

  public Integer getTotal() {
    return total;
  }

  public Integer getTotalNumber() {
    return totalNumber;
  }

  public void setChannelId(String channelId) {
    this.channelId = channelId;
  }

  public void setChannelName(String channelName) {
    this.channelName = channelName;
  }

  public void setCid(long cid) {
    this.cid = cid;
  }

  public void setCname(String cname) {
    this.cname = cname;
  }

  public void setHasFlag(Boolean hasFlag) {
    this.hasFlag = hasFlag;
  }

  public void setMembers(List<MembersDTO> members) {
    this.members = members;
  }

  public void setRoomId(Integer roomId) {
    this.roomId = roomId;
  }

  public void setSignalId(Integer signalId) {
    this.signalId = signalId;
  }

  public void setTotal(Integer total) {
    this.total = total;
  }

  public void setTotalNumber(Integer totalNumber) {
    this.totalNumber = totalNumber;
  }

  /**
   * One room member; starttime and uid are primitive longs that default to 0, while isIn and
   * userRole are boxed and may be null.
   */
  public static class MembersDTO extends BaseEntity {

    private String headImg;
    /**
     * Boxed Integer, so null means the key was missing rather than any particular value.
     */
    private Integer isIn;
    private String name;
    private String role;
    private String roleCode;
    @SerializedName("starttime")
    private long starttime;
    @SerializedName("uid")
    private long uid;
    @SerializedName("userRole")
    private Integer userRole;
    private String yxAccid;

    public String getHeadImg() {
      return headImg;
    }

    public Integer getIsIn() {
      return isIn;
    }

    public String getName() {
      return name;
    }

    public String getRole() {
      return role;
    }

    public String getRoleCode() {
      return roleCode;
    }

    public long getStarttime() {
      return starttime;
    }

    public long getUid() {
      return uid;
    }

    public Integer getUserRole() {
      return userRole;
    }

    public String getYxAccid() {
      return yxAccid;
    }

    public void setHeadImg(String headImg) {
      this.headImg = headImg;
    }

    public void setIsIn(Integer isIn) {
      this.isIn = isIn;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setRole(String role) {
      this.role = role;
    }

    public void setRoleCode(String roleCode) {
      this.roleCode = roleCode;
    }

    public void setStarttime(long starttime) {
      this.starttime = starttime;
    }

    public void setUid(long uid) {
      this.uid = uid;
    }

    public void setUserRole(Integer userRole) {
      this.userRole = userRole;
    }

    public void setYxAccid(String yxAccid) {
      this.yxAccid = yxAccid;
    }
  }
}
