/*
 * Binds patient data summary entries to list rows: each row shows the disease text, plus a line
 * with the updating user's name and the update date, and offers edit and delete buttons as child
 * clicks.
 */
package com.velderio.valmerio.patient.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import utils.DateUtils2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.PatientDataSummearizeEntity;

import java.util.List;

public class PatientDataSummarizeAdapter extends BaseQuickAdapter<PatientDataSummearizeEntity, BaseViewHolder> {
    public PatientDataSummarizeAdapter(int layoutResId, @Nullable List<PatientDataSummearizeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PatientDataSummearizeEntity item) {
        // An empty or null disease shows as 疾病：无 rather than a bare label.
        if (TextUtils.isEmpty(item.getDisease())) {
            helper.setText(R.id.disease_tv, "疾病：无");
        } else {
            helper.setText(R.id.disease_tv, "疾病：" + item.getDisease());
        }
        helper.setText(R.id.who_arrange_tv, item.getUpdateUserName() + "助理医生整理·" + DateUtils2.formatTime(item.getUpdateTime().longValue(), "yyyy-MM-dd"));
        // Registering these lets the host's item-child listener receive taps on edit and delete.
        helper.addOnClickListener(R.id.edit_tv);
        helper.addOnClickListener(R.id.delete_tv);
    }
}
