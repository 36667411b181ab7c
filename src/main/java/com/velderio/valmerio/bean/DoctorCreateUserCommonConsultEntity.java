/*
 * Carries a single teamNo String through a plain getter and setter. The value is not validated and
 * stays null until it is set.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

public class DoctorCreateUserCommonConsultEntity extends BaseEntity {

    private String teamNo;

    public String getTeamNo() {
        return teamNo;
    }

    public void setTeamNo(String teamNo) {
        this.teamNo = teamNo;
    }
}
