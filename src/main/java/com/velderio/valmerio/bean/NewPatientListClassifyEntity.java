/*
 * Groups NewPatientListEntity items under one pinyinFirstLetter string. Nothing here checks that
 * each item's own letter matches the group's, or that the list is non-null.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import java.util.List;

public class NewPatientListClassifyEntity extends BaseEntity {

    private List<NewPatientListEntity> entityList;
    private String pinyinFirstLetter;

    public List<NewPatientListEntity> getEntityList() {
        return entityList;
    }

    public String getPinyinFirstLetter() {
        return pinyinFirstLetter;
    }

    public void setEntityList(List<NewPatientListEntity> entityList) {
        this.entityList = entityList;
    }

    public void setPinyinFirstLetter(String pinyinFirstLetter) {
        this.pinyinFirstLetter = pinyinFirstLetter;
    }
}
