/*
 * Carries a request body made of a list of Integer ids under psIdList and one receptId, mapped to
 * JSON keys by @SerializedName, with plain accessors and no checks.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReceptPatientSharePSBodyEntity extends BaseEntity {

                @SerializedName("psIdList")
                private List<Integer> psIdList;
                @SerializedName("receptId")
                private Integer receptId;

                public List<Integer> getPsIdList() {
                    return psIdList;
                }

                public Integer getReceptId() {
                    return receptId;
                }

                /**
                 * Keeps the caller's list reference without copying; null and an empty list are
                 * both stored as given.
                 */
                public void setPsIdList(List<Integer> psIdList) {
                    this.psIdList = psIdList;
                }

                public void setReceptId(Integer receptId) {
                    this.receptId = receptId;
                }
}
