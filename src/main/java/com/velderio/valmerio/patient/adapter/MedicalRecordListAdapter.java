/*
 * Binds each medical record list entry by putting its title in the time label and its summary in
 * the summary label; no other fields or clicks are handled.
 */
package com.velderio.valmerio.patient.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.MedicalRecordListEntity;

import java.util.List;

public class MedicalRecordListAdapter extends BaseQuickAdapter<MedicalRecordListEntity, BaseViewHolder> {

    public MedicalRecordListAdapter(int layoutResId, @Nullable List<MedicalRecordListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MedicalRecordListEntity item) {
        helper.setText(R.id.time_tv,item.getTitle());
        helper.setText(R.id.summary_tv,item.getSummary());
    }
}
