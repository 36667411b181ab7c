/*
 * Holds one page of team members decoded by Gson: page counters, and records as a list of
 * RecordsDTO. Each row is one member, with account id, accid, head image, remark and user name.
 * Each row also carries role and isChoice; only setters give them values, and setChoice flips a
 * row's selected flag.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamPageMembersEntity extends BaseEntity {

    @SerializedName("current")
    private Integer current;
    @SerializedName("pages")
    private Integer pages;
    /**
     * Null, not an empty list, when the JSON has no records key, so iterating getRecords() needs a
     * null check.
     */
    @SerializedName("records")
    private List<RecordsDTO> records;
    @SerializedName("size")
    private Integer size;
    @SerializedName("total")
    private Integer total;

    public Integer getCurrent() {
        return current;
    }

    public Integer getPages() {
        return pages;
    }

    public List<RecordsDTO> getRecords() {
        return records;
    }

    public Integer getSize() {
        return size;
    }

    public Integer getTotal() {
        return total;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * role and isChoice have no SerializedName annotation. role gets a value only through setRole.
     */
    public static class RecordsDTO extends BaseEntity {

        @SerializedName("accid")
        private String accid;
        @SerializedName("headImg")
        private String headImg;
        @SerializedName("remark")
        private String remark;
        private String role;
        @SerializedName("userAccountId")
        private Integer userAccountId;
        @SerializedName("userName")
        private String userName;

        /**
         * 是否选中
         */
        private boolean isChoice = false;

        /**
         * The only constructor. It takes the five mapped values and leaves role null and isChoice
         * false. With no no-argument constructor, Gson creates rows without running any
         * constructor or field initializer. isChoice still reads false after decoding, because
         * false is also the boolean default.
         */
        public RecordsDTO(String accid, String headImg, String remark, Integer userAccountId, String userName) {
            this.accid = accid;
            this.headImg = headImg;
            this.remark = remark;
            this.userAccountId = userAccountId;
            this.userName = userName;
        }

        public String getAccid() {
            return accid;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getRemark() {
            return remark;
        }

        public String getRole() {
            return role;
        }

        public Integer getUserAccountId() {
            return userAccountId;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * Returns a primitive, so unlike the other getters it never yields null.
         */
        public boolean isChoice() {
            return isChoice;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        /**
         * Changes only this row's flag. Nothing here clears the flag on other rows in the same
         * records list.
         */
        public void setChoice(boolean choice) {
            isChoice = choice;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setUserAccountId(Integer userAccountId) {
            this.userAccountId = userAccountId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
