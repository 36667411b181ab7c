/*
 * Holds two body values with no annotations; bizNo is an Object, so Gson writes it according to
 * whatever runtime type a caller stores.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

public class BindV2BodyEntity extends BaseEntity {
    /**
     * bizNo : string
     * bizScene : 0
     */

    private Object bizNo;
    private Integer bizScene;

    public Object getBizNo() {
        return bizNo;
    }

    public Integer getBizScene() {
        return bizScene;
    }

    public void setBizNo(Object bizNo) {
        this.bizNo = bizNo;
    }

    public void setBizScene(Integer bizScene) {
        this.bizScene = bizScene;
    }
}
