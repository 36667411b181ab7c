/*
 * Holds a remark, a teamNo and a userAccountId as a mutable value with plain accessors and no
 * validation; neither field carries @SerializedName.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

public class RemarkUserBodyEntity extends BaseEntity {

    /**
     * remark :
     * teamNo :
     * userAccountId : 0
     */

    private String remark;
    private String teamNo;
    private Integer userAccountId;

    public String getRemark() {
        return remark;
    }

    public String getTeamNo() {
        return teamNo;
    }

    public Integer getUserAccountId() {
        return userAccountId;
    }

    /**
     * Stores any String, including null or empty; nothing trims it or limits its length.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTeamNo(String teamNo) {
        this.teamNo = teamNo;
    }

    public void setUserAccountId(Integer userAccountId) {
        this.userAccountId = userAccountId;
    }
}
