package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body that orders the common phrases: their ids in the new order.
 */
public class CommonPhrasesBodyEntity extends BaseEntity {

    @SerializedName("idList")
    private List<Integer> idList;

    public void setIdList(List<Integer> idList) {
        this.idList = idList;
    }
}
