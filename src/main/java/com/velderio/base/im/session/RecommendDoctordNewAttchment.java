package com.velderio.base.im.session;

import com.google.gson.Gson;
import com.velderio.base.entity.RecommendDoctorNewEntity;

/** One recommended doctor; its data is a RecommendDoctorNewEntity. */
public class RecommendDoctordNewAttchment extends CustomAttachment {

    public RecommendDoctordNewAttchment() {
        super(CustomAttachParser.TYPE_RECOMMEND_DOCTOR);
    }

    public RecommendDoctorNewEntity getDoctorListDTOS() {
        return new Gson().fromJson(getJsonString(), RecommendDoctorNewEntity.class);
    }
}
