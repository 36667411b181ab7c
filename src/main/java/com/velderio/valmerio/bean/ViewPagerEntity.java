/*
 * Pairs a title string with a BasicsEntity. The only constructor sets both; with no no-argument
 * constructor, the setters can later replace either value without a null check.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

public class ViewPagerEntity extends BaseEntity {

    private String title;
    private BasicsEntity entity;

    public ViewPagerEntity(String title, BasicsEntity entity) {
        this.title = title;
        this.entity = entity;
    }

    public BasicsEntity getEntity() {
        return entity;
    }

    public String getTitle() {
        return title;
    }

    public void setEntity(BasicsEntity entity) {
        this.entity = entity;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
