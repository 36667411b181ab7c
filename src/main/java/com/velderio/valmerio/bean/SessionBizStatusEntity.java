/*
 * Gson-mapped result for the list of existing sessions: an owning belongBiz id, a status and a
 * list of SessionListDTO entries, each pairing a business id with a session type and a to string.
 * All fields are boxed or object types, so any absent key reads as null.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <p> 获取已存在的会话列表 写入业务表id和会话类型</p>
 **/
public class SessionBizStatusEntity extends BaseEntity {

  @SerializedName("belongBiz")
  private Integer belongBiz;
  /**
   * The stored list is returned as is by the getter, so it is null when the key is missing.
   */
  @SerializedName("sessionList")
  private List<SessionListDTO> sessionList;
  @SerializedName("status")
  private Integer status;

  public Integer getBelongBiz() {
    return belongBiz;
  }

  public List<SessionListDTO> getSessionList() {
    return sessionList;
  }

  public Integer getStatus() {
    return status;
  }

  public void setBelongBiz(Integer belongBiz) {
    this.belongBiz = belongBiz;
  }

  public void setSessionList(List<SessionListDTO> sessionList) {
    this.sessionList = sessionList;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }

  public static class SessionListDTO extends BaseEntity {
    /**
     * One session entry: bizId and sessionType are nullable Integers, and to is the string read
     * from the key "to".
     */
    @SerializedName("bizId")
    private Integer bizId;
    @SerializedName("sessionType")
    private Integer sessionType;
    @SerializedName("to")
    private String to;

    public Integer getBizId() {
      return bizId;
    }

    public Integer getSessionType() {
      return sessionType;
    }

    public String getTo() {
      return to;
    }

    public void setBizId(Integer bizId) {
      this.bizId = bizId;
    }

    public void setSessionType(Integer sessionType) {
      this.sessionType = sessionType;
    }

    public void setTo(String to) {
      this.to = to;
    }
  }
}
