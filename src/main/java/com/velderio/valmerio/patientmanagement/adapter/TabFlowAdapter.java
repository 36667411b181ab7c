/*
 * Renders each time entity as a tab chip sized to fit three per row. Checked chips get a green
 * background with white text, and unchecked ones a plain background with grey text.
 */
package com.velderio.valmerio.patientmanagement.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import utils.DateUtils2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.ProhibitionTimeEntity;

import java.util.List;

import app.base.ScreenUtils;

public class TabFlowAdapter extends BaseQuickAdapter<ProhibitionTimeEntity, BaseViewHolder> {

    public TabFlowAdapter(int layoutResId, @Nullable List<ProhibitionTimeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ProhibitionTimeEntity patientTimeEntity) {
        TextView contentTv = helper.getView(R.id.diagnosis_tv);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentTv.getLayoutParams();
        // The width is (screen width − 60dp) / 3. For example, on a 1080px screen at density 3,
        // 60dp is 180px, so each chip is (1080 − 180) / 3 = 300px wide.
        layoutParams.width = (int) ((DateUtils2.getScreenWidth(mContext) - ScreenUtils.dipToPx(mContext, 60)) / 3.0f);
        contentTv.setLayoutParams(layoutParams);


        // Both branches set the background and the text color, so a recycled chip never keeps the
        // previous entity's checked look.
        if (patientTimeEntity.getmIsCheck()) {
            contentTv.setBackground(mContext.getResources().getDrawable(R.drawable.item_tab_flow_grenn_bg));
            contentTv.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            contentTv.setBackground(mContext.getResources().getDrawable(R.drawable.item_tab_flow_bg));
            contentTv.setTextColor(mContext.getResources().getColor(R.color.grey_66));
        }
        contentTv.setText(patientTimeEntity.getContent());
    }
}
