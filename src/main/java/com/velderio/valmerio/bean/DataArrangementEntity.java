/*
 * Carries a patient summary mapped by Gson: age, disease, name and sex, all as Strings, plus an
 * ordered list of InquiryFormDataDTO entries. Each entry is a key and value pair with a Boolean
 * isInnerLine flag, a valueType code and optional sort, ext and extType values. Entries come
 * either from Gson reading JSON or from callers using the four-argument constructor; the outer
 * class only stores the list it is given.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataArrangementEntity extends BaseEntity {
    /**
     * inquiryFormData : [{"isInnerLine":false,"key":"string","value":"string"}]
     * patientAge : string
     * patientDisease : string
     * patientName : string
     * patientSex : string
     */

    @SerializedName("inquiryFormData")
    private List<InquiryFormDataDTO> inquiryFormData;
    /**
     * patientAge is a String here, unlike the Integer age in BasicsEntity, so any numeric check
     * must parse it first.
     */
    @SerializedName("patientAge")
    private String patientAge;
    @SerializedName("patientDisease")
    private String patientDisease;
    @SerializedName("patientName")
    private String patientName;
    @SerializedName("patientSex")
    private String patientSex;


    /**
     * Returns the stored list itself, so changes made through it are seen by this object; it is
     * null when the key is absent.
     */
    public List<InquiryFormDataDTO> getInquiryFormData() {
        return inquiryFormData;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public String getPatientDisease() {
        return patientDisease;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public void setInquiryFormData(List<InquiryFormDataDTO> inquiryFormData) {
        this.inquiryFormData = inquiryFormData;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public void setPatientDisease(String patientDisease) {
        this.patientDisease = patientDisease;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    /**
     * Static, so it needs no enclosing DataArrangementEntity instance when it is built.
     */
    public static class InquiryFormDataDTO extends BaseEntity {
        /**
         * isInnerLine : false
         * key : string
         * value : string
         */

        @SerializedName("isInnerLine")
        private Boolean isInnerLine;
        @SerializedName("key")
        private String key;
        @SerializedName("value")
        private String value;
        /**
         * Filled from JSON or by the constructor; the code gives its numbers no meaning.
         */
        @SerializedName("valueType")
        private Integer valueType;
        /**
         * sort, ext and extType have no annotation and the constructor leaves them null; only
         * their setters or matching JSON keys fill them.
         */
        private Integer sort;
        private String ext;
        private Integer extType;

        /**
         * Sets four of the seven fields; for example new InquiryFormDataDTO(false, key, value, 1)
         * yields null from getSort(), getExt() and getExtType().
         */
        public InquiryFormDataDTO(Boolean isInnerLine, String key, String value, Integer valueType) {
            this.isInnerLine = isInnerLine;
            this.key = key;
            this.value = value;
            this.valueType = valueType;
        }

        public String getExt() {
            return ext;
        }

        public Integer getExtType() {
            return extType;
        }

        /**
         * Returns the boxed flag, which can be null, so unboxing needs a null check.
         */
        public Boolean getInnerLine() {
            return isInnerLine;
        }

        public String getKey() {
            return key;
        }

        public Integer getSort() {
            return sort;
        }

        public String getValue() {
            return value;
        }

        public Integer getValueType() {
            return valueType;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public void setExtType(Integer extType) {
            this.extType = extType;
        }

        public void setInnerLine(Boolean innerLine) {
            isInnerLine = innerLine;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setValueType(Integer valueType) {
            this.valueType = valueType;
        }
    }
}
