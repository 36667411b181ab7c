/*
 * Pairs a profileTypeDesc with a list of PatientEnterFileDetailEntity entries. No check here makes
 * each entry's own profileTypeDesc match the group's.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import java.util.List;

public class PatientEnterFileDetailGroupingByEntity extends BaseEntity {

    /**
     * The list reference is stored and returned as is, not copied, so changes made through it are
     * seen by every holder of that reference.
     */
    private List<PatientEnterFileDetailEntity> entityList;
    private String profileTypeDesc;

    public List<PatientEnterFileDetailEntity> getEntityList() {
        return entityList;
    }

    public String getProfileTypeDesc() {
        return profileTypeDesc;
    }

    public void setEntityList(List<PatientEnterFileDetailEntity> entityList) {
        this.entityList = entityList;
    }

    public void setProfileTypeDesc(String profileTypeDesc) {
        this.profileTypeDesc = profileTypeDesc;
    }
}
