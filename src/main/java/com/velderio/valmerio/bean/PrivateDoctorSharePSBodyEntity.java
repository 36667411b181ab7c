package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import f8.c_2;

import java.util.List;

/**
 * Pairs a server number with a list of ids. The list is kept by reference and may be null, empty
 * or hold duplicates; nothing here checks any of these.
 */
public class PrivateDoctorSharePSBodyEntity extends BaseEntity {
    @c_2("psIdList")
    private List<Integer> psIdList;
    @c_2("serverNo")
    private String serverNo;

    public List<Integer> getPsIdList() {
        return psIdList;
    }

    public String getServerNo() {
        return serverNo;
    }

    public void setPsIdList(List<Integer> psIdList) {
        this.psIdList = psIdList;
    }

    public void setServerNo(String serverNo) {
        this.serverNo = serverNo;
    }
}
