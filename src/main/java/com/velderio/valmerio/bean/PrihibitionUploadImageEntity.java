package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

/**
 * One tile of the upload grid: an uploaded image (url) or, while url is empty, the drawable img.
 */
public class PrihibitionUploadImageEntity extends BaseEntity {

    private int img;
    private String url;

    public int getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
