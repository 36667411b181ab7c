/*
 * Holds a teamNo and a userAccountId as a mutable value with plain accessors; neither field
 * carries @SerializedName, and nothing checks the values.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

public class RemoveCurrMuzzleBodyEntity extends BaseEntity {

                /**
                 * teamNo : string
                 * userAccountId : 0
                 */

                private String teamNo;
                private Integer userAccountId;

                public String getTeamNo() {
                    return teamNo;
                }

                public Integer getUserAccountId() {
                    return userAccountId;
                }

                public void setTeamNo(String teamNo) {
                    this.teamNo = teamNo;
                }

                /**
                 * userAccountId is boxed, so null can be set and stays null; no code here requires
                 * a value before use.
                 */
                public void setUserAccountId(Integer userAccountId) {
                    this.userAccountId = userAccountId;
                }
}
