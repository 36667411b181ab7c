package com.velderio.valmerio.im.activity;

import android.content.Context;
import android.content.Intent;

import com.velderio.valmerio.patient.DataArrangementActivity;

import util.SpHelper;

/**
 * Organising a consultation's data: the consultation's inquiry form in DataArrangementActivity's
 * edit path, whose answers the assistant changes and archives. The consultation is the one the
 * chat opened last stored as bizNo. Opened from the "整理资料" entry of the consultation chats and
 * from the edit button of SortOutDataActivity.
 */
public class ConsultationInformationOrganizationActivity extends DataArrangementActivity {

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ConsultationInformationOrganizationActivity.class);
        intent.putExtra("patient_recept_id", SpHelper.getInstance().getInt("bizNo"));
        intent.putExtra("is_edit", true);
        context.startActivity(intent);
    }
}
