/*
 * Holds a display string, a muzzle subtype code and a check flag. It has no JSON annotations and
 * is filled by its three-argument constructor, with setters for later changes such as toggling the
 * flag.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

public class ProhibitionTimeEntity extends BaseEntity {
    private String content;
    private Integer muzzleSubType;
    /**
     * Boxed Boolean, so null is allowed, and unboxing a null from getmIsCheck into a boolean
     * throws NullPointerException.
     */
    private Boolean mIsCheck;

    public ProhibitionTimeEntity(String content, Integer muzzleSubType,Boolean mIsCheck) {
        this.content = content;
        this.muzzleSubType = muzzleSubType;
        this.mIsCheck=mIsCheck;
    }

    public String getContent() {
        return content;
    }

    public Integer getMuzzleSubType() {
        return muzzleSubType;
    }

    public Boolean getmIsCheck() {
        return mIsCheck;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMuzzleSubType(Integer muzzleSubType) {
        this.muzzleSubType = muzzleSubType;
    }

    public void setmIsCheck(Boolean mIsCheck) {
        this.mIsCheck = mIsCheck;
    }
}
