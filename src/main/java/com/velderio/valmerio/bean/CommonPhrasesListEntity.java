package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import f8.c_2;

public class CommonPhrasesListEntity extends BaseEntity {
    /**
     * id : 0
     * phraseText : string
     * userAccountId : 0
     */

    @c_2("id")
    private Integer id;
    @c_2("phraseText")
    private String phraseText;
    @c_2("userAccountId")
    private Integer userAccountId;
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
