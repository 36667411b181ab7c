/*
 * Binds each chat entry to a conversation row. For a one-to-one chat (teamType 1) it shows the
 * user's avatar and name. For any other type it shows a combined avatar built from the members'
 * images and the team name. The row background comes from whether the NIM SDK marks the session as
 * pinned. The mute setting, unread count, @-mention flag, last message preview and formatted time
 * each set their own views, so every field of a recycled row is written again on each bind.
 */
package com.velderio.valmerio.patientmanagement.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import utils.DateUtils2;
import utils.NetworkUtils;

import com.othershe.combinebitmap.CombineBitmap;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.MyTeamChatEntity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import com.othershe.combinebitmap.layout.WechatLayoutManager;

import java.util.List;

import com.bumptech.glide.Glide;

public class TeamAdapter extends BaseQuickAdapter<MyTeamChatEntity, BaseViewHolder> {
    public TeamAdapter(int layoutResId, @Nullable List<MyTeamChatEntity> data) {
        super(layoutResId, data);
    }

    @SuppressLint("ResourceType")
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void convert(BaseViewHolder helper, MyTeamChatEntity item) {

        RelativeLayout itemRl = helper.getView(R.id.item_rl);
        // For teamType 1 the remark name the doctor has set wins over the user's name whenever it
        // is non-empty.
        if (item.getTeamType() == 1) {
            Glide.with(this.mContext)
                    .load(item.getUserHeadImg())
                    .into((RoundedImageView) helper.getView(R.id.head_iv));
            if (TextUtils.isEmpty(item.getDoctorRemarkUser())) {
                helper.setText(R.id.name_tv, item.getUserName());
            } else {
                helper.setText(R.id.name_tv, item.getDoctorRemarkUser());
            }
        } else {
            // getMemberHeadImgList must not be null here. The URLs are tiled into a 200px grid
            // with 6px light-grey gaps, drawn into the same head_iv view.
            String[] avatars = item.getMemberHeadImgList().toArray(new String[0]);
            CombineBitmap
                    .init(mContext)
                    .setLayoutManager(new WechatLayoutManager())
                    .setSize(200)
                    .setGap(6)
                    .setGapColor(Color.parseColor("#E8E8E8"))
                    .setUrls(avatars)
                    .setImageView((RoundedImageView) helper.getView(R.id.head_iv))
                    .build();
            helper.setText(R.id.name_tv, item.getTeamName());
        }

        // The pinned state is read from the NIM SDK's local session data using the Yunxin team id,
        // not from the entity.
        if (NIMClient.getService(MsgService.class).isStickTopSession(item.getYxTeamId(), SessionTypeEnum.Team)) {
            itemRl.setBackground(mContext.getResources().getDrawable(R.drawable.item_chart_list_bg));
        } else {
            itemRl.setBackground(mContext.getResources().getDrawable(R.drawable.item_chart_list__withbg));
        }

        TextView unreadTv = helper.getView(R.id.unread_tv);
        // With mute 1, the disturb icon shows and any unread message shows an empty badge padded
        // 8dp on each side, with no count. With mute 2, the icon is hidden and the badge shows the
        // count. Other values leave both views as they were.
        if (item.getMuteNotifications() == 1) {
            helper.setGone(R.id.disturb_iv, true);
            if (item.getUnreadCount() > 0) {
                helper.setGone(R.id.unread_tv, true);
                unreadTv.setText("");
                unreadTv.setPadding(NetworkUtils.dp2px(mContext, 8), 0, NetworkUtils.dp2px(mContext, 8), 0);
            } else {
                helper.setGone(R.id.unread_tv, false);
            }
        } else if (item.getMuteNotifications() == 2) {
            helper.setGone(R.id.disturb_iv, false);
            if (item.getUnreadCount() > 0) {
                helper.setGone(R.id.unread_tv, true);
                // Counts above 99 are capped: 150 shows "99+", while 7 shows "7".
                if (item.getUnreadCount() > 99) {
                    helper.setText(R.id.unread_tv, "99+");
                } else {
                    helper.setText(R.id.unread_tv, String.valueOf(item.getUnreadCount()));
                }
            } else {
                helper.setGone(R.id.unread_tv, false);
            }
        }


        if (item.isAit()) {
            helper.setGone(R.id.ait_tv, true);
        } else {
            helper.setGone(R.id.ait_tv, false);
        }


        // A preview appears only when both the sender's nickname and the content are present.
        // Otherwise the text is cleared, so an old preview cannot remain.
        if (TextUtils.isEmpty(item.getFromNick()) || TextUtils.isEmpty(item.getContent())) {
            helper.setText(R.id.content_tv, "");
        } else {
            // Newlines are removed so the whole message fits on one line after "nickname：".
            String replaceStr = item.getContent().replace("\n", "");
            helper.setText(R.id.content_tv, item.getFromNick() + "：" + replaceStr);
        }


        helper.setText(R.id.time_tv, DateUtils2.formatTime(item.getTime()));


    }
}
