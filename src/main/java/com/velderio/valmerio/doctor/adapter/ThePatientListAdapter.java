/*
 * Fills each patient row with name, sex and age joined as "sex / age", and the most recent
 * diagnosis after a fixed "最近诊断：" prefix. The diagnosis shows "无" when it is null or empty.
 */
package com.velderio.valmerio.doctor.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.ThePatientListEntity;

import java.util.List;

public class ThePatientListAdapter extends BaseQuickAdapter<ThePatientListEntity, BaseViewHolder> {

    public ThePatientListAdapter(int layoutResId, @Nullable List<ThePatientListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ThePatientListEntity item) {

        helper.setText(R.id.patient_name_tv,item.getPatientName());
        // Both values are concatenated as returned, so a null sex or age prints as "null".
        helper.setText(R.id.patient_age_sex_tv,item.getPatientSex()+" / "+item.getPatientAge());

        // TextUtils.isEmpty treats null and "" alike, so both show "无".
        if(TextUtils.isEmpty(item.getLastDiagnose())){
            helper.setText(R.id.diagnosis_tv,"最近诊断："+"无");
        }else{
            helper.setText(R.id.diagnosis_tv,"最近诊断："+item.getLastDiagnose());
        }


    }
}
