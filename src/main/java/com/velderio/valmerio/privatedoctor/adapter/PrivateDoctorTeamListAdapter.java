/*
 * Fills one row of the team conversation list: avatar, patient name, last message text, a time
 * shown only when present, and an unread badge. The time, content and unread count are merged into
 * each item by PrivateDoctorTeamListFragment.showTeamList from the IM recent contacts.
 */
package com.velderio.valmerio.privatedoctor.adapter;

import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import utils.DateUtils2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.PrivateDoctorProgressFinishEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import com.bumptech.glide.Glide;

/**
 * 私人医生团队列表适配器
 */

public class PrivateDoctorTeamListAdapter extends BaseQuickAdapter<PrivateDoctorProgressFinishEntity, BaseViewHolder> {


    public PrivateDoctorTeamListAdapter(int layoutResId, @Nullable List<PrivateDoctorProgressFinishEntity> data) {
        super(layoutResId, data);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void convert(BaseViewHolder helper, PrivateDoctorProgressFinishEntity item) {
        Glide.with(mContext).load(item.getUserHeadImg()).into((RoundedImageView) helper.getView(R.id.patient_head_iv));
        helper.setText(R.id.patient_name_tv, item.getUserName());
        helper.setText(R.id.patient_message_tv, item.getContent());
        // The date appears only for a non-null, positive time. A null or zero time hides the view.
        if(item.getTime() != null && item.getTime() > 0){
            helper.setGone(R.id.message_date_tv,true);
            helper.setText(R.id.message_date_tv,DateUtils2.convertFormat(DateUtils2.formatTime(item.getTime()), "yyyy-MM-dd HH:mm", "HH:mm"));
        } else {
            helper.setGone(R.id.message_date_tv,false);
        }
        // The badge is hidden when the count is null or 0 or less. Counts from 1 to 99 show the
        // number, so 7 shows "7". Anything larger is capped, so 150 shows "99+".
        if(item.getUnreadCount() != null){
            if(item.getUnreadCount() > 0){
                helper.setGone(R.id.server_apply_number_tv,true);
                if(item.getUnreadCount() > 99){
                    helper.setText(R.id.server_apply_number_tv, "99+");
                } else {
                    helper.setText(R.id.server_apply_number_tv, String.valueOf(item.getUnreadCount()));
                }
            } else {
                helper.setGone(R.id.server_apply_number_tv,false);
            }
        } else {
            helper.setGone(R.id.server_apply_number_tv,false);
        }
    }
}
