/*
 * initView sends one query to the chat SDK's MsgService for up to SEARCHED_MESSAGES messages of
 * the team session sessionId. Its callback hands the messages to showMedia, which keeps those that
 * media accepts and groups them by month in the order they are met. Tapping an item calls open,
 * which sends videos to the player and shows pictures in an image viewer.
 */
package com.velderio.valmerio.patientmanagement;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.AttachStrEntity;
import com.velderio.valmerio.bean.ChatRecordsImageVideoEntity;
import com.velderio.valmerio.patientmanagement.adapter.ChatRecordImageVideoAdapter;
import com.velderio.valmerio.publishvideo.VideoStartActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import utils.DateUtils2;

/**
 * 图片及视频: the pictures and videos sent in a team chat, newest first, grouped by month. A
 * picture opens in the image viewer, a video in the player.
 */
public class ChatRecordsImageVideoActivity extends BaseActivity {

    /** How many of the latest messages are looked through. */
    public static final int SEARCHED_MESSAGES = 1000;
    /**
     * Compared against the lower-cased extension, so upper-case extensions match too.
     */
    public static final List<String> IMAGE_FORMATS = Arrays.asList("png", "jpg", "jpeg", "gif");
    /**
     * The only extension treated as video. media marks it as type 2, and open sends it to the
     * player.
     */
    public static final String VIDEO_FORMAT = "mp4";

    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.no_data_tv)
    public TextView noDataTv;

    public String teamNo;
    public String sessionId;
    public ChatRecordImageVideoAdapter adapter;

    public static void startImageVideo(Context context, String teamNo, String sessionId) {
        Intent intent = new Intent();
        intent.setClass(context, ChatRecordsImageVideoActivity.class);
        intent.putExtra("teamNo", teamNo);
        intent.putExtra("sessionId", sessionId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_chat_records_image_video;
    }

    @Override
    public void initData() {
        teamNo = getIntent().getStringExtra("teamNo");
        sessionId = getIntent().getStringExtra("sessionId");
    }

    @Override
    public void initView() {
        barTitle.setText("图片及视频");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChatRecordImageVideoAdapter(R.layout.item_chat_record_image_video_layout, null);
        recyclerView.setAdapter(adapter);
        // Only format, url and the cover view matter here; the other arguments are ignored.
        adapter.setClickListener((position, format, url, coverImageView, imMessage, dur) -> open(format, url, coverImageView));
        // An empty message in the team session serves as the anchor for a query toward older
        // messages, capped at SEARCHED_MESSAGES.
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.Team, 0),
                        QueryDirectionEnum.QUERY_OLD, SEARCHED_MESSAGES, false)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> messages, Throwable exception) {
                        // Whatever the result code, a null list becomes an empty one, so showMedia
                        // then shows the no-data text.
                        showMedia(messages == null ? new ArrayList<>() : messages);
                    }
                });
    }

    @Override
    public void initListener() {
    }

    /** The picture or video a message carries (an attachment with a url and an image or video ext), or null. */
    public static ChatRecordsImageVideoEntity.ImageVideoEntity media(IMMessage message) {
        // Messages with no attachment string are skipped.
        if (TextUtils.isEmpty(message.getAttachStr())) {
            return null;
        }
        AttachStrEntity attach;
        try {
            // Malformed JSON makes Gson throw a RuntimeException. It counts as no media, so one
            // bad message does not stop the whole list.
            attach = new Gson().fromJson(message.getAttachStr(), AttachStrEntity.class);
        } catch (RuntimeException e) {
            return null;
        }
        if (attach == null || TextUtils.isEmpty(attach.getUrl()) || attach.getExt() == null) {
            return null;
        }
        // Lower-cased so that "JPG" matches "jpg". The check passes only png, jpg, jpeg, gif and
        // mp4.
        String format = attach.getExt().toLowerCase();
        if (!IMAGE_FORMATS.contains(format) && !VIDEO_FORMAT.equals(format)) {
            return null;
        }
        ChatRecordsImageVideoEntity.ImageVideoEntity item = new ChatRecordsImageVideoEntity.ImageVideoEntity();
        item.setUrl(attach.getUrl());
        item.setFormat(format);
        // Type 2 for video and 1 for pictures; a missing duration becomes 0.
        item.setType(VIDEO_FORMAT.equals(format) ? 2 : 1);
        item.setDur(attach.getDur() == null ? 0L : attach.getDur());
        item.setTime(message.getTime());
        item.setUuid(message.getUuid());
        item.setAttachStr(message.getAttachStr());
        item.setImMessage(message);
        return item;
    }

    public final void showMedia(List<IMMessage> messages) {
        // LinkedHashMap keeps months in the order first met, so when messages arrive newest first,
        // the newest month comes first. For example, messages from March, March and February give
        // a March group of two, then a February group of one.
        Map<String, ChatRecordsImageVideoEntity> months = new LinkedHashMap<>();
        for (IMMessage message : messages) {
            ChatRecordsImageVideoEntity.ImageVideoEntity item = media(message);
            if (item == null) {
                continue;
            }
            // The month label doubles as the map key, so every item from one calendar month lands
            // in one group.
            String month = DateUtils2.formatTime(message.getTime(), "yyyy年MM月");
            ChatRecordsImageVideoEntity group = months.get(month);
            if (group == null) {
                group = new ChatRecordsImageVideoEntity();
                group.setTime(month);
                group.setImageVideo(new ArrayList<>());
                months.put(month, group);
            }
            group.getImageVideo().add(item);
        }
        // The adapter gets a fresh list of groups, replacing anything shown before.
        adapter.setNewData(new ArrayList<>(months.values()));
        adapter.notifyDataSetChanged();
        // The no-data text shows when no message held a picture or video, including when the query
        // returned nothing.
        noDataTv.setVisibility(months.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public final void open(String format, String url, ImageView coverImageView) {
        // Only mp4 goes to the player; every other accepted format is a picture.
        if (VIDEO_FORMAT.equals(format)) {
            VideoStartActivity.start(this, url, 2);
            return;
        }
        // The viewer animates from the tapped cover and loads the picture with Glide.
        new XPopup.Builder(this).asImageViewer(coverImageView, url, new XPopupImageLoader() {
            @Override
            public void loadImage(int position, @NonNull Object image, @NonNull ImageView imageView) {
                Glide.with(ChatRecordsImageVideoActivity.this).load(image).into(imageView);
            }

            @Override
            public File getImageFile(@NonNull Context context, @NonNull Object image) {
                return null;
            }
        }).show();
    }

    @OnClick({R.id.back})
    public void onClick() {
        finish();
    }
}
