/*
 * Stores one account's identity, profile and token strings as a plain bean with getters and
 * setters and no logic of its own.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

public class AccontBean extends BaseEntity {
    private String accid;
    /**
     * A primitive int, so it is 0 until set, unlike the Integer authStatus in AuthCertInfoEntity,
     * which can be null.
     */
    private int authStatus;
    private String headImg;
    private String nickName;
    private String systemNotificationAccid;
    /**
     * token and yxToken are separate fields; setting one never changes the other.
     */
    private String token;
    private String userSubRole;
    private String yxToken;

    public String getAccid() {
        return this.accid;
    }

    public int getAuthStatus() {
        return this.authStatus;
    }

    public String getHeadImg() {
        return this.headImg;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getSystemNotificationAccid() {
        return this.systemNotificationAccid;
    }

    /**
     * Reads the same systemNotificationAccid field as the getter above, so both names return one
     * value.
     */
    public String getSystenNotificationAccid() {
        return this.systemNotificationAccid;
    }

    public String getToken() {
        return this.token;
    }

    public String getUserSubRole() {
        return this.userSubRole;
    }

    public String getYxToken() {
        return this.yxToken;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSystemNotificationAccid(String systemNotificationAccid) {
        this.systemNotificationAccid = systemNotificationAccid;
    }

    /**
     * Writes the same field as setSystemNotificationAccid; whichever setter runs last wins.
     */
    public void setSystenNotificationAccid(String systemNotificationAccid) {
        this.systemNotificationAccid = systemNotificationAccid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserSubRole(String userSubRole) {
        this.userSubRole = userSubRole;
    }

    public void setYxToken(String yxToken) {
        this.yxToken = yxToken;
    }
}
