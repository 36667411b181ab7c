/*
 * Carries a category, an id and a phraseText, each mapped through @SerializedName to a JSON key of
 * the same name, with plain accessors.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class EditCommonPhrasesBodyEntity extends BaseEntity {

    /**
     * Both Integers are boxed, so a missing category or id stays null rather than 0, and callers
     * must check before unboxing.
     */
    @SerializedName("category")
    private Integer category;
    @SerializedName("id")
    private Integer id;
    @SerializedName("phraseText")
    private String phraseText;

    public Integer getCategory() {
        return category;
    }

    public Integer getId() {
        return id;
    }

    public String getPhraseText() {
        return phraseText;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPhraseText(String phraseText) {
        this.phraseText = phraseText;
    }
}
