/*
 * Describes one entry of a configurable form as parsed from JSON by Gson. It holds the entry's
 * config id, key, formKeySuplet, key type, value, placeholder, sort position, time format code and
 * three integer flags. The setters let code change an entry after parsing, for example by writing
 * formValue.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class FormMedicalRecordEntity extends BaseEntity {

    @SerializedName("formCfgId")
    private Integer formCfgId;
    @SerializedName("formKey")
    private String formKey;
    @SerializedName("formKeySuplet")
    private String formKeySuplet;
    @SerializedName("formKeyType")
    private Integer formKeyType;
    private String formValue;
    private Integer isRequired;
    /**
     * isRequired, isSummary and isTitle are Integer codes, not booleans. A JSON true or false in
     * these keys makes Gson's parse fail, and a missing key leaves null, which throws
     * NullPointerException if unboxed.
     */
    @SerializedName("isSummary")
    private Integer isSummary;
    @SerializedName("isTitle")
    private Integer isTitle;
    @SerializedName("placeholder")
    private String placeholder;
    /**
     * Kept as given. This class does no ordering, so any sort by this value happens in the caller,
     * and null or duplicate values are not rejected here.
     */
    @SerializedName("sort")
    private Integer sort;
    @SerializedName("timeTypeFormat")
    private Integer timeTypeFormat;

    public Integer getFormCfgId() {
        return formCfgId;
    }

    public String getFormKey() {
        return formKey;
    }

    public String getFormKeySuplet() {
        return formKeySuplet;
    }

    public Integer getFormKeyType() {
        return formKeyType;
    }

    public String getFormValue() {
        return formValue;
    }

    public Integer getIsRequired() {
        return isRequired;
    }

    public Integer getIsSummary() {
        return isSummary;
    }

    public Integer getIsTitle() {
        return isTitle;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public Integer getSort() {
        return sort;
    }

    public Integer getTimeTypeFormat() {
        return timeTypeFormat;
    }

    public void setFormCfgId(Integer formCfgId) {
        this.formCfgId = formCfgId;
    }

    public void setFormKey(String formKey) {
        this.formKey = formKey;
    }

    public void setFormKeySuplet(String formKeySuplet) {
        this.formKeySuplet = formKeySuplet;
    }

    public void setFormKeyType(Integer formKeyType) {
        this.formKeyType = formKeyType;
    }

    public void setFormValue(String formValue) {
        this.formValue = formValue;
    }

    public void setIsRequired(Integer isRequired) {
        this.isRequired = isRequired;
    }

    public void setIsSummary(Integer isSummary) {
        this.isSummary = isSummary;
    }

    public void setIsTitle(Integer isTitle) {
        this.isTitle = isTitle;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setTimeTypeFormat(Integer timeTypeFormat) {
        this.timeTypeFormat = timeTypeFormat;
    }
}
