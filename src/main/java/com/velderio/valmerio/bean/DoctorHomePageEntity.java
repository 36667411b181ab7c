/*
 * Holds one record of descriptive text fields, an account id and a list of offered service entries
 * that each carry a price. Gson builds the nested DoctorHomePageServerListDTO objects from the
 * doctorHomePageServerList array, and reads each price as a BigDecimal so that decimal values keep
 * their exact digits. authStatus and priceDesc have no @SerializedName and are matched by field
 * name under the naming policy of the Gson instance in use. The accessors read and write fields
 * directly, without checks or copies.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

public class DoctorHomePageEntity extends BaseEntity {

    /**
     * Boxed Integer, null when the key is absent. Unboxing it without a check throws
     * NullPointerException.
     */
    private Integer authStatus;
    @SerializedName("dept")
    private String dept;
    @SerializedName("doctorAccountId")
    private Integer doctorAccountId;
    /**
     * Gson takes the element type from the generic signature. The list is null when the key is
     * absent and empty for an empty array.
     */
    @SerializedName("doctorHomePageServerList")
    private List<DoctorHomePageServerListDTO> doctorHomePageServerList;
    @SerializedName("expert")
    private String expert;
    @SerializedName("headImg")
    private String headImg;
    /**
     * hospital and hospitalLevel are independent Strings, and no code here checks that one is set
     * whenever the other is.
     */
    @SerializedName("hospital")
    private String hospital;
    @SerializedName("hospitalLevel")
    private String hospitalLevel;
    @SerializedName("name")
    private String name;
    @SerializedName("summary")
    private String summary;
    @SerializedName("title")
    private String title;

    public Integer getAuthStatus() {
        return authStatus;
    }

    public String getDept() {
        return dept;
    }

    public Integer getDoctorAccountId() {
        return doctorAccountId;
    }

    /**
     * Returns the stored list itself, so edits a caller makes to it change this object.
     */
    public List<DoctorHomePageServerListDTO> getDoctorHomePageServerList() {
        return doctorHomePageServerList;
    }

    public String getExpert() {
        return expert;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getHospital() {
        return hospital;
    }

    public String getHospitalLevel() {
        return hospitalLevel;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public void setAuthStatus(Integer authStatus) {
        this.authStatus = authStatus;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setDoctorAccountId(Integer doctorAccountId) {
        this.doctorAccountId = doctorAccountId;
    }

    /**
     * Keeps the given reference, so later changes the caller makes to that list show through the
     * getter.
     */
    public void setDoctorHomePageServerList(List<DoctorHomePageServerListDTO> doctorHomePageServerList) {
        this.doctorHomePageServerList = doctorHomePageServerList;
    }

    public void setExpert(String expert) {
        this.expert = expert;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public void setHospitalLevel(String hospitalLevel) {
        this.hospitalLevel = hospitalLevel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static nested class, so Gson can instantiate each list element without an enclosing
     * DoctorHomePageEntity.
     */
    public static class DoctorHomePageServerListDTO extends BaseEntity {
        @SerializedName("doctorServerId")
        private Integer doctorServerId;
        /**
         * An Integer flag rather than a boolean. Nothing here limits it to two values, and it is
         * null when the key is missing.
         */
        @SerializedName("isOpen")
        private Integer isOpen;
        /**
         * Gson parses the JSON number straight into a BigDecimal, so 19.9 stays exactly 19.9
         * rather than becoming the nearest double. Compare prices with compareTo, because equals
         * treats 19.9 and 19.90 as different values.
         */
        @SerializedName("price")
        private BigDecimal price;
        private String priceDesc;
        /**
         * An opaque String code, and no values are checked here.
         */
        @SerializedName("serverCode")
        private String serverCode;
        @SerializedName("serverDesc")
        private String serverDesc;
        @SerializedName("serverName")
        private String serverName;
        @SerializedName("serverPicture")
        private String serverPicture;

        public Integer getDoctorServerId() {
            return doctorServerId;
        }

        public Integer getIsOpen() {
            return isOpen;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public String getPriceDesc() {
            return priceDesc;
        }

        public String getServerCode() {
            return serverCode;
        }

        public String getServerDesc() {
            return serverDesc;
        }

        public String getServerName() {
            return serverName;
        }

        public String getServerPicture() {
            return serverPicture;
        }

        public void setDoctorServerId(Integer doctorServerId) {
            this.doctorServerId = doctorServerId;
        }

        public void setIsOpen(Integer isOpen) {
            this.isOpen = isOpen;
        }

        /**
         * Accepts null and keeps the caller's BigDecimal. Because BigDecimal is immutable, later
         * use by the caller cannot change the stored price.
         */
        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public void setPriceDesc(String priceDesc) {
            this.priceDesc = priceDesc;
        }

        public void setServerCode(String serverCode) {
            this.serverCode = serverCode;
        }

        public void setServerDesc(String serverDesc) {
            this.serverDesc = serverDesc;
        }

        public void setServerName(String serverName) {
            this.serverName = serverName;
        }

        public void setServerPicture(String serverPicture) {
            this.serverPicture = serverPicture;
        }
    }
}
