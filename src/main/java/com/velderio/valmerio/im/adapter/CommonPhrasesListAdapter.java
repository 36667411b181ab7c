package com.velderio.valmerio.im.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.CommonPhrasesListEntity;

import java.util.List;

/**
 * The doctor's common phrases in the chat screens. Tapping a phrase is a child click on
 * doctor_professional_tv; the chat puts the phrase into its input box.
 */
public class CommonPhrasesListAdapter extends BaseQuickAdapter<CommonPhrasesListEntity, BaseViewHolder> {

    public CommonPhrasesListAdapter(int layoutResId, @Nullable List<CommonPhrasesListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonPhrasesListEntity item) {
        helper.setText(R.id.doctor_professional_tv, item.getPhraseText());
        helper.addOnClickListener(R.id.doctor_professional_tv);
    }
}
