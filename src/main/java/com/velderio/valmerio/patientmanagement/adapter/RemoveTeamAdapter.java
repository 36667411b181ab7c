/*
 * Lists team members for removal. Each row shows the member's remark when one is set, otherwise
 * the user name, plus a Glide-loaded avatar and a selection icon taken from isChoice.
 */
package com.velderio.valmerio.patientmanagement.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.TeamPageMembersEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import com.bumptech.glide.Glide;

public class RemoveTeamAdapter extends BaseQuickAdapter<TeamPageMembersEntity.RecordsDTO, BaseViewHolder> {
    public RemoveTeamAdapter(int layoutResId, @Nullable List<TeamPageMembersEntity.RecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamPageMembersEntity.RecordsDTO item) {
        // The remark wins over the user name; a null or empty remark such as "" falls back to the
        // user name.
        if (TextUtils.isEmpty(item.getRemark())){
            helper.setText(R.id.patient_name_tv, item.getUserName());
        }else {
            helper.setText(R.id.patient_name_tv, item.getRemark());
        }

        //头像
        Glide.with(mContext).load(item.getHeadImg()).into((RoundedImageView) helper.getView(R.id.patient_head_iv));

        ImageView choiceIv = helper.getView(R.id.choice_iv);
        // The mark is visible on every row; only its drawable varies.
        helper.setGone(R.id.choice_iv,true);

        // Selection is kept on the RecordsDTO items, so code that toggles isChoice must rebind the
        // row for the icon to change.
        if (item.isChoice()){
            choiceIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.withdrawal_completed));
        }else {
            choiceIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.privacy_unchecked));
        }
    }
}
