package com.velderio.valmerio.im.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.RoomOnByBizEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import com.bumptech.glide.Glide;

/**
 * The people in a consultation's voice room: avatar, name and role of each. The chat screens
 * hand over only the members who are in the room.
 */
public class RoomPersonnelAdapter extends BaseQuickAdapter<RoomOnByBizEntity.MembersDTO, BaseViewHolder> {

    public RoomPersonnelAdapter(int layoutResId, @Nullable List<RoomOnByBizEntity.MembersDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomOnByBizEntity.MembersDTO item) {
        Glide.with(mContext).load(item.getHeadImg()).into((RoundedImageView) helper.getView(R.id.head_iv));
        helper.setText(R.id.name_tv, item.getName());
        helper.setText(R.id.role_tv, item.getRole());
    }
}
