package com.velderio.valmerio.im.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.BatchInfoEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import com.bumptech.glide.Glide;

/**
 * The members of a consultation chat: avatar, nickname and role (doctor, assistant, patient).
 */
public class TeamMemberAdapter extends BaseQuickAdapter<BatchInfoEntity, BaseViewHolder> {

    public TeamMemberAdapter(int layoutResId, @Nullable List<BatchInfoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BatchInfoEntity item) {
        Glide.with(mContext).load(item.getHeadImg()).into((RoundedImageView) helper.getView(R.id.head_iv));
        helper.setText(R.id.name_tv, item.getNickName());
        // ex is absent for accounts without a role; the role line is then left empty.
        helper.setText(R.id.role_tv, item.getEx() == null ? "" : item.getEx().getRole());
    }
}
