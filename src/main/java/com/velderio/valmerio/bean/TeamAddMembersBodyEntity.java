/*
 * Request body naming a team by teamNo and the account ids to add to it. Both fields stay null
 * until set, and the list is stored by reference, not copied.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import java.util.List;

public class TeamAddMembersBodyEntity extends BaseEntity {

    private String teamNo;
    private List<Integer> userAccountIdList;

    public String getTeamNo() {
        return teamNo;
    }

    public List<Integer> getUserAccountIdList() {
        return userAccountIdList;
    }

    public void setTeamNo(String teamNo) {
        this.teamNo = teamNo;
    }

    public void setUserAccountIdList(List<Integer> userAccountIdList) {
        this.userAccountIdList = userAccountIdList;
    }
}
