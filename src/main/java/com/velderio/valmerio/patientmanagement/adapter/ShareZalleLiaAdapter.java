/*
 * Shows each video record as a cell with its cover image loaded by Glide and an icon for whether
 * it is chosen. Taps on the icon go to the host's item-child-click listener, which can flip
 * isChoice and rebind the row.
 */
package com.velderio.valmerio.patientmanagement.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.ZalleLiaVideoListEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import com.bumptech.glide.Glide;

public class ShareZalleLiaAdapter extends BaseQuickAdapter<ZalleLiaVideoListEntity.RecordsDTO, BaseViewHolder> {


    public ShareZalleLiaAdapter(int layoutResId, @Nullable List<ZalleLiaVideoListEntity.RecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ZalleLiaVideoListEntity.RecordsDTO recordsDTO) {

        Glide.with(mContext)
                .load(recordsDTO.getFrontCoverImg())
                .into((RoundedImageView) helper.getView(R.id.cover_iv));

        ImageView choiceIv = helper.getView(R.id.choice_iv);
        // The icon is set in both branches, so a recycled holder never keeps the previous record's
        // selection state.
        if(recordsDTO.isChoice()){
            choiceIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ait_team_choice_icon));
        }else {
            choiceIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ait_team_not_choice_icon));
        }

        helper.addOnClickListener(R.id.choice_iv);
    }
}
