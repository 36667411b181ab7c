/*
 * Lists the patients of one letter group inside InviteJoinTeamAdapter, showing name, avatar and a
 * selection icon taken from isChoice.
 */
package com.velderio.valmerio.patientmanagement.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.NewPatientListEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import com.bumptech.glide.Glide;

public class ItemInviteJoinTeamAdapter extends BaseQuickAdapter<NewPatientListEntity, BaseViewHolder> {
    public ItemInviteJoinTeamAdapter(int layoutResId, @Nullable List<NewPatientListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewPatientListEntity item) {
        helper.setText(R.id.patient_name_tv, item.getUserName());
        //头像
        Glide.with(mContext).load(item.getHeadImg()).into((RoundedImageView) helper.getView(R.id.patient_head_iv));

        ImageView choiceIv = helper.getView(R.id.choice_iv);
        // The mark is visible on every row; only its drawable varies.
        helper.setGone(R.id.choice_iv,true);

        // The outer adapter's click handler flips isChoice and calls notifyDataSetChanged, which
        // reruns this bind and swaps the icon.
        if (item.isChoice()){
            choiceIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.withdrawal_completed));
        }else {
            choiceIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.privacy_unchecked));
        }
    }
}
