/*
 * Pairs a title string with a SearchSynthesizeEntity.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

public class ComprehensiveSearchPageEntity extends BaseEntity {

    private String title;
    private SearchSynthesizeEntity entity;

    /**
     * The only constructor takes both values, so each instance starts with the given title and
     * entity, either of which may still be null; the setters can replace them later.
     */
    public ComprehensiveSearchPageEntity(String title, SearchSynthesizeEntity entity) {
        this.title = title;
        this.entity = entity;
    }

    public SearchSynthesizeEntity getEntity() {
        return entity;
    }

    public String getTitle() {
        return title;
    }

    public void setEntity(SearchSynthesizeEntity entity) {
        this.entity = entity;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
