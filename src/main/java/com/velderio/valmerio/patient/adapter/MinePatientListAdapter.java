/*
 * Binds a patient list row with name, sex and age joined by " / ", and the latest diagnosis
 * prefixed by "最近诊断：", using "无" when there is none.
 */
package com.velderio.valmerio.patient.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.MinePatientListEntity;

import java.util.List;

public class MinePatientListAdapter extends BaseQuickAdapter<MinePatientListEntity.RecordsDTO, BaseViewHolder> {

    public MinePatientListAdapter(int layoutResId, @Nullable List<MinePatientListEntity.RecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MinePatientListEntity.RecordsDTO item) {
        helper.setText(R.id.patient_name_tv, item.getPatientName());
        // E.g. values 男 and 30 give "男 / 30"; a null part shows as "null".
        helper.setText(R.id.patient_sex_tv, item.getPatientSex() + " / " + item.getPatientAge());
        // Null and empty diagnoses both take the "无" branch.
        if (!TextUtils.isEmpty(item.getLastDiagnose())) {
            helper.setText(R.id.lately_diagnosis_tv, "最近诊断：" + item.getLastDiagnose());
        } else {
            helper.setText(R.id.lately_diagnosis_tv, "最近诊断：无");
        }
    }
}
