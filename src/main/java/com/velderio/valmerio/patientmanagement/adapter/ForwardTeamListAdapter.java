/*
 * Fills the rows of a forward-target picker. Team types 1 and 3 are drawn as single contacts, with
 * the remark or the user name and one avatar. Every other type is drawn as a group, with the team
 * name and a tiled image of the member head URLs. Each row then shows a checked or unchecked icon
 * taken from isChoice.
 */
package com.velderio.valmerio.patientmanagement.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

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

public class ForwardTeamListAdapter extends BaseQuickAdapter<AddressBookEntity, BaseViewHolder> {

    public ForwardTeamListAdapter(int layoutResId, @Nullable List<AddressBookEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AddressBookEntity item) {
        // Types 1 and 3 share the single-contact layout; every other value, including unknown
        // ones, falls to the group branch.
        if (item.getTeamType() == 1 || item.getTeamType() == 3) {
            // 私聊
            if (!TextUtils.isEmpty(item.getDoctorRemarkUser())){
                // 设置备注
                helper.setText(R.id.title_tv,item.getDoctorRemarkUser());
            } else {
                helper.setText(R.id.title_tv,item.getUserName());
            }
            Glide.with(mContext).load(item.getUserHeadImg()).into((RoundedImageView) helper.getView(R.id.head_iv));
        } else {
            helper.setText(R.id.title_tv, item.getTeamName());
            // Unlike the address-book rows, there is no null or empty check here, so group rows
            // must carry a member head list or toArray fails.
            String[] urls = item.getMemberHeadImgList().toArray(new String[0]);
            CombineBitmap.init(mContext)
                    .setLayoutManager(new WechatLayoutManager())
                    .setSize(200)
                    .setGap(6)
                    .setGapColor(Color.parseColor("#E8E8E8"))
                    .setUrls(urls)
                    .setImageView((RoundedImageView) helper.getView(R.id.head_iv))
                    .build();
        }
        // 选择
        ImageView choiceIv = helper.getView(R.id.choice_iv);
        // The icon mirrors isChoice at bind time, so after toggling the flag the row must be
        // rebound to show the change.
        if (item.isChoice()) {
            choiceIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.withdrawal_completed));
        }  else {
            choiceIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.privacy_unchecked));
        }
    }
}
