/*
 * Carries a pageCode and the id and type of a related object, with no @SerializedName keys, so
 * Gson with default naming maps each field under its own name.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

public class NotificationCustomEntity extends BaseEntity {

    private String pageCode;
    /**
     * Typed as Object, so Gson's default handling stores whatever the JSON holds: a number arrives
     * as a Double (42 reads back as 42.0), and a string stays a String.
     */
    private Object relObjId;
    private Integer relObjType;

    public String getPageCode() {
    	return pageCode;
    }
    
    public Object getRelObjId() {
    	return relObjId;
    }
    
    public Integer getRelObjType() {
    	return relObjType;
    }

    public void setPageCode(String pageCode) {
    	this.pageCode = pageCode;
    }
    
    public void setRelObjId(Object relObjId) {
    	this.relObjId = relObjId;
    }
    
    public void setRelObjType(Integer relObjType) {
    	this.relObjType = relObjType;
    }
}
