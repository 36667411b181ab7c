package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

import f8.JsonName;

/**
 * One patient row in the doctor's patient list, with a local selection flag.
 */
public class MyPatientListEntity extends BaseEntity {

    @JsonName("age")
    private String age;
    @JsonName("diagnose")
    private String diagnose;
    @JsonName("headImg")
    private String headImg;
    @JsonName("patientId")
    private Integer patientId;
    @JsonName("patientName")
    private String patientName;
    @JsonName("sex")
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
