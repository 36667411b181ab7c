/*
 * Gson-mapped phrase record with id, phraseText and userAccountId, plus an isExpand flag that has
 * no @SerializedName and starts false.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class CommonPhrasesListEntity extends BaseEntity {
    /**
     * id : 0
     * phraseText : string
     * userAccountId : 0
     */

    @SerializedName("id")
    private Integer id;
    @SerializedName("phraseText")
    private String phraseText;
    @SerializedName("userAccountId")
    private Integer userAccountId;
    /**
     * Primitive boolean, so a new or deserialised object reads false unless an isExpand key or
     * setExpand sets it; isExpand() and setExpand are its only accessors.
     */
    private boolean isExpand;

    public Integer getId() {
        return id;
    }

    public String getPhraseText() {
        return phraseText;
    }

    public Integer getUserAccountId() {
        return userAccountId;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPhraseText(String phraseText) {
        this.phraseText = phraseText;
    }

    public void setUserAccountId(Integer userAccountId) {
        this.userAccountId = userAccountId;
    }
}
