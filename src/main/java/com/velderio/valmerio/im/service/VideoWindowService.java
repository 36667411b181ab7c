/*
 * Keeps an ongoing call visible in a floating window while the call screen is not in front, and
 * runs as a foreground service with a low-importance notification. onCreate inflates the window,
 * registers a local broadcast receiver for call events and creates the notification channel. Each
 * onStartCommand then moves the service to the foreground and applies the intent's call details
 * and status. Call events arrive through start intents, local broadcasts and the LocalBinder, and
 * each one toggles the head image, background, mask, status text and NERtc video view. The shared
 * videoState gates them: once screen sharing sets it to 7, most broadcasts are ignored until
 * sharing stops.
 */
package com.velderio.valmerio.im.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.BatchInfoEntity;
import com.velderio.valmerio.bean.RoomOnByBizEntity;
import com.velderio.valmerio.im.AudioVideoRoomActivity;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.video.NERtcRemoteVideoStreamType;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;

import java.io.Serializable;
import java.util.List;

import floatwindow.FloatWindowCallback;
import floatwindow.FloatWindowManager;

import com.bumptech.glide.Glide;

import tools.AppUtils;
import util.SpHelper;

/**
 * 视频通话悬浮窗服务，以前台服务运行并在通知栏显示一个通知
 */

public class VideoWindowService extends Service implements FloatWindowCallback {

    public static final String TAG = "VideoWindowService";

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this service, so
     * Companion.stopService can reach the running instance without binding.
     */
    public static VideoWindowService instance;
    public static final Companion Companion = new Companion();

    @Override
    @Nullable
    public IBinder onBind(@Nullable Intent intent) {
        // Each bind returns a new LocalBinder, and every one of them reaches this same service
        // through getService.
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The window must exist before the receiver is registered, because the receiver branches
        // use the views that createFloatWindow assigns.
        createFloatWindow();
        // Twelve actions are registered. An action not added here never reaches the receiver, even
        // if the receiver has a branch for it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACCOUNT_PATIENT_SHOW_REFUSE);
        intentFilter.addAction(ACCOUNT_PATIENT_SHOW_ACCEPT);
        intentFilter.addAction(ACCOUNT_PATIENT_SHOW_HEAD);
        intentFilter.addAction(ACCOUNT_OPEN_VIDEO);
        intentFilter.addAction(ACCOUNT_CLOSE_VIDEO);
        intentFilter.addAction(ACCOUNT_CONNECT_OVERTIME);
        intentFilter.addAction(ACCOUNT_FRAME_DECODED);
        intentFilter.addAction(ACCOUNT_ON_CONNECTION);
        intentFilter.addAction(ACCOUNT_SCREEN_SHARE);
        intentFilter.addAction(ACCOUNT_STOP_SCREEN_SHARE);
        intentFilter.addAction(DOCTOR_CLOSE_VIDEO_CONVERSION);
        intentFilter.addAction(ACCOUNT_CONNECT_DISCONNECT);
        LocalBroadcastManager.getInstance(this).registerReceiver(this.receiver, intentFilter);
        // On Android 8 and later a foreground notification needs an existing channel, and onCreate
        // runs before the first onStartCommand calls startForeground.
        createNotificationChannel();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The window is hidden before unregistering. releaseFloatWindow does nothing if the
        // DOCTOR_CLOSE_VIDEO_CONVERSION branch already released it.
        releaseFloatWindow();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.receiver);
        // A newer instance may already have replaced the static reference, so it is cleared only
        // when it still refers to this service.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        this.startForegroundNotification();
        this.updateFromIntent(intent);
        // START_STICKY lets the system restart the service after it is killed, possibly with a
        // null intent, which updateFromIntent returns on immediately.
        return Service.START_STICKY;
    }

    @NonNull
    public final PendingIntent createServicePendingIntent(@NonNull String action) {
        ComponentName comp = new ComponentName(this, AudioVideoRoomActivity.class);
        Intent intent = new Intent(action);
        intent.setComponent(comp);
        return PendingIntent.getService(this, 0, intent, 0);
    }

    /**
     * Non-null only while the window is shown. releaseFloatWindow hides it and resets it to null.
     */
    public FloatWindowManager floatWindowManager;
    /**
     * The view fields are assigned in createFloatWindow from the inflated layout and are then read
     * by the receiver, updateFromIntent, the handler and the binder, so all of these rely on
     * onCreate having run first.
     */
    public NERtcVideoView videoView;
    public ImageView headImageView;
    public ImageView bgImageView;
    public TextView contentTextView;
    public ImageView maskImageView;
    public ImageView maskAfterImageView;
    public RelativeLayout previewLayout;
    public NotificationManagerCompat notificationManager;
    /**
     * Room details are copied by updateFromIntent on every start and handed back to the call
     * activity when the window is tapped. A start intent that lacks an extra overwrites the field
     * with null, or with -1 for userId and 0 for formUid.
     */
    public String roomId;
    public Long userId;
    public String yunxinCid;
    public List<BatchInfoEntity> batchInfoList;
    public String roomName;
    public String channelId;
    public long formUid;
    public List<RoomOnByBizEntity.MembersDTO> membersList;
    /**
     * Holds the last remote uid from an ACCOUNT_OPEN_VIDEO broadcast or from the binder's
     * updateCallStatus.
     */
    public long remoteUid;
    /**
     * Display state written by the receiver and by status 6: 1 video open, 2 video closed, 3 busy
     * or offline text, 4 connecting, 5 left, 6 refused, 7 screen sharing, 8 sharing stopped. Only
     * 7 changes behaviour, because it blocks most broadcast branches.
     */
    public int videoState = 0;

    public static int callStatus;
    /**
     * Static, so the value outlives the instance. updateCallStatus stores the last status passed
     * to it, and a decoded-frame broadcast sets it to 2.
     */
    public static int remoteVideoStatus;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the service. A message with what 2 hides the head, background, text and mask
     * overlays; every other code is ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 2) {
                headImageView.setVisibility(View.GONE);
                bgImageView.setVisibility(View.GONE);
                contentTextView.setVisibility(View.GONE);
                maskImageView.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Clearing the reference after hide makes a second call do nothing. This matters because the
     * end-of-call broadcast releases the window and the onDestroy that follows calls this again.
     */
    public final void releaseFloatWindow() {
        if (floatWindowManager != null) {
            floatWindowManager.hide();
            floatWindowManager = null;
        }
    }


    /**
     * Action names for the local broadcasts. Senders must use these exact strings through
     * LocalBroadcastManager, because the receiver is registered only there.
     */
    public static String ACCOUNT_PATIENT_SHOW_HEAD = "account_patient_show_head";
    public static String ACCOUNT_PATIENT_SHOW_REFUSE = "account_patient_show_refuse";
    public static String ACCOUNT_PATIENT_SHOW_ACCEPT = "account_patient_show_accept";
    public static String ACCOUNT_OPEN_VIDEO = "account_open_video";
    public static String ACCOUNT_CLOSE_VIDEO = "account_close_video";
    public static String ACCOUNT_CONNECT_OVERTIME = "account_connect_overtime";
    public static String ACCOUNT_ON_CONNECTION = "account_on_connection";
    public static String ACCOUNT_CONNECT_DISCONNECT = "account_connect_disconnect";
    public static String ACCOUNT_FRAME_DECODED = "account_frame_decoded";
    public static String ACCOUNT_SCREEN_SHARE = "account_screen_share";
    public static String ACCOUNT_STOP_SCREEN_SHARE = "account_stop_screen_share";
    public static String DOCTOR_CLOSE_VIDEO_CONVERSION = "doctor_close_video_conversion";
    /**
     * Dispatches on the action through an if-else chain, using the uid extra read once up front
     * with a default of 0. Most branches first check videoState != 7 so the screen-share layout is
     * not overwritten; the share, stop-share and end-of-call branches run in any state. For
     * example, while videoState is 7 an ACCOUNT_CLOSE_VIDEO broadcast changes nothing, but after
     * ACCOUNT_STOP_SCREEN_SHARE sets 8, the same broadcast shows the head and mask again.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            long user = intent.getLongExtra("uid", 0);
            if (ACCOUNT_PATIENT_SHOW_HEAD.equals(intent.getAction())) {
                if (videoState != 7) {
                    // Drops the uid's remote sub-stream and swaps the video for the head image,
                    // background and '已离开' text, which is state 5.
                    NERtcEx.getInstance().subscribeRemoteSubStreamVideo(user, false);
                    videoView.setVisibility(View.GONE);
                    headImageView.setVisibility(View.VISIBLE);
                    bgImageView.setVisibility(View.VISIBLE);
                    contentTextView.setVisibility(View.VISIBLE);
                    contentTextView.setText("已离开");
                    videoState = 5;
                }
            } else {
                if (ACCOUNT_PATIENT_SHOW_REFUSE.equals(intent.getAction())) {
                    if (videoState != 7) {
                        // Only the text is shown and changed to '已拒绝'; the head, background and
                        // mask keep their previous visibility.
                        contentTextView.setVisibility(View.VISIBLE);
                        contentTextView.setText("已拒绝");
                        videoState = 6;
                    }
                } else {
                    // Matched only so the chain stops here; it leaves the window and videoState
                    // unchanged.
                    if (ACCOUNT_PATIENT_SHOW_ACCEPT.equals(intent.getAction())) {
                        //接通

                    } else if (ACCOUNT_OPEN_VIDEO.equals(intent.getAction())) {
                        if (videoState != 7) {
                            // Hides every overlay, binds the uid's remote video to the view with
                            // scaling type 0, subscribes both its sub-stream and its high-quality
                            // main stream, and clears the preview background.
                            headImageView.setVisibility(View.GONE);
                            bgImageView.setVisibility(View.GONE);
                            contentTextView.setVisibility(View.GONE);
                            maskImageView.setVisibility(View.GONE);
                            videoView.setVisibility(View.VISIBLE);
                            videoView.setScalingType(0);
                            NERtcEx.getInstance().subscribeRemoteSubStreamVideo(user, true);
                            NERtcEx.getInstance().setupRemoteVideoCanvas(videoView, user);
                            NERtcEx.getInstance().subscribeRemoteVideoStream(user, NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh, true);
                            previewLayout.setBackground(null);
                            videoState = 1;
                        }
                        // Stored outside the state check, so the uid is recorded even during
                        // screen sharing.
                        remoteUid = user;
                    } else if (ACCOUNT_CLOSE_VIDEO.equals(intent.getAction())) {
                        //关闭对方视频流
                        if (videoState != 7) {
                            // Only the head and mask are shown, and the background and text keep
                            // their previous visibility. A null canvas unbinds the uid's video
                            // from the view.
                            headImageView.setVisibility(View.VISIBLE);
                            maskImageView.setVisibility(View.VISIBLE);
                            NERtcEx.getInstance().subscribeRemoteSubStreamVideo(user, false);
                            NERtcEx.getInstance().setupRemoteVideoCanvas(null, user);
                            videoState = 2;
                        }
                    } else if (ACCOUNT_CONNECT_OVERTIME.equals(intent.getAction())) {
                        if (videoState != 7) {
                            //对方正忙
                            contentTextView.setText("患者正忙");
                            videoState = 3;
                        }
                    } else if (ACCOUNT_FRAME_DECODED.equals(intent.getAction())) {
                        if (videoState != 7) {
                            // Uses the same view setup as ACCOUNT_OPEN_VIDEO, but sets
                            // remoteVideoStatus to 2 and leaves videoState and remoteUid
                            // unchanged.
                            headImageView.setVisibility(View.GONE);
                            bgImageView.setVisibility(View.GONE);
                            contentTextView.setVisibility(View.GONE);
                            maskImageView.setVisibility(View.GONE);
                            videoView.setVisibility(View.VISIBLE);
                            videoView.setScalingType(0);
                            NERtcEx.getInstance().subscribeRemoteSubStreamVideo(user, true);
                            NERtcEx.getInstance().setupRemoteVideoCanvas(videoView, user);
                            NERtcEx.getInstance().subscribeRemoteVideoStream(user, NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh, true);
                            previewLayout.setBackground(null);
                            remoteVideoStatus = 2;
                        }
                        //接通成功
                    } else if (ACCOUNT_ON_CONNECTION.equals(intent.getAction())) {
                        if (videoState != 7) {
                            // Restores the connecting layout: every overlay visible with '连接中...'
                            // and the video view hidden, which is state 4.
                            maskImageView.setVisibility(View.VISIBLE);
                            headImageView.setVisibility(View.VISIBLE);
                            bgImageView.setVisibility(View.VISIBLE);
                            contentTextView.setVisibility(View.VISIBLE);
                            contentTextView.setText("连接中...");
                            videoView.setVisibility(View.GONE);
                            videoState = 4;
                        }
                    } else if (ACCOUNT_SCREEN_SHARE.equals(intent.getAction())) {
                        // Each overlay is hidden only if it is currently visible. This branch
                        // skips the videoState check, so a repeated share broadcast binds the view
                        // again.
                        if (maskImageView.getVisibility() == View.VISIBLE) {
                            maskImageView.setVisibility(View.GONE);
                        }
                        if (headImageView.getVisibility() == View.VISIBLE) {
                            headImageView.setVisibility(View.GONE);
                        }
                        if (bgImageView.getVisibility() == View.VISIBLE) {
                            bgImageView.setVisibility(View.GONE);
                        }
                        if (contentTextView.getVisibility() == View.VISIBLE) {
                            contentTextView.setVisibility(View.GONE);
                        }
                        if (videoView != null)
                            videoView.setScalingType(0);
                        //屏幕共享
                        NERtcEx.getInstance().setupLocalSubStreamVideoCanvas(videoView);
                        // The sharing uid's remote sub-stream goes to the same view the local
                        // sub-stream canvas was just set on, and is then subscribed.
                        NERtcEx.getInstance().setupRemoteSubStreamVideoCanvas(videoView, user);
                        NERtcEx.getInstance().subscribeRemoteSubStreamVideo(user, true);
                        // State 7 is the gate that most other branches check.
                        videoState = 7;
                    } else if (ACCOUNT_STOP_SCREEN_SHARE.equals(intent.getAction())) {
                        //停止屏幕共享
                        videoState = 8;
                        // videoState was just set to 8, so later broadcasts act again. The
                        // patientVideoUid extra chooses the layout: 2 shows the head image only, 1
                        // shows the head, background and '已离开', and any other value, including the
                        // default 0, binds the patientUid's video to the view again and
                        // resubscribes its streams.
                        long patinetUid = intent.getLongExtra("patientUid", 0);
                        long patinetVideoUid = intent.getLongExtra("patientVideoUid", 0);
                        if (patinetVideoUid == 2) {
                            headImageView.setVisibility(View.VISIBLE);
                        } else if (patinetVideoUid == 1) {
                            headImageView.setVisibility(View.VISIBLE);
                            bgImageView.setVisibility(View.VISIBLE);
                            contentTextView.setVisibility(View.VISIBLE);
                            contentTextView.setText("已离开");
                        } else {
                            maskImageView.setVisibility(View.GONE);
                            videoView.setScalingType(0);
                            NERtcEx.getInstance().subscribeRemoteSubStreamVideo(patinetUid, true);
                            // The local and remote main-stream canvases are both set on this one
                            // view.
                            NERtcEx.getInstance().setupLocalVideoCanvas(videoView);
                            NERtcEx.getInstance().setupRemoteVideoCanvas(videoView, patinetUid);
                            NERtcEx.getInstance().subscribeRemoteVideoStream(patinetUid, NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh, true);
                        }
                    } else if (ACCOUNT_CONNECT_DISCONNECT.equals(intent.getAction())) {
                        if (videoState != 7) {
                            //对方不在线
                            contentTextView.setText("患者不在线");
                            videoState = 3;
                        }
                    } else if (DOCTOR_CLOSE_VIDEO_CONVERSION.equals(intent.getAction())) {
                        //视频通话已结束，销毁悬浮窗并停止服务
                        releaseFloatWindow();
                        // The window is released first. onDestroy then calls releaseFloatWindow
                        // again, which does nothing because the reference is already null.
                        stopSelf();
                    }

                }
            }
        }
    };

    public final void startForegroundNotification() {
        // Runs on every start. Reusing notificationId means repeated starts replace the
        // notification instead of adding another.
        this.startForeground(this.notificationId, this.buildNotification());
    }

    /**
     * Copies the room details and head image URL from the start intent, then lays out the window
     * for the status extra. Status 0 (the default) and any value above 8 match no branch, so only
     * the fields and head image change. Statuses 1 to 6 behave like LocalBinder.updateCallStatus;
     * 7 and 8 are handled only here.
     */
    public final void updateFromIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        String headUrl = intent.getStringExtra("headImage");
        int status = intent.getIntExtra("status", 0);
        long uid = intent.getLongExtra("uid", 0);
        roomId = intent.getStringExtra("room_id");
        userId = intent.getLongExtra("user_id", -1);
        // The extras are cast to lists without checking element types, so the sender must put
        // Serializable lists of exactly these types; a missing extra yields null.
        batchInfoList = (List<BatchInfoEntity>) intent.getSerializableExtra("list");
        roomName = intent.getStringExtra("roomName");
        channelId = intent.getStringExtra("channelId");
        formUid = intent.getLongExtra("formUid", 0);
        membersList = (List<RoomOnByBizEntity.MembersDTO>) intent.getSerializableExtra("membersDTOS");

        // Binds the uid's remote video without changing any overlay or view visibility, unlike
        // ACCOUNT_OPEN_VIDEO.
        if (status == 3) {
            //原比例模式
            videoView.setScalingType(0);
            NERtcEx.getInstance().subscribeRemoteSubStreamVideo(uid, true);
            NERtcEx.getInstance().setupRemoteVideoCanvas(videoView, uid);
            NERtcEx.getInstance().subscribeRemoteVideoStream(uid, NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh, true);
        } else if (status == 2) {
            maskImageView.setVisibility(View.VISIBLE);
            headImageView.setVisibility(View.VISIBLE);
            bgImageView.setVisibility(View.VISIBLE);
            contentTextView.setVisibility(View.VISIBLE);
            contentTextView.setText("已拒绝");
        } else if (status == 1) {
            maskImageView.setVisibility(View.VISIBLE);
            headImageView.setVisibility(View.VISIBLE);
            bgImageView.setVisibility(View.VISIBLE);
            contentTextView.setVisibility(View.VISIBLE);
            contentTextView.setText("连接中...");
        } else if (status == 4) {
            maskImageView.setVisibility(View.VISIBLE);
            headImageView.setVisibility(View.VISIBLE);
            bgImageView.setVisibility(View.VISIBLE);
            contentTextView.setVisibility(View.VISIBLE);
            contentTextView.setText("已离开");
        } else if (status == 5) {
            maskImageView.setVisibility(View.VISIBLE);
            headImageView.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.VISIBLE);
        } else if (status == 6) {
            //屏幕共享显示比例调整
            if (videoView != null) {
                videoView.setScalingType(0);
                videoView.setVisibility(View.VISIBLE);
            }
            // Mirrors the screen-share broadcast but does not subscribe the sub-stream. Setting
            // videoState to 7 then blocks most broadcast branches.
            NERtcEx.getInstance().setupLocalSubStreamVideoCanvas(videoView);
            NERtcEx.getInstance().setupRemoteSubStreamVideoCanvas(videoView, uid);
            videoState = 7;
        } else if (status == 7) {
            maskImageView.setVisibility(View.VISIBLE);
            headImageView.setVisibility(View.VISIBLE);
            bgImageView.setVisibility(View.VISIBLE);
            contentTextView.setVisibility(View.VISIBLE);
            contentTextView.setText("用户正忙");
        } else if (status == 8) {
            maskImageView.setVisibility(View.VISIBLE);
            headImageView.setVisibility(View.VISIBLE);
            bgImageView.setVisibility(View.VISIBLE);
            contentTextView.setVisibility(View.VISIBLE);
            contentTextView.setText("患者不在线");
        }
        // The head image is reloaded on every start that carries a non-empty URL, whatever the
        // status; an empty or missing URL keeps the current image.
        if (!TextUtils.isEmpty(headUrl)) {
            Glide.with(getApplicationContext()).load(headUrl).into(headImageView);
        }
    }

    /**
     * The channel id must stay identical to the one in buildNotification. Its name is the app name
     * followed by the audio_frequency string resource.
     */
    public final void createNotificationChannel() {
        this.notificationManager = NotificationManagerCompat.from(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = TextUtils.concat(AppUtils.getAppName(this), this.getString(R.string.audio_frequency));
            NotificationChannel channel = new NotificationChannel("com.velderio.valmerio.service_MEDIA_CHANNEL_ID", name, NotificationManager.IMPORTANCE_LOW);
            this.notificationManager.createNotificationChannel(channel);
        }

    }

    public final Notification buildNotification() {
        // The title says a voice call is in progress. From API 17 the time is hidden, from API 21
        // the full notification shows on the lock screen, and from API 26 it is colorized.
        NotificationCompat.Builder builder = (new NotificationCompat.Builder(this, "com.velderio.valmerio.service_MEDIA_CHANNEL_ID")).setSmallIcon(R.mipmap.app_logo).setContentTitle("正在语音通话中").setDeleteIntent(this.createServicePendingIntent("com.chinaso.so.service.cancel_notification"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            //隐藏通知时间
            builder.setShowWhen(false);
        }

        //设置在锁定屏幕上看到这个通知的详细程度。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置此通知在锁屏界面上是否可见。
            builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setColorized(true);
        }

        return builder.build();

    }


    /**
     * Inflates the window layout without a parent, keeps its child views in fields, and shows it
     * through FloatWindowManager with this service as the callback.
     */
    public final int createFloatWindow() {
        View floatWindowRootView = LayoutInflater.from(this).inflate(R.layout.float_window_layout, null, false);
        previewLayout = floatWindowRootView.findViewById(R.id.small_size_preview_ll);
        videoView = floatWindowRootView.findViewById(R.id.nertcVideoView);
        headImageView = floatWindowRootView.findViewById(R.id.head_iv);
        bgImageView = floatWindowRootView.findViewById(R.id.bg_iv);
        contentTextView = floatWindowRootView.findViewById(R.id.content_tv);
        maskImageView = floatWindowRootView.findViewById(R.id.mask_iv);
        maskAfterImageView = floatWindowRootView.findViewById(R.id.mask_after_iv);
        // A tap asks the signalling service to join channelId as formUid and reopens the call
        // activity with the stored room details plus isFloatWindow true. The activity is sent
        // right after the join request, not in its callback, so it opens whether or not the join
        // succeeds.
        floatWindowRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoWindowService.this, AudioVideoRoomActivity.class);
                // Needed to start an activity from a service context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("room_id", roomId);
                intent.putExtra("yunxinCid", yunxinCid);
                intent.putExtra("user_id", userId);
                intent.putExtra("list", (Serializable) batchInfoList);
                intent.putExtra("roomName", roomName);
                intent.putExtra("channelId", channelId);
                intent.putExtra("formUid", formUid);
                intent.putExtra("members", (Serializable) membersList);
                intent.putExtra("isFloatWindow", true);
                NIMClient.getService(SignallingService.class).join(channelId, formUid, "", false).setCallback(new RequestCallback<ChannelFullInfo>() {
                    @Override
                    public void onSuccess(@Nullable ChannelFullInfo channelFullInfo) {
                        // Only a successful join sets user_call_status to true; failures and
                        // exceptions leave it unchanged.
                        SpHelper.getInstance().putBoolean("user_call_status", true);
                    }

                    @Override
                    public void onFailed(int i) {
                    }

                    @Override
                    public void onException(@Nullable Throwable throwable) {
                    }
                });
                // The activity intent is wrapped in a PendingIntent and sent; if that
                // PendingIntent is cancelled, the exception is only printed.
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);

                try {
                    pendingIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }
            }
        });

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        floatWindowManager = new FloatWindowManager(this, (FloatWindowCallback) this);
        FloatWindowManager.Config config = new FloatWindowManager.Config();
        // The position comes from the default display: on a 1080 by 2340 screen, x is 540 and y is
        // 585.
        config.x = displayMetrics.widthPixels / 2;
        config.y = displayMetrics.heightPixels / 4;
        //边缘间隙（可以为负值）
        config.edgeMargin = -(int) (8 * displayMetrics.density);
        config.draggable = false;
        floatWindowManager.show(floatWindowRootView, config);

        return 3;
    }

    @Override
    public void finishService() {
        stopSelf();
    }

    /**
     * Fixed for each instance at construction from hashCode, and reused by
     * startForegroundNotification on every start.
     */
    public int notificationId = this.hashCode();

    /**
     * 伴生对象
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Reads the static instance once and does nothing when no service is running. stopSelf
         * leads to onDestroy, which clears instance.
         */
        public final void stopService() {
            VideoWindowService service = VideoWindowService.instance;
            if (VideoWindowService.instance != null) {
                service.stopSelf();
            }

        }
    }

    /**
     * Gives bound clients the service itself and a way to push call status without sending a start
     * intent.
     */
    public final class LocalBinder extends Binder {
        public final VideoWindowService getService() {
            return VideoWindowService.this;
        }

        /**
         * Stores the status and uid before any layout change, so they update even for values that
         * match no branch, such as 0, 7 or 8. Statuses 1 to 6 lay out the window the same way
         * updateFromIntent does, and status 6 sets videoState to 7. A non-empty url reloads the
         * head image.
         */
        public final void updateCallStatus(long uid, int status, String url) {
            remoteVideoStatus = status;
            remoteUid = uid;

            if (status == 3) {
                videoView.setScalingType(0);
                NERtcEx.getInstance().subscribeRemoteSubStreamVideo(uid, true);
                NERtcEx.getInstance().setupRemoteVideoCanvas(videoView, uid);
                NERtcEx.getInstance().subscribeRemoteVideoStream(uid, NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh, true);
            } else if (status == 2) {
                maskImageView.setVisibility(View.VISIBLE);
                headImageView.setVisibility(View.VISIBLE);
                bgImageView.setVisibility(View.VISIBLE);
                contentTextView.setVisibility(View.VISIBLE);
                contentTextView.setText("已拒绝");
            } else if (status == 1) {
                maskImageView.setVisibility(View.VISIBLE);
                headImageView.setVisibility(View.VISIBLE);
                bgImageView.setVisibility(View.VISIBLE);
                contentTextView.setVisibility(View.VISIBLE);
                contentTextView.setText("连接中...");
            } else if (status == 4) {
                maskImageView.setVisibility(View.VISIBLE);
                headImageView.setVisibility(View.VISIBLE);
                bgImageView.setVisibility(View.VISIBLE);
                contentTextView.setVisibility(View.VISIBLE);
                contentTextView.setText("已离开");
            } else if (status == 5) {
                maskImageView.setVisibility(View.VISIBLE);
                headImageView.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.VISIBLE);
            } else if (status == 6) {
                //屏幕共享显示比例调整
                if (videoView != null) {
                    videoView.setScalingType(0);
                    videoView.setVisibility(View.VISIBLE);
                }
                NERtcEx.getInstance().setupLocalSubStreamVideoCanvas(videoView);
                NERtcEx.getInstance().setupRemoteSubStreamVideoCanvas(videoView, uid);
                videoState = 7;
            }
            if (!TextUtils.isEmpty(url)) {
                Glide.with(getApplicationContext()).load(url).into(headImageView);
            }
        }
    }
}
