/*
 * Holds one record response as a flat mutable object. Each field is a String or Integer that Gson
 * fills from the JSON key named in its @SerializedName, and each has one getter and one setter
 * with no logic. There are no nested types, collections or derived values, so the object's shape
 * matches the field list exactly. Nothing initialises the fields, so a missing key gives null
 * rather than 0 for an Integer or an empty string for a String.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class RecordDetailEntity extends BaseEntity {

                /**
                 * afterSignPdf : string
                 * allergyHistory : string
                 * assistantExamination : string
                 * chiefComplaint : string
                 * companySignUrl : string
                 * department : string
                 * diagnoseDesc : string
                 * doctorAccountId : 0
                 * doctorName : string
                 * doctorSignUrl : string
                 * familyHistory : string
                 * hideFlag : 0
                 * id : 0
                 * inquiryDept : string
                 * isSystemDefault : 0
                 * medNo : string
                 * medTime : string
                 * medTimeDesc : string
                 * medType : 0
                 * obstericalHistory : string
                 * pastHistory : string
                 * patientAge : 0
                 * patientId : 0
                 * patientName : string
                 * patientSex : string
                 * personalHistory : string
                 * physicalExamination : string
                 * preSignPdf : string
                 * presentHistory : string
                 * receptId : 0
                 * rediagnoseMed : 0
                 * symptomDoc : string
                 * treatmentOpinions : string
                 */
                @SerializedName("afterSignPdf")
                private String afterSignPdf;
                /**
                 * Each history field is a separate free-text key; none is combined, trimmed or
                 * validated here.
                 */
                @SerializedName("allergyHistory")
                private String allergyHistory;
                @SerializedName("assistantExamination")
                private String assistantExamination;
                @SerializedName("chiefComplaint")
                private String chiefComplaint;
                /**
                 * A plain String rather than java.net.URL, so no URL parsing happens during
                 * mapping and a malformed value is stored unchanged.
                 */
                @SerializedName("companySignUrl")
                private String companySignUrl;
                @SerializedName("department")
                private String department;
                @SerializedName("diagnoseDesc")
                private String diagnoseDesc;
                /**
                 * Held apart from doctorName; nothing here checks that the account id and the name
                 * belong together.
                 */
                @SerializedName("doctorAccountId")
                private Integer doctorAccountId;
                @SerializedName("doctorName")
                private String doctorName;
                @SerializedName("doctorSignUrl")
                private String doctorSignUrl;
                @SerializedName("familyHistory")
                private String familyHistory;
                /**
                 * An Integer rather than a Boolean, so the JSON must send a number here; allowed
                 * values are not defined in this class and any other number is accepted.
                 */
                @SerializedName("hideFlag")
                private Integer hideFlag;
                /**
                 * Its own key, distinct from receptId and patientId; the three are not
                 * cross-checked.
                 */
                @SerializedName("id")
                private Integer id;
                @SerializedName("inquiryDept")
                private String inquiryDept;
                /**
                 * A numeric flag like hideFlag. Test it with equals against the wanted number
                 * instead of unboxing, so a null value does not throw.
                 */
                @SerializedName("isSystemDefault")
                private Integer isSystemDefault;
                @SerializedName("medNo")
                private String medNo;
                /**
                 * Kept as text and not parsed into a date. medTimeDesc is a separate key, and
                 * nothing keeps the two consistent.
                 */
                @SerializedName("medTime")
                private String medTime;
                @SerializedName("medTimeDesc")
                private String medTimeDesc;
                /**
                 * An Integer code with no value set defined here; null when absent.
                 */
                @SerializedName("medType")
                private Integer medType;
                /**
                 * Gson matches the key string exactly, so this annotation must stay
                 * character-for-character identical to the JSON key; any change to its spelling
                 * leaves the field null.
                 */
                @SerializedName("obstericalHistory")
                private String obstericalHistory;
                @SerializedName("pastHistory")
                private String pastHistory;
                /**
                 * An Integer here, while ReceptDetailV3Entity holds patientAge as a String.
                 */
                @SerializedName("patientAge")
                private Integer patientAge;
                @SerializedName("patientId")
                private Integer patientId;
                @SerializedName("patientName")
                private String patientName;
                @SerializedName("patientSex")
                private String patientSex;
                @SerializedName("personalHistory")
                private String personalHistory;
                @SerializedName("physicalExamination")
                private String physicalExamination;
                /**
                 * Held apart from afterSignPdf; nothing checks that one is set before the other or
                 * that either value is present.
                 */
                @SerializedName("preSignPdf")
                private String preSignPdf;
                @SerializedName("presentHistory")
                private String presentHistory;
                /**
                 * An Integer, like receptId in ReceptPatientSharePSBodyEntity, so the same id can
                 * move between the two types without conversion.
                 */
                @SerializedName("receptId")
                private Integer receptId;
                /**
                 * A numeric flag whose meaning is not defined here; it may be null.
                 */
                @SerializedName("rediagnoseMed")
                private Integer rediagnoseMed;
                @SerializedName("symptomDoc")
                private String symptomDoc;
                @SerializedName("treatmentOpinions")
                private String treatmentOpinions;

                public String getAfterSignPdf() {
                    return afterSignPdf;
                }

                public String getAllergyHistory() {
                    return allergyHistory;
                }

                public String getAssistantExamination() {
                    return assistantExamination;
                }

                public String getChiefComplaint() {
                    return chiefComplaint;
                }

                public String getCompanySignUrl() {
                    return companySignUrl;
                }

                public String getDepartment() {
                    return department;
                }

                public String getDiagnoseDesc() {
                    return diagnoseDesc;
                }

                public Integer getDoctorAccountId() {
                    return doctorAccountId;
                }

                public String getDoctorName() {
                    return doctorName;
                }

                public String getDoctorSignUrl() {
                    return doctorSignUrl;
                }

                public String getFamilyHistory() {
                    return familyHistory;
                }

                /**
                 * Returns the boxed value, so getHideFlag() == 1 unboxes it and throws
                 * NullPointerException when the key was absent.
                 */
                public Integer getHideFlag() {
                    return hideFlag;
                }

                /**
                 * Returns null when the response had no id key, so it cannot be used as a map key
                 * or unboxed without a check.
                 */
                public Integer getId() {
                    return id;
                }

                public String getInquiryDept() {
                    return inquiryDept;
                }

                public Integer getIsSystemDefault() {
                    return isSystemDefault;
                }

                public String getMedNo() {
                    return medNo;
                }

                public String getMedTime() {
                    return medTime;
                }

                public String getMedTimeDesc() {
                    return medTimeDesc;
                }

                public Integer getMedType() {
                    return medType;
                }

                public String getObstericalHistory() {
                    return obstericalHistory;
                }

                public String getPastHistory() {
                    return pastHistory;
                }

                /**
                 * getPatientAge() > 18 throws NullPointerException when the key was absent,
                 * because the comparison unboxes the Integer.
                 */
                public Integer getPatientAge() {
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

                public String getPersonalHistory() {
                    return personalHistory;
                }

                public String getPhysicalExamination() {
                    return physicalExamination;
                }

                public String getPreSignPdf() {
                    return preSignPdf;
                }

                public String getPresentHistory() {
                    return presentHistory;
                }

                public Integer getReceptId() {
                    return receptId;
                }

                public Integer getRediagnoseMed() {
                    return rediagnoseMed;
                }

                public String getSymptomDoc() {
                    return symptomDoc;
                }

                public String getTreatmentOpinions() {
                    return treatmentOpinions;
                }

                /**
                 * Stores any String, including null, without validation; the same holds for every
                 * setter in this class.
                 */
                public void setAfterSignPdf(String afterSignPdf) {
                    this.afterSignPdf = afterSignPdf;
                }

                public void setAllergyHistory(String allergyHistory) {
                    this.allergyHistory = allergyHistory;
                }

                public void setAssistantExamination(String assistantExamination) {
                    this.assistantExamination = assistantExamination;
                }

                public void setChiefComplaint(String chiefComplaint) {
                    this.chiefComplaint = chiefComplaint;
                }

                public void setCompanySignUrl(String companySignUrl) {
                    this.companySignUrl = companySignUrl;
                }

                public void setDepartment(String department) {
                    this.department = department;
                }

                public void setDiagnoseDesc(String diagnoseDesc) {
                    this.diagnoseDesc = diagnoseDesc;
                }

                public void setDoctorAccountId(Integer doctorAccountId) {
                    this.doctorAccountId = doctorAccountId;
                }

                public void setDoctorName(String doctorName) {
                    this.doctorName = doctorName;
                }

                public void setDoctorSignUrl(String doctorSignUrl) {
                    this.doctorSignUrl = doctorSignUrl;
                }

                public void setFamilyHistory(String familyHistory) {
                    this.familyHistory = familyHistory;
                }

                /**
                 * Accepts any Integer, including values other than the ones the server sends, and
                 * null.
                 */
                public void setHideFlag(Integer hideFlag) {
                    this.hideFlag = hideFlag;
                }

                /**
                 * Overwrites the id with no check, so two instances can hold the same id; nothing
                 * here prevents or detects that.
                 */
                public void setId(Integer id) {
                    this.id = id;
                }

                public void setInquiryDept(String inquiryDept) {
                    this.inquiryDept = inquiryDept;
                }

                public void setIsSystemDefault(Integer isSystemDefault) {
                    this.isSystemDefault = isSystemDefault;
                }

                public void setMedNo(String medNo) {
                    this.medNo = medNo;
                }

                public void setMedTime(String medTime) {
                    this.medTime = medTime;
                }

                public void setMedTimeDesc(String medTimeDesc) {
                    this.medTimeDesc = medTimeDesc;
                }

                public void setMedType(Integer medType) {
                    this.medType = medType;
                }

                public void setObstericalHistory(String obstericalHistory) {
                    this.obstericalHistory = obstericalHistory;
                }

                public void setPastHistory(String pastHistory) {
                    this.pastHistory = pastHistory;
                }

                /**
                 * No range check: a negative age or null is stored as given.
                 */
                public void setPatientAge(Integer patientAge) {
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

                public void setPersonalHistory(String personalHistory) {
                    this.personalHistory = personalHistory;
                }

                public void setPhysicalExamination(String physicalExamination) {
                    this.physicalExamination = physicalExamination;
                }

                public void setPreSignPdf(String preSignPdf) {
                    this.preSignPdf = preSignPdf;
                }

                public void setPresentHistory(String presentHistory) {
                    this.presentHistory = presentHistory;
                }

                public void setReceptId(Integer receptId) {
                    this.receptId = receptId;
                }

                public void setRediagnoseMed(Integer rediagnoseMed) {
                    this.rediagnoseMed = rediagnoseMed;
                }

                public void setSymptomDoc(String symptomDoc) {
                    this.symptomDoc = symptomDoc;
                }

                public void setTreatmentOpinions(String treatmentOpinions) {
                    this.treatmentOpinions = treatmentOpinions;
                }
}
