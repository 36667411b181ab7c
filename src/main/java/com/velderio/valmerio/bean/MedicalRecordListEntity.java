/*
 * Holds one medical-record list item as parsed by Gson: a title, a summary and a nested DetailDTO
 * that carries account and patient ids, a form type and a list of FormMedicalRecordEntity rows.
 * DetailDTO can be cloned, and it nests FormListDTO, which holds one form field's key, value,
 * flags and display settings. No method computes anything; every getter returns the stored field
 * and every setter replaces it, so callers share whatever objects they put in or take out.
 */
package com.velderio.valmerio.bean;

import androidx.annotation.NonNull;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicalRecordListEntity extends BaseEntity {

    @SerializedName("detail")
    private DetailDTO detail;
    @SerializedName("summary")
    private String summary;
    @SerializedName("title")
    private String title;

    /**
     * Returns the stored object itself, so edits made through it change this entity. It is null
     * when the response had no detail object.
     */
    public DetailDTO getDetail() {
        return detail;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public void setDetail(DetailDTO detail) {
        this.detail = detail;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The Cloneable marker is what clone() below relies on: if the call reaches Object.clone on a
     * class without it, CloneNotSupportedException is thrown.
     */
    public static class DetailDTO extends BaseEntity implements Cloneable {
        @SerializedName("afr2No")
        private String afr2No;
        /**
         * The ids are boxed, so a missing key leaves null rather than 0. Unboxing such a field
         * straight into an int throws NullPointerException.
         */
        @SerializedName("belongAccountId")
        private Integer belongAccountId;
        @SerializedName("belongPatientId")
        private Integer belongPatientId;
        /**
         * Gson reads the element type from this generic declaration, so changing it changes how
         * each JSON array element is parsed.
         */
        @SerializedName("formList")
        private List<FormMedicalRecordEntity> formList;
        @SerializedName("formType")
        private Integer formType;

        public String getAfr2No() {
            return afr2No;
        }

        public Integer getBelongAccountId() {
            return belongAccountId;
        }

        public Integer getBelongPatientId() {
            return belongPatientId;
        }

        public List<FormMedicalRecordEntity> getFormList() {
            return formList;
        }

        public Integer getFormType() {
            return formType;
        }

        public void setAfr2No(String afr2No) {
            this.afr2No = afr2No;
        }

        public void setBelongAccountId(Integer belongAccountId) {
            this.belongAccountId = belongAccountId;
        }

        public void setBelongPatientId(Integer belongPatientId) {
            this.belongPatientId = belongPatientId;
        }

        public void setFormList(List<FormMedicalRecordEntity> formList) {
            this.formList = formList;
        }

        public void setFormType(Integer formType) {
            this.formType = formType;
        }


        /**
         * The covariant DetailDTO return type spares callers a cast. The cast on super.clone()
         * needs the inherited clone to return this same runtime class. No field is copied by hand
         * here, so any separate copy of formList has to be made in this method.
         */
        @Override
        public @NonNull MedicalRecordListEntity.DetailDTO clone() throws CloneNotSupportedException {
            return (DetailDTO)super.clone();
        }

        /**
         * Describes one form field. Every member is boxed, so any key the JSON omits stays null.
         */
        public static class FormListDTO extends BaseEntity {
            @SerializedName("formCfgId")
            private Integer formCfgId;
            @SerializedName("formKey")
            private String formKey;
            @SerializedName("formKeySuplet")
            private String formKeySuplet;
            @SerializedName("formKeyType")
            private Integer formKeyType;
            @SerializedName("formValue")
            private String formValue;
            /**
             * These three flags arrive as numbers, not booleans. Compare them with equals, or
             * unbox only after a null check.
             */
            @SerializedName("isRequired")
            private Integer isRequired;
            @SerializedName("isSummary")
            private Integer isSummary;
            @SerializedName("isTitle")
            private Integer isTitle;
            @SerializedName("placeholder")
            private String placeholder;
            /**
             * Kept exactly as received; nothing in this class orders entries by it.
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
    }
}
