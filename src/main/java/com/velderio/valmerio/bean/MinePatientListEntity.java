/*
 * Holds one page of patient results as parsed by Gson. It has the paging counters current, pages,
 * size and total, and a records list of RecordsDTO entries. Each entry has a patient id, name,
 * sex, age and last diagnosis. The class only stores what the response holds. Nothing here checks
 * that pages, size and total agree with each other or with the length of records.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MinePatientListEntity extends BaseEntity {

    /**
     * All paging counters are boxed Integer and become null when their keys are missing. Paging
     * loops that unbox them need a null check first.
     */
    @SerializedName("current")
    private Integer current;
    @SerializedName("pages")
    private Integer pages;
    @SerializedName("records")
    private List<RecordsDTO> records;
    @SerializedName("size")
    private Integer size;
    @SerializedName("total")
    private Integer total;

    public Integer getCurrent() {
        return current;
    }

    public Integer getPages() {
        return pages;
    }

    public List<RecordsDTO> getRecords() {
        return records;
    }

    public Integer getSize() {
        return size;
    }

    public Integer getTotal() {
        return total;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Age and sex are strings, not numbers or codes, so they are shown or compared as the text the
     * response sent.
     */
    public static class RecordsDTO extends BaseEntity{
        @SerializedName("lastDiagnose")
        private String lastDiagnose;
        @SerializedName("patientAge")
        private String patientAge;
        @SerializedName("patientId")
        private Integer patientId;
        @SerializedName("patientName")
        private String patientName;
        @SerializedName("patientSex")
        private String patientSex;

        public String getLastDiagnose() {
            return lastDiagnose;
        }

        public String getPatientAge() {
            return patientAge;
        }

        public Integer getPatientId() {
            return patientId;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getPatientSex() {
            return patientSex;
        }

        public void setLastDiagnose(String lastDiagnose) {
            this.lastDiagnose = lastDiagnose;
        }

        public void setPatientAge(String patientAge) {
            this.patientAge = patientAge;
        }

        public void setPatientId(Integer patientId) {
            this.patientId = patientId;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public void setPatientSex(String patientSex) {
            this.patientSex = patientSex;
        }
    }
}
