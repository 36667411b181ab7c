/*
 * Maps one JSON account record through Gson: identifier values, profile values such as nickName,
 * headImg, gender and birth, timestamps kept as strings, a token, and a nested ex object holding
 * role and roleCode. Deserialisation fills the outer object and, when the ex key is present, an
 * ExDTO for it; at either level, any key that is absent leaves its field null. Getters and setters
 * pass values through unchanged.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class BatchInfoEntity extends BaseEntity {
    /**
     * accid : string
     * birth : string
     * createTime : string
     * ex : {"role":"string","roleCode":"string"}
     * gender : 0
     * headImg : string
     * id : 0
     * mobile : string
     * nickName : string
     * sign : string
     * updateTime : string
     * userAccountId : 0
     * yxToken : string
     */

    @SerializedName("accid")
    private String accid;
    /**
     * birth, createTime and updateTime stay raw Strings; no date parsing happens here, so any
     * format conversion falls to the caller.
     */
    @SerializedName("birth")
    private String birth;
    @SerializedName("createTime")
    private String createTime;
    /**
     * Null when the JSON has no ex object, so getEx().getRole() needs a null check on getEx()
     * first.
     */
    @SerializedName("ex")
    private ExDTO ex;
    /**
     * Boxed Integer code, null when absent; the class does not interpret its values.
     */
    @SerializedName("gender")
    private Integer gender;
    @SerializedName("headImg")
    private String headImg;
    /**
     * id and userAccountId come from two separate keys; the class does not tie one to the other.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("sign")
    private String sign;
    @SerializedName("updateTime")
    private String updateTime;
    @SerializedName("userAccountId")
    private Integer userAccountId;
    /**
     * The token string is passed through exactly as received.
     */
    @SerializedName("yxToken")
    private String yxToken;

    public String getAccid() {
        return accid;
    }

    public String getBirth() {
        return birth;
    }

    public String getCreateTime() {
        return createTime;
    }

    public ExDTO getEx() {
        return ex;
    }

    public Integer getGender() {
        return gender;
    }

    public String getHeadImg() {
        return headImg;
    }

    public Integer getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSign() {
        return sign;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public Integer getUserAccountId() {
        return userAccountId;
    }

    public String getYxToken() {
        return yxToken;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEx(ExDTO ex) {
        this.ex = ex;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserAccountId(Integer userAccountId) {
        this.userAccountId = userAccountId;
    }

    public void setYxToken(String yxToken) {
        this.yxToken = yxToken;
    }

    /**
     * Static, so Gson can build it for the ex key without an enclosing BatchInfoEntity instance.
     */
    public static class ExDTO extends BaseEntity {
        /**
         * role : string
         * roleCode : string
         */

        @SerializedName("role")
        private String role;
        @SerializedName("roleCode")
        private String roleCode;

        /**
         * role and roleCode are independent strings; nothing here checks that they match.
         */
        public String getRole() {
            return role;
        }

        public String getRoleCode() {
            return roleCode;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setRoleCode(String roleCode) {
            this.roleCode = roleCode;
        }
    }
}
