/*
 * Draws each dictionary entry as a selectable tag whose look follows the item's choice flag: grey
 * background with white text when chosen, the plain tab background with grey text otherwise.
 */
package com.velderio.valmerio.patient.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.JobTitleEntity;

import java.util.List;

public class FamilyHistoryAdapter extends BaseQuickAdapter<JobTitleEntity, BaseViewHolder> {

    public FamilyHistoryAdapter(int layoutResId, @Nullable List<JobTitleEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, JobTitleEntity item) {
        helper.setText(R.id.title_tv, item.getDictName());
        TextView titleTv = helper.getView(R.id.title_tv);
        if (item.isChoice()) {
            titleTv.setBackground(mContext.getResources().getDrawable(R.drawable.item_gray_tab_flow_bg));
            titleTv.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            titleTv.setBackground(mContext.getResources().getDrawable(R.drawable.item_tab_flow_bg));
            titleTv.setTextColor(mContext.getResources().getColor(R.color.grey_66));
        }
        // Taps are passed to the owner's child-click listener; this adapter never changes
        // isChoice, so the owner must update the flag and refresh for the tag's style to change.
        helper.addOnClickListener(R.id.title_tv);
    }
}
