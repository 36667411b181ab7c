/*
 * Binds each patient to a row showing the name, a "sex / age" line and a select icon picked from
 * the item's select flag, so a row's checked state is only as current as its last bind.
 */
package com.velderio.valmerio.publishvideo.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.MyPatientListEntity;

import java.util.List;

/**
 * Description:分享视频，分享患者 列表
 */
public class ShareVideoGivePatientAdapter extends BaseQuickAdapter<MyPatientListEntity, BaseViewHolder> {
    public ShareVideoGivePatientAdapter(int layoutResId, @Nullable List<MyPatientListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MyPatientListEntity item) {
        helper.setText(R.id.patient_name_tv, item.getPatientName());
        // The values are joined by string concatenation, so sex "F" and age 42 give "F / 42".
        helper.setText(R.id.patient_sex_age_tv, item.getSex() + " / " + item.getAge());
        ImageView selectIv = helper.getView(R.id.select_iv);
        // The icon is redrawn from isSelect on each bind, so toggling a patient means changing the
        // item's flag and then notifying the adapter to rebind that row.
        if (item.isSelect()) {
            selectIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.common_select_icon));
        } else {
            selectIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.common_unchecked_icon));
        }
        // Marking the holder non-recyclable keeps this row's views from being reused for other
        // positions.
        helper.setIsRecyclable(false);
    }
}
