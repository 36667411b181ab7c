package com.velderio.base.entity;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

/**
 * The content of a custom key/value message; its rows are shown by MsgContentAdapter.
 */
public class CustomContentEntity extends BaseEntity {

    /**
     * One row: a key and its value, where valueType 1 is text and 2 is a list of pictures.
     */
    public static class DetailDataListDTO extends BaseEntity {

        @SerializedName("isInnerLine")
        private Boolean isInnerLine;
        @SerializedName("key")
        private String key;
        @SerializedName("value")
        private String value;
        @SerializedName("valueType")
        private Integer valueType;

        public Boolean getInnerLine() {
            return isInnerLine;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public Integer getValueType() {
            return valueType;
        }
    }
}
