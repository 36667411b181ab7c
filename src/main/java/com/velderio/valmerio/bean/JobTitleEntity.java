package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

/**
 * One dictionary entry (dictCode, dictName), e.g. a job title or a family-history option.
 * choice and selected are screen state, not server fields.
 */
public class JobTitleEntity extends BaseEntity {

    @SerializedName("dictCode")
    private String dictCode;
    @SerializedName("dictName")
    private String dictName;
    private boolean choice;
    private boolean selected;

    public String getDictCode() {
        return dictCode;
    }

    public String getDictName() {
        return dictName;
    }

    public boolean isChoice() {
        return choice;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
