package com.velderio.base.im.session;

import com.google.gson.Gson;
import com.velderio.base.entity.RecommendDoctorEntity;

import java.util.List;

/** A list of recommended doctors; its data is a RecommendDoctorEntity. */
public class RecommendDoctordAttchment extends CustomAttachment {

    public RecommendDoctordAttchment() {
        super(CustomAttachParser.TYPE_DOCTOR_LIST);
    }

    public List<RecommendDoctorEntity.DoctorListDTO> getDoctorListDTOS() {
        return new Gson().fromJson(getJsonString(), RecommendDoctorEntity.class).getDoctorList();
    }
}
