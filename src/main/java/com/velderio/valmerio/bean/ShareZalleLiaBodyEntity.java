/*
 * Request body listing Integer psId values to send and the String team numbers to send them to;
 * both lists are stored and returned by reference.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import java.util.List;

/**
 * 发送科普信息
 */
public class ShareZalleLiaBodyEntity extends BaseEntity {

    /**
     * Ids only; the content behind each id is not carried in this body.
     */
    private List<Integer> psIdList;// 发送内容

    private List<String> teamNoList;// 团队Id列表

    public List<Integer> getPsIdList() {
        return psIdList;
    }

    public List<String> getTeamNoList() {
        return teamNoList;
    }

    public void setPsIdList(List<Integer> psIdList) {
        this.psIdList = psIdList;
    }

    public void setTeamNoList(List<String> teamNoList) {
        this.teamNoList = teamNoList;
    }
}
