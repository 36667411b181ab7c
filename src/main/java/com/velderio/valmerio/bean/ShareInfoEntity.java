package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

/**
 * What a shared web page shows: title, description, thumbnail and link.
 */
public class ShareInfoEntity extends BaseEntity {

    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("img")
    private String img;
    @SerializedName("link")
    private String link;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }
}
