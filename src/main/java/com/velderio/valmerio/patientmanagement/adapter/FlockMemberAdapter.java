/*
 * Fills a grid of group members, each with a square avatar, a user name and a visible online
 * marker. The avatar width is computed in pixels from the screen width, passed through
 * ScreenUtils.pxToDp, truncated to an int, and then given back to AppUtils.dipToPx for both sides.
 * Rows without an accid are placeholder tiles that show only a background resource.
 */
package com.velderio.valmerio.patientmanagement.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.base.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.MainActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.TeamPageMembersEntity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.api.NimUIKit;

import com.bumptech.glide.Glide;

import java.util.List;

import tools.AppUtils;

import utils.DateUtils2;

public class FlockMemberAdapter extends BaseQuickAdapter<TeamPageMembersEntity.RecordsDTO, BaseViewHolder> {

    public FlockMemberAdapter(int layoutResId, @Nullable List<TeamPageMembersEntity.RecordsDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TeamPageMembersEntity.RecordsDTO item) {
        // Pixels subtracted from the screen width before it is split into five columns.
        int margin = 125;
        // The int cast truncates the result of pxToDp before dipToPx is applied below, so the
        // final size may differ slightly from the pixel quotient.
        int headWidth = (int) ScreenUtils.pxToDp(mContext,(DateUtils2.getScreenWidth(mContext) - margin) / 5);

        // 头像
        RoundedImageView patientHeadImg = helper.getView(R.id.patient_head_iv);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) patientHeadImg.getLayoutParams();
        // The same converted value is used for width and height, so the avatar stays square.
        lp.width = AppUtils.dipToPx(mContext, headWidth);
        lp.height = AppUtils.dipToPx(mContext, headWidth);
        patientHeadImg.setLayoutParams(lp);

        ImageView onLineIv = helper.getView(R.id.on_line_iv);

        // An empty accid marks the row as a placeholder tile instead of a member.
        if (!TextUtils.isEmpty(item.getAccid())){
            // 加载
            Glide.with(mContext).load(item.getHeadImg()).into((RoundedImageView) helper.getView(R.id.patient_head_iv));

            // 名称
            helper.setText(R.id.patient_name_tv,item.getUserName());
            // 在线、离线
            helper.setGone(R.id.on_line_iv,true);
            // 1 shows the online icon and any other value shows offline. If there is no entry, the
            // offline icon is shown.
            if (MainActivity.userEventValues.get(item.getAccid())!=null){
                if (MainActivity.userEventValues.get(item.getAccid())==1){
                    onLineIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.user_on_line));
                } else {
                    onLineIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.user_not_on_line));
                }
            } else {
                onLineIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.user_not_on_line));
            }

            // The logged-in account always shows the online icon, overriding the map lookup above.
            if (NimUIKit.getAccount().equals(item.getAccid())) {
                onLineIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.user_on_line));
            }
        } else {
            // The value from getUserAccountId is used directly as a drawable resource id; the name
            // is cleared and the marker hidden.
            helper.setBackgroundRes(R.id.patient_head_iv,item.getUserAccountId());
            helper.setText(R.id.patient_name_tv,"");
            helper.setGone(R.id.on_line_iv,false);
        }
    }
}
