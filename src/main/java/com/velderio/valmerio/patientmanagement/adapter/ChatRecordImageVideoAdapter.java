/*
 * Shows chat-record images and videos grouped by time. Each outer row shows its group's time label
 * and a nested four-column grid built from that group's items. A tap on a grid tile is passed to
 * one OnImageVideoClickListener with that tile's format, URL, cover view, message and duration.
 * preview is read when each inner adapter is created, and clickListener is read at tap time.
 */
package com.velderio.valmerio.patientmanagement.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.ChatRecordsImageVideoEntity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class ChatRecordImageVideoAdapter extends BaseQuickAdapter<ChatRecordsImageVideoEntity, BaseViewHolder> {

    // 回调
    public OnImageVideoClickListener clickListener;

    /**
     * Passed into each inner adapter when it is created, so a change only affects rows bound
     * afterwards.
     */
    public boolean preview;
    public ChatRecordImageVideoAdapter(int layoutResId, @Nullable List<ChatRecordsImageVideoEntity> data) {
        super(layoutResId,data);
    }

    @Override
    public void convert(BaseViewHolder holder, ChatRecordsImageVideoEntity item) {
        holder.setText(R.id.time_tv, item.getTime());

        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A new layout manager and inner adapter are created on every bind, so a recycled row
        // always shows its own group's items.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));

        // Each group's list from getImageVideo becomes the data of its own grid.
        ItemChatRecordImageVideoAdapter itemChatRecordImageVideoAdapter = new ItemChatRecordImageVideoAdapter(R.layout.item_item_chat_record_image_video_layout, item.getImageVideo(), preview);
        recyclerView.setAdapter(itemChatRecordImageVideoAdapter);

        // 设置点击事件
        itemChatRecordImageVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cover view is taken from the tapped tile so the listener can work with the
                // exact image on screen.
                RoundedImageView coverImageView = view.findViewById(R.id.cover_iv);

                // position is the index inside this group's grid, not across the whole list;
                // setClickListener must have been called before a tile is tapped.
                clickListener.onImageVideoClick(position, itemChatRecordImageVideoAdapter.getData().get(position).getFormat(),
                        itemChatRecordImageVideoAdapter.getData().get(position).getUrl(), coverImageView,
                        itemChatRecordImageVideoAdapter.getData().get(position).getImMessage(),
                        itemChatRecordImageVideoAdapter.getData().get(position).getDur());
            }
        });
    }

    /**
     * Call before binding, or before rebinding rows, for the new value to reach the grids.
     */
    public void setPreview(boolean preview){
        this.preview = preview;
    }

    public void setClickListener(OnImageVideoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnImageVideoClickListener {
        void onImageVideoClick(int position, String format, String url, RoundedImageView coverImageView, IMMessage imMessage, Long dur);
    }
}
