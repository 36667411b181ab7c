/*
 * Binds each NIM IMMessage to a history row. It looks up the sender's avatar through the UIKit
 * user info provider and loads it with Glide, then fills in the sender nickname, the send time cut
 * down to hour and minute, and the message text.
 */
package com.velderio.valmerio.patientmanagement.adapter;

import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import utils.DateUtils2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.List;

import com.bumptech.glide.Glide;

public class HistoricalMessagesAdapter extends BaseQuickAdapter<IMMessage, BaseViewHolder> {
    public HistoricalMessagesAdapter(int layoutResId, @Nullable List<IMMessage> data) {
        super(layoutResId, data);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void convert(BaseViewHolder helper, IMMessage item) {
        // The avatar comes from the provider's record for the sender account, while the name set
        // below comes from the nickname stored on the message itself.
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(item.getFromAccount());
        String avatar = userInfo.getAvatar();
        Glide.with(mContext).load(avatar).into((RoundedImageView) helper.getView(R.id.patient_head_iv));
        helper.setText(R.id.patient_name_tv, item.getFromNick());
        // formatTime turns the message timestamp into text, and convertFormat reads that text with
        // the pattern yyyy-MM-dd HH:mm and rewrites it as HH:mm, so only the clock time shows,
        // e.g. 09:05.
        helper.setText(R.id.message_time_tv, DateUtils2.convertFormat(DateUtils2.formatTime(item.getTime()), "yyyy-MM-dd HH:mm", "HH:mm"));
        helper.setText(R.id.message_content_tv, item.getContent());
    }
}
