package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

/**
 * Request body that saves an offline medical record; id is null for a new record. The
 * examination fields hold comma-separated image addresses.
 */
public class MedRecordEditBodyEntity extends BaseEntity {

    @SerializedName("id")
    private Integer id;
    @SerializedName("patientId")
    private Integer patientId;
    @SerializedName("consultTimeTimestamp")
    private Long consultTimeTimestamp;
    @SerializedName("visitHospital")
    private String visitHospital;
    @SerializedName("department")
    private String department;
    @SerializedName("diagnoseDesc")
    private String diagnoseDesc;
    @SerializedName("presentHistory")
    private String presentHistory;
    @SerializedName("treatmentOpinions")
    private String treatmentOpinions;
    @SerializedName("ct")
    private String ct;
    @SerializedName("mri")
    private String mri;
    @SerializedName("petCt")
    private String petCt;
    @SerializedName("bscan")
    private String bscan;
    @SerializedName("xray")
    private String xray;
    @SerializedName("other")
    private String other;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public void setConsultTimeTimestamp(Long consultTimeTimestamp) {
        this.consultTimeTimestamp = consultTimeTimestamp;
    }

    public void setVisitHospital(String visitHospital) {
        this.visitHospital = visitHospital;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setDiagnoseDesc(String diagnoseDesc) {
        this.diagnoseDesc = diagnoseDesc;
    }

    public void setPresentHistory(String presentHistory) {
        this.presentHistory = presentHistory;
    }

    public void setTreatmentOpinions(String treatmentOpinions) {
        this.treatmentOpinions = treatmentOpinions;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public void setMri(String mri) {
        this.mri = mri;
    }

    public void setPetCt(String petCt) {
        this.petCt = petCt;
    }

    public void setBscan(String bscan) {
        this.bscan = bscan;
    }

    public void setXray(String xray) {
        this.xray = xray;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
