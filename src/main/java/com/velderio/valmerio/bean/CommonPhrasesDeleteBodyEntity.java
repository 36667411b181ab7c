package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that deletes one common phrase.
 */
public class CommonPhrasesDeleteBodyEntity extends BaseEntity {

    @SerializedName("id")
    private Integer id;

    public void setId(Integer id) {
        this.id = id;
    }
}
