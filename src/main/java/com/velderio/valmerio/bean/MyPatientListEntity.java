/*
 * Holds one patient entry parsed by Gson: id, name, age, sex, diagnosis and head image. It adds a
 * local isSelect flag that a selection list can toggle through setSelect and read through
 * isSelect().
 */
package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import com.google.gson.annotations.SerializedName;

public class MyPatientListEntity extends BaseEntity {

    @SerializedName("age")
    private String age;
    @SerializedName("diagnose")
    private String diagnose;
    @SerializedName("headImg")
    private String headImg;
    @SerializedName("patientId")
    private Integer patientId;
    @SerializedName("patientName")
    private String patientName;
    @SerializedName("sex")
    private String sex;

    private boolean isSelect = false;

    public String getAge() {
        return age;
    }

    public String getDiagnose() {
        return diagnose;
    }

    public String getHeadImg() {
        return headImg;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getSex() {
        return sex;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setDiagnose(String diagnose) {
        this.diagnose = diagnose;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
