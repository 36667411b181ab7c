/*
 * Shows search history entries, binding each stored search string as the row title with no further
 * formatting.
 */
package com.velderio.valmerio.patient.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;

import java.util.List;

/**
 * @Description 历史搜索记录
 **/
public class SearchRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SearchRecordAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // An empty string gives an empty title.
        helper.setText(R.id.title_tv, item);
    }
}
