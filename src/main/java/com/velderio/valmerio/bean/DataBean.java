/*
 * Wraps a single Boolean result; isResult returns the boxed value, which is null until set.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

public class DataBean extends BaseEntity {

    /**
     * result : false
     */

    private Boolean result;

    public Boolean isResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

}
