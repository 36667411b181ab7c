/*
 * Binds patient file-entry items to rows, showing each entry's content date and its type
 * description after the 类型： label; no clicks are wired here, so any item handling belongs to the
 * host.
 */
package com.velderio.valmerio.patient.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.PatientEnterFileListEntity;

import java.util.List;

public class PatientEnterFileAdapter extends BaseQuickAdapter<PatientEnterFileListEntity, BaseViewHolder> {
    public PatientEnterFileAdapter(int layoutResId, @Nullable List<PatientEnterFileListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PatientEnterFileListEntity item) {
        helper.setText(R.id.time_tv, item.getContentDate());
        helper.setText(R.id.form_tv, "类型：" + item.getTypeDesc());
    }
}
