/*
 * Holds an inquiry form's patient summary plus a list of InquiryFormDataDTO entries, kept in the
 * JSON array's order. Each entry carries a key, a value, a valueType and isInnerLine, plus ext,
 * extType and sort. The outer class is filled by Gson, and the nested type can also be built in
 * code through its four-argument constructor. The list is returned by reference, so changes made
 * through getInquiryFormData() alter this entity's state, and it is null when the JSON lacks the
 * key.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InquiriesInformationDetailEntity extends BaseEntity {
    @SerializedName("inquiryFormData")
    private List<InquiryFormDataDTO> inquiryFormData;
    /**
     * The key here is patientAge, whereas InquiryDetailEntity and the list records read
     * pateientAge, so the same age value does not map across those payloads.
     */
    @SerializedName("patientAge")
    private String patientAge;
    @SerializedName("patientDisease")
    private String patientDisease;
    @SerializedName("patientName")
    private String patientName;
    @SerializedName("patientSex")
    private String patientSex;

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

    public static class InquiryFormDataDTO extends BaseEntity {
        /**
         * ext, extType and sort carry no SerializedName annotation, unlike the four fields the constructor
         * sets.
         */
        private String ext;
        private Integer extType;
        private Integer sort;
        @SerializedName("isInnerLine")
        private Boolean isInnerLine;
        @SerializedName("key")
        private String key;
        @SerializedName("value")
        private String value;
        @SerializedName("valueType")
        private Integer valueType;

        /**
         * Sets only the four annotated fields and leaves ext, extType and sort null until their
         * setters run. The class has no no-argument constructor, so by default Gson creates parsed
         * instances without running this constructor and fills their fields only from JSON keys.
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
         * Returns a Boolean that may be null, for example after parsing JSON without isInnerLine,
         * so callers must check it before unboxing.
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
