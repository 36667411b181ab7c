/*
 * Fills a grid of group members, each with a square avatar sized from the screen width, a display
 * name and an online marker. Rows with an accid are real members. Rows without one get only a
 * background resource taken from getUserAccountId and an empty name. Online state comes from the
 * shared MainActivity.userEventValues map, keyed by accid.
 */
package com.velderio.valmerio.patientmanagement.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.MainActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.FlockDataEntity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.api.NimUIKit;

import com.bumptech.glide.Glide;

import java.util.List;

import tools.AppUtils;

import utils.DateUtils2;

public class FlockDataPersonalAdapter extends BaseQuickAdapter<FlockDataEntity.MembersDTO, BaseViewHolder> {

    public FlockDataPersonalAdapter(int layoutResId, @Nullable List<FlockDataEntity.MembersDTO> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, FlockDataEntity.MembersDTO item) {
        // Pixels subtracted from the screen width before it is split into five columns.
        int margin = 125;
        // Integer division: a width of 1080 gives (1080 - 125) / 5 = 191. That value is used as
        // pixels.
        int headWidth = (DateUtils2.getScreenWidth(mContext) - margin) / 5  ;
        // 头像
        RoundedImageView patientHeadImg = helper.getView(R.id.patient_head_iv);
        // The cast requires the head view's parent to be a RelativeLayout; width and height are
        // set to the same value to keep the avatar square.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) patientHeadImg.getLayoutParams();
        lp.width = headWidth;
        lp.height = headWidth;
        patientHeadImg.setLayoutParams(lp);

        ImageView onLineIv = helper.getView(R.id.on_line_iv);


        // An empty accid marks the row as a placeholder tile instead of a member.
        if (!TextUtils.isEmpty(item.getAccid())){
            // 加载
            Glide.with(mContext).load(item.getHeadImg()).into((RoundedImageView) helper.getView(R.id.patient_head_iv));

            // 名称
            if (!TextUtils.isEmpty(item.getRemark())){
                helper.setText(R.id.patient_name_tv,item.getRemark());
            } else {
                helper.setText(R.id.patient_name_tv,item.getUserName());
            }
            // 在线、离线
            helper.setGone(R.id.on_line_iv,false);
            // A map value of 1 selects the online icon and any other value the offline icon; with
            // no entry for the accid the icon is not changed here.
            if (MainActivity.userEventValues.get(item.getAccid())!=null){
                if (MainActivity.userEventValues.get(item.getAccid())==1){
                    onLineIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.user_on_line));
                } else {
                    onLineIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.user_not_on_line));
                }
            }

            // The logged-in account is always shown with the online icon, whatever the map holds.
            if (NimUIKit.getAccount().equals(item.getAccid())) {
                onLineIv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.user_on_line));
            }
        } else {
            // The value from getUserAccountId is used directly as a drawable resource id for the
            // tile's background.
            helper.setBackgroundRes(R.id.patient_head_iv,item.getUserAccountId());
            helper.setText(R.id.patient_name_tv,"");
            helper.setGone(R.id.on_line_iv,false);
        }
    }
}
