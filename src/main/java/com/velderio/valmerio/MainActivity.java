/*
 * Hosts the app's main screen: it switches between three bottom-tab fragments and, once the user
 * is logged in, connects to the NIM instant-messaging service and reacts to its events. initData
 * reads the sub-role, creates the presenter and, when the stored login flag is set, calls loginIm.
 * On a successful IM login, loginIm registers every SDK observer through registerObservers(true),
 * and onDestroy removes them again. An incoming signalling invite shows a call card. The presenter
 * callbacks then collect business and team data, and answering leads through onRoomReady into the
 * audio/video room. callState, invitedEvent, acceptInviteEntity, callDialog and the timers are
 * shared by the observers, the click listener and the presenter callbacks, and most results are
 * broadcast to other screens as NetworkUtils event codes.
 */
package com.velderio.valmerio;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import utils.DateUtils2;
import utils.NetworkUtils;
import utils.VersionUtils;
import utils.WxApiManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.gyf.immersionbar.ImmersionBar;
import com.heytap.msp.push.HeytapPushManager;
import com.velderio.base.MainApplication;
import com.velderio.base.base.BaseActivity;
import com.velderio.base.im.session.NotificationAttachment;
import com.velderio.base.im.util.DateUtils;
import com.velderio.valmerio.bean.AcceptInviteAndJoinEntity;
import com.velderio.valmerio.bean.AppUpdataEntity;
import com.velderio.valmerio.bean.BatchInfoEntity;
import com.velderio.valmerio.bean.ChkUserInSignalEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.InquiryDetailEntity;
import com.velderio.valmerio.bean.NotificationCustomEntity;
import com.velderio.valmerio.bean.PrivateDoctorServerHomeDetailEntity;
import com.velderio.valmerio.bean.RoomInfoEntity;
import com.velderio.valmerio.bean.RoomOnByBizEntity;
import com.velderio.valmerio.home.NewHomeFragment;
import com.velderio.valmerio.im.AudioVideoRoomActivity;
import com.velderio.valmerio.login.LoginActivity;
import com.velderio.valmerio.mine.MineFragment;
import com.velderio.valmerio.patientmanagement.TeamAndPatientFragment;
import com.liys.dialoglib.LDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCloseEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.ControlEvent;
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.nimlib.sdk.avsignalling.event.UserJoinEvent;
import com.netease.nimlib.sdk.avsignalling.event.UserLeaveEvent;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import com.netease.nimlib.sdk.event.EventSubscribeServiceObserver;
import com.netease.nimlib.sdk.event.model.Event;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import dialog.AppUpdateDialog;
import dialog.OpenNotificationDialog;

import com.google.gson.Gson;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import contract.AudioVideoRoomContract;

import mvp.AudioVideoRoomPresenter;

import com.bumptech.glide.Glide;
import event.MessageEvent;

import util.ActivityStackManager;
import tools.AppUtils;
import util.SpHelper;
import toast.ToastUtils;

import com.bumptech.glide.request.target.SimpleTarget;

import app.doctor.constants.ResultCodes;
import com.bumptech.glide.request.transition.Transition;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Serves as the View of the audio/video room contract, so the presenter created in initData
 * reports its results through the on... callbacks below.
 */
public class MainActivity extends BaseActivity<AudioVideoRoomContract.Presenter> implements AudioVideoRoomContract.View {

    /**
     * Starts true and is cleared only by onPermissionResult, when a location permission comes back
     * denied.
     */
    public boolean permissionsGranted = true;
    /**
     * The tab indices are used as positions in tabNames (loaded from R.array.tab) and as cases in
     * createTabFragment, so their order must match that string array.
     */
    public static final int TAB_WORKBENCH = 0;
    public static final int TAB_PATIENT = 1;
    public static final int TAB_MINE = 2;
    public FragmentManager fragmentManager;
    public Fragment currentFragment;
    public ArrayList<String> tabNames;
    /**
     * Maps each publisher account to its latest event value and is filled by eventObserver; a
     * later event for the same account overwrites the earlier value. initData creates it before
     * loginIm can register the observer.
     */
    public static Map<String, Integer> userEventValues;
    /**
     * Static, so it holds whatever sub-role the most recent initData read from the launching
     * intent.
     */
    public static String userSubRole;
    /**
     * The invite currently shown on the call card; the click listener, onRoomReady and the timeout
     * use it to build reject/accept parameters and to post the caller's account.
     */
    public InvitedEvent invitedEvent;
    public RxPermissions rxPermissions;
    /**
     * Time of the last back press that showed the exit toast; onKeyDown compares against it with a
     * 2000 ms window.
     */
    public long lastBackPressTime = 0;
    public CountDownTimer call30sCountTimer;
    /**
     * Set to 1 while an incoming-call card is up (buildIncomingCallDialog) and back to 0 when the
     * call is accepted, rejected, cancelled or times out; while it is 1, any new INVITE is
     * rejected at once.
     */
    public int callState = 0;

    public Gson gson;

    /**
     * Parsed from the channel extension on INVITE or from CONTROL custom info; it later supplies
     * the business id and type for getRoomOnByBiz and the cid and room name for the room screen.
     */
    public AcceptInviteAndJoinEntity acceptInviteEntity;

    public RoundedImageView doctorHeadIv;
    public LinearLayout refuseAnswerLl, answerLl;
    public TextView doctorNameTv;

    /**
     * Reacts only to KICKOUT: it clears the stored login flag and token, logs out of the IM
     * service, opens the login screen, broadcasts CODE_26 and finishes this activity; every other
     * status is ignored.
     */
    public Observer<StatusCode> statusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode status) {
            if (status == StatusCode.KICKOUT) {
                SpHelper.getInstance().remove("user_login");
                SpHelper.getInstance().remove("user_token");
                NIMClient.getService(AuthService.class).logout();
                // Starts the login screen with the application context because this activity
                // finishes two lines later.
                LoginActivity.startLoginActivity(MainApplication.getInstance());
                NetworkUtils.postEvent(ResultCodes.CODE_26);
                finish();
            }
        }
    };
    /**
     * Posts CODE_112 once per event inside the loop, so a batch of three events stores three
     * values and posts three times; a null or empty batch does nothing.
     */
    public Observer<List<Event>> eventObserver = new Observer<List<Event>>() {
        @Override
        public void onEvent(List<Event> publisherList) {
            if (publisherList != null && publisherList.size() > 0) {
                for (Event event : publisherList) {
                    userEventValues.put(event.getPublisherAccount(), event.getEventValue());
                    NetworkUtils.postEvent(ResultCodes.CODE_112);
                }
            }

        }
    };


    //监听接收到的消息
    public Observer<List<RecentContact>> recentContactObserver =
            new Observer<List<RecentContact>>() {
                @Override
                public void onEvent(List<RecentContact> recentContactList) {

                    // Only contacts whose id equals the stored system notification account and
                    // whose attachment is a NotificationAttachment are handled. The attachment
                    // JSON is parsed into NotificationCustomEntity and its pageCode is mapped to
                    // an event code, and any page code not listed posts nothing.
                    for (RecentContact contact : recentContactList) {
                        //通知
                        if (contact.getContactId().equals(SpHelper.getInstance().getString("system_notification_accid"))
                                && contact.getAttachment() instanceof NotificationAttachment) {
                            NotificationAttachment attachment = (NotificationAttachment) contact.getAttachment();
                            NotificationCustomEntity notificationEntity = new Gson().fromJson(attachment.getJsonString(), NotificationCustomEntity.class);
                            if (notificationEntity.getPageCode().equals("ASSIS_INQUIRY_RECOMMEND")) {
                                NetworkUtils.postEvent(ResultCodes.CODE_43);
                            }
                            else if (notificationEntity.getPageCode().equals("ASSIS_INQUIRY_WAIT_RECEPT")) {
                                NetworkUtils.postEvent(ResultCodes.INQUIRY_WAIT_RECEPT);
                            }
                            else if (notificationEntity.getPageCode().equals("ASSIS_INQUIRY_WAIT_START")) {
                                NetworkUtils.postEvent(ResultCodes.CODE_45);
                            }
                            else if (notificationEntity.getPageCode().equals("ASSIS_INQUIRY_INQUIRYING")) {
                                NetworkUtils.postEvent(ResultCodes.CODE_46);
                            }
                            else if (notificationEntity.getPageCode().equals("ASSIS_INQUIRY_END")) {
                                // Posts the stored scroll position as text with CODE_47, so a
                                // stored position of 12 is sent as "12".
                                String postionStr = (!TextUtils.isEmpty(String.valueOf(SpHelper.getInstance().getInt("scrolled_position"))) ? String.valueOf(SpHelper.getInstance().getInt("scrolled_position")) : "0");
                                NetworkUtils.postEventWithData(ResultCodes.CODE_47, postionStr);
                            }
                            else if (notificationEntity.getPageCode().equals("ASSIS_INQUIRY_CHAT_2PROCESS")) {
                                // Only related-object type 100 forwards the related id; any other
                                // type posts nothing for this page code.
                                if (notificationEntity.getRelObjType() == 100) {
                                    NetworkUtils.postEventWithData(ResultCodes.CODE_65, notificationEntity.getRelObjId());
                                }
                            }
                            else if (notificationEntity.getPageCode().equals("ASSIS_INQUIRY_MEDICAL_HISTORY")) {
                                if (notificationEntity.getRelObjType() == 100) {
                                    NetworkUtils.postEventWithData(ResultCodes.CODE_77, notificationEntity.getRelObjId());
                                }

                            }
                            else if (notificationEntity.getPageCode().equals("ASSIS_INDEX_PRIVATE_DOCTOR")) {
                                NetworkUtils.postEvent(ResultCodes.CODE_86);
                            }
                            else if (notificationEntity.getPageCode().equals("ASSIS_PRIVATE_DOCTOR_WAIT_RECEPT")) {
                                NetworkUtils.postEvent(ResultCodes.CODE_87);
                            }
                            else if (notificationEntity.getPageCode().equals("ASSIS_PRIVATE_DOCTOR_PROCESSING")) {
                                NetworkUtils.postEvent(ResultCodes.CODE_88);
                            }
                            else if (notificationEntity.getPageCode().equals("ASSIS_PRIVATE_DOCTOR_COMPLETE")) {
                                NetworkUtils.postEvent(ResultCodes.CODE_89);
                            }
                            else if (notificationEntity.getPageCode().equals("ASSIS_PRIVATE_DOCTOR_REFUSE")) {
                                NetworkUtils.postEvent(ResultCodes.CODE_90);
                            }
                            else if (notificationEntity.getPageCode().equals("CHAT_MSG_READ")) {
                                // Forwards the related object id so listeners can tell which chat
                                // was read.
                                NetworkUtils.postEventWithData(ResultCodes.CODE_124, notificationEntity.getRelObjId());
                            }
                        }
                    }
                }
            };
    public Observer<List<NimUserInfo>> userInfoObserver = new Observer<List<NimUserInfo>>() {
        @Override
        public void onEvent(List<NimUserInfo> userInfoList) {
            //监听用户信息 如昵称、头像
        }
    };

    /**
     * These three fields are filled by the detail callbacks and onBatchInfo, and onRoomReady
     * passes them to the audio/video room screen; each keeps its previous value when a callback
     * skips it.
     */
    public String recommendDoctorAccid;
    public Long assisUid;
    public List<BatchInfoEntity> batchInfoList;

    /**
     * 注册/注销网络音视频来电呼叫监听
     */
    public final void registerObservers(boolean register) {
        // The same flag either subscribes or unsubscribes all five observers together; it is
        // called with true after IM login succeeds and with false in onDestroy, so each pairing
        // uses the same observer instances.
        NIMClient.getService(SignallingServiceObserver.class).observeOnlineNotification(signallingObserver, register);
        NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(userInfoObserver, register);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, register);
        NIMClient.getService(EventSubscribeServiceObserver.class).observeEventChanged(eventObserver, register);

    }

    public CountDownTimer secondTimer;
    public CountDownTimer acceptTimer;
    /**
     * Declared as a raw Observer so it can be registered for online signalling notifications; it
     * switches on the event type and casts the event to the matching subtype.
     */
    public Observer signallingObserver = new Observer<ChannelCommonEvent>() {
        @Override
        public void onEvent(ChannelCommonEvent event) {
            SignallingEventType type = event.getEventType();

            switch (type) {
                case INVITE:
                    // A second invite while a card is already up gets a busy rejection built from
                    // its own channel and request ids. invitedEvent is left untouched, so the call
                    // currently shown stays intact.
                    if (callState == 1) {
                        InvitedEvent busyEvent = (InvitedEvent) event;
                        InviteParamBuilder busyBuilder = new InviteParamBuilder(busyEvent.getChannelBaseInfo().getChannelId(),
                                busyEvent.getFromAccountId(), busyEvent.getRequestId());
                        busyBuilder.customInfo("助理医生正忙，无法接通");
                        NIMClient.getService(SignallingService.class).rejectInvite(busyBuilder);
                        break;
                    }
                    // The invite is stored before the call-status check, so even an invite that is
                    // rejected below replaces the previous invitedEvent.
                    invitedEvent = (InvitedEvent) event;
                    // user_call_status is true while the user is already in a call (set by
                    // onRoomReady success and by onUserInSignalChecked); in that case the else
                    // branch rejects with a message instead of showing a card.
                    if (!SpHelper.getInstance().getBoolean("user_call_status")) {
                        String accid = invitedEvent.getChannelBaseInfo().getCreatorAccountId();
                        String extStr = invitedEvent.getChannelBaseInfo().getChannelExt();
                        gson = new Gson();
                        acceptInviteEntity = gson.fromJson(extStr, AcceptInviteAndJoinEntity.class);
                        // Business type 2 loads an inquiry detail, 3 loads a private-doctor
                        // detail, and any other type loads room info; each of these callbacks ends
                        // by requesting batch info for the collected team accounts.
                        if (acceptInviteEntity.getBizType() == 2) {
                            presenter.getInquiryDetail((String) acceptInviteEntity.getBizId());
                        }
                        else if (acceptInviteEntity.getBizType() == 3) {
                            presenter.getPrivateDoctorDetail(acceptInviteEntity.getBizId().toString());
                        } else {
                            presenter.getRoomInfo(Objects.toString(acceptInviteEntity.getBizId()));
                        }

                        NetworkUtils.postEventWithData(ResultCodes.CODE_106, invitedEvent.getFromAccountId());
                        //收到邀请  弹出卡片
                        UserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(accid);
                        String docterName = (userInfo != null ? userInfo.getName() : "") + "医生";
                        String docterImg = userInfo != null ? userInfo.getAvatar() : null;
                        buildIncomingCallDialog(docterImg, docterName);
                    } else {
                        InviteParamBuilder paramBuilder = new InviteParamBuilder(invitedEvent.getChannelBaseInfo().getChannelId(),
                                invitedEvent.getFromAccountId(), invitedEvent.getRequestId());
                        paramBuilder.customInfo("助理医生正在语音通话中，无法接受邀请");
                        NIMClient.getService(SignallingService.class).rejectInvite(paramBuilder).setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {

                            }

                            @Override
                            public void onFailed(int code) {

                            }

                            @Override
                            public void onException(Throwable exception) {

                            }
                        });
                    }


                    break;
                case ACCEPT:
                    InviteAckEvent acneEvent = (InviteAckEvent) event;

                    break;
                case CLOSE:
                    // A closed channel only dismisses the card; callState, the call-status flag
                    // and the timeout timer are not reset here.
                    ChannelCloseEvent closeEvent = (ChannelCloseEvent) event;

                    if (callDialog != null) {
                        callDialog.dismiss();
                    }


                    break;
                case JOIN:
                    UserJoinEvent jeEvent = (UserJoinEvent) event;

                    break;
                case LEAVE:
                    UserLeaveEvent leaveEvent = (UserLeaveEvent) event;

                    break;
                case CANCEL_INVITE:
                    // The caller withdrew the invite, so the card is torn down, callState is
                    // reset, the 60-second timeout is stopped, CODE_106 is broadcast with the
                    // caller's account and the stored call-status flag is cleared.
                    CanceledInviteEvent ccevent = (CanceledInviteEvent) event;

                    if (callDialog != null) {
                        callDialog.dismiss();
                    }
                    if (callState == 1) {
                        callState = 0;
                    }
                    if (callTimeoutTimer != null) {
                        callTimeoutTimer.cancel();
                    }
                    NetworkUtils.postEventWithData(ResultCodes.CODE_106, ccevent.getFromAccountId());

                    SpHelper.getInstance().putBoolean("user_call_status", false);
                    break;
                case CONTROL:
                    ControlEvent coevent = (ControlEvent) event;
                    // The control event's custom info replaces acceptInviteEntity and is
                    // rebroadcast with CODE_37, so a later onRoomReady uses these values rather
                    // than the ones from the invite.
                    String customInfo = coevent.getCustomInfo();

                    gson = new Gson();
                    acceptInviteEntity = gson.fromJson(customInfo, AcceptInviteAndJoinEntity.class);
                    NetworkUtils.postEventWithData(ResultCodes.CODE_37, acceptInviteEntity);
                    break;
            }
        }
    };

    /**
     * Created afresh by each buildIncomingCallDialog; it is dismissed by CLOSE, CANCEL_INVITE, the
     * reject and accept callbacks and the timeout.
     */
    public LDialog callDialog;

    /**
     * Holds the 60-second timer started with each card; answering, rejecting or cancelling stops
     * it.
     */
    public CountDownTimer callTimeoutTimer;
    /**
     * Shared by the answer and reject buttons of the call card and dispatches on the clicked view
     * id.
     */
    public View.OnClickListener callClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.im_video_answer_ll:
                    // Holds true when either the camera or the record-audio permission is not
                    // granted; the single | evaluates both checks.
                    boolean hasPermission = (ContextCompat.checkSelfPermission(MainActivity.this,
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) |
                            (ContextCompat.checkSelfPermission(MainActivity.this,
                                    Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED);
                    if (hasPermission) {
                        // The timestamp is written by requestAvPermissions. If it was less than
                        // 172800000 ms (48 hours) ago, for example 10 hours, the user is sent to
                        // the app's settings page; otherwise the permissions are requested again.
                        long nowMills = SpHelper.getInstance().getLong("permission_camera_recode_audio");
                        // 两天内已申请过权限，引导去设置页
                        if (System.currentTimeMillis() - nowMills < 172800000L) {
                            ToastUtils.showToast(MainActivity.this, "请前往权限管理打开相机和音频权限", Toast.LENGTH_SHORT);
                            // go to setting
                            Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            localIntent.setData(Uri.fromParts("package", AppUtils.getPackageName(MainActivity.this), null));
                            try {
                                startActivity(localIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Returns before the timer is cancelled, so the 60-second timeout
                            // keeps running while the user is in settings.
                            return;
                        } else {
                            // Only asks for the permissions; the call is not accepted on this tap,
                            // because the answer button must be pressed again once both are
                            // granted.
                            requestAvPermissions();
                        }
                    } else {
                        //接受邀请并加入
                        presenter.getRoomOnByBiz(acceptInviteEntity.getBizId(), acceptInviteEntity.getBizType());
                    }

                    // Reached after both the accept request and the permission request, so the
                    // card no longer times out in either case.
                    if (callTimeoutTimer != null) {
                        callTimeoutTimer.cancel();
                    }


                    break;
                case R.id.im_video_refuse_answer_ll:
                    // Rejects the invite currently shown on the card. Success dismisses the card,
                    // resets callState, resyncs the signalling status, clears the call-status flag
                    // and broadcasts CODE_106. Failure and exception still dismiss the card and
                    // reset callState.
                    InviteParamBuilder paramBuilder = new InviteParamBuilder(invitedEvent.getChannelBaseInfo().getChannelId(),
                            invitedEvent.getFromAccountId(), invitedEvent.getRequestId());
                    NIMClient.getService(SignallingService.class).rejectInvite(paramBuilder).setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            callDialog.dismiss();
                            callState = 0;
                            //拒绝时上传或者更新信息
                            presenter.checkUserInSignal();
                            SpHelper.getInstance().putBoolean("user_call_status", false);
                            NetworkUtils.postEventWithData(ResultCodes.CODE_106, invitedEvent.getFromAccountId());


                        }

                        @Override
                        public void onFailed(int code) {
                            presenter.checkUserInSignal();
                            callState = 0;
                            callDialog.dismiss();

                        }

                        @Override
                        public void onException(Throwable exception) {
                            callDialog.dismiss();
                            callState = 0;


                        }
                    });
                    // Cancelled right away, before the asynchronous reject completes, so a slow
                    // reply cannot also trigger the timeout handler.
                    if (callTimeoutTimer != null) {
                        callTimeoutTimer.cancel();
                    }
                    break;
            }
        }
    };
    public List<String> accountList;
    /**
     * Comma-joined team member accounts, rebuilt by each detail callback and passed to
     * getBatchInfo.
     */
    public String teamAccounts = "";

    /**
     * Launches this screen with the sub-role extra that initData reads back into userSubRole.
     */
    public static void start(Context context, String subRole) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.putExtra("userSubRole", subRole);
        context.startActivity(intent);
    }

    @Override
    public void applyImmersionIfEnabled() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * The presenter must exist before loginIm runs, because loginIm calls presenter.uploadPushInfo
     * and its login callback calls presenter.checkUserInSignal.
     */
    @Override
    public void initData() {
        userSubRole = getIntent().getStringExtra("userSubRole");
        presenter = new AudioVideoRoomPresenter(this);
        presenter.loadInitialData();
        userEventValues = new HashMap<>();
        // 登录
        if (SpHelper.getInstance().getBoolean("user_login")) {
            // IM login happens here only when a login flag is already stored; otherwise a later
            // CODE_1 event in handleMessageEvent triggers it.
            loginIm();
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        // Opening the workbench tab both styles the bottom bar and adds its fragment through
        // switchTab.
        setSwipeBackEnable(false);
        updateBottomTab(TAB_WORKBENCH);
    }

    public static void ignoreRequestError(Throwable throwable) throws Exception {
    }

    @Override
    public void onAppUpdate(AppUpdataEntity entity) {

        // isForce 1 marks the update as forced and 2 as optional; any other value keeps the
        // previous isForceUpdate.
        if (entity != null) {
            if (entity.getIsForce() == 1) {
                isForceUpdate = true;
            } else if (entity.getIsForce() == 2) {
                isForceUpdate = false;
            }
            try {
                int result = VersionUtils.compareVersion(entity.getVersion(),
                        AppUtils.getVersionName(MainActivity.this));
                AppUpdateDialog appUpdateDialog = new AppUpdateDialog(this, entity.getVersionDesc(),
                        entity.getDownloadUrl(), isForceUpdate,
                        entity.getFileSize(), entity.getVersion());
                // A forced dialog result exits the whole app; an optional one records the current
                // time under update_app_long.
                appUpdateDialog.setOnUpdateListener(new AppUpdateDialog.OnUpdateListener() {

                    @Override
                    public void onResult(boolean isForce) {
                        if (isForce) {
                            MainActivity.this.exitApp();
                        } else {
                            SpHelper.getInstance().putLong("update_app_long", System.currentTimeMillis());
                        }
                    }
                });
                // The dialog is shown only when compareVersion returns 1; if the comparison or the
                // dialog construction throws, the exception is printed and no dialog appears.
                if (result == 1) {
                    appUpdateDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isForceUpdate;

    public boolean flag;

    /**
     * Throttled by two stored values. When IS_REQUEST_PERMISSIONS is false and the last request
     * was under 48 hours ago (for example 5 hours), the method returns. When the flag is true, it
     * always requests. The new timestamp is saved before the request, so a request that fails
     * still counts toward the throttle.
     */
    public final void requestAppPermissions() {
        long nowMills = SpHelper.getInstance().getLong("REQUEST_PERMISSIONS_TIME");
        if (!SpHelper.getInstance().getBoolean("IS_REQUEST_PERMISSIONS")) {
            if (System.currentTimeMillis() - nowMills < 172800000L) {
                return;
            }
        }
        SpHelper.getInstance().putLong("REQUEST_PERMISSIONS_TIME", System.currentTimeMillis());
        new RxPermissions(this)
                .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.SYSTEM_ALERT_WINDOW,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.ANSWER_PHONE_CALLS)
                .subscribe(MainActivity.this::onPermissionResult, error -> {
                    ignoreRequestError(error);
                });

    }

    /**
     * Only location permission results can clear permissionsGranted; a grant never sets it back to
     * true, and every other permission is ignored here.
     */
    private void onPermissionResult(Permission result) throws Exception {
        String permName = result.name;
        if (permName == Manifest.permission.ACCESS_COARSE_LOCATION ||
                permName == Manifest.permission.ACCESS_FINE_LOCATION) {
            if (!result.granted) {
                permissionsGranted = false;
            }
        }
    }

    /**
     * Saves the request time before asking, so the answer handler's 48-hour check sends the next
     * attempt within that window to the settings page.
     */
    public final void requestAvPermissions() {
        rxPermissions = new RxPermissions(MainActivity.this);
        SpHelper.getInstance().putLong("permission_camera_recode_audio", System.currentTimeMillis());
        rxPermissions
                .requestEach(Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO)
                .subscribe(MainActivity::onCameraPermissionResult, error -> {
                    ignorePermissionError(error);
                });
    }

    public static void ignorePermissionError(Throwable throwable) throws Exception {
    }

    public static void onCameraPermissionResult(Permission permissionEvent) throws Exception {
        Permission info = permissionEvent;
        String permissionName = info.name;
    }

    /**
     * Error causes whose message is "50001" or "50000" show the outer exception's message as a
     * toast; any other cause goes to handleLoginError. e.getCause() must be non-null here.
     */
    @Override
    public void onPrimaryError(Throwable e) {
        if (e.getCause().getMessage().equals("50001") || e.getCause().getMessage().equals("50000")) {

            ToastUtils.showMessage(MainActivity.this, e.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(e.getCause());
        }
    }

    @Override
    public void onUserInSignalChecked(ChkUserInSignalEntity entity) {
        if (entity != null) {
            // Mirrors the server's in-signal state into user_call_status, which the INVITE handler
            // checks before it shows a card.
            SpHelper.getInstance().putBoolean("user_call_status", entity.getInSignal());
            // The signal id is written only when a non-empty id is already stored, so a missing
            // stored id is never created here.
            if (!TextUtils.isEmpty(SpHelper.getInstance().getString("user_call_yunxin_id"))) {
                SpHelper.getInstance().putString("user_call_yunxin_id", entity.getSignalId());
            }
        }
    }

    @Override
    public void onUpdateFailed(Throwable e) {

    }

    /**
     * Acts only when notifications are disabled. A stored time of 0 means the dialog has never
     * been shown, so it is shown at once; otherwise DateUtils.isNextDay decides. If the stored
     * time cannot be parsed, the exception is printed and nothing is shown.
     */
    public final void showMessageDialogIfNeeded() {
        if (!isNotificationEnabled(MainActivity.this)) {
            Long nowMills = SpHelper.getInstance().getLong("open_msg_dialog_time", 0L);
            if (nowMills == 0L) {
                showMsgDialog();
            } else {
                try {
                    if (DateUtils.isNextDay(DateUtils.millis2String(nowMills))) {
                        showMsgDialog();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns false when the check itself throws.
     */
    public final boolean isNotificationEnabled(Context context) {
        NotificationManagerCompat notificationManagerCompat;
        boolean isOpened = false;
        try {
            notificationManagerCompat = NotificationManagerCompat.from(context);
            isOpened = notificationManagerCompat.areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOpened;
    }

    /**
     * 弹出打开消息弹框
     */
    public final void showMsgDialog() {
        // Skips the dialog while this activity is finishing or destroyed; otherwise the dialog is
        // attached to the top activity from the stack manager, and the show time is recorded only
        // after show() returns.
        if (isFinishing() || isDestroyed()) {
        } else {
            try {
                new OpenNotificationDialog(ActivityStackManager.getInstance().currentActivity()).show();
                SpHelper.getInstance().putLong("open_msg_dialog_time", DateUtils.getNowMills());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Finishes every tracked activity first and then ends the process 100 ms later, which gives
     * those finish calls time to be posted.
     */
    public final void exitApp() {
        ActivityStackManager.getInstance().finishAllActivity();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                System.exit(0);
            }
        }, 100);

    }

    @Override
    public void onLoadFailed(Throwable e) {
        handleLoginError(e.getCause());
    }

    @Override
    public void onRoomReady(RoomOnByBizEntity entity) {
        if (entity != null) {
            // Accepts and joins using the saved invite's channel, caller and request ids. On
            // success, when acceptInviteEntity is set, it resets callState, marks the user as in a
            // call, broadcasts CODE_78, stores the recommended doctor and opens the room with the
            // collected batch list, assistant uid, channel id and room members.
            InviteParamBuilder paramBuilder = new InviteParamBuilder(invitedEvent.getChannelBaseInfo().getChannelId(),
                    invitedEvent.getFromAccountId(), invitedEvent.getRequestId());
            NIMClient.getService(SignallingService.class).acceptInviteAndJoin(paramBuilder, 0L)
                    .setCallback(new RequestCallback<ChannelFullInfo>() {
                        @Override
                        public void onSuccess(ChannelFullInfo channelFullInfo) {
                            if (acceptInviteEntity != null) {
                                callState = 0;
                                SpHelper.getInstance().putBoolean("user_call_status", true);
                                NetworkUtils.postEventWithData(ResultCodes.CODE_78, invitedEvent.getFromAccountId());
                                SpHelper.getInstance().putString("recommend_doctor", recommendDoctorAccid);
                                AudioVideoRoomActivity.start(MainActivity.this, "", acceptInviteEntity.getCid(),
                                        batchInfoList, acceptInviteEntity.getRoomName(),
                                        assisUid, invitedEvent.getChannelBaseInfo().getChannelId(), entity.getMembers());

                                if (acceptTimer != null) {
                                    acceptTimer.cancel();
                                }
                                callDialog.dismiss();
                            }
                        }

                        @Override
                        public void onFailed(int code) {
                            // A failed join resets callState, resyncs the signalling status and
                            // clears the call-status flag so later invites are shown again; an
                            // exception only resets callState and dismisses the card.
                            callState = 0;
                            presenter.checkUserInSignal();
                            SpHelper.getInstance().putBoolean("user_call_status", false);
                            callDialog.dismiss();

                        }

                        @Override
                        public void onException(Throwable exception) {
                            callState = 0;
                            callDialog.dismiss();
                        }
                    });
        }
        // When the room entity reports its flag set, the card is dismissed immediately,
        // independent of the still-pending accept callback.
        if (entity != null && entity.getHasFlag()) {
            callDialog.dismiss();
        }
    }

    @Override
    public void onBatchInfo(List<BatchInfoEntity> batchInfoList) {
        // A null list is ignored, so the previously stored batch list stays in use.
        if (batchInfoList != null) {
            this.batchInfoList = batchInfoList;
        }
    }

    @Override
    public void onBatchFailed(Throwable e) {
        handleLoginError(e.getCause());
    }

    @Override
    public void onRoomInfo(RoomInfoEntity entity) {
        if (entity != null) {
            // The join buffer is cleared first so accounts from an earlier call are not appended
            // to this one.
            if (!TextUtils.isEmpty(teamAccounts)) {
                teamAccounts = "";
            }

            // The assistant uid is updated only when the room lists an assistant; otherwise the
            // previous value is kept.
            if (entity.getMembersBo().getAssis() != null) {
                assisUid = entity.getMembersBo().getAssis().getUid();
            }

            NimUIKit.getTeamProvider().fetchTeamMemberList(entity.getYxTeamId(), new SimpleCallback<List<TeamMember>>() {

                @Override
                public void onResult(boolean success, List<TeamMember> result, int code) {
                    // Members are joined in list order without a trailing comma, so members a, b
                    // and c give "a,b,c". A failed or empty fetch sends no batch request and
                    // leaves batchInfoList unchanged.
                    if (success && result != null && result.size() > 0) {
                        for (TeamMember member : result
                        ) {
                            if (TextUtils.isEmpty(teamAccounts)) {
                                teamAccounts = member.getAccount();
                            } else {
                                teamAccounts = teamAccounts + ("," + member.getAccount());
                            }
                        }
                        presenter.getBatchInfo("", teamAccounts);
                    }
                }
            });
        }
    }

    @Override
    public void onRecommendFailed(Throwable e) {
        handleLoginError(e.getCause());
    }

    @Override
    public void onInquiryDetail(InquiryDetailEntity inquiryDetail) {
        // The buffer is reset even when the detail is null, unlike the other two detail callbacks.
        if (!TextUtils.isEmpty(teamAccounts)) {
            teamAccounts = "";
        }
        if (inquiryDetail != null) {
            this.inquiryDetail = inquiryDetail;

            recommendDoctorAccid = inquiryDetail.getRecommendDoctorYxAccid();
            // Uses the chat's sender uid as the assistant uid and the chat's team id for the
            // member fetch, so getYxChatVo() must be non-null.
            assisUid = inquiryDetail.getYxChatVo().getFromUid();

            NimUIKit.getTeamProvider().fetchTeamMemberList(inquiryDetail.getYxChatVo().getTeamId(), new SimpleCallback<List<TeamMember>>() {

                @Override
                public void onResult(boolean success, List<TeamMember> result, int code) {
                    if (success && result != null && result.size() > 0) {
                        for (TeamMember member : result
                        ) {
                            if (TextUtils.isEmpty(teamAccounts)) {
                                teamAccounts = member.getAccount();
                            } else {
                                teamAccounts = teamAccounts + ("," + member.getAccount());
                            }
                        }
                        presenter.getBatchInfo("", teamAccounts);
                    }
                }
            });


        }
    }

    public InquiryDetailEntity inquiryDetail;

    @Override
    public void onPrivateDoctorDetail(PrivateDoctorServerHomeDetailEntity entity) {
        if (entity != null) {
            if (!TextUtils.isEmpty(teamAccounts)) {
                teamAccounts = "";
            }
            // Without a recommended doctor, the accid becomes an empty string, which onRoomReady
            // later stores as recommend_doctor.
            if (entity.getMembersBo().getRecommendDoctor() != null) {
                recommendDoctorAccid = entity.getMembersBo().getRecommendDoctor().getAccid();
            } else {
                recommendDoctorAccid = "";
            }
            // Unlike onRoomInfo, this line requires the assistant member to be present.
            assisUid = entity.getMembersBo().getAssis().getUid();

            NimUIKit.getTeamProvider().fetchTeamMemberList(entity.getYxTeamId(), new SimpleCallback<List<TeamMember>>() {

                @Override
                public void onResult(boolean success, List<TeamMember> result, int code) {
                    if (success && result != null && result.size() > 0) {
                        for (TeamMember member : result
                        ) {
                            if (TextUtils.isEmpty(teamAccounts)) {
                                teamAccounts = member.getAccount();
                            } else {
                                teamAccounts = teamAccounts + ("," + member.getAccount());
                            }
                        }
                        presenter.getBatchInfo("", teamAccounts);
                    }
                }
            });
        }
    }

    @Override
    public void onDataFailed(Throwable e) {
        // Uses the same split as onPrimaryError: causes with message "50001" or "50000" show a
        // toast, and everything else goes to handleLoginError.
        if (e.getCause().getMessage().equals("50001") || e.getCause().getMessage().equals("50000")) {

            ToastUtils.showMessage(MainActivity.this, e.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(e.getCause());
        }
    }

    @Override
    public void onDataLoaded(DataBean data) {

    }

    @Override
    public void onFetchFailed(Throwable e) {

    }

    @Override
    public void onCommitFailed(Throwable e) {

    }

    @OnClick({R.id.home_workbench_ll, R.id.home_patient_ll, R.id.home_mine_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_workbench_ll:
                updateBottomTab(TAB_WORKBENCH);
                break;
            case R.id.home_patient_ll:
                updateBottomTab(TAB_PATIENT);
                break;
            case R.id.home_mine_ll:
                updateBottomTab(TAB_MINE);
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same observer instances that loginIm registered, after the base class
        // has run its own teardown.
        registerObservers(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. A first press, or one more than 2000 ms after the last
        // toast, shows the toast and records the time; a press inside the window exits the app.
        // Presses at 0, 1500 and 4000 ms give a toast, then an exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.showToast(this, getResources().getString(R.string.exit_app), Toast.LENGTH_SHORT);
                lastBackPressTime = System.currentTimeMillis();
            } else {
                exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Clears the push badge count when returning to this screen while logged in.
        if (SpHelper.getInstance().getBoolean("user_login"))
            JPushInterface.setBadgeNumber(this, 0);
    }

    public void switchTab(int tabIndex) {
        // Lazily loads the tab names and the fragment manager on first use; each tab name doubles
        // as its fragment's tag.
        if (fragmentManager == null | tabNames == null) {
            String[] tabs = MainApplication.getInstance().getResources().getStringArray(R.array.tab);
            fragmentManager = getSupportFragmentManager();
            tabNames = new ArrayList<>(Arrays.asList(tabs));
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        currentFragment = fragmentManager.findFragmentByTag(tabNames.get(tabIndex));
        if (currentFragment == null) {
            currentFragment = createTabFragment(tabIndex);
        }

        // Every other tab fragment that is already added is hidden, so only the selected one is
        // visible and the hidden ones keep their state.
        for (int i = 0; i < tabNames.size(); i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(tabNames.get(i));
            if (fragment != null && fragment != currentFragment) {
                if (fragment.isAdded()) {
                    fragmentTransaction.hide(fragment);
                }
            }
        }
        if (currentFragment.isAdded()) {
            fragmentTransaction.show(currentFragment);
        } else {
            fragmentTransaction.add(R.id.fragment_container, currentFragment, tabNames.get(tabIndex));
        }

        // Committing while allowing state loss lets a tab switch happen after the state has been
        // saved. executePendingTransactions applies the change at once, so isAdded is accurate on
        // the next switch.
        fragmentTransaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }


    /**
     * Any index other than the patient and mine tabs, including unknown values, produces the home
     * fragment.
     */
    public final Fragment createTabFragment(int tabIndex) {
        Fragment fragment = null;
        switch (tabIndex) {
            case TAB_PATIENT:
                fragment = new TeamAndPatientFragment();
                break;
            case TAB_MINE:
                fragment = new MineFragment();
                break;
            case TAB_WORKBENCH:
                fragment = new NewHomeFragment();
                break;
            default:
                fragment = new NewHomeFragment();
        }
        return fragment;
    }

    /**
     * 切换不同的底部导航栏，显示不同的UI样式
     */
    public void updateBottomTab(int index) {

        // Tabs 0 and 2 reconfigure the immersive status bar; tab 1 keeps whatever style was
        // applied last. In every case, the selected tab's icon turns selected and its label green,
        // while the other two turn grey.
        if (index == 0) {
            ImmersionBar.with(this).transparentStatusBar().transparentNavigationBar().statusBarDarkFont(true).init();
            homeWorkbenchIv.setBackground(getResources().getDrawable(R.mipmap.workbench_image));
            homeWorkbenchTv.setTextColor(getResources().getColor(R.color.green_10ca8b));
            homePatientIv.setBackground(getResources().getDrawable(R.mipmap.navigation_patient_not_select));
            homePatientTv.setTextColor(getResources().getColor(R.color.grey_95));
            homeMineIv.setBackground(getResources().getDrawable(R.mipmap.navigation_mine_not_select));
            homeMineTv.setTextColor(getResources().getColor(R.color.grey_95));
        } else if (index == 1) {
            homePatientIv.setBackground(MainApplication.getInstance().getResources().getDrawable(R.mipmap.navigation_patient_select));
            homePatientTv.setTextColor(MainApplication.getInstance().getResources().getColor(R.color.green_10ca8b));
            homeWorkbenchIv.setBackground(MainApplication.getInstance().getResources().getDrawable(R.mipmap.navigation_workbench_not_select));
            homeWorkbenchTv.setTextColor(MainApplication.getInstance().getResources().getColor(R.color.grey_95));
            homeMineIv.setBackground(MainApplication.getInstance().getResources().getDrawable(R.mipmap.navigation_mine_not_select));
            homeMineTv.setTextColor(MainApplication.getInstance().getResources().getColor(R.color.grey_95));
        } else if (index == 2) {
            ImmersionBar.with(this).transparentStatusBar().statusBarColor(R.color.white).statusBarDarkFont(true).init();
            homeMineIv.setBackground(getResources().getDrawable(R.mipmap.navigation_mine_select));
            homeMineTv.setTextColor(getResources().getColor(R.color.green_10ca8b));
            homePatientIv.setBackground(getResources().getDrawable(R.mipmap.navigation_patient_not_select));
            homePatientTv.setTextColor(getResources().getColor(R.color.grey_95));
            homeWorkbenchIv.setBackground(getResources().getDrawable(R.mipmap.navigation_workbench_not_select));
            homeWorkbenchTv.setTextColor(getResources().getColor(R.color.grey_95));
        }
        switchTab(index);
    }

    @BindView(R.id.home_workbench_iv)
    public ImageView homeWorkbenchIv;
    @BindView(R.id.home_workbench_tv)
    public TextView homeWorkbenchTv;
    @BindView(R.id.home_workbench_ll)
    public RelativeLayout homeWorkbenchLl;

    @BindView(R.id.home_patient_iv)
    public ImageView homePatientIv;
    @BindView(R.id.home_patient_tv)
    public TextView homePatientTv;

    @BindView(R.id.total_tv)
    public TextView totalTv;
    @BindView(R.id.unread_number_tv)
    public TextView unreadNumberTv;

    @BindView(R.id.home_mine_iv)
    public ImageView homeMineIv;
    @BindView(R.id.home_mine_tv)
    public TextView homeMineTv;
    @BindView(R.id.home_mine_ll)
    public LinearLayout homeMineLl;

    @Override
    public void handleMessageEvent(MessageEvent messageEvent) {
        // CODE_1 starts the IM login. CODE_92 drives the unread badge and CODE_127 drives the
        // total badge.
        if (messageEvent.getCode() == ResultCodes.CODE_1) {
            loginIm();
        } else if (messageEvent.getCode() == ResultCodes.CODE_20) {
            //此事件不处理
        } else if (messageEvent.getCode() == ResultCodes.CODE_92) {
            int unreadMessage = (int) messageEvent.getData();
            if (unreadMessage > 0) {
                unreadNumberTv.setVisibility(View.VISIBLE);
                // Counts above 99 show "99+"; for example 150 shows "99+", 7 shows "7", and 0 or a
                // negative count hides the badge.
                if (unreadMessage > 99)
                    unreadNumberTv.setText("99+");
                else {
                    unreadNumberTv.setText(String.valueOf(unreadMessage));
                }
            } else {
                unreadNumberTv.setVisibility(View.GONE);
            }
        } else if (messageEvent.getCode() == ResultCodes.CODE_127) {
            int totalHomeAllCount = (int) messageEvent.getData();
            if (totalHomeAllCount > 0) {
                totalTv.setVisibility(View.VISIBLE);
                if (totalHomeAllCount > 99)
                    totalTv.setText("99+");
                else {
                    totalTv.setText(totalHomeAllCount + "");
                }
            } else {
                totalTv.setVisibility(View.GONE);
            }
        }
    }

    public final void loginIm() {

        // Runs in a fixed order: the notification prompt, the share SDK registration, reading the
        // IM credentials, choosing the push source, the notification channel, the push-info upload
        // and then the IM login.
        showMessageDialogIfNeeded();

        WxApiManager.getInstance(MainApplication.getInstance()).registerApp();

        //云信登录
        final String account = SpHelper.getInstance().getString("yunxin_accid");
        final String token = SpHelper.getInstance().getString("yunxin_token");
        String registrationId = JPushInterface.getRegistrationID(MainApplication.getInstance());
        int pushSource;
        // The device brand string is matched exactly and case-sensitively against four values,
        // which give push sources 1, 2, 4 and 5; any other brand gives 99.
        if (DateUtils2.getDeviceBrand().equals("Xiaomi")) {
            pushSource = 1;
        } else if (DateUtils2.getDeviceBrand().equals("HUAWEI")) {
            pushSource = 2;
        } else if (DateUtils2.getDeviceBrand().equals("vivo")) {
            pushSource = 4;
        } else if (DateUtils2.getDeviceBrand().equals("OPPO")) {
            pushSource = 5;
        } else {
            pushSource = 99;
        }
        // The notification channel is created only on API 26 or later and only when the push
        // library reports support on this device.
        if (HeytapPushManager.isSupportPush(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("hulu_common", "自定义通知", NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.enableVibration(true);
            manager.createNotificationChannel(channel);
        }
        // Push info is uploaded before the IM login and whatever its outcome.
        presenter.uploadPushInfo(pushSource, registrationId);

        // On success it registers all observers, resyncs the signalling status, creates an empty
        // P2P recent contact for the system notification account when one is stored, and
        // broadcasts IM_LOGIN_SUCCESS. On failure or exception it only shows a toast, and the
        // observers stay unregistered.
        NimUIKit.login(new LoginInfo(account, token), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo loginInfo) {
                //接听网络通话信息
                registerObservers(true);
                presenter.checkUserInSignal();
                if (!TextUtils.isEmpty(SpHelper.getInstance().getString("system_notification_accid")))
                    NIMClient.getService(MsgService.class).createEmptyRecentContact(SpHelper.getInstance().getString("system_notification_accid"), SessionTypeEnum.P2P, 0, 5000, false);
                NetworkUtils.postEvent(ResultCodes.IM_LOGIN_SUCCESS);

            }

            @Override
            public void onFailed(int code) {
                ToastUtils.showToast(MainActivity.this, "消息服务登录失败，将收不到消息和来电", Toast.LENGTH_SHORT);
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtils.showToast(MainActivity.this, "消息服务登录失败，将收不到消息和来电", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * 创建弹框
     */
    public final void buildIncomingCallDialog(String customDrawable, String name) {

        // callState is set before the card is built, so any invite arriving from now on gets the
        // busy rejection.
        callState = 1;
        // The dialog is attached to whichever activity is on top of the stack, which lets a call
        // card appear over other screens.
        callDialog = LDialog.newInstance(ActivityStackManager.getInstance().currentActivity(), R.layout.im_video_diaolog_layout);
        callDialog.setMaskValue(0.9f);

        doctorHeadIv = (RoundedImageView) callDialog.getView(R.id.im_doctor_head_iv);
        doctorNameTv = callDialog.findViewById(R.id.im_doctor_name_tv);
        refuseAnswerLl = callDialog.findViewById(R.id.im_video_refuse_answer_ll);
        answerLl = callDialog.findViewById(R.id.im_video_answer_ll);

        refuseAnswerLl.setOnClickListener(callClickListener);
        answerLl.setOnClickListener(callClickListener);

        // The avatar loads asynchronously into the round image view; a null URL leaves the
        // placeholder in place.
        Glide.with(this).load(customDrawable).placeholder(R.mipmap.morentouxiang)
                .into(new SimpleTarget<Drawable>() {

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        doctorHeadIv.setImageDrawable(resource);
                    }
                });

        doctorNameTv.setText(name);

        callDialog.show();

        // Each card starts its own 60-second timeout, and the new timer replaces the reference in
        // callTimeoutTimer.
        startCallTimeout();
    }

    public final void startCallTimeout() {
        // Runs for 60000 ms with 1000 ms ticks that do nothing. When it finishes and a card
        // exists, it dismisses the card, resets callState, clears the call-status flag and
        // broadcasts CODE_106 with the caller's account.
        callTimeoutTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (callDialog != null) {
                    callDialog.dismiss();
                    callState = 0;
                    SpHelper.getInstance().putBoolean("user_call_status", false);
                    NetworkUtils.postEventWithData(ResultCodes.CODE_106, invitedEvent.getFromAccountId());
                    callTimeoutTimer.cancel();
                }
            }
        }.start();
    }


}
