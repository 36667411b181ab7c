/*
 * Gson-mapped record of three Integer ids, assisAccountId, id and patientAccountId, and one
 * String, patientYXAccId, each reached through plain accessors.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class ConsultEntity extends BaseEntity {
    /**
     * assisAccountId : 0
     * id : 0
     * patientAccountId : 0
     * patientYXAccId : string
     */

    @SerializedName("assisAccountId")
    private Integer assisAccountId;
    /**
     * id sits beside the two account ids; nothing in the class relates them.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("patientAccountId")
    private Integer patientAccountId;
    /**
     * The JSON key keeps the upper-case YX spelling; the field can be renamed only while the
     * annotation string stays exactly patientYXAccId.
     */
    @SerializedName("patientYXAccId")
    private String patientYXAccId;

    public Integer getAssisAccountId() {
        return assisAccountId;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Boxed Integer; compare with equals, since == between two boxed values above 127 compares
     * references.
     */
    public Integer getPatientAccountId() {
        return patientAccountId;
    }

    public String getPatientYXAccId() {
        return patientYXAccId;
    }

    public void setAssisAccountId(Integer assisAccountId) {
        this.assisAccountId = assisAccountId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPatientAccountId(Integer patientAccountId) {
        this.patientAccountId = patientAccountId;
    }

    public void setPatientYXAccId(String patientYXAccId) {
        this.patientYXAccId = patientYXAccId;
    }
}
