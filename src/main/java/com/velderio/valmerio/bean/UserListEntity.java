/*
 * One user row decoded by Gson: department, hospital, title, name, head image, account id and
 * sortTime. Every field is boxed or a String, so any of them may be null. Ordering rows by
 * sortTime has to allow for that.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

/**
 * One user row. Every field has a SerializedName key equal to its field name.
 */
public class UserListEntity extends BaseEntity {

    @SerializedName("dept")
    private String dept;
    @SerializedName("headImg")
    private String headImg;
    @SerializedName("hospital")
    private String hospital;
    /**
     * Sorting with Long.compare(a.getSortTime(), b.getSortTime()) unboxes both values. It throws
     * NullPointerException if either row lacks sortTime.
     */
    @SerializedName("sortTime")
    private Long sortTime;
    @SerializedName("title")
    private String title;
    /**
     * Boxed Integer, so compare ids with equals; == only matches reliably inside the small Integer
     * cache range.
     */
    @SerializedName("userAccountId")
    private Integer userAccountId;
    @SerializedName("userName")
    private String userName;

    public String getDept() {
        return dept;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getHospital() {
        return hospital;
    }

    public Long getSortTime() {
        return sortTime;
    }

    public String getTitle() {
        return title;
    }

    public Integer getUserAccountId() {
        return userAccountId;
    }

    public String getUserName() {
        return userName;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public void setSortTime(Long sortTime) {
        this.sortTime = sortTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserAccountId(Integer userAccountId) {
        this.userAccountId = userAccountId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
