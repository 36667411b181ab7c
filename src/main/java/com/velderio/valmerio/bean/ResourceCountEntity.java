/*
 * Holds per-patient count values plus a few identity fields as a flat mutable object that Gson
 * fills from the JSON keys named by @SerializedName. It only stores what the JSON gives: no count
 * is computed, summed or checked here, so any total must be worked out by the caller. Every count
 * is a boxed Integer that is null, not 0, when its key is missing.
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class ResourceCountEntity extends BaseEntity {

                /**
                 * age : 0
                 * diseaseArchivesCount : 0
                 * imageCount : 0
                 * inspectionReportCount : 0
                 * lastDiagnose : string
                 * medicalRecordCount : 0
                 * patientId : 0
                 * patientName : string
                 * profileCount : 0
                 * sex : 0
                 */

                @SerializedName("age")
                private Integer age;
                /**
                 * Summing counts needs null guards: if imageCount is null, getImageCount() +
                 * getProfileCount() throws NullPointerException instead of treating the missing
                 * count as 0.
                 */
                @SerializedName("diseaseArchivesCount")
                private Integer diseaseArchivesCount;
                @SerializedName("imageCount")
                private Integer imageCount;
                @SerializedName("inspectionReportCount")
                private Integer inspectionReportCount;
                /**
                 * Free text stored unchanged; null when the key is absent.
                 */
                @SerializedName("lastDiagnose")
                private String lastDiagnose;
                @SerializedName("medicalRecordCount")
                private Integer medicalRecordCount;
                @SerializedName("patientId")
                private Integer patientId;
                @SerializedName("patientName")
                private String patientName;
                @SerializedName("profileCount")
                private Integer profileCount;
                /**
                 * An Integer here, while ReceptDetailV3Entity and RecordDetailEntity hold
                 * patientSex as a String, so values need an explicit mapping between them; the
                 * meaning of each number is not defined in this class.
                 */
                @SerializedName("sex")
                private Integer sex;

                public Integer getAge() {
                    return age;
                }

                public Integer getDiseaseArchivesCount() {
                    return diseaseArchivesCount;
                }

                public Integer getImageCount() {
                    return imageCount;
                }

                public Integer getInspectionReportCount() {
                    return inspectionReportCount;
                }

                public String getLastDiagnose() {
                    return lastDiagnose;
                }

                public Integer getMedicalRecordCount() {
                    return medicalRecordCount;
                }

                public Integer getPatientId() {
                    return patientId;
                }

                public String getPatientName() {
                    return patientName;
                }

                public Integer getProfileCount() {
                    return profileCount;
                }

                /**
                 * Unboxing the result into an int throws when the key was absent; compare with
                 * equals after a null check.
                 */
                public Integer getSex() {
                    return sex;
                }

                public void setAge(Integer age) {
                    this.age = age;
                }

                public void setDiseaseArchivesCount(Integer diseaseArchivesCount) {
                    this.diseaseArchivesCount = diseaseArchivesCount;
                }

                public void setImageCount(Integer imageCount) {
                    this.imageCount = imageCount;
                }

                public void setInspectionReportCount(Integer inspectionReportCount) {
                    this.inspectionReportCount = inspectionReportCount;
                }

                public void setLastDiagnose(String lastDiagnose) {
                    this.lastDiagnose = lastDiagnose;
                }

                /**
                 * No non-negative check: -1 or null is stored as given, as with the other count
                 * setters.
                 */
                public void setMedicalRecordCount(Integer medicalRecordCount) {
                    this.medicalRecordCount = medicalRecordCount;
                }

                public void setPatientId(Integer patientId) {
                    this.patientId = patientId;
                }

                public void setPatientName(String patientName) {
                    this.patientName = patientName;
                }

                public void setProfileCount(Integer profileCount) {
                    this.profileCount = profileCount;
                }

                public void setSex(Integer sex) {
                    this.sex = sex;
                }
}
