package com.velderio.valmerio.recommendeddoctor.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.InquiryPageListEntity;

import java.util.List;

/** One consultation: the patient, its status, its time and the unread messages. */
public class InquiryListAdapter extends BaseQuickAdapter<InquiryPageListEntity.RecordsDTO, BaseViewHolder> {
    public InquiryListAdapter(int layoutResId, @Nullable List<InquiryPageListEntity.RecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, InquiryPageListEntity.RecordsDTO item) {
        int unread = item.getUnreadNumber() == null ? 0 : item.getUnreadNumber();
        helper.setText(R.id.patient_name_tv, item.getPatientName());
        helper.setText(R.id.patient_info_tv, item.getPatientSex() + " " + item.getPateientAge());
        helper.setText(R.id.status_tv, item.getStatusDesc());
        helper.setText(R.id.time_tv, item.getTime());
        helper.setGone(R.id.unread_tv, unread > 0);
        helper.setText(R.id.unread_tv, unread > 99 ? "99+" : String.valueOf(unread));
    }
}
