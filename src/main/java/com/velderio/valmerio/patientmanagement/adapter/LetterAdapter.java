/*
 * Renders just the pinyin first letter of each patient group, with no patient details; a null or
 * empty letter still gets its own row.
 */
package com.velderio.valmerio.patientmanagement.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.NewPatientListClassifyEntity;

import java.util.List;

public class LetterAdapter extends BaseQuickAdapter<NewPatientListClassifyEntity, BaseViewHolder> {

    public LetterAdapter(int layoutResId, @Nullable List<NewPatientListClassifyEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewPatientListClassifyEntity item) {
        helper.setText(R.id.classify_tv, item.getPinyinFirstLetter());
    }
}
