package com.velderio.valmerio.home.adapter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.NewConsultationEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import com.bumptech.glide.Glide;

import utils.DateUtils2;

/**
 * Consultations of one reception status on the workbench: patient avatar, name, sex and age, the
 * last chat message with its time (the submit time before any message), and the unread count.
 */
public class NewHomePageAdapter extends BaseQuickAdapter<NewConsultationEntity, BaseViewHolder> {

    public NewHomePageAdapter(int layoutResId, @Nullable List<NewConsultationEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewConsultationEntity item) {
        Glide.with(mContext).load(item.getUserHeadImg()).into((RoundedImageView) helper.getView(R.id.head_iv));
        helper.setText(R.id.patient_name_tv, item.getPatientName());
        helper.setText(R.id.patient_sex_age_tv, item.getPatientSex() + " / " + item.getPatientAge());
        // Line breaks are removed so the preview stays on one line.
        String content = item.getMessageContent();
        helper.setText(R.id.message_content_tv, TextUtils.isEmpty(content) ? "" : content.replace("\n", ""));
        Long time = item.getMessageTime() != null ? item.getMessageTime() : item.getSubmitTime();
        helper.setText(R.id.message_time_tv, DateUtils2.formatTime(time));
        // The badge shows only for unread messages, capped at "99+".
        int unread = item.getUnreadNumber() == null ? 0 : item.getUnreadNumber();
        helper.setGone(R.id.unread_number_tv, unread > 0);
        helper.setText(R.id.unread_number_tv, unread > 99 ? "99+" : String.valueOf(unread));
    }
}
