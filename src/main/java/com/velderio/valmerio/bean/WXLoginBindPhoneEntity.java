/*
 * Receives a JSON object through Gson, with each field bound to the key in its @SerializedName.
 * The fields are token, accid and yxToken, an Integer authStatus, the strings phone, name,
 * headImg, nickName and systemNotificationAccid, and a nested needBindPhone object carrying t and
 * sign. Every field is a reference type, so a key absent from the JSON leaves its field null. The
 * keys match WXLoginEntity, but each class declares its own NeedBindPhoneDTO, so the nested
 * objects are distinct types and can't be assigned across.
 */
package com.velderio.valmerio.bean;

import com.google.gson.annotations.SerializedName;
import com.velderio.base.base.BaseEntity;

public class WXLoginBindPhoneEntity extends BaseEntity {

    /**
     * The annotation pins the JSON key, so renaming this or any annotated field keeps the wire
     * format unchanged.
     */
    @SerializedName("token")
    private String token;
    @SerializedName("accid")
    private String accid;
    @SerializedName("yxToken")
    private String yxToken;
    /**
     * Boxed Integer, so it is null when the key is absent, and unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("authStatus")
    private Integer authStatus;
    @SerializedName("phone")
    private String phone;
    @SerializedName("name")
    private String name;
    @SerializedName("headImg")
    private String headImg;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("systemNotificationAccid")
    private String systemNotificationAccid;

    /**
     * Null unless the JSON holds a needBindPhone object, so check it before calling getT or
     * getSign.
     */
    @SerializedName("needBindPhone")
    private NeedBindPhoneDTO needBindPhone;

    public String getToken() {
        return token;
    }

    public String getAccid() {
        return accid;
    }

    public String getYxToken() {
        return yxToken;
    }

    public Integer getAuthStatus() {
        return authStatus;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }


    public NeedBindPhoneDTO getNeedBindPhone() {
        return needBindPhone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setYxToken(String yxToken) {
        this.yxToken = yxToken;
    }

    public void setAuthStatus(Integer authStatus) {
        this.authStatus = authStatus;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNeedBindPhone(NeedBindPhoneDTO needBindPhone) {
        this.needBindPhone = needBindPhone;
    }

    public String getSystemNotificationAccid() {
        return systemNotificationAccid;
    }

    public void setSystemNotificationAccid(String systemNotificationAccid) {
        this.systemNotificationAccid = systemNotificationAccid;
    }

    /**
     * Static, so it is created without an enclosing instance. Its t and sign have the same names
     * and types as the fields of WXLoginBindPhoneBodyEntity.
     */
    public static class NeedBindPhoneDTO extends BaseEntity {

        @SerializedName("t")
        private Long t;
        @SerializedName("sign")
        private String sign;

        public Long getT() {
            return t;
        }

        public String getSign() {
            return sign;
        }

        public void setT(Long t) {
            this.t = t;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
