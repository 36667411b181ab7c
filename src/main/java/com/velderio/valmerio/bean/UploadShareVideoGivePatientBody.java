/*
 * Request body pairing a content id with a list of patient ids. The list is kept by reference, and
 * this class does not reject a null or empty list.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import java.util.List;

/**
 * 分享给患者
 */
public class UploadShareVideoGivePatientBody extends BaseEntity {

    private Integer id;//内容id
    private List<Integer> patientIdList;//患者id集合

    public Integer getId() {
        return id;
    }

    public List<Integer> getPatientIdList() {
        return patientIdList;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPatientIdList(List<Integer> patientIdList) {
        this.patientIdList = patientIdList;
    }
}
