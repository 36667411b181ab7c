/*
 * Holds a feedback text and a receptId with no serialisation annotations; the accessors pass
 * values through unchanged.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

public class ComplainBodyEntity extends BaseEntity {
    /**
     * feedback : string
     * receptId : 0
     */

    private String feedback;
    private Integer receptId;

    public String getFeedback() {
        return feedback;
    }

    /**
     * Null when unset; unboxing into an int needs a null check first.
     */
    public Integer getReceptId() {
        return receptId;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setReceptId(Integer receptId) {
        this.receptId = receptId;
    }
}
