/*
 * Runs a team chat screen tied to a time-limited service. It hosts a MessageFragment built from
 * the launch extras and registers itself as the fragment's click and permission listeners, turning
 * those callbacks into navigation, repository requests and popups. onCreate reads the extras,
 * shows the remaining service time kept fresh by an Rx timer, and loads the team members, whose
 * accounts feed a batch-info request for the horizontal member strip. IM SDK observers and two
 * LiveData singletons are registered by registerTeamUpdateObserver(true) and removed by the false
 * call in onDestroy, which also stops the timer, the audio player and EventBus. State such as
 * patientId is shared between observers and handlers, and SpHelper keys carry permission request
 * times and call status.
 */
package com.velderio.valmerio.im;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.ImageSaver;
import utils.NetworkUtils;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.json.JSONException;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.velderio.base.im.session.CustomAttachParser;
import com.velderio.base.withdraw.MessageLiveData;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.AttachStrEntity;
import com.velderio.valmerio.bean.BatchInfoEntity;
import com.velderio.valmerio.bean.CallPhoneEntity;
import com.velderio.valmerio.bean.CommonPhrasesListEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.RoomOnByBizEntity;
import com.velderio.valmerio.bean.ThePatientListEntity;
import com.velderio.valmerio.doctor.DoctorHomePageActivity;
import com.velderio.valmerio.doctor.assistant.SelectPatientSendRecordActivity;
import com.velderio.valmerio.doctor.assistant.SendRecordActivity;
import com.velderio.valmerio.im.adapter.CommonPhrasesListAdapter;
import com.velderio.valmerio.im.adapter.RoomPersonnelAdapter;
import com.velderio.valmerio.im.adapter.TeamMemberAdapter;
import com.velderio.valmerio.mine.ComplainActivity;
import com.velderio.valmerio.patient.InformationActivity;
import com.velderio.valmerio.patientmanagement.AssistantDoctorHomePageActivity;
import com.velderio.valmerio.patientmanagement.CommonPhrasesEditActivity;
import com.velderio.valmerio.patientmanagement.EnterPatientFileActivity;
import com.velderio.valmerio.patientmanagement.ShareZalleLiaActivity;
import com.velderio.valmerio.widget.custompop.CommonMessageLongPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.team.TeamDataChangedObserver;
import com.netease.nim.uikit.api.model.team.TeamMemberDataChangedObserver;
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.session.helper.MessageHelper;
import com.netease.nim.uikit.business.session.viewholder.livedata.AudioMessageLiveData;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMMessage;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import com.google.gson.Gson;

import com.lxj.xpopup.XPopup;


import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import app.base.ScreenUtils;

import org.greenrobot.eventbus.ThreadMode;

import event.MessageEvent;

import io.reactivex.Observable;


import io.reactivex.android.schedulers.AndroidSchedulers;

import util.ActivityStackManager;
import tools.AppUtils;
import util.SpHelper;
import toast.ToastUtils;


import io.reactivex.disposables.Disposable;

import app.doctor.constants.ResultCodes;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;


import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.chat.DoctorRepository;

/**
 * The MessageFragment interfaces below are the fragment's hooks back into this screen. fragment()
 * hands this activity to the fragment's setters, so these handlers run when the user acts inside
 * the fragment. Most of them return early when NetworkUtils reports no network, then either open
 * another activity or start a repository request whose errors go through handleRequestError.
 */
public class PrivateDoctorTeamActivity extends BaseMessageActivity implements MessageFragment.DataLoadingListener, MessageFragment.MessageMedicalRecordClick,
        MessageFragment.MessageFillInClick, MessageFragment.MessagePatientInformationClick, MessageFragment.MessagePrivateDoctorInformationClick,
        MessageFragment.CallPhonePatientClickListener, MessageFragment.CallPhoneDoctorClickListener, MessageFragment.MessageFeedBackClick,
        MessageFragment.AudioPermissionRequestListener, MessageFragment.VideoClickPermissionListener, MessageFragment.RequestPermissionClickListener,
        MessageFragment.MessageZalleLiaShareListener, MessageFragment.MessageFragmentAvatarClick, MessageFragment.ImageRequestPermissionClickListener,
        MessageFragment.MessageFragmentMessageLongPressClick, MessageFragment.MessageCommonPhrasesClick, MessageFragment.MessageCommonPhrasesEditClick {

    /**
     * True while the rl4 personnel panel is hidden. A team_personnel_ll tap flips it, and
     * hidePersonnelHandler sets it back to true when the panel collapses on its own, so the next
     * tap expands again.
     */
    public boolean personnelListCollapsed = true;

    /**
     * Passed to MessageFragment.setPrivateDoctor and to InformationActivity.launch as this
     * screen's identifier; getClassName returns it.
     */
    public static String className = "com.velderio.valmerio.im.PrivateDoctorTeamActivity";

    public static String getClassName() {
        return className;
    }

    @BindView(R.id.header_name)
    public TextView headerName;
    @BindView(R.id.start_status_tv)
    public TextView startStatusTv;
    @BindView(R.id.black)
    public ImageView black;
    /**
     * Service end as epoch milliseconds from the serverEndTime extra. A value of 0 or one already
     * in the past makes onCreate show the ended state instead of starting the countdown.
     */
    public long serverEndTime;
    /**
     * -1 when the patientId extra is absent. patientInfoMessageObserver overwrites it from
     * incoming patient cards and fillInClickListener caches the first server-listed patient in it;
     * avatarClickListener, fillInClickListener and the enter-patient-file action read it.
     */
    public int patientId;
    /**
     * Business id from the extras, sent with the virtual phone binding, to SendRecordActivity and
     * to the doctor home page.
     */
    public int bizId;
    /**
     * Current countdown subscription. cancelCountdown disposes it before a new one starts, so only
     * one timer refreshes the label at a time.
     */
    public Disposable timerDisposable;
    /**
     * Key sent to getPatientList and passed to the select-patient and share screens.
     */
    public String serverNo;
    public int doctorId;
    public Integer doctorIdExtra;
    public MessageFragment messageFragment;
    /**
     * IM account of the doctor; avatarClickListener compares a message sender against it to open
     * the doctor home page.
     */
    public String doctorAccid;
    public String patientAccid;
    /**
     * Read from the assisAccountId extra with 0 as default, and passed to
     * AssistantDoctorHomePageActivity when the user taps their own avatar.
     */
    public Integer assistantAccountId;

    @BindView(R.id.jiantou_iv)
    public ImageView jiantouIv;
    @BindView(R.id.team_personnel_tv)
    public TextView teamPersonnelTv;
    @BindView(R.id.view)
    public View view;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * NimUserInfo for the team accounts, read from the UIKit user provider right after the member
     * fetch.
     */
    public List<NimUserInfo> userInfoList;

    public TeamMemberAdapter teamMemberAdapter;

    /**
     * Comma-joined member accounts built in the member callback: members a, b and c give "a,b,c".
     * It starts empty and is sent unchanged to getBatchInfo.
     */
    public String accountList = "";
    /**
     * Last non-null batch-info result, handed to AudioVideoRoomActivity when a call is joined;
     * null until that request succeeds.
     */
    public List<BatchInfoEntity> batchInfoList;

    /**
     * Bound to the main looper so the download receiver can post UI work from it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Player for voice messages requested through AudioMessageLiveData. playAudio releases the
     * previous instance before creating a new one, and onDestroy stops and releases it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Filled from getRoomOnByBiz just before joinAudioRoom runs; joinAudioRoom reads its room id,
     * cid and cname.
     */
    public RoomOnByBizEntity roomEntity;
    /**
     * Channel id from the same room query, used as the signalling channel to join.
     */
    public String channelName;
    public RoomPersonnelAdapter roomPersonnelAdapter;

    @BindView(R.id.online_tv)
    public TextView onlineTv;
    @BindView(R.id.rl3)
    public RelativeLayout rl3;

    @BindView(R.id.rl5)
    public RelativeLayout rl5;
    @BindView(R.id.rl4)
    public RelativeLayout rl4;
    /**
     * Built during construction on the main thread, so message 1 sent from the five-second
     * background thread in onClick is handled on the UI thread. It hides rl4, marks the panel
     * collapsed and restores the down arrow; the rl4 check skips the work when the bound view is
     * missing. onDestroy removes pending messages.
     */
    public Handler hidePersonnelHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (rl4 != null) {
                        rl4.setVisibility(View.GONE);
                        personnelListCollapsed = true;
                        jiantouIv.setImageDrawable(getResources().getDrawable(R.mipmap.jiantou));
                    }
                    break;
            }
        }
    };
    @BindView(R.id.recyclerView2)
    public RecyclerView recyclerView2;
    /**
     * Set only through updateTeamInfo, which ignores null; teamDataObserver compares against it.
     */
    public Team team;
    /**
     * Shared by requestAudioPermission and requestCameraAudioPermission, each of which replaces it
     * with a new RxPermissions before asking.
     */
    public RxPermissions permissionRequester;
    /**
     * Built once by initCallingPopup and shown from the join-room flow when another call is
     * recorded as active.
     */
    public ConfirmPopupView confirmPopup;
    public Integer placeholderId;
    public Integer secondaryId;
    public Integer tempId;

    @Override
    public int getContentViewId() {
        // Layout inflated for this screen; the BindView fields above refer to ids inside it.
        return R.layout.activity_private_doctor_team;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public boolean enableSensor() {
        return false;
    }

    /**
     * Packs the arguments as extras under fixed keys: dooctorId goes under doctorId, Uid under
     * formUid and assisAccountId under assisAccountId. onCreate, joinAudioRoom,
     * messageFeedBackClickListener and fragment() read these keys back, so renaming one here needs
     * the same change where it is read.
     */
    public static void launch(Context context, String account, String name, Integer patientId, String serverNo, Long serverEndTime, Integer bizId, Integer dooctorId, Integer bizType, Integer bizNo, Integer Uid, Integer id, String doctorAccid, String patientAccid, Integer assisAccountId) {
        Intent intent = new Intent();
        intent.setClass(context, PrivateDoctorTeamActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("name", name);
        intent.putExtra("patientId", patientId);
        intent.putExtra("doctorId", dooctorId);
        intent.putExtra("serverNo", serverNo);
        intent.putExtra("serverEndTime", serverEndTime);
        intent.putExtra("bizId", bizId);
        intent.putExtra("bizType", bizType);
        intent.putExtra("bizNo", bizNo);
        intent.putExtra("formUid", Uid);
        intent.putExtra("id", id);
        intent.putExtra("doctorAccid", doctorAccid);
        intent.putExtra("patientAccid", patientAccid);
        intent.putExtra("assisAccountId", assisAccountId);
        context.startActivity(intent);
    }

    /**
     * Reuses the launch extras as the fragment arguments with type set to SessionTypeEnum.Team,
     * stores the instance in messageFragment and registers this activity for the fragment's
     * callbacks. messageFragment is assigned only here, and onCreate, the observers and the click
     * handlers call it, so they depend on this having run first.
     */
    @Override
    public MessageFragment fragment() {
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.Team);
        messageFragment = new MessageFragment();
        messageFragment.setArguments(arguments);
        messageFragment.setContainerId(R.id.message_fragment_container);
        messageFragment.setPrivateDoctor(className);
        messageFragment.setMessageMedicalRecordClick(this);
        messageFragment.setMessageFillInClick(this);
        messageFragment.setMessagePatientInformationClick(this);
        messageFragment.setMessagePrivateDoctorInformationClick(this);
        messageFragment.setCallPhonePatientClickListener(this);
        messageFragment.setDoctorClickListener(this);
        messageFragment.setDataLoadingListener(this);
        messageFragment.setAudioPermissionRequestListener(this);
        messageFragment.setVideoClickPermissionListener(this);
        messageFragment.setRequestPermissionClickListener(this);
        messageFragment.setMessageZalleLiaShareListener(this);
        messageFragment.setMessageFragmentAvatarClick(this);
        messageFragment.setImageRequestPermissionClickListener(this);
        messageFragment.setMessageFragmentMessageLongPressClick(this);
        messageFragment.setMessageFeedBackClick(this);
        messageFragment.setMessageCommonPhrasesClick(this);
        messageFragment.setMessageCommonPhrasesEditClick(this);
        return messageFragment;
    }

    @Override
    public void ImageClickListener() {

    }

    /**
     * Called by the fragment when loading finishes. A new background thread waits 500 ms and then
     * posts SCROLLED_POSITION_CHANGED carrying the scrolled_position value stored in SpHelper.
     */
    @Override
    public void dataLoadingListener() {

        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(500);
                    NetworkUtils.postEvent(ResultCodes.SCROLLED_POSITION_CHANGED, String.valueOf(SpHelper.getInstance().getInt("scrolled_position")));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added to the activity stack here and removed again in onDestroy.
        ActivityStackManager.getInstance().addActivity(this);
        // The check prevents a second register call for the same subscriber; onDestroy unregisters
        // under the matching check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        serverEndTime = getIntent().getLongExtra("serverEndTime", 0);
        bizId = getIntent().getIntExtra("bizId", 0);
        patientId = getIntent().getIntExtra("patientId", -1);
        doctorId = getIntent().getIntExtra("doctorId", 0);
        serverNo = getIntent().getStringExtra("serverNo");
        doctorIdExtra = getIntent().getIntExtra("dooctorId", 0);
        doctorAccid = getIntent().getStringExtra("doctorAccid");
        patientAccid = getIntent().getStringExtra("patientAccid");
        assistantAccountId = getIntent().getIntExtra("assisAccountId", 0);
        // Both LiveData singletons are cleared before registerTeamUpdateObserver observes them.
        // LiveData hands its current value to a newly active observer, and both observers ignore
        // empty strings, so text or an audio url left from an earlier screen is not replayed here.
        MessageLiveData.getInstance().setData("");
        AudioMessageLiveData.getInstance().setData("");
        registerTeamUpdateObserver(true);
        serverEndTime = getIntent().getLongExtra("serverEndTime", 0);

        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
        initRv();
        initCallingPopup();
        // An end time in the future starts the countdown. A past end time colors the label green,
        // shows the ended text and calls setIsPrivateDoctor(true). An end time of 0, meaning no
        // extra, shows the same text and makes the same call without changing the color.
        if (serverEndTime > 0) {
            long currentTime = System.currentTimeMillis();
            long timeDifference = serverEndTime - currentTime;
            long hours = timeDifference / (1000 * 60 * 60);
            if (timeDifference <= 0) {
                startStatusTv.setTextColor(getResources().getColor(R.color.green_new));
                startStatusTv.setText("服务已结束");
                messageFragment.setIsPrivateDoctor(true);
            } else {
                startServiceCountdown();
            }
        } else {
            startStatusTv.setText("服务已结束");
            messageFragment.setIsPrivateDoctor(true);
        }
        // Title comes from the name extra passed to launch.
        headerName.setText(getIntent().getStringExtra("name"));

        // Loads the members of sessionId through the UIKit team provider. On failure or a null
        // result the callback returns at once, leaving the count label, accountList and the member
        // strip unfilled.
        NimUIKit.getTeamProvider().fetchTeamMemberList(sessionId, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> result, int code) {
                if (!success || result == null) {
                    return;
                }
                // Shows the participant count, e.g. three members give a count of 3 in the label.
                teamPersonnelTv.setText("参与人员：共" + result.size() + "人");
                List<String> accounts = new ArrayList<>();
                for (TeamMember r : result) {
                    accounts.add(r.getAccount());
                    // The first account starts the string and later ones are appended after a
                    // comma. accountList is never reset, so it relies on this callback running
                    // once per screen.
                    if (TextUtils.isEmpty(accountList)) {
                        accountList = r.getAccount();
                    } else {
                        accountList = accountList + "," + r.getAccount();
                    }
                }

                // 根据帐号查询用户信息
                NIMClient.getService(UserService.class)
                        .fetchUserInfo(accounts)
                        .setCallback(new RequestCallback<List<NimUserInfo>>() {
                            // The fetch results are not used in these callbacks; userInfoList
                            // below is read from the UIKit provider at once, without waiting for
                            // this request.
                            @Override
                            public void onSuccess(List<NimUserInfo> param) {
                            }

                            @Override
                            public void onFailed(int code) {

                            }

                            @Override
                            public void onException(Throwable exception) {

                            }
                        });

                // Runs after the loop, so accountList already holds every member account before it
                // is sent.
                loadBatchInfoList();

                userInfoList = NimUIKit.getUserInfoProvider().getUserInfo(accounts);

            }
        });
    }

    /**
     * Requests batch info for the comma-joined accountList and shows the entries in reverse order
     * in the member strip. Errors pass the throwable's cause to handleRequestError.
     */
    public final void loadBatchInfoList() {
        app.remote.DoctorRepository.getInstance().getBatchInfo("", accountList).subscribe(new Consumer<List<BatchInfoEntity>>() {
            @Override
            public void accept(List<BatchInfoEntity> batchInfoEntities) throws Exception {
                if (batchInfoEntities != null) {
                    batchInfoList = batchInfoEntities;
                }
                // The reversal is in place, and batchInfoList points to the same list object, so
                // the list later handed to AudioVideoRoomActivity is reversed too.
                Collections.reverse(batchInfoEntities);
                teamMemberAdapter.setNewData(batchInfoEntities);
                teamMemberAdapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleRequestError(throwable.getCause());
            }
        });
    }

    /**
     * Shown by fillInClickListener when the server lists no patient. Confirming sends a fixed text
     * message into this team, tagged with a remote extension holding bizType and bizNo read from
     * SpHelper; on send success the fragment scrolls. Cancel does nothing.
     */
    public final void showNoPatientDialog() {
        new XPopup.Builder(this)
                .asConfirm("", "当前用户还未设置就诊人，暂不可填写病历/开处方，请提醒用户设置就诊人信息\n", "取消", "提醒用户", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        IMMessage message = MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.Team,
                                "您好，由于您未设置就诊人，暂时不能为您发送病历/开处方，为了不影响您的问诊，请设置您的就诊人信息。");
                        Map<String, Object> extension = new HashMap<>();
                        extension.put("bizType", SpHelper.getInstance().getInt("bizType"));
                        extension.put("bizNo", SpHelper.getInstance().getInt("bizNo"));
                        message.setRemoteExtension(extension);
                        // The false argument sends the message as a first send rather than a
                        // resend; failures and exceptions are ignored.
                        NIMClient.getService(MsgService.class).sendMessage(message, false)
                                .setCallback(new RequestCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void param) {
                                        messageFragment.scrollToPosition();
                                    }

                                    @Override
                                    public void onException(Throwable exception) {
                                    }

                                    @Override
                                    public void onFailed(int code) {
                                    }
                                });
                    }
                }, null, false).show();
    }

    /**
     * Sets up the horizontal member strip with an empty adapter. loadBatchInfoList later calls
     * setNewData on teamMemberAdapter, so onCreate runs this before the member fetch can reach
     * that point.
     */
    public final void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        teamMemberAdapter = new TeamMemberAdapter(R.layout.item_team_member_layout, null);
        recyclerView.setAdapter(teamMemberAdapter);
    }

    /**
     * Builds the busy-call notice once; its confirm button only dismisses it. The join-room flow
     * shows it when another room is recorded as in a call.
     */
    public final void initCallingPopup() {
        confirmPopup = new XPopup.Builder(this)
                .asConfirm("", "正在进行语音通话中\n\n", "取消", "知道了", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        confirmPopup.dismiss();
                    }
                }, null, false);
    }

    /**
     * Undoes what onCreate set up: stops the countdown, removes the SDK and LiveData observers and
     * pending hide messages, clears the bizType and bizNo keys, releases the audio player, and
     * leaves the activity stack and EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelCountdown();
        registerTeamUpdateObserver(false);
        hidePersonnelHandler.removeCallbacksAndMessages(null);
        // These keys are what showNoPatientDialog puts into its message extension.
        SpHelper.getInstance().remove("bizType");
        SpHelper.getInstance().remove("bizNo");
        // Stops a playing player first, then releases any existing one and drops the reference, so
        // a later LiveData value starts from a fresh player.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        ActivityStackManager.getInstance().removeActivity(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Shows the remaining time as days and hours and arranges to run again when the hour count
     * changes. Each run recomputes from the clock, so drift between ticks does not accumulate. It
     * calls messageFragment, so fragment() must already have run.
     */
    public final void startServiceCountdown() {
        long _serverEndTime = serverEndTime;
        long currentTime = System.currentTimeMillis();

        // 计算服务结束时间与当前时间的差值（毫秒）
        long timeDifference = _serverEndTime - currentTime;
        // 计算时间差，以小时为单位
        long hours = timeDifference / (1000 * 60 * 60);
        // delayInHours is the part of the difference below a whole hour. With 2 days 5 h 30 min
        // left (192,600,000 ms), hours = 53, 53 × 3,600,000 = 190,800,000, and the remainder is
        // 1,800,000 ms.
        long delayInHours = timeDifference - (hours * 3600000);
        // 检查时间差是否有效
        if (timeDifference <= 0) {
            // 如果服务已经结束
            cancelCountdown();
            startStatusTv.setTextColor(getResources().getColor(R.color.green_new));
            startStatusTv.setText("服务已结束");
            messageFragment.setIsPrivateDoctor(true);
        } else {
            // For 192,600 s left: day = 192,600 / 86,400 = 2 and hour = (192,600 − 172,800) /
            // 3,600 = 5, so the label reads 2 days 5 hours. Minutes are dropped, not rounded.
            long totalSeconds = timeDifference / 1000;
            int day = (int) (totalSeconds / 24 / 60 / 60);
            int hour = (int) (totalSeconds - day * 24 * 60 * 60) / 60 / 60;
            String text = "<font color='#484848' >剩余服务时长：</font><font color='#0FC285'>" + day + "天" + hour + "小时</font>";
            startStatusTv.setText(Html.fromHtml(text));

            // The old timer is cancelled first. The new interval's first tick comes after the
            // sub-hour remainder (1,800 s in the example), when the hour count drops. That tick
            // calls this method again, which cancels this interval and starts one sized to the
            // next remainder.
            cancelCountdown();
            timerDisposable = Observable.interval(delayInHours / 1000, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(@NonNull Long aLong) throws Exception {
                    startServiceCountdown();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(@NonNull Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                }
            });
        }
    }

    /**
     * Disposes the countdown and clears the field; when no timer is running it does nothing.
     */
    public void cancelCountdown() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    /**
     * The same observer objects are passed with true in onCreate and with false in onDestroy, so
     * the SDK removes exactly what was added. The LiveData observers are tied to this activity's
     * lifecycle; the SDK observers stay active until the false call.
     */
    public void registerTeamUpdateObserver(boolean register) {
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberDataObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(contactObserver, register);
        NIMClient.getService(TeamServiceObserver.class).observeMemberRemove(teamMemberRemoveObserver, register);
        //监听新消息事件
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, register);
        // Two observers on the same receive stream: incomingMessageObserver handles scrolling and
        // read marks, patientInfoMessageObserver picks up patient cards.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(patientInfoMessageObserver, register);
        //监听消息发送进度和状态变化
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageStatusObserver, register);
        if (register) {
            MessageLiveData.getInstance().observe(this, messageLiveDataObserver);
            AudioMessageLiveData.getInstance().observe(this, audioLiveDataObserver);
        } else {
            MessageLiveData.getInstance().removeObserver(messageLiveDataObserver);
            AudioMessageLiveData.getInstance().removeObserver(audioLiveDataObserver);
        }
    }

    /**
     * Appends non-empty text from MessageLiveData to the fragment's input; the empty string set in
     * onCreate is ignored.
     */
    public androidx.lifecycle.Observer<String> messageLiveDataObserver = text -> {
        if (!TextUtils.isEmpty(text)) {
            messageFragment.setMessageEditTextAppend(text);
        }
    };

    /**
     * Acts as a play/stop toggle. A value that arrives while audio is playing only stops it; a
     * value that arrives with no player, or a stopped one, starts playAudio for that url.
     */
    public androidx.lifecycle.Observer<String> audioLiveDataObserver = url -> {
        if (!TextUtils.isEmpty(url)) {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                } else {
                    playAudio(url);
                }

            } else {
                playAudio(url);
            }
        }
    };

    /**
     * Each message that reaches success status posts SCROLLED_POSITION_CHANGED with the stored
     * scrolled_position, the same event the data loading and incoming message paths post.
     */
    public Observer<IMMessage> messageStatusObserver = new Observer<IMMessage>() {
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void onEvent(IMMessage imMessage) {
            if (imMessage.getStatus() == MsgStatusEnum.success) { //发送成功处理
                NetworkUtils.postEvent(ResultCodes.SCROLLED_POSITION_CHANGED, String.valueOf(SpHelper.getInstance().getInt("scrolled_position")));
            }
        }
    };

    /**
     * 收到消息处理。
     */
    public Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void onEvent(List<IMMessage> messages) {
            // Posts one scroll event for each team message in the batch, including messages from
            // other teams.
            for (IMMessage im : messages) {
                if (im.getSessionType() == SessionTypeEnum.Team) {
                    NetworkUtils.postEvent(ResultCodes.SCROLLED_POSITION_CHANGED, String.valueOf(SpHelper.getInstance().getInt("scrolled_position")));
                }
            }
            // Keyed by session id with the later message kept on duplicates, so if a batch holds
            // m1 then m2 for this team only m2 is looked at below.
            Map<String, IMMessage> mail = messages.stream().collect(Collectors.toMap(IMMessage::getSessionId, aa -> aa, (first, second) -> second));
            NIMMessage nimMessage = mail.get(sessionId);
            if (nimMessage != null) {
                if (nimMessage.getDirect() == MsgDirectionEnum.In) {
                    // Only an incoming latest message is reported read, using its time and server
                    // id. The result is ignored and errors go to handleRequestError.
                    DoctorRepository.getInstance().markMessageRead(nimMessage.getTime(), String.valueOf(nimMessage.getServerId())).subscribe(new Consumer<DataBean>() {
                        @Override
                        public void accept(DataBean dataBean) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleRequestError(throwable.getCause());
                        }
                    });
                }
            }
        }
    };

    /**
     * 监听群成员离开群
     */
    public Observer<List<TeamMember>> teamMemberRemoveObserver = new Observer<List<TeamMember>>() {
        @Override
        public void onEvent(List<TeamMember> teamMembers) {
            // Only members of this team matter. A member no longer in the team hides rl3 and shows
            // the fragment's not-partake area; one still in the team reverses both. The fragment
            // null check also skips the rl3 change.
            for (TeamMember teamMember : teamMembers) {
                if (teamMember.getTid().equals(sessionId)) {
                    if (!teamMember.isInTeam()) {
                        if (messageFragment != null) {
                            rl3.setVisibility(View.GONE);
                            messageFragment.showNotPartakeRl();
                        }
                    } else {
                        if (messageFragment != null) {
                            rl3.setVisibility(View.VISIBLE);
                            messageFragment.hideNotPartakeRl();
                        }
                    }
                }
            }
        }
    };
    public Observer<List<IMMessage>> patientInfoMessageObserver = new Observer<List<IMMessage>>() {
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage im : messages) {
                // Only messages in this team session are parsed.
                if (im.getSessionType() == SessionTypeEnum.Team && im.getSessionId().equals(sessionId)) {
                    // toJson(true) gives the attachment JSON. Messages without an attachment are
                    // skipped, and JSON without an int type, or a patient card without
                    // data.patientId, ends in the caught JSONException, leaving patientId
                    // unchanged.
                    String attachStr = im.getAttachment() == null ? null : im.getAttachment().toJson(true);
                    try {
                        if (!TextUtils.isEmpty(attachStr)) {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(attachStr);
                            int type = jsonObject.getInt("type");
                            if (type == CustomAttachParser.TYPE_PATIENT) {
                                org.json.JSONObject dataJson = jsonObject.getJSONObject("data");
                                // The new patientId replaces the field and is also stored as a
                                // string under the patientId key in SpHelper.
                                patientId = dataJson.getInt("patientId");
                                SpHelper.getInstance().putString("patientId", String.valueOf(patientId));
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }
    };

    public TeamDataChangedObserver teamDataObserver = new TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> teams) {
            if (team == null) {
                return;
            }

            for (Team teamInList : teams) {
                if (teamInList.getId().equals(team.getId())) {
                    break;
                }
            }
        }

        @Override
        public void onRemoveTeam(Team team) {
            if (team == null || PrivateDoctorTeamActivity.this.team == null) {
                return;
            }

            team.getId().equals(PrivateDoctorTeamActivity.this.team.getId());
        }
    };
    /**
     * Any member update reloads the fragment's message list; removals are ignored here.
     */
    public TeamMemberDataChangedObserver teamMemberDataObserver = new TeamMemberDataChangedObserver() {
        @Override
        public void onUpdateTeamMember(final List<TeamMember> members) {
            messageFragment.refreshMessageList();
        }

        @Override
        public void onRemoveTeamMember(List<TeamMember> members) {

        }
    };
    /**
     * Every contact change, including blacklist changes, reloads the fragment's message list.
     */
    public ContactChangedObserver contactObserver = new ContactChangedObserver() {

        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            messageFragment.refreshMessageList();
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            messageFragment.refreshMessageList();
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            messageFragment.refreshMessageList();
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            messageFragment.refreshMessageList();
        }
    };

    /**
     * Picks the target by sender: the logged-in account opens the assistant home page, the
     * doctor's account opens the doctor home page, and anyone else goes through the patient lookup
     * below.
     */
    @Override
    public void avatarClickListener(IMMessage message) {
        if (message.getFromAccount().equals(NimUIKit.getAccount())) {
            AssistantDoctorHomePageActivity.start(this, assistantAccountId);
        } else if (message.getFromAccount().equals(doctorAccid)) {
            DoctorHomePageActivity.start(this, doctorId, false, 0, "", 20, null);
        } else {
            // -1 means the extras had no patient and no patient card has arrived, so avatar taps
            // on other senders do nothing.
            if (patientId == -1) {
                return;
            }
            doctor.api.DoctorRepository.getInstance().getPatientList(serverNo).subscribe(new Consumer<List<ThePatientListEntity>>() {
                @Override
                public void accept(List<ThePatientListEntity> data) throws Exception {
                    // Exactly one listed patient opens that patient's information page; an empty
                    // or null list, or several patients, opens the selection screen in mode 3.
                    if (data != null && data.size() > 0) {
                        if (data.size() <= 1) {
                            InformationActivity.launch(PrivateDoctorTeamActivity.this, String.valueOf(data.get(0).getPatientId()), PrivateDoctorTeamActivity.getClassName());
                        } else {
                            SelectPatientSendRecordActivity.launch(PrivateDoctorTeamActivity.this, serverNo, 3);
                        }
                    } else {
                        SelectPatientSendRecordActivity.launch(PrivateDoctorTeamActivity.this, serverNo, 3);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    handleRequestError(throwable.getCause());
                }
            });
        }
    }

    /**
     * Each open builds a fresh adapter for the fragment's phrase list, requests list 1 from the
     * server and attaches the child click. commonPhrasesAdapter keeps the newest adapter, which
     * onMessageEvent reloads when phrases change.
     */
    @Override
    public void commonPhrasesClickListener() {
        RecyclerView recyclerView = messageFragment.getMessageCommonPhrasesRv();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        commonPhrasesAdapter = new CommonPhrasesListAdapter(R.layout.item_common_phrases_list_layout, null);
        recyclerView.setAdapter(commonPhrasesAdapter);
        app.remote.DoctorRepository.getInstance().getCommonPhrasesList(1).subscribe(new Consumer<List<CommonPhrasesListEntity>>() {
            @Override
            public void accept(List<CommonPhrasesListEntity> commonPhrasesList) throws Exception {
                // An empty or null result shows the empty-data layout instead of rows.
                if (commonPhrasesList != null && commonPhrasesList.size() > 0) {
                    commonPhrasesAdapter.setNewData(commonPhrasesList);
                    commonPhrasesAdapter.notifyDataSetChanged();
                } else {
                    View view = LayoutInflater.from(PrivateDoctorTeamActivity.this).inflate(R.layout.common_phrases_null_data_layout, null);
                    commonPhrasesAdapter.setEmptyView(view);
                    commonPhrasesAdapter.notifyDataSetChanged();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleRequestError(throwable.getCause());
            }
        });
        // The listener reads the adapter's data at click time, so rows replaced by a later reload
        // are picked up without attaching it again.
        commonPhrasesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.doctor_professional_tv) {
                    messageFragment.onMessageHideCommonPhrases();
                    // Hides the phrase panel and inserts the phrase with newlines removed:
                    // "line1\nline2" becomes "line1line2".
                    messageFragment.setOnMessageCommonPhrases(commonPhrasesAdapter.getData().get(position).getPhraseText().replace("\n", ""));
                }
            }
        });
    }

    /**
     * Null until the phrase panel is first opened; onMessageEvent skips reloading while it is
     * null.
     */
    public CommonPhrasesListAdapter commonPhrasesAdapter;

    /**
     * Offline taps do nothing; otherwise the select-patient screen opens in mode 3 for this
     * serverNo.
     */
    @Override
    public void medicalRecordClickListener() {
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        SelectPatientSendRecordActivity.launch(PrivateDoctorTeamActivity.this, serverNo, 3);
    }

    /**
     * With a known patientId above 0 the record screen opens straight away. Otherwise the patient
     * list is fetched: the first entry is used, and an empty or null list shows the no-patient
     * dialog.
     */
    @Override
    public void fillInClickListener() {
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        if (patientId > 0) {
            SendRecordActivity.launch(this, false, bizId, String.valueOf(patientId), serverNo);
        } else {
            doctor.api.DoctorRepository.getInstance().getPatientList(serverNo).subscribe(new Consumer<List<ThePatientListEntity>>() {
                @Override
                public void accept(List<ThePatientListEntity> data) throws Exception {
                    if (data != null && data.size() > 0) {
                        // Caches the first listed patient in patientId, so later taps skip this
                        // request.
                        patientId = data.get(0).getPatientId();
                        SendRecordActivity.launch(PrivateDoctorTeamActivity.this, false, bizId, String.valueOf(patientId), serverNo);
                    } else {
                        showNoPatientDialog();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    handleRequestError(throwable.getCause());
                }
            });
        }
    }

    /**
     * Opens the complaint screen with the bizNo extra, or 0 when it is missing.
     */
    @Override
    public void messageFeedBackClickListener() {
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        ComplainActivity.launch(this, getIntent().getIntExtra("bizNo", 0));
    }

    /**
     * The withdraw option of the popup depends on getSessionReferenceHidden: a non-null true
     * result passes isWithdraw true, anything else false. A failed request shows no popup at all.
     */
    @Override
    public void messageLongPressClickListener(final View v, final View repliesLy, final IMMessage item, final RecyclerView rv, final int position) {
        app.remote.DoctorRepository.getInstance().getSessionReferenceHidden().subscribe(new Consumer<DataBean>() {
            @Override
            public void accept(DataBean dataBean) throws Exception {
                if (dataBean != null && dataBean.isResult()) {
                    showMessageLongPressPopup(v, rv, position, item, true);
                } else {
                    showMessageLongPressPopup(v, rv, position, item, false);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    /**
     * Works out a sender role code and a message type code, anchors a CommonMessageLongPopupView
     * on the pressed view, and wires its actions. Some messages return before any popup appears.
     * The view at position must be laid out in rv, since its top and bottom are read for text
     * messages.
     */
    public final void showMessageLongPressPopup(View v, RecyclerView rv, int position, IMMessage item, Boolean isWithdraw) {
        messageFragment.MessageHideLayout();
        Integer type = 0;
        LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
        View viewByPosition = manager.findViewByPosition(position);
        Integer roleCode = 0;
        // Other senders' roles come from the roleCode entry of their cached user info extension: A
        // gives 3, B gives 1, E gives 2, and any other value 0. With no cached info or extension
        // the code stays 0.
        if (!item.getFromAccount().equals(NimUIKit.getAccount())) {
            UserService userService = NIMClient.getService(UserService.class);
            NimUserInfo userinfo = userService.getUserInfo(item.getFromAccount());
            Map<String, Object> ext = userinfo == null ? null : userinfo.getExtensionMap();
            if (ext != null) {
                if ("A".equals(ext.get("roleCode"))) {
                    roleCode = 3;
                } else if ("B".equals(ext.get("roleCode"))) {
                    roleCode = 1;
                } else if ("E".equals(ext.get("roleCode"))) {
                    roleCode = 2;
                } else {
                    roleCode = 0;
                }
            }
        } else {
            // The logged-in user's own messages always use role code 2.
            roleCode = 2;
        }
        // 1000 × 60 × 2 = 120,000 ms. An outgoing voice message sent 3 minutes ago gets no popup;
        // one sent 1 minute ago continues and gets type 2 below.
        if (item.getDirect() != MsgDirectionEnum.In && System.currentTimeMillis() - item.getTime() > 1000 * 60 * 2 && item.getMsgType() == MsgTypeEnum.audio) {//发送超过两分钟的语音不弹出
            return;
        }
        // Type codes given to the popup: 1 for text, 2 for own audio, 3 for images, 4 for video,
        // and codes from 1 to 11 for custom attachments. Incoming audio returns without a popup,
        // and any other message type keeps 0.
        if (item.getMsgType() != MsgTypeEnum.text) {//除文字类型的消息判断
            if (item.getMsgType() == MsgTypeEnum.audio) {//语音
                if (item.getDirect() == MsgDirectionEnum.In) {//收到的语音不弹出
                    return;
                } else {
                    type = 2;
                }
            } else if (item.getMsgType() == MsgTypeEnum.image) {//图片
                type = 3;
            } else if (item.getMsgType() == MsgTypeEnum.video) {//视频
                type = 4;
            } else if (item.getMsgType() == MsgTypeEnum.custom) {
                // A custom message with no attachment string keeps 0. Attachment type 7 maps to 7,
                // 3 to 8, 4 to 9, the recommend-doctor type to 10 and the patient type to 11; a
                // quote maps to 1 like plain text, and any other value keeps 0.
                if (!TextUtils.isEmpty(item.getAttachStr())) {
                    JSONObject attachStr = JSON.parseObject(item.getAttachStr());
                    if (attachStr.getInteger("type") != null && attachStr.getInteger("type").intValue() == CustomAttachParser.TYPE_QUOTE) {
                        type = 1;
                    } else {
                        if (attachStr.getInteger("type") != null && attachStr.getInteger("type").intValue() == 7) {
                            type = 7;
                        } else if (attachStr.getInteger("type") != null && attachStr.getInteger("type").intValue() == 3) {
                            type = 8;
                        } else if (attachStr.getInteger("type") != null && attachStr.getInteger("type").intValue() == 4) {
                            type = 9;
                        } else if (attachStr.getInteger("type") != null && attachStr.getInteger("type").intValue() == CustomAttachParser.TYPE_RECOMMEND_DOCTOR) {
                            type = 10;
                        } else if (attachStr.getInteger("type") != null && attachStr.getInteger("type").intValue() == CustomAttachParser.TYPE_PATIENT) {
                            type = 11;
                        }
                    }
                }
            }
        } else {
            type = 1;
        }
        boolean flag = false;
        // A text bubble whose top is less than 100 dp and whose bottom is more than 500 dp from
        // the list's top is anchored to the fragment's input bar instead, and flag records that
        // choice.
        if (item.getMsgType() == MsgTypeEnum.text && (ScreenUtils.pxToDp(this, viewByPosition.getTop()) < 100 && ScreenUtils.pxToDp(this, viewByPosition.getBottom()) > 500)) {//解决高度遮挡
            v = messageFragment.MessageFragmentMessageInputBar();
            flag = true;
        }
        //创建长按消息操作的弹窗
        CommonMessageLongPopupView commonMessageLongPopupView = new CommonMessageLongPopupView(this, roleCode, type, item, isWithdraw);
        XPopup.Builder popupBuilder = new XPopup.Builder(this);
        // The popup is kept after dismissal instead of destroyed, so the action callbacks below
        // stay attached to the same instance.
        popupBuilder.hasShadowBg(false).isDestroyOnDismiss(false).atView(v).asCustom(commonMessageLongPopupView).show();
        if (item.getMsgType() == MsgTypeEnum.text) {
            if (flag) {
                popupBuilder.popupPosition(PopupPosition.Top);
                popupBuilder.isCenterHorizontal(true);
                popupBuilder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter);
            } else if (ScreenUtils.pxToDp(PrivateDoctorTeamActivity.this, viewByPosition.getTop()) > 100) {
                popupBuilder.offsetX(85);
                popupBuilder.popupPosition(PopupPosition.Top);
            } else {
                popupBuilder.popupPosition(PopupPosition.Bottom);
            }
        }
        // Text messages copy their content; quote attachments copy their data.msg. Both show a
        // toast and close the popup. Other custom types leave it open, and the remaining types
        // only close it.
        commonMessageLongPopupView.setLongCopy(new CommonMessageLongPopupView.CopyCallback() {
            @Override
            public void onCopy() {
                if (item.getMsgType() == MsgTypeEnum.text) {//复制的弹窗
                    ClipboardManager cmb = (ClipboardManager) PrivateDoctorTeamActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(item.getContent());
                    ToastUtils.show(PrivateDoctorTeamActivity.this, "复制成功", 0);
                    commonMessageLongPopupView.dismiss();
                } else if (item.getMsgType() == MsgTypeEnum.custom) {
                    if (!TextUtils.isEmpty(item.getAttachStr())) {
                        JSONObject attachStr = JSON.parseObject(item.getAttachStr());
                        if (attachStr.getInteger("type").intValue() == CustomAttachParser.TYPE_QUOTE) {//复制自定义消息中的文字
                            String msg = attachStr.getJSONObject("data").getString("msg");
                            ClipboardManager cmb = (ClipboardManager) PrivateDoctorTeamActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(msg);
                            ToastUtils.show(PrivateDoctorTeamActivity.this, "复制成功", 0);
                            commonMessageLongPopupView.dismiss();
                        }
                    }
                } else {
                    commonMessageLongPopupView.dismiss();
                }
            }
        });
        // Closes the popup and hands the message to the fragment as quote data, with false as the
        // second argument.
        commonMessageLongPopupView.setLongQuote(new CommonMessageLongPopupView.QuoteCallback() {
            @Override
            public void onQuote() {
                commonMessageLongPopupView.dismiss();
                messageFragment.setMessageQuoteData(item, false);

            }
        });
        // The url comes from the Gson-parsed attachment; with no attachment string an empty url is
        // passed to ImageSaver. The popup closes right after the call.
        commonMessageLongPopupView.setLongSaveImage(new CommonMessageLongPopupView.SaveImageCallback() {
            @Override
            public void onSaveImage() {
                String url = "";
                if (!TextUtils.isEmpty(item.getAttachStr())) {
                    Gson gsonParser = new Gson();
                    AttachStrEntity attachStrEntity = gsonParser.fromJson(item.getAttachStr(), AttachStrEntity.class);
                    if (attachStrEntity.getExt().equals("mp4")) {
                        url = attachStrEntity.getUrl();
                    } else {
                        url = attachStrEntity.getUrl();
                    }
                }
                ImageSaver.saveImage(PrivateDoctorTeamActivity.this, url);
                commonMessageLongPopupView.dismiss();

            }
        });
        // Reads the url the same way as image saving, then downloads it with DownloadManager and
        // moves the result into Movies once a receiver sees this download complete.
        commonMessageLongPopupView.setLongSaveVideo(new CommonMessageLongPopupView.SaveVideoCallback() {
            @Override
            public void onSaveVideo() {
                String url = "";
                if (!TextUtils.isEmpty(item.getAttachStr())) {
                    Gson gsonParser = new Gson();
                    AttachStrEntity attachStrEntity = gsonParser.fromJson(item.getAttachStr(), AttachStrEntity.class);
                    if (attachStrEntity.getExt().equals("mp4")) {
                        url = attachStrEntity.getUrl();
                    } else {
                        url = attachStrEntity.getUrl();
                    }
                }
                DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                // Allows mobile or Wi-Fi, shows a notification on completion, and writes to the
                // public Downloads folder under the fixed name myvideo.mp4, which the receiver
                // below looks for.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url)).setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI).setTitle("My Video").setDescription("Downloading").setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED).setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "myvideo.mp4");
                // 开启下载
                long downloadId = downloadManager.enqueue(request);
                // Matches only the id returned by enqueue and unregisters itself on that match, so
                // completion broadcasts for other downloads pass through without effect.
                BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        long downloadIdFromIntent = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                        if (downloadIdFromIntent == downloadId) {
                            PrivateDoctorTeamActivity.this.unregisterReceiver(this);
                            // 下载完成，将视频文件移动到指定目录
                            File videoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "myvideo.mp4");
                            File targetFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "myvideo.mp4");
                            // Moves the file from Downloads to Movies. Only when the rename
                            // succeeds is a MediaStore row inserted, a media scan started and a
                            // success toast shown.
                            if (videoFile.renameTo(targetFile)) {
                                // 将视频文件添加到媒体库
                                ContentValues values = new ContentValues();
                                values.put(MediaStore.Video.Media.DISPLAY_NAME, "myvideo.mp4");
                                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                                // MediaStore date columns are in seconds, hence the division of
                                // the millisecond clock by 1000.
                                values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                                values.put(MediaStore.Video.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000);
                                values.put(MediaStore.Video.Media.SIZE, targetFile.length());
                                values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/myvideos");
                                Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                                MediaScannerConnection.scanFile(context, new String[]{uri.toString()}, null, null);
                                ToastUtils.show(PrivateDoctorTeamActivity.this, "下载成功，已保存到相册", 0);
                            }
                            // Runs whether or not the move succeeded, showing a toast and closing
                            // the popup on the main thread.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(PrivateDoctorTeamActivity.this, "保存视频成功", 0);
                                    commonMessageLongPopupView.dismiss();

                                }
                            });
                        }
                    }
                };
                // 注册广播接收器
                registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));


            }
        });
        // Chooses a type and content for the patient-file screen from the message, then passes the
        // sender account and patientId, which is -1 when no patient is known.
        commonMessageLongPopupView.setLongEnter(new CommonMessageLongPopupView.EnterCallback() {
            @Override
            public void onEnterPatientFile() {
                String type = "text";
                String url = "";
                if (!TextUtils.isEmpty(item.getAttachStr())) {
                    JSONObject attachStr = JSON.parseObject(item.getAttachStr());
                    // A quote attachment keeps type text and uses its data.msg as content. Any
                    // other attachment is parsed by Gson, and its ext and url become type and url,
                    // so an ext of mp4 gives type mp4.
                    if (attachStr.getInteger("type") != null && attachStr.getInteger("type").intValue() == CustomAttachParser.TYPE_QUOTE) {
                        url = attachStr.getJSONObject("data").getString("msg");
                    } else {
                        Gson gsonParser = new Gson();
                        AttachStrEntity attachStrEntity = gsonParser.fromJson(item.getAttachStr(), AttachStrEntity.class);
                        if (attachStrEntity.getExt().equals("mp4")) {
                            type = attachStrEntity.getExt();
                            url = attachStrEntity.getUrl();
                        } else {
                            type = attachStrEntity.getExt();
                            url = attachStrEntity.getUrl();
                        }
                    }
                } else if (item.getMsgType() == MsgTypeEnum.text) {
                    // 文本
                    url = item.getContent();
                } else if (item.getMsgType() == MsgTypeEnum.audio) {
                    // 语音
                    type = "audio";
                    // Audio without an attachment string sends type audio and the message content.
                    url = item.getContent();
                } else {
                    // Messages without an attachment string that are neither text nor audio send
                    // an empty type and an empty url.
                    type = "";
                }

                EnterPatientFileActivity.launchForPatient(PrivateDoctorTeamActivity.this, item.getFromAccount(), type, url, patientId);
                commonMessageLongPopupView.dismiss();


            }
        });
        commonMessageLongPopupView.setLongCommonPhrases(new CommonMessageLongPopupView.CommonPhrasesCallback() {
            @Override
            public void onAddCommonPhrases() {
                // Adds the message content to phrase list 1, the same list number the phrase panel
                // loads, with null as the second argument. Success closes the popup only when the
                // result flag is true.
                app.remote.DoctorRepository.getInstance().editCommonPhrases(1, null, item.getContent()).subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean dataBean) throws Exception {
                        if (dataBean != null && dataBean.isResult()) {
                            ToastUtils.show(PrivateDoctorTeamActivity.this, "添加成功", 0);
                            commonMessageLongPopupView.dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Cause messages 50000 and 50001 show the outer throwable's message as a
                        // toast; other errors go to handleRequestError. The popup closes in both
                        // cases.
                        if (throwable.getCause().getMessage().equals("50000") || throwable.getCause().getMessage().equals("50001")) {
                            ToastUtils.show(PrivateDoctorTeamActivity.this, throwable.getMessage(), 0);
                        } else {
                            handleRequestError(throwable.getCause());
                        }
                        commonMessageLongPopupView.dismiss();
                    }
                });
            }
        });
        // Closes the popup before showing the separate withdraw confirmation dialog.
        commonMessageLongPopupView.setLongWithdraw(new CommonMessageLongPopupView.WithdrawCallback() {
            @Override
            public void onWithdraw() {
                commonMessageLongPopupView.dismiss();
                showWithdrawDialog(item);
            }
        });
    }

    @Override
    public void messageZalleLiaShareListener() {
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        // Opens the share screen for this serverNo with 2 and 0 as its other arguments, only when
        // the network is available.
        ShareZalleLiaActivity.start(this, serverNo, 2, 0);
    }

    @Override
    public void patientInformationClickListener() {
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        // Same selection screen as the medical record action, but in mode 2.
        SelectPatientSendRecordActivity.launch(PrivateDoctorTeamActivity.this, serverNo, 2);


    }

    @Override
    public void privateDoctorInformationClickListener() {
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        // Same doctor home page as the avatar tap, but with 1 and bizId in place of 0 and null.
        DoctorHomePageActivity.start(this, doctorId, false, 1, "", 20, bizId);
    }

    @Override
    public void onCallPatientPhoneClick() {
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        // Role 103 is the patient line; showCallPhoneDialog labels it that way.
        fetchCallPhoneEntity(103);
    }

    @Override
    public void onCallDoctorPhoneClickListener() {
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        // Role 104 is the doctor line.
        fetchCallPhoneEntity(104);
    }

    /**
     * Binds a virtual number for bizId and the given role, then shows the call dialog. A cause
     * message of 50000 shows the outer message as a toast; other errors go to handleRequestError.
     */
    public final void fetchCallPhoneEntity(Integer callRole) {
        DoctorRepository.getInstance().bindVirtualPhone(bizId, callRole).subscribe(new Consumer<CallPhoneEntity>() {
            @Override
            public void accept(CallPhoneEntity dataBean) throws Exception {
                showCallPhoneDialog(dataBean, callRole);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable.getCause().getMessage().equals("50000")) {
                    ToastUtils.show(PrivateDoctorTeamActivity.this, throwable.getMessage(), 0);
                } else {
                    handleRequestError(throwable.getCause());
                }
            }
        });
    }

    /**
     * Bottom sheet that cannot be cancelled by back or outside touch; only the cancel text or a
     * placed call closes it. The role text is chosen from the type code, and any code other than
     * 103 or 104 leaves it empty.
     */
    public final void showCallPhoneDialog(final CallPhoneEntity entity, int type) {
        View inflateVIew = LayoutInflater.from(this).inflate(R.layout.call_phone_tips_popup_layout, null);
        TextView popupTipsTv = inflateVIew.findViewById(R.id.popup_tips_tv);
        TextView patientPhoneTv = inflateVIew.findViewById(R.id.patient_phone_tv);
        Button callPhoneBt = inflateVIew.findViewById(R.id.call_phone_bt);
        TextView phoneCancelTv = inflateVIew.findViewById(R.id.phone_cancel_tv);
        Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(inflateVIew);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        String callPhoneRole = "";
        if (type == 104) {//医生
            callPhoneRole = "医生";
        } else if (type == 103) {//患者
            callPhoneRole = "患者";
        }

        // Shows the login number masked as its first three characters, four asterisks and the
        // characters at index 7 to 10, so getSecretA must hold at least 11 characters or substring
        // throws.
        popupTipsTv.setText(Html.fromHtml("请使用您登录的手机号<font color='#0FC285'>" + entity.getSecretA().substring(0, 3) + "****" + entity.getSecretA().substring(7, 11) + "</font>进行拨打，否则会打不通" + callPhoneRole + "电话，我们将绝对保证您的隐私，不会对外展示您的手机号码，下方展示的为" + callPhoneRole + "的虚拟号码"));
        patientPhoneTv.setText("+86  " + entity.getSecretNo());
        // Cancel unbinds the virtual number first and closes the dialog only when the server
        // reports success; a false result keeps it open.
        phoneCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doctor.api.DoctorRepository.getInstance().unbindCallPhone(entity.getBindId()).subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean dataBean) throws Exception {
                        if (dataBean.isResult()) {
                            dialog.dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleRequestError(throwable.getCause());
                    }
                });

            }
        });
        callPhoneBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While CALL_PHONE is denied, a request made within the last 48 hours sends the
                // user to the app's settings page instead of asking again; otherwise the
                // permission is requested and the time stored.
                if (ContextCompat.checkSelfPermission(PrivateDoctorTeamActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_DENIED) {
                    Long requestTime = SpHelper.getInstance().getLong("call_phone_time");
                    long time = System.currentTimeMillis() - requestTime;
                    // 172,800,000 ms is 48 hours: a request stored at T and a tap at T + 1 h opens
                    // settings, while a tap at T + 49 h asks again.
                    if (time < 172800000) {
                        ToastUtils.showWarning(PrivateDoctorTeamActivity.this, "请前往权限管理打开拨打电话权限", 0);
                        Intent a = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        a.setData(Uri.fromParts("package", AppUtils.getPackageName(PrivateDoctorTeamActivity.this), null));
                        try {
                            startActivity(a);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    requestCallPhonePermission();
                } else {
                    // ACTION_CALL dials at once, which needs the granted CALL_PHONE permission
                    // checked above; the dialog closes after the call starts.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + entity.getSecretNo());
                    intent.setData(data);
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Acts only while RECORD_AUDIO is denied, using the same 48-hour rule as the call button; a
     * granted permission leads to no action.
     */
    @Override
    public void onAudioPermissionClick() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
            Long requestTime = SpHelper.getInstance().getLong("record_audio_time");
            long time = System.currentTimeMillis() - requestTime;
            if (time < 172800000) {
                ToastUtils.showWarning(this, "请前往权限管理打开录音权限", 0);
                Intent a = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                a.setData(Uri.fromParts("package", AppUtils.getPackageName(this), null));
                try {
                    startActivity(a);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            requestAudioPermission();
        }
    }

    /**
     * Both fragment hooks share the camera, storage and audio check.
     */
    @Override
    public void onClickRequestPermission() {
        checkMediaPermissions();
    }

    @Override
    public void onVideoPermissionRequest() {
        checkMediaPermissions();
    }

    public final void checkMediaPermissions() {
        // The non-short-circuit | evaluates all three checks, and any single denied permission
        // leads into the branch.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED
                | ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED
                | ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
            Long requestTime = SpHelper.getInstance().getLong("camera_and_read_external_storage_time");
            long time = System.currentTimeMillis() - requestTime;
            // Same 48-hour window as the other permission paths, using its own SpHelper key for
            // the last request time.
            if (time < 172800000) {
                ToastUtils.showWarning(this, "请前往权限管理打开相机、存储及录音权限", 0);
                Intent a = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                a.setData(Uri.fromParts("package", AppUtils.getPackageName(this), null));
                try {
                    startActivity(a);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            requestMediaPermissions();
        }
    }

    /**
     * The request time is stored before asking, so the 48-hour window in checkMediaPermissions
     * starts now whatever the user answers. It asks for camera, both storage permissions and
     * audio, one result per permission.
     */
    public final void requestMediaPermissions() {
        RxPermissions permissionRequester = new RxPermissions(this);
        Long time = System.currentTimeMillis();
        SpHelper.getInstance().putLong("camera_and_read_external_storage_time", time);
        permissionRequester.requestEach(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)
                .subscribe(permissionEvent -> {
                    onMediaPermissionResult(permissionEvent);
                }, throwable -> {
                    ignoreError(throwable);
                });
    }

    /**
     * Reads the permission name only; no result is stored, so later taps depend only on the stored
     * request time and the live permission check.
     */
    public static void onMediaPermissionResult(Permission permissionEvent) throws Exception {
        String permission = permissionEvent.name;
    }

    public static void ignoreError(Throwable th) throws Exception {
    }

    /**
     * Handles the back button, the join-call row and the personnel row.
     */
    @OnClick({R.id.black, R.id.join_room_ll, R.id.team_personnel_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.join_room_ll:
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                // Joining needs camera and audio. While either is denied the 48-hour rule applies
                // with its own key, and no room query is made.
                if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED)
                        | (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED)
                ) {
                    Long requestTime = SpHelper.getInstance().getLong("permission_camera_recode_audio");
                    long time = System.currentTimeMillis() - requestTime;
                    if (time < 172800000) {
                        ToastUtils.showWarning(this, "请前往权限管理打开相机和音频权限", 0);
                        Intent a = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        a.setData(Uri.fromParts("package", AppUtils.getPackageName(this), null));
                        try {
                            startActivity(a);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    requestCameraAudioPermission();

                } else {
                    // Queries the room for the bizId extra with 1 as second argument; a failed
                    // query is ignored without a message.
                    app.remote.DoctorRepository.getInstance().getRoomOnByBiz(getIntent().getIntExtra("bizId", 0), 1).subscribe(new Consumer<RoomOnByBizEntity>() {
                        @Override
                        public void accept(RoomOnByBizEntity roomOnByBizEntity) throws Exception {
                            roomEntity = roomOnByBizEntity;
                            channelName = roomOnByBizEntity.getChannelId();
                            // An active room is joined directly when no room id is stored or the
                            // stored id matches this room. A different stored id joins only while
                            // user_call_status is false; otherwise the busy notice is shown.
                            if (roomOnByBizEntity.getHasFlag()) {
                                if (!TextUtils.isEmpty(SpHelper.getInstance().getString("audio_video_room_id"))) {
                                    if (SpHelper.getInstance().getString("audio_video_room_id").equals(String.valueOf(roomEntity.getRoomId()))) {
                                        joinAudioRoom(roomOnByBizEntity);
                                    } else {
                                        if (SpHelper.getInstance().getBoolean("user_call_status")) {
                                            confirmPopup.show();
                                        } else {
                                            joinAudioRoom(roomOnByBizEntity);
                                        }
                                    }
                                } else {
                                    joinAudioRoom(roomOnByBizEntity);
                                }

                            } else {
                                // A room without the flag shows a call-ended toast and hides rl5
                                // if it is visible.
                                ToastUtils.show(PrivateDoctorTeamActivity.this, "语音通话已结束", 0);
                                if (rl5.getVisibility() == View.VISIBLE) {
                                    rl5.setVisibility(View.GONE);
                                }

                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
                }
                break;
            case R.id.team_personnel_ll:
                // Expanding shows rl4 with the up arrow and schedules an automatic collapse;
                // collapsing hides it and restores the down arrow.
                if (personnelListCollapsed) {
                    rl4.setVisibility(View.VISIBLE);
                    personnelListCollapsed = false;
                    jiantouIv.setImageDrawable(getResources().getDrawable(R.mipmap.personnel_list_up));
                    // Each expand starts a new thread that waits five seconds and then sends
                    // message 1 to hidePersonnelHandler, which collapses the panel in whatever
                    // state it is in when the message arrives.
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                sleep(5000);
                                Message message = new Message();
                                message.what = 1;
                                hidePersonnelHandler.sendMessage(message);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    thread.start();

                } else {
                    rl4.setVisibility(View.GONE);

                    personnelListCollapsed = true;
                    jiantouIv.setImageDrawable(getResources().getDrawable(R.mipmap.jiantou));
                }
                break;
        }
    }

    public final void joinAudioRoom(RoomOnByBizEntity roomOnByBizEntity) {
        // The channel is the one the room query gave, and the uid is the "formUid" extra, which
        // launch puts as an int. On success user_call_status is set to true,
        // which the join_room_ll check reads on later taps. Failure code 10407 still opens the
        // room screen; other failures and exceptions do nothing.
        NIMClient.getService(SignallingService.class).join(channelName, getIntent().getIntExtra("formUid", 0), "", false)
                .setCallback(new RequestCallback<ChannelFullInfo>() {
                    @Override
                    public void onSuccess(ChannelFullInfo param) {
                        SpHelper.getInstance().putBoolean("user_call_status", true);
                        roomOnByBizEntity.getMembers();
                        AudioVideoRoomActivity.start(PrivateDoctorTeamActivity.this, String.valueOf(roomEntity.getRoomId()), roomEntity.getCid(), batchInfoList, roomEntity.getCname(), getIntent().getIntExtra("formUid", 0), channelName, roomOnByBizEntity.getMembers());
                    }

                    @Override
                    public void onFailed(int code) {

                        if (code == 10407) {
                            AudioVideoRoomActivity.start(PrivateDoctorTeamActivity.this, String.valueOf(roomEntity.getRoomId()), roomEntity.getCid(), batchInfoList, roomEntity.getCname(), getIntent().getIntExtra("formUid", 0), channelName, roomOnByBizEntity.getMembers());
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
    }

    /**
     * Stores the request time, then asks for CALL_PHONE and ANSWER_PHONE_CALLS. requestEach yields
     * one result per permission, and each result overwrites is_call_phone_permission.
     */
    public final void requestCallPhonePermission() {
        RxPermissions requester = new RxPermissions(this);
        Long time = System.currentTimeMillis();
        SpHelper.getInstance().putLong("call_phone_time", time);
        requester.requestEach(Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS).subscribe(permission -> {
            onCallPhonePermissionResult(permission);
        }, throwable -> {
            ignorePhonePermissionError(throwable);
        });
    }

    /**
     * Stores true for a granted permission and false otherwise; a later result replaces an earlier
     * one.
     */
    public static void onCallPhonePermissionResult(Permission permission) throws Exception {
        if (!permission.granted) {
            SpHelper.getInstance().putBoolean("is_call_phone_permission", false);
        } else {
            SpHelper.getInstance().putBoolean("is_call_phone_permission", true);
        }
    }

    public static void ignorePhonePermissionError(Throwable th) throws Exception {
    }

    /**
     * Stores the request time under record_audio_time before asking, which onAudioPermissionClick
     * reads for its 48-hour window.
     */
    public final void requestAudioPermission() {
        permissionRequester = new RxPermissions(this);
        Long time = System.currentTimeMillis();
        SpHelper.getInstance().putLong("record_audio_time", time);
        permissionRequester.requestEach(Manifest.permission.RECORD_AUDIO).subscribe(permission -> {
            onAudioPermissionResult(permission);
        }, throwable -> {
            ignoreAudioPermissionError(throwable);
        });
    }

    public static void onAudioPermissionResult(Permission permissionEvent) throws Exception {
        String pName = permissionEvent.name;
    }

    public static void ignoreAudioPermissionError(Throwable th) throws Exception {
    }

    /**
     * Stores the request time under permission_camera_recode_audio, the key the join-call check
     * reads.
     */
    public final void requestCameraAudioPermission() {
        permissionRequester = new RxPermissions(this);
        Long time = System.currentTimeMillis();
        SpHelper.getInstance().putLong("permission_camera_recode_audio", time);
        permissionRequester.requestEach(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).subscribe(permission -> {
            onCameraAudioPermissionResult(permission);
        }, throwable -> {
            ignoreCameraPermissionError(throwable);
        });
    }

    public static void onCameraAudioPermissionResult(Permission permissionEvent) throws Exception {
        String pName = permissionEvent.name;
    }

    public static void ignoreCameraPermissionError(Throwable th) throws Exception {
    }

    /**
     * Runs on the main thread. SESSION_NOTIFY for this session calls setNotify on the fragment; a
     * phrase save or delete reloads list 1 into the current phrase adapter, if one exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == ResultCodes.SESSION_NOTIFY) {
            if (sessionId.equals(event.getExtra())) {
                messageFragment.setNotify();
            }
        } else if (event.getCode() == ResultCodes.COMMON_PHRASES_SAVED || event.getCode() == ResultCodes.COMMON_PHRASES_DELETED) {//常用语发生了变化
            if (commonPhrasesAdapter == null) {
                return;
            }
            app.remote.DoctorRepository.getInstance().getCommonPhrasesList(1).subscribe(new Consumer<List<CommonPhrasesListEntity>>() {
                @Override
                public void accept(List<CommonPhrasesListEntity> commonPhrasesList) throws Exception {
                    if (commonPhrasesList != null && commonPhrasesList.size() > 0) {
                        commonPhrasesAdapter.setNewData(commonPhrasesList);
                        commonPhrasesAdapter.notifyDataSetChanged();
                    } else {

                        // Clears the rows before setting the empty view, so deleted phrases
                        // disappear when the list comes back empty.
                        commonPhrasesAdapter.setNewData(null);
                        View view = LayoutInflater.from(PrivateDoctorTeamActivity.this).inflate(R.layout.common_phrases_null_data_layout, null);
                        commonPhrasesAdapter.setEmptyView(view);
                        commonPhrasesAdapter.notifyDataSetChanged();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    handleRequestError(throwable.getCause());
                }
            });
        }
    }

    @Override
    public void onMessageCommonPhrasesEditClickListener() {
        // Opens the phrase editor only when online; the open phrase list is refreshed through the
        // phrase events in onMessageEvent.
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        CommonPhrasesEditActivity.start(this);
    }

    /**
     * Playback starts only if audio focus is granted for STREAM_MUSIC. Preparation is asynchronous,
     * and start() runs once the source is ready. An IOException is logged and nothing plays.
     */
    public final void playAudio(String url) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Requests permanent focus on STREAM_MUSIC with no focus listener; if focus is refused
        // nothing is played and the current player is kept.
        int result = audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            // The old player is released before being replaced, so only one native player is held
            // at a time.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                mediaPlayer.setDataSource(url);
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                mediaPlayer.prepareAsync();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Callers pass the throwable's cause, whose message carries a server code. Codes 3000 and 3001
     * clear the stored token and login entries, open the login screen and finish this one; 3002,
     * 50001, a null error and other codes do nothing.
     */
    public final void handleRequestError(Throwable error) {
        String code = error == null ? null : error.getMessage();
        // The literal comes first in each equals, so a null code falls through, and the
        // non-short-circuit | evaluates both comparisons.
        if ("3000".equals(code) | ("3001".equals(code))) {
            ToastUtils.show(PrivateDoctorTeamActivity.this, "您的登陆状态已过期，请重新登录", 0);
            SpHelper.getInstance().remove("user_token");
            SpHelper.getInstance().remove("user_login");

            // The login screen is reached through an implicit intent built from its action name,
            // the default category and this MIME type.
            Intent intent = new Intent();
            intent.setAction("com.velderio.valmerio.login.LoginActivity");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setType("vnd.android.cursor.dir/vnd.google.note");
            startActivity(intent);
            PrivateDoctorTeamActivity.this.finish();
        } else if ("3002".equals(code)) {
        } else if ("50001".equals(code)) {
        }
    }

    /**
     * Keeps the given team in the team field; a null argument leaves the previous value.
     */
    public final void updateTeamInfo(Team team) {
        if (team == null) {
            return;
        }
        this.team = team;
    }

    /**
     * Bottom sheet that back and outside touches cannot cancel. Confirming revokes the message
     * with a fixed notice text and a push payload from the custom provider, when one is set; the
     * cancel text only closes the dialog.
     */
    public final void showWithdrawDialog(IMMessage item) {
        View inflateView = LayoutInflater.from(this).inflate(R.layout.team_withdraw_message_layout, null);
        TextView withdrawTv = inflateView.findViewById(R.id.withdraw_tv);
        TextView cancelTv = inflateView.findViewById(R.id.cancel_tv);
        Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(inflateView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        withdrawTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CustomPushContentProvider customConfig = NimUIKitImpl.getCustomPushContentProvider();
                Map<String, Object> pushPayload = null;
                if (customConfig != null) {
                    // Without a custom push content provider the revoke goes out with a null
                    // payload.
                    pushPayload = customConfig.getPushPayload(item);
                }
                NIMClient.getService(MsgService.class).revokeMessageEx(item, "撤回一条消息", pushPayload)
                        .setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void param) {
                                dialog.dismiss();
                                // On success the dialog closes, the fragment drops the item and
                                // MessageHelper is told the logged-in account revoked it.
                                messageFragment.setFragementDeleteItem(item, false);

                                MessageHelper.getInstance().onRevokeMessage(item, NimUIKit.getAccount());
                                // A new thread waits 200 ms and then calls setNotify on the UI
                                // thread, so the list refresh comes after the removal above.
                                Thread thread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(200);
                                            runOnUiThread(() -> messageFragment.setNotify());
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                thread.start();
                            }

                            @Override
                            public void onFailed(int code) {
                                // Failure code 508 shows the revoke_failed string; other codes and
                                // exceptions leave the dialog open without a message.
                                if (code == 508) {
                                    ToastUtils.show(PrivateDoctorTeamActivity.this, PrivateDoctorTeamActivity.this.getResources().getString(R.string.revoke_failed), 0);
                                }
                            }

                            @Override
                            public void onException(Throwable exception) {
                            }
                        });
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
