package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for one page of the video list.
 */
public class UploadZalleLiaVideoListEntity extends BaseEntity {

    @SerializedName("currPage")
    private Integer currPage;
    @SerializedName("pageSize")
    private Integer pageSize;

    public void setCurrPage(Integer currPage) {
        this.currPage = currPage;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
