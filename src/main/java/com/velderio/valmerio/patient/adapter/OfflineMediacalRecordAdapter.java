/*
 * Shows a grid of picture addresses with the delete icon always hidden; each item must be a
 * String, since it is cast before Glide loads it.
 */
package com.velderio.valmerio.patient.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;

import java.util.List;

import com.bumptech.glide.Glide;

public class OfflineMediacalRecordAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public OfflineMediacalRecordAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        helper.setGone(R.id.item_delete_iv,false);
            // Glide replaces whatever image a recycled view held with this address's image.
            Glide.with(mContext).load((String) item).into(helper.getView(R.id.item_pic_iv));
    }
}
