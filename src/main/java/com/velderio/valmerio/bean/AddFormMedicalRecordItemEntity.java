/*
 * Describes one image slot in a new medical-record form: a drawable resource id shown as a
 * placeholder, and an image url.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;
import com.velderio.valmerio.R;

/**
 * 新增电子病历 - item图片展示
 */

public class AddFormMedicalRecordItemEntity extends BaseEntity {

    /**
     * Every new item starts with the add-picture placeholder id; url stays null until set.
     */
    private int placeholder = R.mipmap.add_pic_placeholder;
    private String url;

    public int getPlaceholder() {
        return placeholder;
    }

    public String getUrl() {
        return url;
    }

    public void setPlaceholder(int placeholder) {
        this.placeholder = placeholder;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Prints the raw int resource id, not a resource name.
        return "AddFormMedicalRecordItemEntity{" +
                "placeholder=" + placeholder +
                ", url='" + url + '\'' +
                '}';
    }
}
