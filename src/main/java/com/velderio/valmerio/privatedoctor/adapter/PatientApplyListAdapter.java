/*
 * Fills one row of the patient application list. It loads the avatar with Glide and sets the
 * patient name, then picks one of two layouts depending on whether the item has a refusal time.
 * Each time value goes through DateUtils2.formatTime and then DateUtils2.convertFormat with the
 * "yyyy-MM-dd HH:mm" and "HH:mm" patterns.
 */
package com.velderio.valmerio.privatedoctor.adapter;

import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import utils.DateUtils2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.PrivateDoctorApplyListEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import com.bumptech.glide.Glide;

/**
 * 患者申请列表
 */

public class PatientApplyListAdapter extends BaseQuickAdapter<PrivateDoctorApplyListEntity, BaseViewHolder> {

    public PatientApplyListAdapter(int layoutResId, @Nullable List<PrivateDoctorApplyListEntity> data) {
        super(layoutResId, data);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void convert(BaseViewHolder helper, PrivateDoctorApplyListEntity item) {
        Glide.with(mContext).load(item.getUserHeadImg()).into((RoundedImageView) helper.getView(R.id.patient_head_iv));
        helper.setText(R.id.patient_name_tv, item.getUserName());
        // A refusal time marks the row as refused. Passing false to setGone hides the badge, and
        // the refusal time is written into content_tv.
        if (item.getRefuseTime() != null) {
            helper.setGone(R.id.server_apply_number_tv, false);
            helper.setText(R.id.content_tv, "拒绝时间：" + DateUtils2.convertFormat(DateUtils2.formatTime(item.getRefuseTime()), "yyyy-MM-dd HH:mm", "HH:mm"));
        } else {
            // Pending rows show the badge and a fixed prompt, and apply_time_tv gets the submit
            // time.
            helper.setGone(R.id.server_apply_number_tv, true);
            helper.setText(R.id.content_tv, "您有一个患者申请待接受");
            helper.setText(R.id.apply_time_tv, DateUtils2.convertFormat(DateUtils2.formatTime(item.getSubmitTime()), "yyyy-MM-dd HH:mm", "HH:mm"));
        }
        // Rows are never recycled, so a holder can't carry over apply_time_tv text from a pending
        // row into a refused row that leaves it unset.
        helper.setIsRecyclable(false);
    }
}
