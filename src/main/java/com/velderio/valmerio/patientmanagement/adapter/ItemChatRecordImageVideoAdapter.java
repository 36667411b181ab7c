/*
 * Shows chat-record thumbnails: every item loads its URL into a rounded cover with Glide. Videos
 * also get a play icon and an mm:ss duration label, and a selection mark shows only while
 * selectable is true.
 */
package com.velderio.valmerio.patientmanagement.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.ChatRecordsImageVideoEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import com.bumptech.glide.Glide;

public class ItemChatRecordImageVideoAdapter extends BaseQuickAdapter<ChatRecordsImageVideoEntity.ImageVideoEntity, BaseViewHolder> {
    private boolean selectable;

    public ItemChatRecordImageVideoAdapter(int layoutResId, @Nullable List<ChatRecordsImageVideoEntity.ImageVideoEntity> data, boolean selectable) {
        super(layoutResId, data);
        this.selectable = selectable;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatRecordsImageVideoEntity.ImageVideoEntity item) {
        // selectable is read on each bind, so after setSelectable the adapter must be refreshed
        // for marks to appear or disappear.
        if (selectable) {
            helper.setGone(R.id.choice_iv, true);
        } else {
            helper.setGone(R.id.choice_iv, false);
        }

        // Only the exact format "mp4" counts as a video; getFormat must not be null here because
        // equals is called on it.
        if (item.getFormat().equals("mp4")) {
            helper.setGone(R.id.video_icon_iv, true);
            Glide.with(mContext).load(item.getUrl()).into((RoundedImageView) helper.getView(R.id.cover_iv));
            // 时长
            helper.setGone(R.id.dur_ll, true);
            // getDur is divided by 1000, so the local holds whole seconds. Example: 75500 becomes
            // 75 s, which is 1 minute and 15 seconds, shown as "01:15"; 6000 s shows as "100:00".
            int durationMillis = (int) (item.getDur() / 1000);
            int minutes = durationMillis / 60;
            int remainingSeconds = durationMillis % 60;
            String secondsStr = remainingSeconds < 10 ? "0" + remainingSeconds : String.valueOf(remainingSeconds);
            String minutesStr = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
            helper.setText(R.id.dur_tv, minutesStr + ":" + secondsStr);
        } else {
            helper.setGone(R.id.video_icon_iv, false);
            Glide.with(mContext).load(item.getUrl()).into((RoundedImageView) helper.getView(R.id.cover_iv));
            helper.setGone(R.id.dur_ll, false);
        }
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
