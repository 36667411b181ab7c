package com.velderio.valmerio.recommendeddoctor.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.StayRecommendListEntity;

import java.util.List;

/** A patient waiting for doctors to be recommended: who, since when, and the unread messages. */
public class StayRecommendAdapter extends BaseQuickAdapter<StayRecommendListEntity.RecordsDTO, BaseViewHolder> {
    public StayRecommendAdapter(int layoutResId, @Nullable List<StayRecommendListEntity.RecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, StayRecommendListEntity.RecordsDTO item) {
        helper.setText(R.id.patient_name_tv, item.getPatientName());
        helper.setText(R.id.patient_info_tv, item.getPatientSex() + " " + item.getPateientAge());
        helper.setText(R.id.status_tv, item.getRecommendStatusDesc());
        helper.setText(R.id.time_tv, item.getSubmitTime());
        helper.setGone(R.id.unread_tv, item.getUnreadNumber() > 0);
        helper.setText(R.id.unread_tv, item.getUnreadNumber() > 99 ? "99+" : String.valueOf(item.getUnreadNumber()));
    }
}
