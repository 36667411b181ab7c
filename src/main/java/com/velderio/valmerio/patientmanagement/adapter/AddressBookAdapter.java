/*
 * Fills each address-book row with an avatar and a display name. A teamType of 1 is drawn as a
 * single user, and a teamType of 2 as a group whose avatar tiles the member head images together.
 * Any other type leaves the row as this method found it.
 */
package com.velderio.valmerio.patientmanagement.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.othershe.combinebitmap.layout.WechatLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.AddressBookEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import com.othershe.combinebitmap.CombineBitmap;

import com.bumptech.glide.Glide;

import java.util.List;

public class AddressBookAdapter extends BaseQuickAdapter<AddressBookEntity, BaseViewHolder> {

    public AddressBookAdapter(int layoutResId, @Nullable List<AddressBookEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AddressBookEntity item) {
        if (item.getTeamType() == 1) {
            Glide.with(mContext).load(item.getUserHeadImg()).into((RoundedImageView) helper.getView(R.id.team_head_iv));
            // A non-empty doctor remark takes precedence over the user name; when both are empty
            // the name text is not set here.
            if (TextUtils.isEmpty(item.getDoctorRemarkUser())) {
                if (!TextUtils.isEmpty(item.getUserName())) {
                    helper.setText(R.id.team_name_tv, item.getUserName());
                }
            } else {
                helper.setText(R.id.team_name_tv, item.getDoctorRemarkUser());
            }
        } else if (item.getTeamType() == 2) {
            // A null or empty member list skips the tiled avatar, but the team name is still set.
            if (item.getMemberHeadImgList() != null && item.getMemberHeadImgList().size() > 0) {
                String[] urls = item.getMemberHeadImgList().toArray(new String[0]);
                // Combines the member head URLs into one image of size 200 with 6-unit light-grey
                // gaps and places it into the row's head view.
                CombineBitmap.init(mContext)
                        .setLayoutManager(new WechatLayoutManager())
                        .setSize(200)
                        .setGap(6)
                        .setGapColor(Color.parseColor("#E8E8E8"))
                        .setUrls(urls)
                        .setImageView((RoundedImageView) helper.getView(R.id.team_head_iv))
                        .build();
            }
            helper.setText(R.id.team_name_tv, item.getTeamName());
        }
    }

}
