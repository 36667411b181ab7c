/*
 * Holds one boxed count that stays null until set; without @SerializedName, Gson's default naming
 * would use the field name itself as the JSON key.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

public class PrivateDoctorToBeAcceptedEntity extends BaseEntity{

    private Integer waitReceptCnt;

    public Integer getWaitReceptCnt() {
        return waitReceptCnt;
    }

    public void setWaitReceptCnt(Integer waitReceptCnt) {
        this.waitReceptCnt = waitReceptCnt;
    }
}
