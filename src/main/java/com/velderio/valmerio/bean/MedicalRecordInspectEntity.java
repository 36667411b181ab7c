package com.velderio.valmerio.bean;

import com.velderio.base.base.BaseEntity;

/**
 * One tile of an examination image grid: an uploaded image (url) or, while url is empty, the
 * placeholder drawable occupy (e.g. the "add" tile).
 */
public class MedicalRecordInspectEntity extends BaseEntity {

    private int occupy;
    private String url;

    public MedicalRecordInspectEntity(int occupy, String url) {
        this.occupy = occupy;
        this.url = url;
    }

    public int getOccupy() {
        return occupy;
    }

    public String getUrl() {
        return url;
    }
}
