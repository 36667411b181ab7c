/*
 * Holds a feedback text, a teamNo and a userAccountId with plain accessors. None of the fields is
 * annotated, and the setters store values without checks. userAccountId is a boxed Integer that
 * may be null.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

public class DoctorComplaintBodyEntity extends BaseEntity {

    private String feedback;
    private String teamNo;
    private Integer userAccountId;

    public String getFeedback() {
        return feedback;
    }

    public String getTeamNo() {
        return teamNo;
    }

    public Integer getUserAccountId() {
        return userAccountId;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setTeamNo(String teamNo) {
        this.teamNo = teamNo;
    }

    public void setUserAccountId(Integer userAccountId) {
        this.userAccountId = userAccountId;
    }
}
