/*
 * Runs a multi-party audio/video call screen on the NERtc engine, with a patient panel, a doctor
 * panel, an optional recommended-doctor panel, the local user's own panel and a full-screen view
 * for a doctor's screen share. initData reads the room data from the launching intent and tags
 * each remote video view with the participant id plus "_uid". Every engine callback in rtcCallback
 * builds the same string from the uid it receives and uses the tag match to pick the panel to
 * update. Shared fields such as callStatus, patientUid, patientStream and doctorStream go to
 * VideoWindowService when the screen is minimized, and resumeFromFloat reads them back to rebind
 * the video views. While the floating window shows, the callbacks also forward each change to that
 * service through local broadcasts. Hanging up leaves the signalling channel first and then the
 * engine channel, whose callback releases the engine and finishes the activity.
 */
package com.velderio.valmerio.im;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.velderio.base.MainApplication;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.AcceptInviteAndJoinEntity;
import com.velderio.valmerio.bean.BatchInfoEntity;
import com.velderio.valmerio.bean.InfoByUidEntity;
import com.velderio.valmerio.bean.RoomOnByBizEntity;
import com.velderio.valmerio.im.service.VideoWindowService;
import com.velderio.valmerio.widget.VideoViewMatrix;
import com.lxj.xpopup.core.BasePopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.lava.nertc.sdk.NERtc;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.NERtcOption;
import com.netease.lava.nertc.sdk.NERtcParameters;
import com.netease.lava.nertc.sdk.video.NERtcRemoteVideoStreamType;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.uinfo.UserService;

import com.netease.lava.nertc.sdk.AbsNERtcCallbackEx;

import app.doctor.constants.ResultCodes;

import contract.AudioVideoRoomContract;

import com.bumptech.glide.Glide;
import event.MessageEvent;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.List;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import pl.droidsonroids.gif.GifImageView;

import com.lxj.xpopup.XPopup;

import mvp.AudioVideoRoomPresenter;

import util.SpHelper;
import toast.ToastUtils;

import utils.DateUtils2;
import utils.NetworkUtils;

/**
 * Implements the room view contract so the presenter created in initData can hand results such as
 * onUserInfoLoaded and onError back to this screen.
 */
public class AudioVideoRoomActivity extends BaseActivity<AudioVideoRoomContract.Presenter>
        implements AudioVideoRoomContract.AudioVideoRoomView {
    /**
     * Request code for the overlay settings screen. onActivityResult starts the floating window
     * only when this code returns with overlay drawing allowed.
     */
    public static final int overlayRequestCode = 100;
    @BindView(R.id.patient_rl)
    public RelativeLayout patientRl;
    @BindView(R.id.recommend_doctor_rl)
    public RelativeLayout recommendDoctorRl;
    @BindView(R.id.assistant_doctor_nertvVideoView)
    public NERtcVideoView assistantDoctorNertvVideoView;
    @BindView(R.id.assistant_doctor_head_iv)
    public ImageView assistantDoctorHeadIv;
    @BindView(R.id.assistant_doctor_mute_ll)
    public LinearLayout assistantDoctorMuteLl;
    @BindView(R.id.assistant_doctor_gif_ll)
    public LinearLayout assistantDoctorGifLl;
    @BindView(R.id.patient_head_iv)
    public ImageView patientHeadIv;
    /**
     * initData sets this view's tag to the patient's id plus "_uid", and every callback compares
     * against it; if no role "A" entry is in the list, no patient branch can ever match.
     */
    @BindView(R.id.patient_nertcVideoView)
    public NERtcVideoView patientNertcVideoView;
    @BindView(R.id.patient_mute_ll)
    public LinearLayout patientMuteLl;
    @BindView(R.id.patient_gif_ll)
    public LinearLayout patientGifLl;
    @BindView(R.id.patient_gif_iv)
    public GifImageView patientGifIv;
    @BindView(R.id.patient_status_tv)
    public TextView patientStatusTv;
    @BindView(R.id.patient_redial_ll)
    public LinearLayout patientRedialLl;
    @BindView(R.id.doctor_gif_ll)
    public LinearLayout doctorGifLl;
    @BindView(R.id.doctor_head_iv)
    public ImageView doctorHeadIv;
    /**
     * Tagged in initData from a role "B" entry whose accid does not equal the stored
     * recommend_doctor value; only this uid or the recommended doctor's can start a screen share.
     */
    @BindView(R.id.docrot_nertvVideoView)
    public NERtcVideoView docrotNertvVideoView;
    @BindView(R.id.doctor_mute_ll)
    public LinearLayout doctorMuteLl;
    @BindView(R.id.recommend_doctor_gif_ll)
    public LinearLayout recommendDoctorGifLl;
    @BindView(R.id.recommend_doctor_head_iv)
    public RoundedImageView recommendDoctorHeadIv;
    /**
     * Tagged only when a role "B" entry's accid equals the stored recommend_doctor preference;
     * without that tag no recommended-doctor branch in the callbacks fires.
     */
    @BindView(R.id.recommend_doctor_nertvVideoView)
    public NERtcVideoView recommendDoctorNertvVideoView;
    @BindView(R.id.recommend_doctor_mute_ll)
    public LinearLayout recommendDoctorMuteLl;
    @BindView(R.id.recommend_doctor_redial_ll)
    public LinearLayout recommendDoctorRedialLl;
    @BindView(R.id.recommend_doctor_status_tv)
    public TextView recommendDoctorStatusTv;
    @BindView(R.id.video_ll)
    public LinearLayout videoLl;
    @BindView(R.id.video_iv)
    public ImageView videoIv;
    @BindView(R.id.video_tv)
    public TextView videoTv;
    @BindView(R.id.voice_iv)
    public ImageView voiceIv;
    @BindView(R.id.voice_tv)
    public TextView voiceTv;
    @BindView(R.id.speaker_iv)
    public ImageView speakerIv;
    @BindView(R.id.speaker_tv)
    public TextView speakerTv;
    /**
     * Full-screen target for the sharer's sub-stream; showScreenShare and resumeFromFloat bind it
     * with scaling type 0, while the panels use 1.
     */
    @BindView(R.id.screen_share_NERtvVideoView)
    public VideoViewMatrix screenShareNERtvVideoView;
    @BindView(R.id.screen_share_rl)
    public RelativeLayout screenShareRl;
    @BindView(R.id.whole_ll)
    public LinearLayout wholeLl;
    @BindView(R.id.screen_share_tip_rl)
    public RelativeLayout screenShareTipRl;
    @BindView(R.id.tips_button_iv)
    public ImageView tipsButtonIv;
    @BindView(R.id.horizontal_vertical_iv)
    public ImageView horizontalVerticalIv;
    @BindView(R.id.horizontal_vertical_tv)
    public TextView horizontalVerticalTv;
    @BindView(R.id.horizontal_vertical_ll)
    public LinearLayout horizontalVerticalLl;
    @BindView(R.id.doctor_ll)
    public LinearLayout doctorLl;
    @BindView(R.id.recommend_doctor_redial_tv)
    public TextView recommendDoctorRedialTv;
    @BindView(R.id.answer_status_tv)
    public TextView answerStatusTv;
    /**
     * rl2 and ll are the two bars that ControlsAnimator moves; when hidden, rl2 sits 150 up and ll
     * 240 down.
     */
    @BindView(R.id.rl2)
    public RelativeLayout rl2;
    @BindView(R.id.ll)
    public LinearLayout ll;

    /**
     * Kept so the confirm listener and onRestart can dismiss the prompt; null until
     * showOverlayPermissionDialog first runs.
     */
    public BasePopupView overlayPopup;
    /**
     * Last invite result received in handleMessageEvent; only read inside that call.
     */
    public AcceptInviteAndJoinEntity acceptInviteEntity;

    /**
     * Starts false, and onJoinChannel flips it once, so the mic is on right after joining.
     */
    public boolean isMicOn = false;
    /**
     * Starts false, so the first tap on video_ll turns the camera on.
     */
    public boolean isLocalVideoOn;
    public boolean isPatientVideoOn;
    /**
     * Starts false and onJoinChannel flips it, so the speakerphone is on once the channel is
     * joined.
     */
    public boolean isSpeakerOn;
    /**
     * Set and cleared only by the sub-stream callbacks for the doctor or recommended doctor; while
     * true, onUserVideoStart binds nothing, and the leave and video-stop branches do not touch
     * callStatus.
     */
    public boolean isScreenSharing;

    public String roomId;
    public long userId;
    /**
     * Participants from the launching intent; initData binds views from it and handleMessageEvent
     * scans it by accid, so it must be non-null before a CODE_37 event arrives.
     */
    public List<BatchInfoEntity> batchInfoList;
    /**
     * Per-member presence from the intent; it sets the starting panel states in initData and is
     * forwarded to the floating window service.
     */
    public List<RoomOnByBizEntity.MembersDTO> members;
    public String roomName;

    /**
     * Holds the patient's uid once their video starts. After the patient leaves it holds 1, after
     * their video stops 2, and before any event 0.
     */
    public long patientStream;
    /**
     * Holds the doctor's uid after their video starts, 2 after it stops and 0 before either;
     * resumeFromFloat binds any value other than 2 as a uid.
     */
    public long doctorStream;
    //是否开启关闭推荐医生视频
    public boolean isRecommendVideoOn;
    //小窗口状态
    public int callStatus = 1;
    /**
     * Uid sent to the floating window as its main stream. It is the patient's uid normally, the
     * sharer's uid during a screen share, and after the share it is reset from patientStream.
     */
    public long patientUid;
    /**
     * Head image URL of the role "A" entry, passed to the floating window service and its binder.
     */
    public String patientHeadImg;

    /**
     * Set once a hang-up starts or the engine disconnects; onStop checks it so that ending the
     * call does not open the floating window.
     */
    public boolean hangUpRequested;
    public boolean overlayEnabled = true;
    /**
     * Written only by onConfigurationChanged; the rotate button reads it to request the opposite
     * orientation.
     */
    public boolean isHorizontal;

    /**
     * Uid whose sub-stream resumeFromFloat rebinds to the full-screen view when the user returns
     * during a share.
     */
    public long screenShareUid;
    /**
     * True from startFloatWindow until resumeFromFloat; the callbacks and handleMessageEvent send
     * their broadcasts only while it is set.
     */
    public boolean isFloatWindowShowing;

    /**
     * Signalling channel id from the intent, used by both hang-up paths to leave that channel.
     */
    public String channelId;
    /**
     * When connected, it pushes the current patientUid, callStatus and patientHeadImg to the
     * service through the binder; the value returned by getService() is not kept.
     */
    public ServiceConnection videoServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            VideoWindowService.LocalBinder binder = (VideoWindowService.LocalBinder) service;
            binder.getService();
            // 更新服务中的 UI
            binder.updateCallStatus(patientUid, callStatus, patientHeadImg);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 服务已断开连接
        }
    };
    /**
     * Flipped by toggleDoctorVideo on every doctor video start or stop, rather than set from the
     * event itself.
     */
    public boolean isDoctorVideoToggled = false;

    @Override
    public void onError(Throwable e) {
        // Passes the cause, not the error itself, so an exception with no cause reaches
        // handleLoginError as null.
        handleLoginError(e.getCause());
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity. Both lists
     * are cast to Serializable, so they must be Serializable at runtime or the cast throws. The
     * extra keys must match those read in initData and joinChannel.
     */
    public static void start(Context context, String roomId, long userId, List<BatchInfoEntity> list, String roomName, long formUid, String channelId, List<RoomOnByBizEntity.MembersDTO> membersDTOS) {
        Intent intent = new Intent();
        intent.setClass(context, AudioVideoRoomActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("room_id", roomId);
        intent.putExtra("user_id", userId);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("roomName", roomName);
        intent.putExtra("formUid", formUid);
        intent.putExtra("channelId", channelId);
        intent.putExtra("members", (Serializable) membersDTOS);
        context.startActivity(intent);
    }

    /**
     * Relies on doctor video start and stop events alternating, because each call flips
     * isDoctorVideoToggled instead of reading the event. The on side hides the placeholders and
     * binds the uid's high-quality stream to the doctor view. The off side only swaps the views
     * back and does not unsubscribe.
     */
    public final void toggleDoctorVideo(long uid) {
        // 切换状态
        isDoctorVideoToggled = !isDoctorVideoToggled;
        if (isDoctorVideoToggled) {
            doctorGifLl.setVisibility(View.GONE);
            doctorHeadIv.setVisibility(View.GONE);
            docrotNertvVideoView.setVisibility(View.VISIBLE);
            docrotNertvVideoView.setScalingType(1);
            NERtcEx.getInstance().setupRemoteVideoCanvas(docrotNertvVideoView, uid);
            NERtcEx.getInstance().subscribeRemoteVideoStream(uid, NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh, true);
        } else {
            docrotNertvVideoView.setVisibility(View.GONE);
            doctorHeadIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the overlay op through AppOpsManager.checkOpNoThrow by reflection, passing this app's
     * uid and package. Any exception, such as the method being absent, falls through to false, so
     * a failed lookup reads as no permission.
     */
    public final boolean hasOverlayPermission() {
        AppOpsManager ops = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        boolean result = false;

        try {
            Class<?> clazz = ops.getClass();
            Method method = clazz.getMethod("checkOpNoThrow", int.class, int.class, String.class);

            int mode = (Integer) method.invoke(ops, 10021, android.os.Process.myUid(), getPackageName());

            result = mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception ignored) {
        }

        return result;
    }

    /**
     * Walks every running service the ActivityManager returns and stops at the first whose class
     * name equals className; an empty list returns false at once.
     */
    public boolean isServiceRunning(Context context, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {

            if (serviceList.get(i).service.getClassName().equals(className) == true) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    /**
     * Joins the engine channel named by roomName, with the formUid extra as the local uid; that
     * uid is 0 when the extra is absent.
     */
    public final void joinChannel() {
        NERtcEx.getInstance().joinChannel("", roomName, getIntent().getLongExtra("formUid", 0));
    }

    /**
     * Shows the patient view and binds the uid's high-quality remote stream to it; hiding the
     * placeholders is left to the caller.
     */
    public final void setupPatientVideo(long uid) {
        patientNertcVideoView.setVisibility(View.VISIBLE);
        patientNertcVideoView.setScalingType(1);
        NERtcEx.getInstance().setupRemoteVideoCanvas(patientNertcVideoView, uid);
        NERtcEx.getInstance().subscribeRemoteVideoStream(uid, NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh, true);
    }

    /**
     * Acts on isRecommendVideoOn, which callers set first. When on, it subscribes the uid's
     * sub-stream and main stream and binds the main stream to the recommended-doctor view. When
     * off, it drops only the sub-stream subscription and shows the head image again.
     */
    public final void setupRecommendVideo(long uid) {
        if (isRecommendVideoOn) {
            recommendDoctorGifLl.setVisibility(View.GONE);
            recommendDoctorHeadIv.setVisibility(View.GONE);
            recommendDoctorNertvVideoView.setVisibility(View.VISIBLE);
            recommendDoctorNertvVideoView.setScalingType(1);
            NERtcEx.getInstance().subscribeRemoteSubStreamVideo(uid, true);

            NERtcEx.getInstance().setupRemoteVideoCanvas(recommendDoctorNertvVideoView, uid);
            NERtcEx.getInstance().subscribeRemoteVideoStream(uid, NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh, true);
        } else {
            NERtcEx.getInstance().subscribeRemoteSubStreamVideo(uid, false);
            recommendDoctorNertvVideoView.setVisibility(View.GONE);
            recommendDoctorHeadIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers rtcCallback with the engine, so none of the callbacks below can fire unless init
     * succeeds. If init throws, the audio profile and local audio calls are skipped and the
     * exception is dropped; initListener still calls joinChannel afterwards.
     */
    public final void initRtcEngine() {
        String appKey = "YOUR_NERTC_APP_KEY";
        NERtcParameters parameters = new NERtcParameters();
        NERtc.getInstance().setParameters(parameters);
        NERtcOption option = new NERtcOption();
        option.logLevel = 2;
        try {
            NERtcEx.getInstance().init(MainApplication.getInstance(), appKey, rtcCallback, option);
            NERtcEx.getInstance().setAudioProfile(5, 1);
            NERtcEx.getInstance().enableLocalAudio(true);
        } catch (Exception e) {
            return;
        }
    }


    /**
     * Every handler builds uid + "_uid" and compares it with the tags set in initData. A uid that
     * matches no tag is ignored by every handler except onUserVideoStop, whose last branch takes
     * any unmatched uid.
     */
    public final AbsNERtcCallbackEx rtcCallback = new AbsNERtcCallbackEx() {
        @Override
        public void onJoinChannel(int result, long channelId, long elapsed, long uid) {
            // Once joined, the local panel drops its loading animation for the head image, and the
            // two toggles turn the mic and speakerphone on from their false defaults.
            assistantDoctorGifLl.setVisibility(View.GONE);
            assistantDoctorHeadIv.setVisibility(View.VISIBLE);
            toggleMic();
            toggleSpeaker();

        }

        @Override
        public void onLeaveChannel(int result) {
            // Reached after a hang-up path calls leaveChannel on the engine; the engine is
            // released before the screen closes.
            NERtcEx.getInstance().release();
            finish();

        }

        @Override
        public void onDisconnect(int reason) {
            // Marks the call as ending before anything else, so the onStop that follows finish
            // does not reopen the floating window. It then clears the stored call flag and room
            // id.
            hangUpRequested = true;
            SpHelper.getInstance().putBoolean("user_call_status", false);
            SpHelper.getInstance().remove("audio_video_room_id");
            // 处理从NERtc断开连接的情况
            if (isFloatWindowShowing) {//如果小窗口在显示
                Intent intent = new Intent();
                intent.setAction(VideoWindowService.DOCTOR_CLOSE_VIDEO_CONVERSION);
                LocalBroadcastManager.getInstance(AudioVideoRoomActivity.this).sendBroadcast(intent);
            }
            NERtcEx.getInstance().release();
            finish();
        }

        @Override
        public void onFirstVideoFrameDecoded(long uid, int width, int height) {
            // Forwards the first decoded frame only for the patient's uid, and only while the
            // floating window shows; the uid travels in the "uid" extra.
            String tagText = uid + "_uid";
            if (isFloatWindowShowing && tagText.equals(patientNertcVideoView.getTag())) {
                Intent intent = new Intent();
                intent.setAction(VideoWindowService.ACCOUNT_FRAME_DECODED);
                intent.putExtra("uid", uid);
                LocalBroadcastManager.getInstance(AudioVideoRoomActivity.this).sendBroadcast(intent);
            }
        }

        @Override
        public void onUserJoined(long uid) {
            // Any remote join sets the answering text, even for a uid with no tag.
            answerStatusTv.setText("接听中");
            String tagText = uid + "_uid";
            if (tagText.equals(patientNertcVideoView.getTag())) {
                patientRedialLl.setVisibility(View.GONE);
                patientStatusTv.setVisibility(View.GONE);
                patientGifLl.setVisibility(View.GONE);
                patientMuteLl.setVisibility(View.VISIBLE);
                // Status 5 is written on the patient's join whether or not a screen share is
                // running.
                callStatus = 5;
            } else if (tagText.equals(recommendDoctorNertvVideoView.getTag())) {
                recommendDoctorRedialLl.setVisibility(View.GONE);
                recommendDoctorStatusTv.setVisibility(View.GONE);
                recommendDoctorGifLl.setVisibility(View.GONE);
                recommendDoctorMuteLl.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onUserLeave(long uid, int reason) {
            // callStatus is left alone during a screen share, so the floating window keeps the
            // sharer. VideoWindowService.callStatus is written regardless.
            String tagText = uid + "_uid";
            if (tagText.equals(patientNertcVideoView.getTag())) {
                patientNertcVideoView.setVisibility(View.GONE);
                patientRedialLl.setVisibility(View.VISIBLE);
                patientHeadIv.setVisibility(View.VISIBLE);
                patientStatusTv.setVisibility(View.VISIBLE);
                patientStatusTv.setText("已离开");
                patientMuteLl.setVisibility(View.GONE);
                if (!isScreenSharing) {
                    callStatus = 4;
                }
                // Marker 1 makes resumeFromFloat show the left state instead of binding a stream
                // for this uid.
                patientStream = 1;
                VideoWindowService.callStatus = 4;
                if (isFloatWindowShowing) {//如果小窗口在显示
                    Intent intent = new Intent();
                    intent.setAction(VideoWindowService.ACCOUNT_PATIENT_SHOW_HEAD);
                    intent.putExtra("uid", uid);
                    LocalBroadcastManager.getInstance(AudioVideoRoomActivity.this).sendBroadcast(intent);

                }

                // Drops the patient's sub-stream subscription on leave; the recommended-doctor
                // branch does the same for its uid.
                NERtcEx.getInstance().subscribeRemoteSubStreamVideo(uid, false);
            } else if (tagText.equals(recommendDoctorNertvVideoView.getTag())) {
                recommendDoctorNertvVideoView.setVisibility(View.GONE);
                recommendDoctorRedialLl.setVisibility(View.VISIBLE);
                recommendDoctorHeadIv.setVisibility(View.VISIBLE);
                recommendDoctorStatusTv.setVisibility(View.VISIBLE);
                recommendDoctorMuteLl.setVisibility(View.GONE);
                recommendDoctorStatusTv.setText("已离开");
                NERtcEx.getInstance().subscribeRemoteSubStreamVideo(uid, false);
            }
        }

        @Override
        public void onUserAudioStart(long uid) {
            // Hides the mute badge of whichever panel the uid matches; onUserAudioStop shows the
            // same badge again.
            String tagText = uid + "_uid";
            if (tagText.equals(patientNertcVideoView.getTag())) {
                patientMuteLl.setVisibility(View.GONE);
            } else if (tagText.equals(docrotNertvVideoView.getTag())) {
                doctorMuteLl.setVisibility(View.GONE);
            } else if (tagText.equals(recommendDoctorNertvVideoView.getTag())) {
                recommendDoctorMuteLl.setVisibility(View.GONE);
            }

        }

        @Override
        public void onUserAudioStop(long uid) {
            String tagText = uid + "_uid";

            if (tagText.equals(patientNertcVideoView.getTag())) {
                patientMuteLl.setVisibility(View.VISIBLE);
            } else if (tagText.equals(docrotNertvVideoView.getTag())) {
                doctorMuteLl.setVisibility(View.VISIBLE);
            } else if (tagText.equals(recommendDoctorNertvVideoView.getTag())) {
                recommendDoctorMuteLl.setVisibility(View.VISIBLE);
            }

        }


        @Override
        public void onUserSubStreamVideoStart(long uid, int maxProfile) {
            String tagText = uid + "_uid";
            // Only the doctor or the recommended doctor can start a share, so a sub-stream from
            // the patient is ignored. The share hides the grid, puts the sub-stream full screen
            // and sets callStatus to 6. patientUid is overwritten with the sharer's uid, so a
            // floating window started during the share receives the sharer.
            if (tagText.equals(docrotNertvVideoView.getTag()) ||
                    tagText.equals(recommendDoctorNertvVideoView.getTag())) {
                // Set before showScreenShare because that method picks its layout from this flag.
                isScreenSharing = true;
                showScreenShare(screenShareNERtvVideoView, uid);
                NERtcEx.getInstance().subscribeRemoteSubStreamVideo(uid, true);
                callStatus = 6;
                assistantDoctorNertvVideoView.setVisibility(View.GONE);
                patientNertcVideoView.setVisibility(View.GONE);
                docrotNertvVideoView.setVisibility(View.GONE);
                horizontalVerticalLl.setVisibility(View.VISIBLE);
                screenShareUid = uid;
                patientUid = uid;
                if (isFloatWindowShowing) {
                    Intent intent = new Intent();
                    intent.setAction(VideoWindowService.ACCOUNT_SCREEN_SHARE);
                    intent.putExtra("uid", uid);
                    LocalBroadcastManager.getInstance(AudioVideoRoomActivity.this).sendBroadcast(intent);
                }

            }

        }

        @Override
        public void onUserSubStreamVideoStop(long uid) {
            String tagText = uid + "_uid";
            if (tagText.equals(docrotNertvVideoView.getTag()) ||
                    tagText.equals(recommendDoctorNertvVideoView.getTag())) {
                // Cleared before showScreenShare so the grid comes back; the null view is passed
                // on to the sub-stream canvas call for this uid.
                isScreenSharing = false;
                showScreenShare(null, uid);
                callStatus = 3;
                // Takes patientUid back from patientStream, which holds 1 or 2 instead of a uid if
                // the patient left or stopped video during the share.
                patientUid = patientStream;
                assistantDoctorNertvVideoView.setVisibility(View.VISIBLE);
                patientNertcVideoView.setVisibility(View.VISIBLE);
                docrotNertvVideoView.setVisibility(View.VISIBLE);
                horizontalVerticalLl.setVisibility(View.GONE);
                // Forces portrait as the rotate button is hidden again once the share ends.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


                if (isFloatWindowShowing) {
                    Intent intent = new Intent();
                    intent.setAction(VideoWindowService.ACCOUNT_STOP_SCREEN_SHARE);
                    intent.putExtra("uid", uid);
                    intent.putExtra("patientUid", patientStream);
                    intent.putExtra("patientVideoUid", patientStream);
                    LocalBroadcastManager.getInstance(AudioVideoRoomActivity.this).sendBroadcast(intent);
                }
            }
        }

        @Override
        public void onUserVideoStart(long uid, int maxProfile) {
            String tagText = uid + "_uid";
            // Nothing is bound for a video start that arrives during a share, for any participant.
            if (!isScreenSharing) {
                if (tagText.equals(docrotNertvVideoView.getTag())) {
                    // Recorded so resumeFromFloat can rebind the doctor's stream after the
                    // floating window closes.
                    doctorStream = uid;
                    toggleDoctorVideo(uid);

                } else if (tagText.equals(patientNertcVideoView.getTag())) {
                    isPatientVideoOn = true;
                    patientGifLl.setVisibility(View.GONE);
                    patientHeadIv.setVisibility(View.GONE);
                    if (!isScreenSharing) {
                        setupPatientVideo(uid);
                    }

                    if (!isScreenSharing) {
                        callStatus = 3;
                        patientUid = uid;
                    }

                    // The service's static status is written even when no floating window is
                    // showing.
                    VideoWindowService.callStatus = 3;
                    patientStream = uid;

                    // remoteVideoStatus is the service's own static field; the open-video
                    // broadcast is skipped when it equals 1.
                    if (isFloatWindowShowing && VideoWindowService.remoteVideoStatus != 1) {
                        Intent intent = new Intent();
                        intent.setAction(VideoWindowService.ACCOUNT_OPEN_VIDEO);
                        intent.putExtra("uid", uid);
                        LocalBroadcastManager.getInstance(AudioVideoRoomActivity.this).sendBroadcast(intent);
                    }

                } else if (tagText.equals(recommendDoctorNertvVideoView.getTag())) {
                    // Set before setupRecommendVideo, which reads it to take its on branch.
                    isRecommendVideoOn = true;
                    recommendDoctorRedialLl.setVisibility(View.GONE);
                    setupRecommendVideo(uid);
                }
            }

        }

        @Override
        public void onUserVideoStop(long uid) {
            String tagText = uid + "_uid";

            if (tagText.equals(docrotNertvVideoView.getTag())) {
                // Marker 2 tells resumeFromFloat to show the doctor's head image;
                // toggleDoctorVideo then flips the view back to the placeholder.
                doctorStream = 2;
                toggleDoctorVideo(uid);
            } else if (tagText.equals(patientNertcVideoView.getTag())) {
                isPatientVideoOn = false;
                patientNertcVideoView.setVisibility(View.GONE);
                patientHeadIv.setVisibility(View.VISIBLE);
                // Unsubscribes the patient's main stream, unlike the doctor branch, which keeps
                // its subscription.
                NERtcEx.getInstance().subscribeRemoteVideoStream(uid, NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh, false);
                if (!isScreenSharing) {
                    callStatus = 5;
                }
                patientStream = 2;
                VideoWindowService.callStatus = 5;

                if (isFloatWindowShowing) {
                    Intent intent = new Intent();
                    intent.putExtra("uid", uid);
                    intent.setAction(VideoWindowService.ACCOUNT_CLOSE_VIDEO);
                    LocalBroadcastManager.getInstance(AudioVideoRoomActivity.this).sendBroadcast(intent);
                }
            } else {
                //推荐医生
                isRecommendVideoOn = false;
                setupRecommendVideo(uid);
            }

        }
    };

    /**
     * Confirming opens this package's overlay settings with overlayRequestCode and closes the
     * prompt through dismiss().
     */
    public final void showOverlayPermissionDialog() {
        XPopup.Builder build = new XPopup.Builder(this);
        overlayPopup = build.asConfirm("", "请开启悬浮窗权限(注：如有后台弹出界面权限，需要打开)\n", "取消", "去开启"
                , new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, overlayRequestCode);
                        overlayPopup.dismiss();
                    }
                }, null, false).show();
    }

    /**
     * Up to API 22, where overlay permission comes with the install, the floating window starts
     * directly. On later versions, devices whose brand matches the checked name go to the overlay
     * settings when the reflective op check fails. Otherwise a missing overlay permission brings
     * up the prompt, and a granted one starts the window. Both settings routes come back through
     * onActivityResult.
     */
    public final void minimizeToFloat(Context context) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            startFloatWindow();
        } else {
            if (DateUtils2.getDeviceBrand().equals("Xiaomi")) {
                if (!hasOverlayPermission()) {
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, overlayRequestCode);
                    ToastUtils.show(this, "请打开后台弹出界面权限", Toast.LENGTH_SHORT);
                    return;
                }
            }
            if (!Settings.canDrawOverlays(this)) {
                showOverlayPermissionDialog();
            } else {
                startFloatWindow();
            }
        }
    }

    /**
     * 启动悬浮窗服务
     */
    public void startFloatWindow() {
        // The close button's success path and its known-failure paths remove this stored flag
        // again.
        SpHelper.getInstance().putBoolean("on_keydow_audio_video_float_window", true);
        // Sends the whole task to the background before the service starts; when the user brings
        // it back, onRestart runs resumeFromFloat.
        moveTaskToBack(true);
        isFloatWindowShowing = true;
        Intent intent = new Intent(this, VideoWindowService.class);
        intent.putExtra("status", callStatus);
        intent.putExtra("uid", patientUid);
        intent.putExtra("headImage", patientHeadImg);

        intent.putExtra("room_id", roomId);
        intent.putExtra("user_id", userId);
        // The service gets the member list under "membersDTOS", not the "members" key used by
        // start.
        intent.putExtra("list", (Serializable) batchInfoList);
        intent.putExtra("roomName", roomName);
        intent.putExtra("channelId", channelId);
        intent.putExtra("formUid", getIntent().getLongExtra("formUid", 0));
        intent.putExtra("membersDTOS", (Serializable) members);

        startService(intent);
    }

    /**
     * Runs on every onRestart but does nothing unless a floating window was started. During a
     * share it rebinds the sub-stream of screenShareUid to the full-screen view. Otherwise it
     * restores the patient and doctor panels from the recorded stream values, then tells the
     * service to close and stops it.
     */
    public void resumeFromFloat() {
        isServiceRunning(this, VideoWindowService.class.getCanonicalName());
        if (isFloatWindowShowing) {
            if (isScreenSharing) {
                patientNertcVideoView.setVisibility(View.GONE);
                recommendDoctorNertvVideoView.setVisibility(View.GONE);
                if (null != screenShareNERtvVideoView) {
                    screenShareNERtvVideoView.setScalingType(0);
                }
                NERtcEx.getInstance().setupRemoteSubStreamVideoCanvas(screenShareNERtvVideoView, screenShareUid);
            } else {
                // 1 and 2 are the markers written by onUserLeave and onUserVideoStop. Any other
                // non-zero value is bound as the patient's uid.
                if (patientStream == 1) {
                    patientRedialLl.setVisibility(View.VISIBLE);
                    patientHeadIv.setVisibility(View.VISIBLE);
                    patientNertcVideoView.setVisibility(View.GONE);
                    patientStatusTv.setText("已离开");
                } else if (patientStream == 2) {
                    patientHeadIv.setVisibility(View.VISIBLE);
                    patientNertcVideoView.setVisibility(View.GONE);
                } else if (patientStream != 0) {
                    setupPatientVideo(patientStream);
                }
                // A doctorStream of 0, meaning no doctor video event has been seen, goes to the
                // bind branch with uid 0.
                if (doctorStream == 2) {
                    doctorHeadIv.setVisibility(View.VISIBLE);
                    docrotNertvVideoView.setVisibility(View.GONE);
                } else {
                    docrotNertvVideoView.setScalingType(1);
                    NERtcEx.getInstance().setupRemoteVideoCanvas(docrotNertvVideoView, doctorStream);
                    NERtcEx.getInstance().subscribeRemoteVideoStream(doctorStream, NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh, true);
                }
            }

            if (isFloatWindowShowing) {
                Intent intent = new Intent();
                intent.setAction(VideoWindowService.DOCTOR_CLOSE_VIDEO_CONVERSION);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }
            // Stops the service through its companion after the close broadcast, and clears the
            // flag so the next onRestart does nothing.
            VideoWindowService.Companion.stopService();
            isFloatWindowShowing = false;
        }
    }

    /**
     * The engine is initialized before joining, because joinChannel relies on the callback
     * registered in init.
     */
    @Override
    public void initListener() {
        initRtcEngine();
        joinChannel();
    }

    @OnClick({R.id.video_ll, R.id.speaker_ll, R.id.voice_ll, R.id.close_ll, R.id.tips_button_iv,
            R.id.small_window_iv, R.id.horizontal_vertical_ll, R.id.recommend_doctor_redial_ll})
    public void onClick(View view) {
        // Clicks are routed by view id; recommend_doctor_redial_ll is bound, but its case does
        // nothing.
        switch (view.getId()) {
            //开关摄像头
            case R.id.video_ll:
                toggleVideo();
                break;
            //开启扬声器
            case R.id.speaker_ll:
                toggleSpeaker();
                break;
            //开关麦克风
            case R.id.voice_ll:
                toggleMic();
                break;
            //关闭
            case R.id.close_ll:
                // When canClick returns false, the tap is dropped before any state changes.
                if (!NetworkUtils.canClick()) {
                    return;
                }
                // Set before the asynchronous leave, so an onStop during the wait does not open
                // the floating window.
                hangUpRequested = true;
                // Leaves the signalling channel first. Only after its result does the engine's
                // leaveChannel run, which fires onLeaveChannel to release the engine and finish.
                NIMClient.getService(SignallingService.class).leave(channelId, false, "").setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        NetworkUtils.postEvent(ResultCodes.EVENT_HANG_UP);
                        SpHelper.getInstance().remove("on_keydow_audio_video_float_window");
                        SpHelper.getInstance().putBoolean("user_call_status", false);
                        NERtcEx.getInstance().leaveChannel();
                    }

                    @Override
                    public void onFailed(int code) {
                        // Failure codes 10406 and 10404 run the same cleanup as success. Any other
                        // failure or an exception leaves the call up, with hangUpRequested already
                        // set.
                        if (code == 10406) {
                            NetworkUtils.postEvent(ResultCodes.EVENT_HANG_UP);
                            SpHelper.getInstance().remove("on_keydow_audio_video_float_window");
                            SpHelper.getInstance().putBoolean("user_call_status", false);
                            NERtcEx.getInstance().leaveChannel();
                        } else if (code == 10404) {
                            NetworkUtils.postEvent(ResultCodes.EVENT_HANG_UP);
                            SpHelper.getInstance().remove("on_keydow_audio_video_float_window");
                            SpHelper.getInstance().putBoolean("user_call_status", false);
                            NERtcEx.getInstance().leaveChannel();
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {

                    }
                });
                break;
            case R.id.recommend_doctor_redial_ll:
                break;
            case R.id.tips_button_iv:
                if (!NetworkUtils.canClick()) {
                    return;
                }
                // The stored flag makes showScreenShare keep the tip hidden on every later share.
                SpHelper.getInstance().putBoolean("audio_video_room_screen_share_tip", true);
                screenShareTipRl.setVisibility(View.GONE);
                break;
            case R.id.small_window_iv:
                minimizeToFloat(this);
                break;
            case R.id.horizontal_vertical_ll:
                // Requests the opposite of isHorizontal; the flag itself changes only when
                // onConfigurationChanged reports the new orientation.
                if (isHorizontal) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
        }
    }

    /**
     * Layout follows isScreenSharing, which callers set first. While sharing, it hides the grid
     * and controls and shows the full-screen view, with the tip shown until it has been dismissed
     * once. Otherwise it restores the grid. The canvas call always runs, with a null view when a
     * share stops.
     */
    public final void showScreenShare(NERtcVideoView view, long uid) {
        if (isScreenSharing) {
            wholeLl.setVisibility(View.GONE);
            screenShareRl.setVisibility(View.VISIBLE);
            screenShareNERtvVideoView.setVisibility(View.VISIBLE);
            videoLl.setVisibility(View.GONE);
            if (SpHelper.getInstance().getBoolean("audio_video_room_screen_share_tip", false)) {
                screenShareTipRl.setVisibility(View.GONE);
            } else {
                screenShareTipRl.setVisibility(View.VISIBLE);
            }
        } else {
            screenShareRl.setVisibility(View.GONE);
            screenShareNERtvVideoView.setVisibility(View.GONE);
            wholeLl.setVisibility(View.VISIBLE);
            videoLl.setVisibility(View.VISIBLE);
        }
        if (view != null) {
            view.setScalingType(0);
        }
        NERtcEx.getInstance().setupRemoteSubStreamVideoCanvas(view, uid);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_audio_video_room;
    }

    /**
     * Binds the local canvas before enabling video when turning on, and passes null when turning
     * off; the placeholder, view, icon and text all follow the new flag.
     */
    public final void toggleVideo() {
        isLocalVideoOn = !isLocalVideoOn;
        NERtcEx.getInstance().setupLocalVideoCanvas(isLocalVideoOn ? assistantDoctorNertvVideoView : null);
        NERtcEx.getInstance().enableLocalVideo(isLocalVideoOn);
        assistantDoctorHeadIv.setVisibility(isLocalVideoOn ? View.GONE : View.VISIBLE);
        assistantDoctorNertvVideoView.setVisibility(isLocalVideoOn ? View.VISIBLE : View.GONE);
        videoIv.setBackground(isLocalVideoOn ? getResources().getDrawable(R.mipmap.video_open) : getResources().getDrawable(R.mipmap.not_video_open));
        videoTv.setText(!isLocalVideoOn ? getResources().getString(R.string.open_video) : getResources().getString(R.string.not_open_video));
    }

    /**
     * onJoinChannel calls this once, so the first tap after joining turns the mic off; the local
     * mute badge shows while the mic is off.
     */
    public final void toggleMic() {
        isMicOn = !isMicOn;
        NERtcEx.getInstance().enableLocalAudio(isMicOn);
        voiceIv.setBackground(isMicOn ? getResources().getDrawable(R.mipmap.voice_open) : getResources().getDrawable(R.mipmap.not_voice_open));
        voiceTv.setText(isMicOn ? getResources().getString(R.string.open_voice) : getResources().getString(R.string.not_open_voice));
        assistantDoctorMuteLl.setVisibility(isMicOn ? View.GONE : View.VISIBLE);
    }

    /**
     * onJoinChannel calls this once to turn the speakerphone on; the on state shows the
     * not_open_speaker text resource.
     */
    public final void toggleSpeaker() {
        isSpeakerOn = !isSpeakerOn;
        NERtcEx.getInstance().setSpeakerphoneOn(isSpeakerOn);
        speakerIv.setBackground(isSpeakerOn ? getResources().getDrawable(R.mipmap.speaker_open) : getResources().getDrawable(R.mipmap.not_speaker_open));
        speakerTv.setText(isSpeakerOn ? getResources().getString(R.string.not_open_speaker) : getResources().getString(R.string.open_speaker));
    }

    @Override
    public void initData() {
        // Swipe-back is disabled here, and onKeyDown also consumes the back key.
        setSwipeBackEnable(false);
        roomId = getIntent().getStringExtra("room_id");
        // Defaults to -1 when the extra is missing.
        userId = getIntent().getLongExtra("user_id", -1);
        batchInfoList = (List<BatchInfoEntity>) getIntent().getSerializableExtra("list");
        members = (List<RoomOnByBizEntity.MembersDTO>) getIntent().getSerializableExtra("members");

        roomName = getIntent().getStringExtra("roomName");
        channelId = getIntent().getStringExtra("channelId");
        presenter = new AudioVideoRoomPresenter(this);
        // The Handler inside the animator binds to the looper of the thread running initData.
        controlAnimator = new ControlsAnimator();

        // String.valueOf stores the text "null" when room_id was missing.
        SpHelper.getInstance().putString("audio_video_room_id", String.valueOf(roomId));
        if (null != batchInfoList) {
            // More than three participants shows the recommended-doctor panel; with three or
            // fewer, its visibility stays as laid out.
            if (batchInfoList.size() > 3) {
                recommendDoctorRl.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < batchInfoList.size(); i++) {
                BatchInfoEntity entity = batchInfoList.get(i);
                // Role codes pick the panel. "A" tags the patient view. "B" tags the
                // recommended-doctor view when its accid equals the stored recommend_doctor value,
                // and the doctor view otherwise. "E" only loads the local panel's head image. A
                // later entry with the same role overwrites the earlier tag.
                if (entity.getEx().getRoleCode().equals("A")) {
                    patientNertcVideoView.setTag(entity.getId() + "_uid");
                    patientHeadImg = entity.getHeadImg();
                    patientHeadIv.setVisibility(View.VISIBLE);
                    Glide.with(this).load(entity.getHeadImg()).into(patientHeadIv);
                } else if (entity.getEx().getRoleCode().equals("B")) {
                    if (!TextUtils.isEmpty(SpHelper.getInstance().getString("recommend_doctor"))) {
                        if (entity.getAccid().equals(SpHelper.getInstance().getString("recommend_doctor"))) {
                            recommendDoctorNertvVideoView.setTag(entity.getId() + "_uid");
                            recommendDoctorHeadIv.setVisibility(View.VISIBLE);
                            Glide.with(this).load(entity.getHeadImg()).into(recommendDoctorHeadIv);
                        } else {
                            docrotNertvVideoView.setTag(entity.getId() + "_uid");
                            doctorHeadIv.setVisibility(View.VISIBLE);
                            Glide.with(this).load(entity.getHeadImg()).into(doctorHeadIv);
                        }
                    } else {
                        docrotNertvVideoView.setTag(entity.getId() + "_uid");
                        doctorHeadIv.setVisibility(View.VISIBLE);
                        Glide.with(this).load(entity.getHeadImg()).into(doctorHeadIv);
                    }
                } else if (entity.getEx().getRoleCode().equals("E")) {
                    Glide.with(this).load(entity.getHeadImg()).into(assistantDoctorHeadIv);
                }

            }
        }
        if (null != members) {
            for (int i = 0; i < members.size(); i++) {
                RoomOnByBizEntity.MembersDTO entity = members.get(i);
                String tagText = entity.getUid() + "_uid";
                // The patient member's isIn value sets the starting state. A value of 2 shows the
                // calling animation with status 1, 3 shows refused with status 2, 4 busy with 7, 5
                // left with 4, and 6 offline with 8. Any other value leaves the layout as is.
                if (tagText.equals(patientNertcVideoView.getTag())) {
                    if (entity.getIsIn() == 4) {
                        patientGifLl.setVisibility(View.GONE);
                        patientNertcVideoView.setVisibility(View.GONE);
                        patientHeadIv.setVisibility(View.VISIBLE);
                        patientRedialLl.setVisibility(View.VISIBLE);
                        patientStatusTv.setText("患者正忙");
                        callStatus = 7;
                    } else if (entity.getIsIn() == 2) {
                        patientGifLl.setVisibility(View.VISIBLE);
                        patientNertcVideoView.setVisibility(View.GONE);
                        patientHeadIv.setVisibility(View.VISIBLE);
                        patientRedialLl.setVisibility(View.GONE);

                        callStatus = 1;
                        VideoWindowService.callStatus = 1;
                    } else if (entity.getIsIn() == 3) {
                        patientGifLl.setVisibility(View.GONE);
                        patientNertcVideoView.setVisibility(View.GONE);
                        patientRedialLl.setVisibility(View.VISIBLE);
                        patientHeadIv.setVisibility(View.VISIBLE);
                        callStatus = 2;
                        patientStatusTv.setText("患者已拒绝");
                    } else if (entity.getIsIn() == 5) {
                        patientGifLl.setVisibility(View.GONE);
                        patientNertcVideoView.setVisibility(View.GONE);
                        patientRedialLl.setVisibility(View.VISIBLE);
                        patientHeadIv.setVisibility(View.VISIBLE);
                        callStatus = 4;
                        patientStatusTv.setText("患者已离开");
                    } else if (entity.getIsIn() == 6) {
                        callStatus = 8;
                        patientGifLl.setVisibility(View.GONE);
                        patientNertcVideoView.setVisibility(View.GONE);
                        patientRedialLl.setVisibility(View.VISIBLE);
                        patientHeadIv.setVisibility(View.VISIBLE);
                        patientStatusTv.setText("患者不在线，请联系患者");
                    }
                } else if (tagText.equals(docrotNertvVideoView.getTag())) {
                    // For the doctor, only isIn 4 changes the panel, switching it to the head
                    // image.
                    if (entity.getIsIn() == 4) {
                        doctorGifLl.setVisibility(View.GONE);
                        docrotNertvVideoView.setVisibility(View.GONE);
                        doctorHeadIv.setVisibility(View.VISIBLE);
                    }
                } else if (tagText.equals(recommendDoctorNertvVideoView.getTag())) {
                    // Uses the same isIn cases as the patient, with recommended-doctor texts; no
                    // status field changes.
                    if (entity.getIsIn() == 4) {
                        recommendDoctorGifLl.setVisibility(View.GONE);
                        recommendDoctorNertvVideoView.setVisibility(View.GONE);
                        recommendDoctorHeadIv.setVisibility(View.VISIBLE);
                        recommendDoctorRedialLl.setVisibility(View.VISIBLE);
                        recommendDoctorStatusTv.setText("推荐医生正忙");
                    } else if (entity.getIsIn() == 2) {
                        recommendDoctorGifLl.setVisibility(View.VISIBLE);
                        recommendDoctorNertvVideoView.setVisibility(View.GONE);
                        recommendDoctorHeadIv.setVisibility(View.VISIBLE);
                        recommendDoctorRedialLl.setVisibility(View.GONE);

                    } else if (entity.getIsIn() == 3) {
                        recommendDoctorGifLl.setVisibility(View.GONE);
                        recommendDoctorNertvVideoView.setVisibility(View.GONE);
                        recommendDoctorRedialLl.setVisibility(View.VISIBLE);
                        recommendDoctorHeadIv.setVisibility(View.VISIBLE);
                        recommendDoctorStatusTv.setText("推荐医生已拒绝");
                    } else if (entity.getIsIn() == 5) {
                        recommendDoctorGifLl.setVisibility(View.GONE);
                        recommendDoctorNertvVideoView.setVisibility(View.GONE);
                        recommendDoctorRedialLl.setVisibility(View.VISIBLE);
                        recommendDoctorHeadIv.setVisibility(View.VISIBLE);
                        recommendDoctorStatusTv.setText("推荐医生已离开");
                    } else if (entity.getIsIn() == 6) {
                        recommendDoctorGifLl.setVisibility(View.GONE);
                        recommendDoctorNertvVideoView.setVisibility(View.GONE);
                        recommendDoctorRedialLl.setVisibility(View.VISIBLE);
                        recommendDoctorHeadIv.setVisibility(View.VISIBLE);
                        recommendDoctorStatusTv.setText("推荐医生不在线，请联系推荐医生");
                    }
                }
            }

        }
        // This close broadcast goes out without checking isFloatWindowShowing, unlike those in the
        // callbacks.
        Intent intent = new Intent();
        intent.setAction(VideoWindowService.DOCTOR_CLOSE_VIDEO_CONVERSION);
        LocalBroadcastManager.getInstance(AudioVideoRoomActivity.this).sendBroadcast(intent);

    }

    @Override
    public void initView() {
        //设置患者和医生布局的宽高
        LinearLayout.LayoutParams patientParams = (LinearLayout.LayoutParams) patientRl.getLayoutParams();
        // Sizes use raw display pixels. On a 1080x2000 display the patient panel becomes 980 wide
        // and 900 tall (2000/2 - 100), and the doctor row 980 wide and 400 tall (2000/4 - 100),
        // before the dp margins.
        patientParams.height = getWindowManager().getDefaultDisplay().getHeight() / 2 - 100;
        patientParams.width = getWindowManager().getDefaultDisplay().getWidth() - 100;
        patientParams.setMargins(NetworkUtils.dp2px(this, 16.0F), NetworkUtils.dp2px(this, 15.0F), NetworkUtils.dp2px(this, 16.0F), 0);
        patientRl.setLayoutParams(patientParams);

        LinearLayout.LayoutParams doctorParams = (LinearLayout.LayoutParams) doctorLl.getLayoutParams();
        doctorParams.height = getWindowManager().getDefaultDisplay().getHeight() / 4 - 100;
        doctorParams.width = getWindowManager().getDefaultDisplay().getWidth() - 100;
        doctorParams.setMargins(NetworkUtils.dp2px(this, 16.0F), NetworkUtils.dp2px(this, 15.0F), NetworkUtils.dp2px(this, 16.0F), 0);
        doctorLl.setLayoutParams(doctorParams);

    }


    @Override
    public void applyImmersionIfEnabled() {
        // Status bar uses the dark colour with light icons, and fitsSystemWindows keeps the layout
        // below it.
        ImmersionBar.with(this).statusBarColor(R.color.black_222526).statusBarDarkFont(false).fitsSystemWindows(true).init();
    }

    @Override
    public void onUserInfoLoaded(InfoByUidEntity userInfo) {
        if (userInfo != null) {
            // Only asks the NIM user service for this accid; the value it returns is not read
            // here.
            NIMClient.getService(UserService.class).getUserInfo(userInfo.getAccid());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Permission is read from Settings.canDrawOverlays instead of the result code. The SDK
        // check keeps that API off devices older than M.
        if (requestCode == overlayRequestCode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(this)) {
            startFloatWindow();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posts the room-closed event and removes the stored call flag whatever path destroyed the
        // screen; the engine is released here as well.
        NetworkUtils.postEvent(ResultCodes.EVENT_ROOM_CLOSED);
        SpHelper.getInstance().remove("user_call_status");
        NERtcEx.getInstance().release();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The back key is consumed, so the call ends only through the close button, the
                // hang-up dialog or a disconnect.
                return true;
            default:
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Closes an overlay prompt left open when the user went to the settings screen.
        if (overlayPopup != null) {
            overlayPopup.dismiss();
        }
        resumeFromFloat();
    }

    @Override
    public void onStop() {
        super.onStop();
        //应用退到后台
        if (!hangUpRequested) {
            minimizeToFloat(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        event.getAction();
        return super.onTouchEvent(event);
    }

    public ControlsAnimator controlAnimator;


    @Override
    public void handleMessageEvent(MessageEvent messageEvent) {
        // Only CODE_37 events are handled. The payload is matched to a participant by accid, then
        // split by that participant's role and subBizType.
        if (messageEvent.getCode() == ResultCodes.CODE_37) {
            acceptInviteEntity = (AcceptInviteAndJoinEntity) messageEvent.getData();
            for (int i = 0; i < batchInfoList.size(); i++) {
                BatchInfoEntity entity = batchInfoList.get(i);
                if (entity.getAccid().equals(acceptInviteEntity.getSubBizAccid())) {
                    if (entity.getEx().getRoleCode().equals("A")) {
                        // For the patient, type 1 shows redial and sets only the service's static
                        // status to 2. Type 2 shows the calling animation with status 1, type 3
                        // busy with 7, and type 5 offline with 8. Each forwards its own broadcast
                        // while the floating window shows.
                        if (acceptInviteEntity.getSubBizType() == 1) {
                            patientGifLl.setVisibility(View.GONE);
                            patientRedialLl.setVisibility(View.VISIBLE);
                            //更新小窗口状态
                            VideoWindowService.callStatus = 2;
                            if (isFloatWindowShowing) {
                                Intent intent = new Intent();
                                intent.setAction(VideoWindowService.ACCOUNT_PATIENT_SHOW_REFUSE);
                                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                            }
                        } else if (acceptInviteEntity.getSubBizType() == 2) {
                            patientGifLl.setVisibility(View.VISIBLE);
                            patientRedialLl.setVisibility(View.GONE);
                            callStatus = 1;
                            //更新小窗口状态
                            VideoWindowService.callStatus = 1;
                            if (isFloatWindowShowing) {//如果小窗口在显示
                                Intent intent = new Intent();
                                intent.setAction(VideoWindowService.ACCOUNT_ON_CONNECTION);
                                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                            }
                        } else if (acceptInviteEntity.getSubBizType() == 3) {
                            patientStatusTv.setText("患者正忙");
                            patientGifLl.setVisibility(View.GONE);
                            patientRedialLl.setVisibility(View.VISIBLE);
                            callStatus = 7;
                            if (isFloatWindowShowing) {//如果小窗口在显示
                                Intent intent = new Intent();
                                intent.setAction(VideoWindowService.ACCOUNT_CONNECT_OVERTIME);
                                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                            }
                        } else if (acceptInviteEntity.getSubBizType() == 5) {
                            patientStatusTv.setText("患者不在线，请联系患者");
                            patientGifLl.setVisibility(View.GONE);
                            patientRedialLl.setVisibility(View.VISIBLE);
                            callStatus = 8;
                            if (isFloatWindowShowing) {//如果小窗口在显示
                                Intent intent = new Intent();
                                intent.setAction(VideoWindowService.ACCOUNT_CONNECT_DISCONNECT);
                                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                            }
                        }
                    } else if (entity.getEx().getRoleCode().equals("B")) {
                        // The recommended doctor gets the same four types with its own texts, and
                        // no status change or broadcast.
                        if (acceptInviteEntity.getSubBizType() == 1) {
                            recommendDoctorGifLl.setVisibility(View.GONE);
                            recommendDoctorRedialLl.setVisibility(View.VISIBLE);
                            recommendDoctorHeadIv.setVisibility(View.VISIBLE);
                        } else if (acceptInviteEntity.getSubBizType() == 2) {
                            recommendDoctorGifLl.setVisibility(View.VISIBLE);
                            recommendDoctorRedialLl.setVisibility(View.GONE);
                            recommendDoctorHeadIv.setVisibility(View.VISIBLE);
                        } else if (acceptInviteEntity.getSubBizType() == 3) {
                            recommendDoctorStatusTv.setText("推荐医生正忙");
                            recommendDoctorGifLl.setVisibility(View.GONE);
                            recommendDoctorHeadIv.setVisibility(View.VISIBLE);
                            recommendDoctorRedialLl.setVisibility(View.VISIBLE);
                        } else if (acceptInviteEntity.getSubBizType() == 5) {
                            recommendDoctorStatusTv.setText("推荐医生不在线");
                            recommendDoctorGifLl.setVisibility(View.GONE);
                            recommendDoctorHeadIv.setVisibility(View.VISIBLE);
                            recommendDoctorRedialLl.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //判断当前屏幕方向（横屏、竖屏）
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isHorizontal = true;
            horizontalVerticalTv.setText("切换为竖屏");
            horizontalVerticalIv.setBackground(getResources().getDrawable(R.mipmap.horizontal_vertical));
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            isHorizontal = false;
            horizontalVerticalTv.setText("切换为横屏");
            horizontalVerticalIv.setBackground(getResources().getDrawable(R.mipmap.vertical_horizontal));
        }
    }

    /**
     * Same leave flow as the close button, but the float-window flag is not removed, and only
     * failure code 10406 runs the cleanup.
     */
    public final void showHangUpDialog() {
        XPopup.Builder build = new XPopup.Builder(this);
        build.asConfirm("", "是否确认结束当前语音通话\n", "取消", "确认"
                , new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        hangUpRequested = true;
                        NIMClient.getService(SignallingService.class).leave(channelId, false, "").setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                NetworkUtils.postEvent(ResultCodes.EVENT_HANG_UP);
                                SpHelper.getInstance().putBoolean("user_call_status", false);
                                NERtcEx.getInstance().leaveChannel();
                            }

                            @Override
                            public void onFailed(int code) {
                                if (code == 10406) {
                                    NetworkUtils.postEvent(ResultCodes.EVENT_HANG_UP);
                                    SpHelper.getInstance().putBoolean("user_call_status", false);
                                    NERtcEx.getInstance().leaveChannel();
                                }
                            }

                            @Override
                            public void onException(Throwable throwable) {

                            }
                        });
                    }
                }, null, false).show();
    }

    /**
     * Slides the top bar rl2 and the bottom bar ll out of view and back with translationY
     * animations. A Handler and a runnable hide them after a delay, and the MODE_SHOW message is
     * what drives hiding.
     */
    public class ControlsAnimator {
        public static final int MODE_SHOW = 1;
        public static final int MODE_HIDE = 2;
        public ObjectAnimator rlAnimator;
        public ObjectAnimator llAnimator;

        public class HideHandler extends Handler {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // The MODE_SHOW message runs the slide-out: rl2 moves up 150 and ll down 240 over
                // one second. No code in this class sends MODE_HIDE.
                if (msg.what == MODE_SHOW) {
                    //属性动画：自动隐藏补间动画
                    rlAnimator = ObjectAnimator.ofFloat(rl2, "translationY", -150);
                    llAnimator = ObjectAnimator.ofFloat(ll, "translationY", 240);
                    rlAnimator.setDuration(1000);
                    llAnimator.setDuration(1000);
                    llAnimator.start();
                    rlAnimator.start();
                }
            }
        }

        /**
         * Posted with a delay by the show and reveal methods; when it runs, it sends MODE_SHOW to
         * the handler, which starts the slide-out.
         */
        public Runnable hideRunnable = new Runnable() {
            @Override
            public void run() {
                handler.obtainMessage(MODE_SHOW).sendToTarget();
            }
        };

        /**
         * Declared after hideRunnable, but the runnable reads handler only when it runs, and by
         * then this field is set.
         */
        public HideHandler handler = new HideHandler();

        //显示控件 手动点击屏幕后显示5秒后隐藏
        public void showControlsAutoHide() {
            //删除runnable任务
            handler.removeCallbacks(hideRunnable);
            //属性动画：不隐藏补间动画
            rlAnimator = ObjectAnimator.ofFloat(rl2, "translationY", 0);
            // Animates both bars back to offset 0 over one second. Because the pending runnable is
            // removed first, repeated taps restart the five-second wait rather than stacking
            // hides.
            llAnimator = ObjectAnimator.ofFloat(ll, "translationY", 0);
            rlAnimator.setDuration(1000);
            llAnimator.setDuration(1000);
            rlAnimator.start();
            llAnimator.start();
            //开启runnable任务，相当于五秒计时
            handler.postDelayed(hideRunnable, 5000);
        }

        //控件都被隐藏时先显示，1秒后自动隐藏
        public void revealControls() {
            // Restores visibility only when both bars are GONE at once. It does not reset
            // translationY, so a bar already slid away stays off-screen until another method moves
            // it back.
            handler.removeCallbacks(hideRunnable);
            if (rl2.getVisibility() == View.GONE
                    & ll.getVisibility() == View.GONE) {
                rl2.setVisibility(View.VISIBLE);
                ll.setVisibility(View.VISIBLE);
            }
            handler.postDelayed(hideRunnable, 1000);
        }

        //显示控件，常驻显示
        public void showControls() {
            // Same slide-in as showControlsAutoHide, but no hide is scheduled, so the bars stay
            // until hideControls or a delayed hide runs.
            handler.removeCallbacks(hideRunnable);
            rlAnimator = ObjectAnimator.ofFloat(rl2, "translationY", 0);
            llAnimator = ObjectAnimator.ofFloat(ll, "translationY", 0);
            rlAnimator.setDuration(1000);
            llAnimator.setDuration(1000);
            rlAnimator.start();
            llAnimator.start();
        }

        //隐藏控件
        public void hideControls() {
            // Cancels any scheduled hide and slides out at once, over two seconds instead of the
            // one second used by the delayed hide.
            handler.removeCallbacks(hideRunnable);
            rlAnimator = ObjectAnimator.ofFloat(rl2, "translationY", -150);
            llAnimator = ObjectAnimator.ofFloat(ll, "translationY", 240);
            rlAnimator.setDuration(2000);
            llAnimator.setDuration(2000);
            llAnimator.start();
            rlAnimator.start();
        }
    }

}
