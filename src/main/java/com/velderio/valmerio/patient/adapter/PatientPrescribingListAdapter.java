/*
 * Binds the prescriptions of a medical record to list rows, showing each prescription number and
 * diagnosis description after their labels.
 */
package com.velderio.valmerio.patient.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.MedicalRecordV2Entity;

import java.util.List;

public class PatientPrescribingListAdapter extends BaseQuickAdapter<MedicalRecordV2Entity.PrescribeListDTO, BaseViewHolder> {
    public PatientPrescribingListAdapter(int layoutResId, @Nullable List<MedicalRecordV2Entity.PrescribeListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MedicalRecordV2Entity.PrescribeListDTO item) {
        // Values are concatenated directly, so a null number or diagnosis appears as the text null
        // after the label.
        helper.setText(R.id.prescribeNo_tv, "处方编号：" + item.getPrescribeNo());
        helper.setText(R.id.diagnosis_tv, "诊断：" + item.getDiagnoseDesc());

    }
}
