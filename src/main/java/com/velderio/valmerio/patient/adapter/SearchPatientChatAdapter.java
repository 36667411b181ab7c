/*
 * Binds group chats from a combined search result to rows, drawing a composite avatar from the
 * members' head images and showing the team name.
 */
package com.velderio.valmerio.patient.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.othershe.combinebitmap.CombineBitmap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.SearchSynthesizeEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import com.othershe.combinebitmap.layout.WechatLayoutManager;

import java.util.List;

public class SearchPatientChatAdapter extends BaseQuickAdapter<SearchSynthesizeEntity.TeamListDTO, BaseViewHolder> {
    public SearchPatientChatAdapter(int layoutResId, @Nullable List<SearchSynthesizeEntity.TeamListDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchSynthesizeEntity.TeamListDTO item) {
        // The member URL list is turned into an array for setUrls; an empty list gives an empty
        // array.
        String[] imgs = item.getMemberHeadImgList().toArray(new String[0]);
        // Tiles the member images in a WeChat-style grid of size 200, with gaps of 6 in #E8E8E8,
        // straight into the row's rounded image view.
        CombineBitmap.init(mContext)
                .setLayoutManager(new WechatLayoutManager())
                .setSize(200)
                .setGap(6)
                .setGapColor(Color.parseColor("#E8E8E8"))
                .setUrls(imgs)
                .setImageView((RoundedImageView) helper.getView(R.id.team_head_iv))
                .build();

        helper.setText(R.id.team_name_tv, item.getTeamName());
    }
}
