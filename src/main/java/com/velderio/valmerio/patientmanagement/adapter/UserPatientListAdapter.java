/*
 * Fills each patient row with the name, "age / sex", and a recent-diagnosis label, using "none"
 * when no diagnosis is recorded.
 */
package com.velderio.valmerio.patientmanagement.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.UserPatientListEntity;

import java.util.List;

public class UserPatientListAdapter extends BaseQuickAdapter<UserPatientListEntity, BaseViewHolder> {
    public UserPatientListAdapter(int layoutResId, @Nullable List<UserPatientListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, UserPatientListEntity item) {
        helper.setText(R.id.patient_name_tv, item.getPatientName());
        helper.setText(R.id.patient_sex_age_tv, item.getAgeDesc() + " / " + item.getSexDesc());
        // An empty or null diagnosis falls back to the label with "无" (none), so a recycled row
        // never shows another patient's diagnosis.
        if (!TextUtils.isEmpty(item.getLastDiagnose())) {
            helper.setText(R.id.diagnosis_tv, "最近诊断：" + item.getLastDiagnose());
        } else {
            helper.setText(R.id.diagnosis_tv, "最近诊断：无");
        }
    }
}
