/*
 * Groups an id, a doctor account id, a slip count and type, and a containsIndex flag into one
 * object that Gson can serialise or parse. No field has @SerializedName, so each maps to its field
 * name unless the Gson instance sets a naming policy.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

public class HomePagePopularSciencesBodyEntity extends BaseEntity {

    private Boolean containsIndex;
    private Integer doctorAccountId;
    private Integer id;
    /**
     * Boxed, so an unset value serialises as nothing. Gson leaves null fields out by default
     * unless serializeNulls is enabled, and the same holds for the other fields here.
     */
    private Integer slipCount;
    private Integer slipType;

    public Boolean getContainsIndex() {
        return containsIndex;
    }

    public Integer getDoctorAccountId() {
        return doctorAccountId;
    }

    public Integer getId() {
        return id;
    }

    public Integer getSlipCount() {
        return slipCount;
    }

    public Integer getSlipType() {
        return slipType;
    }

    public void setContainsIndex(Boolean containsIndex) {
        this.containsIndex = containsIndex;
    }

    public void setDoctorAccountId(Integer doctorAccountId) {
        this.doctorAccountId = doctorAccountId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSlipCount(Integer slipCount) {
        this.slipCount = slipCount;
    }

    public void setSlipType(Integer slipType) {
        this.slipType = slipType;
    }
}
