/*
 * Runs a team chat screen for one consultation. It hosts a MessageFragment that receives this
 * activity's intent extras and reports user actions back through the listener interfaces it
 * implements. Around the chat it shows a start-status label, driven by a per-minute RxJava timer.
 * It also shows the team member strip, loaded from the server with the member accounts, and a
 * voice or video room bar with a join flow that goes through the NIM signalling service. Shared
 * state links these pieces: the intent extras (bizId, patientId, formUid), the room fields set by
 * room responses, and SpHelper keys that record permission request times and call status.
 * Observers are registered in onCreate and removed in onDestroy, and EventBus events trigger
 * refreshes.
 */
package com.velderio.valmerio.im;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import utils.ImageSaver;
import utils.NetworkUtils;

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
import com.velderio.valmerio.bean.InfoByUidEntity;
import com.velderio.valmerio.bean.RoomOnByBizEntity;
import com.velderio.valmerio.doctor.DoctorHomePageActivity;
import com.velderio.valmerio.im.activity.ConsultationInformationOrganizationActivity;
import com.velderio.valmerio.im.adapter.CommonPhrasesListAdapter;
import com.velderio.valmerio.im.adapter.RoomPersonnelAdapter;
import com.velderio.valmerio.im.adapter.TeamMemberAdapter;
import com.velderio.valmerio.mine.ComplainActivity;
import com.velderio.valmerio.patient.DataArrangementActivity;
import com.velderio.valmerio.patient.HistoricalMedicalRecordActivity;
import com.velderio.valmerio.patient.InformationActivity;
import com.velderio.valmerio.patientmanagement.AssistantDoctorHomePageActivity;
import com.velderio.valmerio.patientmanagement.CommonPhrasesEditActivity;
import com.velderio.valmerio.patientmanagement.EnterPatientFileActivity;
import com.velderio.valmerio.patientmanagement.ShareZalleLiaActivity;
import com.velderio.valmerio.widget.MoveWidgetView;
import com.velderio.valmerio.widget.custompop.CommonMessageLongPopupView;
import com.lxj.xpopup.core.BasePopupView;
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
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import com.google.gson.Gson;

import com.lxj.xpopup.XPopup;

import app.remote.DoctorRepository;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import app.base.ScreenUtils;

import org.greenrobot.eventbus.ThreadMode;

import event.MessageEvent;

import io.reactivex.Observable;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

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


/**
 * fragment() registers this activity as every listener the fragment exposes, so each overridden
 * callback below runs when the matching action happens inside the message list or input bar.
 */
public class MyTeamMessageActivity extends BaseMessageActivity implements MessageFragment.ModificationTimeClickListener, MessageFragment.RequestPermissionClickListener,
        MessageFragment.VideoClickPermissionListener, MessageFragment.AudioPermissionRequestListener, MessageFragment.DataLoadingListener, MessageFragment.CallPhonePatientClickListener, MessageFragment.CallPhoneDoctorClickListener,
        MessageFragment.MessageMedicalRecordClick, MessageFragment.MessagePatientInformationClick, MessageFragment.MessageFeedBackClick,
        MessageFragment.MessageZalleLiaShareListener , MessageFragment.MessageFragmentAvatarClick, MessageFragment.MessageAitFunctionListener ,MessageFragment.MessageFragmentMessageLongPressClick,
        MessageFragment.ImageRequestPermissionClickListener, MessageFragment.MessageArrangeClick, MessageFragment.MessageCommonPhrasesClick, MessageFragment.MessageCommonPhrasesEditClick {

    /**
     * Assigned in fragment(). The observers, the event handler and the long-press popup all
     * dereference it, so they assume fragment() has already built it.
     */
    public MessageFragment messageFragment;
    /**
     * Set only through updateTeamInfo with a non-null team. While it is null, teamDataObserver and
     * onRemoveTeam ignore every change notification.
     */
    public Team team;
    public TeamMemberAdapter teamMemberAdapter;
    public RoomPersonnelAdapter roomPersonnelAdapter;
    public RoomOnByBizEntity roomOnByBizEntity;
    /**
     * Points at the same list object that loadBatchInfos reverses in place, so it holds the
     * members in reversed server order. It is null until that response arrives, and it is
     * forwarded as-is to AudioVideoRoomActivity.
     */
    public List<BatchInfoEntity> batchInfos;
    /**
     * year, month, day and hour are overwritten on every picker opening by splitting the current
     * formatted time. They only seed the picker's allowed range.
     */
    public String year;
    public String month;
    public String day;
    public String hour;
    /**
     * Reassigned by requestRecordAudioPermission and requestCameraAudioPermission. The other two
     * request methods create a local RxPermissions of the same name instead.
     */
    public RxPermissions permissionRequester;
    /**
     * Bound to the main looper, so runnables posted from the download-complete receiver run on the
     * UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created once by showVoiceCallDialog. The join-room flow shows it when another room is
     * recorded as active and the user is still marked in a call.
     */
    public BasePopupView popupView;
    /**
     * refreshRoomStatusInfo sets it on every non-null room response, even when no call is running.
     * The join click sets it only when a call exists. joinAudioVideoRoom reads it as the
     * signalling channel to join.
     */
    public String channelId;
    public String recommendDoctorYxAccid; // 推荐医生的云信accid
    /**
     * At most one player is kept. playAudioFile releases the previous one before creating a new
     * one, audioObserver toggles between stop and play, and onDestroy releases it.
     */
    public MediaPlayer mediaPlayer;
    public boolean canExpandPersonnel = true; // 团队人员列表当前是否可展开
    /**
     * Kept as the string extra. avatarClickListener converts it with Integer.valueOf to compare
     * against numeric user account ids, so it has to hold digits.
     */
    public String doctorAccountId;
    public String patientId;
    public CommonPhrasesListAdapter commonPhrasesAdapter;
    /**
     * Filled after the member fetch from the UIKit user-info provider for all member accounts. In
     * the shown code it is only read back into a local in loadUserInfo.
     */
    public List<NimUserInfo> userInfos;

    @Override
    public boolean enableSensor() {
        return true;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_team_message;
    }

    @BindView(R.id.black)
    public ImageView black;
    @BindView(R.id.join_room_ll)
    public LinearLayout joinRoomLl;
    @BindView(R.id.start_status_tv)
    public TextView startStatusTv;
    @BindView(R.id.team_personnel_tv)
    public TextView teamPersonnelTv;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.recyclerView2)
    public RecyclerView recyclerView2;
    @BindView(R.id.rl4)
    public RelativeLayout rl4;
    @BindView(R.id.rl5)
    public RelativeLayout rl5;
    @BindView(R.id.header_name)
    public TextView headerName;
    @BindView(R.id.float_ll)
    public MoveWidgetView floatLl;
    @BindView(R.id.jiantou_iv)
    public ImageView jiantouIv;
    /**
     * refreshRoomStatusInfo creates or empties this list each time a call is reported. The shown
     * code adds nothing to it.
     */
    public List<String> accountList;
    public String accounts = ""; // 群成员account，以逗号拼接

    @Override
    public void initToolBar() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().addActivity(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // bizNo and bizType are copied into SpHelper so that code reading those keys sees this
        // session's values. An absent extra is stored as 0.
        SpHelper.getInstance().putInt("bizNo", getIntent().getIntExtra("bizNo", 0));
        SpHelper.getInstance().putInt("bizType", getIntent().getIntExtra("bizType", 0));
        doctorAccountId = getIntent().getStringExtra("doctorAccountId");
        patientId = getIntent().getStringExtra("patientId");
        recommendDoctorYxAccid = getIntent().getStringExtra("recommendDoctorYxAccid");
        // Both shared LiveData values are reset to an empty string before the observers are
        // attached at the next step. A LiveData hands its current value to a new active observer,
        // and both observers skip empty strings, so nothing left by an earlier screen gets
        // appended to the input or played.
        MessageLiveData.getInstance().setData("");
        AudioMessageLiveData.getInstance().setData("");
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
        // Paired with registerTeamUpdateObserver(false) in onDestroy. The same method both adds
        // and removes all five NIM and LiveData observers.
        registerTeamUpdateObserver(true);
        initView();
        // The comma-joined member string is cleared so the member callback below rebuilds it from
        // scratch rather than appending to an older value.
        if (!TextUtils.isEmpty(accounts)) {
            accounts = "";
        }
        // The member list arrives asynchronously. loadBatchInfos is called inside this callback,
        // after the loop, because it sends the accounts string the loop builds.
        NimUIKit.getTeamProvider().fetchTeamMemberList(sessionId, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> members, int code) {
                teamPersonnelTv.setText("参与人员：共" + members.size() + "人");
                List<String> accountIds = new ArrayList<>();
                // The first account is stored without a separator and every later one is prefixed
                // with a comma. For accounts a, b and c, accounts becomes "a,b,c" and accountIds
                // holds the same three entries.
                for (TeamMember member : members) {
                    accountIds.add(member.getAccount());
                    if (TextUtils.isEmpty(accounts)) {
                        accounts = member.getAccount();
                        continue;
                    }
                    accounts = accounts + "," + member.getAccount();
                }
                // The server fetch of user info has empty callbacks, so its result is not used
                // here. userInfos is taken from the UIKit provider just below.
                NIMClient.getService(UserService.class).fetchUserInfo(accountIds).setCallback(new RequestCallback<List<NimUserInfo>>() {
                    @Override
                    public void onSuccess(List<NimUserInfo> result) {
                    }

                    @Override
                    public void onException(Throwable throwable) {
                    }

                    @Override
                    public void onFailed(int code) {
                    }
                });
                loadBatchInfos();
                userInfos = (List) NimUIKit.getUserInfoProvider().getUserInfo(accountIds);
            }
        });
        // The popup is built once here because the join-room click path calls popupView.show() and
        // expects it to exist.
        showVoiceCallDialog();
        // The team is looked up by sessionId. updateTeamInfo ignores null, and the header title is
        // only set when a team was found.
        Team teamById = NimUIKit.getTeamProvider().getTeamById(sessionId);
        updateTeamInfo(teamById);
        if (teamById != null) {
            headerName.setText(teamById.getName());
        }
    }

    @Override
    public MessageFragment fragment() {
        // The fragment gets the activity's own extras plus the Team session type. Every key passed
        // by start is therefore visible to MessageFragment.
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.Team);
        messageFragment = new MessageFragment();
        messageFragment.setArguments(arguments);

        messageFragment.setContainerId(R.id.message_fragment_container);
        messageFragment.setModificationTimeClickListener(this); // 修改时间监听
        messageFragment.setRequestPermissionClickListener(this); // 相机、相册权限申请监听
        messageFragment.setVideoClickPermissionListener(this); // 视频权限申请监听
        messageFragment.setAudioPermissionRequestListener(this);
        messageFragment.setCallPhonePatientClickListener(this); // 拨打电话监听
        messageFragment.setDoctorClickListener(this);
        messageFragment.setDataLoadingListener(this);
        messageFragment.setMessageMedicalRecordClick(this);
        messageFragment.setMessagePatientInformationClick(this);
        messageFragment.setMessageFeedBackClick(this);
        messageFragment.setMessageZalleLiaShareListener(this);
        messageFragment.setMessageFragmentAvatarClick(this);
        messageFragment.setAitFunctionListener(this);
        messageFragment.setMessageFragmentMessageLongPressClick(this);
        messageFragment.setImageRequestPermissionClickListener(this);
        messageFragment.setMessageArrangeClick(this);
        messageFragment.setMessageCommonPhrasesClick(this);
        messageFragment.setMessageCommonPhrasesEditClick(this);

        // The raw start time in seconds is passed as given, or 0 when the extra is absent.
        messageFragment.setStatusTime(getIntent().getLongExtra("startSecend", 0));
        // The doctor, patient, status and business values are handed over only when a patientId
        // exists. doctorAccountId is converted with Integer.valueOf, and the int status is passed
        // as its decimal string.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("patientId"))) {
            messageFragment.setDoctorAccountId(Integer.valueOf(getIntent().getStringExtra("doctorAccountId")));
            messageFragment.setPatient(getIntent().getStringExtra("patientId"));
            messageFragment.setAcceptInquiriesState(String.valueOf(getIntent().getIntExtra("status", 0)));
            messageFragment.setBizId(getIntent().getIntExtra("bizId", 0), getIntent().getIntExtra("bizScene", 0));
        }
        return messageFragment;
    }

    /**
     * Horizontal strip for team members. The adapter starts with no data, and loadBatchInfos fills
     * it later.
     */
    public final void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        teamMemberAdapter = new TeamMemberAdapter(R.layout.item_team_member_layout, null);
        recyclerView.setAdapter(teamMemberAdapter);
    }

    /**
     * Horizontal strip for people currently in the voice room. refreshRoomStatusInfo fills it with
     * members whose isIn equals 1.
     */
    public final void initRoomPersonnel() {
        recyclerView2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        roomPersonnelAdapter = new RoomPersonnelAdapter(R.layout.item_voice_room_personnel_layout, null);
        recyclerView2.setAdapter(roomPersonnelAdapter);
    }

    /**
     * Consultation start in epoch seconds, compared against System.currentTimeMillis() / 1000. The
     * extra supplies it first, and updateStatusByTime replaces it after a successful server
     * change.
     */
    public long startTime;

    public final void initView() {
        initRv();
        initRoomPersonnel();
        startTime = getIntent().getLongExtra("startSecend", 0);
        // A start of 0 or a status extra of 4 shows the ended label. Otherwise the current second
        // is compared with startTime. For example, startTime 1000 at second 1001 shows in progress
        // in green, while at second 999 it shows not started and the minute timer begins.
        if (startTime != 0 && getIntent().getIntExtra("status", 0) != 4) {
            if (System.currentTimeMillis() / 1000 > startTime) {
                startStatusTv.setTextColor(getResources().getColor(R.color.green_new));
                startStatusTv.setText("进行中");
            } else {
                startStatusTv.setText("未开始");
                // 每分钟检测是否已开始
                startTimerCheck();
            }
        } else {
            startStatusTv.setText("已结束");
        }
        // 刷新房间状态信息
        refreshRoomStatusInfo();
    }

    // 播放音频文件
    public final void playAudioFile(String audioUri) {
        // Audio focus is requested for the music stream without a focus listener. When it is not
        // granted the method returns without touching an existing player, so any current playback
        // continues.
        AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);
        int result = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            return; // 无法获取音频焦点
        }

        // Each call releases the previous player, creates a new one and replaces the reference.
        // Preparation is asynchronous and playback starts once the source is ready. An IOException
        // is only printed.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(audioUri);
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

    /**
     * 修改问诊开始时间
     */
    @Override
    public void onClickListener() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // formatDate yields a "yyyy年MM月dd日HH时mm分" string. Each split peels off one field before
        // its marker character, leaving year, month, day, hour and minute as digit strings.
        String currentDate = formatDate(new Date(System.currentTimeMillis()));
        String[] split = currentDate.split("年");
        year = split[0];
        split = split[1].split("月");
        month = split[0];
        split = split[1].split("日");
        day = split[0];
        split = split[1].split("时");
        hour = split[0];
        split = split[1].split("分");
        String minute = split[0];

        Calendar startDate = Calendar.getInstance();
        // The earliest selectable moment is the current minute. The month is lowered by one
        // because Calendar months are zero-based.
        startDate.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(day), Integer.valueOf(hour), Integer.valueOf(minute));
        Calendar endDate = Calendar.getInstance();//结束时间
        // Month 11 is December. Because Calendar is lenient by default, hour 24 on day 30 rolls
        // over to 00:59 on the following day of the next year, so that is the latest selectable
        // moment.
        endDate.set(Integer.valueOf(year) + 1, 11, 30,24,59);
        new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // The picker shows year to minute without seconds. A choice earlier than the
                // current instant is refused with a toast and is not sent.
                if (date.getTime() < System.currentTimeMillis()) {
                    ToastUtils.show(MyTeamMessageActivity.this, "您不可选择小于当前的时间", Toast.LENGTH_SHORT);
                    return;
                }
                updateStatusByTime(date);
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setDate(selectedDate)
                .setRangeDate(startDate, endDate)
                .build().show();
    }

    /**
     * The label is updated immediately, before the server answers. The text changes but its color
     * is left as it was.
     */
    public final void updateStatusByTime(Date date) {
        if (date.getTime() < System.currentTimeMillis()) {
            startStatusTv.setText("进行中");
        } else {
            startStatusTv.setText("未开始");
        }
        // The millisecond time is floored to a whole minute before it is sent. For example,
        // 125,000 / 60,000 gives 2, which times 60,000 is 120,000. On success, CODE_38 is posted,
        // startTime switches to seconds and the minute timer restarts.
        DoctorRepository.getInstance().alterInquiryTime(date.getTime() / 60000 * 60000, getIntent().getIntExtra("bizId", 0)).subscribe(new Consumer<DataBean>() {
            @Override
            public void accept(DataBean data) throws Exception {
                if (data.isResult()) {
                    NetworkUtils.postEvent(ResultCodes.CODE_38);
                    startTime = date.getTime() / 1000;
                    startTimerCheck();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // When the cause's message is "50000", the outer throwable's message is shown as a
                // toast. Every other error goes to handleError with the cause.
                if (throwable.getCause().getMessage().equals("50000")) {
                    ToastUtils.show(MyTeamMessageActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT);
                } else {
                    handleError(throwable.getCause());
                }
            }
        });
    }

    /**
     *  请求相机、相册处理流程
     */
    @Override
    public void onClickRequestPermission() {
        checkCameraAndStoragePermission();
    }

    // 检测相机和存储权限
    public final void checkCameraAndStoragePermission() {
        // The value -1 is PackageManager.PERMISSION_DENIED. The non-short-circuit | evaluates all
        // three checks. If none is denied, the method does nothing.
        boolean needRequest = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == -1
                | ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1
                | ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == -1;
        if (needRequest) {
            long permissionDeniedTime = SpHelper.getInstance().getLong("camera_and_read_external_storage_time");
            // The stored timestamp marks the last time this group was requested. If that was less
            // than 172,800,000 ms (48 hours) ago, for example 10 hours, the app settings page
            // opens instead of the dialog. Requests older than that are asked again.
            boolean hasPermissionDeniedForever = System.currentTimeMillis() - permissionDeniedTime < 172800000;
            if (hasPermissionDeniedForever) {
                ToastUtils.showTip(this, "请前往权限管理打开相机、存储及录音权限", Toast.LENGTH_SHORT);
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", AppUtils.getPackageName(this), null);
                intent.setData(uri);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                requestCameraAndStoragePermission();
            }
        }
    }

    public final void requestCameraAndStoragePermission() {
        RxPermissions permissionRequester = new RxPermissions(this);
        // The timestamp is written before the request runs. The 48-hour window therefore starts at
        // request time, whatever the user answers, and the answers go to handlers that take no
        // action.
        SpHelper.getInstance().putLong("camera_and_read_external_storage_time", System.currentTimeMillis());
        permissionRequester.requestEach(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO) // 申请多个权限时
                .subscribe(
                        // 申请权限结果处理
                        permission -> onCameraPermissionResult(permission),
                        // 异常处理
                        throwable -> onPermissionError(throwable));
    }

    /**
     * 语音权限请求
     */
    @Override
    public void onAudioPermissionClick() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == -1) {
            // Same 48-hour logic as the camera group, but with its own key, so an audio request
            // does not reset the camera group's window.
            long permissionDeniedTime = SpHelper.getInstance().getLong("record_audio_time");
            boolean hasPermissionDeniedForever = System.currentTimeMillis() - permissionDeniedTime < 172800000;
            if (hasPermissionDeniedForever) {
                ToastUtils.showTip(this, "请前往权限管理打开录音权限", Toast.LENGTH_SHORT);
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", AppUtils.getPackageName(this), null);
                intent.setData(uri);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                requestRecordAudioPermission();
            }
        }
    }

    /**
     * 申请录音权限
     */
    public final void requestRecordAudioPermission() {
        permissionRequester = new RxPermissions(this);
        SpHelper.getInstance().putLong("record_audio_time", System.currentTimeMillis());
        permissionRequester.requestEach(
                Manifest.permission.RECORD_AUDIO
        ) .subscribe(
                // 申请权限结果处理
                permission -> onRecordAudioPermissionResult(permission),
                // 异常处理
                throwable -> onRecordAudioPermissionError(throwable));
    }

    /**
     * 视频权限请求
     */
    @Override
    public void onVideoPermissionRequest() {
        checkCameraAndStoragePermission();
    }

    /**
     * 拨打患者电话
     */
    @Override
    public void onCallPatientPhoneClick() {
        // Type 4 is used for the patient and type 3 for the doctor. showCallPhoneDialog turns the
        // same codes into the label shown in the text.
        requestCallPhone(4);
    }

    /**
     * 拨打医生电话
     */
    @Override
    public void onCallDoctorPhoneClickListener() {
        requestCallPhone(3);
    }

    public final void requestCallPhone(Integer type) {
        // The virtual number is bound for this bizId. Only a successful response opens the dialog,
        // and errors follow the same "50000" and handleError split as the time change.
        app.chat.DoctorRepository.getInstance().bindVirtualPhone(getIntent().getIntExtra("bizId", 0), type).subscribe(new Consumer<CallPhoneEntity>() {
            @Override
            public void accept(CallPhoneEntity callPhoneEntity) throws Exception {
                showCallPhoneDialog(callPhoneEntity, type);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable.getCause().getMessage().equals("50000")) {
                    ToastUtils.show(MyTeamMessageActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT);
                } else {
                    handleError(throwable.getCause());
                }
            }
        });
    }

    public final void showCallPhoneDialog(CallPhoneEntity callPhoneEntity , int typeCode) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.call_phone_tips_popup_layout, null);
        TextView popupTipsTv = contentView.findViewById(R.id.popup_tips_tv);
        TextView patientPhoneTv = contentView.findViewById(R.id.patient_phone_tv);
        Button callPhoneBt = contentView.findViewById(R.id.call_phone_bt);
        TextView phoneCancelTv = contentView.findViewById(R.id.phone_cancel_tv);
        // The dialog is full width, anchored at the bottom, and can only be closed through its
        // buttons, because both back and outside cancellation are disabled.
        Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        String type = "";
        if (typeCode == 4) {
            type = "患者";
        } else if (typeCode == 3) {
            type = "医生";
        }
        // The login number is masked by keeping characters 0 to 2 and 7 to 10 around four
        // asterisks. For example, "abcdefghijk" is shown as "abc****hijk". A string shorter than
        // 11 characters makes substring throw.
        popupTipsTv.setText(Html.fromHtml("请使用您登录的手机号" + "<font color='" + "#0FC285" + "'>" + callPhoneEntity.getSecretA().substring(0, 3) + "****" + callPhoneEntity.getSecretA().substring(7, 11) +  "</font>"
                + "进行拨打，否则会打不通" + type + "电话，我们将绝对保证您的隐私，不会对外展示您的手机号码，下方展示的为"+ type +"的虚拟号码"));
        patientPhoneTv.setText("+86  " + callPhoneEntity.getSecretNo());
        phoneCancelTv.setOnClickListener(v -> {
            // Cancelling unbinds the virtual number first. The dialog closes only when the server
            // reports success, so a false result or an error leaves it on screen.
            doctor.api.DoctorRepository.getInstance().unbindCallPhone(callPhoneEntity.getBindId()).subscribe(new Consumer<DataBean>() {
                @Override
                public void accept(DataBean dataBean) throws Exception {
                    if (dataBean.isResult()) {
                        dialog.dismiss();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    handleError(throwable.getCause());
                }
            });
        });
        callPhoneBt.setOnClickListener(v -> {
            // 拨打电话需要校验权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == -1) {
                long permissionDeniedTime = SpHelper.getInstance().getLong("call_phone_time");
                boolean hasPermissionDeniedForever = System.currentTimeMillis() - permissionDeniedTime < 172800000;
                if (hasPermissionDeniedForever) {
                    ToastUtils.showTip(MyTeamMessageActivity.this, "请前往权限管理打开拨打电话权限", Toast.LENGTH_SHORT);
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", AppUtils.getPackageName(MyTeamMessageActivity.this), null);
                    intent.setData(uri);
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    requestCallPhonePermission();
                }
            } else {
                // 已经获取到相关权限了
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + callPhoneEntity.getSecretNo());
                intent.setData(data);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public final void requestCallPhonePermission() {
        RxPermissions permissionRequester = new RxPermissions(this);
        // This request uses its own timestamp key, separate from the camera and audio windows. It
        // asks for CALL_PHONE and ANSWER_PHONE_CALLS together.
        SpHelper.getInstance().putLong("call_phone_time", System.currentTimeMillis());
        permissionRequester.requestEach(
                Manifest.permission.CALL_PHONE,
                Manifest.permission.ANSWER_PHONE_CALLS) // 申请多个权限时
                .subscribe(
                        // 申请权限结果处理
                        permission -> dispatchCallPhonePermissionEvent(permission),
                        // 异常处理
                        throwable -> onCallPhonePermissionError(throwable));
    }

    /**
     * Only the CALL_PHONE outcome is recorded, as a boolean under is_call_phone_permission. The
     * ANSWER_PHONE_CALLS result returns early without being stored.
     */
    public static void dispatchCallPhonePermissionEvent(Permission permission) throws Exception {
        if (!Manifest.permission.CALL_PHONE.equals(permission.name)) {
            return;
        }
        if (!permission.granted) {
            // 处理拒绝权限的逻辑
            SpHelper.getInstance().putBoolean("is_call_phone_permission", false);
        } else {
            // 处理已授权权限的逻辑
            SpHelper.getInstance().putBoolean("is_call_phone_permission", true);
        }
    }

    @Override
    public void ImageClickListener() {

    }

    @Override
    public void patientInformationClickListener() {

    }

    /**
     * 查看历史病历
     */
    @Override
    public void medicalRecordClickListener() {
        // When no network is available the click is dropped without a message. The patientId extra
        // is converted to an int for the record screen.
        if(!NetworkUtils.isNetworkAvailable()){
            return;
        }
        // 跳转到历史就诊记录
        HistoricalMedicalRecordActivity.start(this, Integer.valueOf(getIntent().getStringExtra("patientId")));
    }

    /**
     * 问诊投诉反馈
     */
    @Override
    public void messageFeedBackClickListener() {
        if(!NetworkUtils.isNetworkAvailable()){
            return;
        }
        ComplainActivity.launch(this, getIntent().getIntExtra("bizNo", 0));
    }

    /**
     * 科普分享
     */
    @Override
    public void messageZalleLiaShareListener() {
        if(!NetworkUtils.isNetworkAvailable()){
            return;
        }
        // 跳转科普分享
        ShareZalleLiaActivity.start(this, "", 3, getIntent().getIntExtra("bizId", 0));
    }

    /**
     * 头像点击事件
     * @param imMessage 被点击头像所在的消息
     */
    @Override
    public void avatarClickListener(IMMessage imMessage) {
        // The sender's NIM account is resolved to a numeric user account id on the server before
        // choosing a screen. Your own messages open the assistant page. Otherwise the numeric id
        // is checked against doctorAccountId, then the sender account against the recommended
        // doctor. Any other sender opens the patient information page for this session's
        // patientId.
        DoctorRepository.getInstance().getUserAccountIdByAccid(imMessage.getFromAccount()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer userAccountId) throws Exception {
                if (imMessage.getFromAccount().equals(NimUIKit.getAccount())) {
                    // 点击的是自己的头像
                    AssistantDoctorHomePageActivity.start(MyTeamMessageActivity.this, userAccountId);
                } else if (userAccountId.equals(Integer.valueOf(doctorAccountId))) {
                    // 点击的是主治医生
                    DoctorHomePageActivity.start(MyTeamMessageActivity.this, userAccountId, false, 0, "", 20, null);
                } else {
                    // 判断推荐医生是否存在
                    if (!TextUtils.isEmpty(recommendDoctorYxAccid) && recommendDoctorYxAccid.equals(imMessage.getFromAccount())) {
                        DoctorHomePageActivity.start(MyTeamMessageActivity.this, userAccountId, false, 0, "", 20, null);
                    } else {
                        // 点击的是患者
                        InformationActivity.launch(MyTeamMessageActivity.this, patientId, "");
                    }
                }
            }
        });
    }

    @Override
    public void aitFunctionListener() {

    }

    /**
     * 问诊资料整理点击事件
     */
    @Override
    public void MessageArrangeClickListener() {
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        ConsultationInformationOrganizationActivity.start(this);
    }

    @Override
    public void commonPhrasesClickListener() {
        // Each call builds a new layout manager and adapter for the fragment's phrase list and
        // replaces the adapter field that the CODE_106 and CODE_107 handler later refreshes.
        RecyclerView rv = messageFragment.getMessageCommonPhrasesRv();
        rv.setLayoutManager(new LinearLayoutManager(this));
        commonPhrasesAdapter = new CommonPhrasesListAdapter(R.layout.item_common_phrases_list_layout, null);
        rv.setAdapter(commonPhrasesAdapter);
        DoctorRepository.getInstance().getCommonPhrasesList(1).subscribe(new Consumer<List<CommonPhrasesListEntity>>() {
            @Override
            public void accept(List<CommonPhrasesListEntity> commonPhrasesListEntities) throws Exception {
                // A null or empty list shows the empty-state layout instead of rows.
                if (commonPhrasesListEntities != null && commonPhrasesListEntities.size() > 0) {
                    commonPhrasesAdapter.setNewData(commonPhrasesListEntities);
                    commonPhrasesAdapter.notifyDataSetChanged();
                } else {
                    View nullDataView = LayoutInflater.from(MyTeamMessageActivity.this).inflate(R.layout.common_phrases_null_data_layout, null);
                    commonPhrasesAdapter.setEmptyView(nullDataView);
                    commonPhrasesAdapter.notifyDataSetChanged();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable.getCause());
            }
        });

        commonPhrasesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.doctor_professional_tv:
                        // 执行隐藏该view
                        messageFragment.onMessageHideCommonPhrases();
                        // Tapping a phrase first hides the panel and then passes its text to the
                        // input with every newline removed. For example, "a\nb" arrives as "ab".
                        messageFragment.setOnMessageCommonPhrases(commonPhrasesAdapter.getData().get(position).getPhraseText().replace("\n", ""));
                        break;
                }
            }
        });
    }

    @Override
    public void onMessageCommonPhrasesEditClickListener() {
        if(!NetworkUtils.isNetworkAvailable()){
            return;
        }
        CommonPhrasesEditActivity.start(this);
    }

    /**
     * 加载数据时通知滚动位置
     */
    @Override
    public void dataLoadingListener() {
        // The scroll position saved in SpHelper is posted as a string with CODE_49, so whatever
        // handles that event can restore the list position while data loads.
        NetworkUtils.postEvent(ResultCodes.CODE_49, String.valueOf(SpHelper.getInstance().getInt("scrolled_position")));
    }

    @OnClick({R.id.black, R.id.team_personnel_ll, R.id.join_room_ll, R.id.float_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.team_personnel_ll: // 团队人员展开事件
                // Expanding shows the member panel, flips the arrow and starts a thread. After
                // 5000 ms it sends message 1 to hideHandler, which collapses the panel on the UI
                // thread. Tapping while expanded collapses it at once.
                if (canExpandPersonnel) {
                    rl4.setVisibility(View.VISIBLE);
                    canExpandPersonnel = false;
                    jiantouIv.setImageDrawable(getResources().getDrawable(R.mipmap.personnel_list_up));
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                sleep(5000);
                                Message m = new Message();
                                m.what = 1;
                                hideHandler.sendMessage(m);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                } else {
                    rl4.setVisibility(View.GONE);
                    canExpandPersonnel = true;
                    jiantouIv.setImageDrawable(getResources().getDrawable(R.mipmap.jiantou));
                }
                break;
            case R.id.float_ll: // 悬浮窗安排问诊事件
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                // When the server result is true nothing happens. A false result opens the
                // arrangement screen for this bizId, and a null body is ignored.
                DoctorRepository.getInstance().recommendEnd(getIntent().getIntExtra("bizId", 0)).subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean dataBean) throws Exception {
                        if (dataBean != null) {
                            if (dataBean.isResult()) {

                            } else {
                                DataArrangementActivity.start(MyTeamMessageActivity.this, getIntent().getIntExtra("bizId", 0), false);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable.getCause());
                    }
                });
                break;
            case R.id.join_room_ll:
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                // Joining needs both camera and microphone. It uses the same 48-hour rule as the
                // other permissions, under the key permission_camera_recode_audio.
                boolean camua = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == -1 | ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == -1;
                if (camua) { // 当相机权限、语音被禁止时
                    // 48小时内已申请过时引导前往设置界面，否则再次申请
                    long permissionDeniedTime = SpHelper.getInstance().getLong("permission_camera_recode_audio");
                    boolean hasPermissionDeniedForever = System.currentTimeMillis() - permissionDeniedTime < 172800000;
                    if (hasPermissionDeniedForever) {
                        ToastUtils.showTip(MyTeamMessageActivity.this, "请前往权限管理打开相机和音频权限", Toast.LENGTH_SHORT);
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", AppUtils.getPackageName(MyTeamMessageActivity.this), null);
                        intent.setData(uri);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        requestCameraAudioPermission();
                    }
                } else { // 校验权限通过时逻辑
                    DoctorRepository.getInstance().getRoomOnByBiz(getIntent().getIntExtra("bizId", 0), 1).subscribe(new Consumer<RoomOnByBizEntity>() {
                        @Override
                        public void accept(RoomOnByBizEntity roomOnByBizEntity) throws Exception {
                            if (roomOnByBizEntity.getHasFlag()) { // 有音视频通话
                                // The entity field and channelId take this response, which the
                                // comparison below and joinAudioVideoRoom read.
                                MyTeamMessageActivity.this.roomOnByBizEntity = roomOnByBizEntity;
                                channelId = roomOnByBizEntity.getChannelId();
                                // A stored room id means some call was joined earlier. The same
                                // room id rejoins directly. A different room shows the busy popup
                                // only while user_call_status is true, and joins otherwise. No
                                // stored id also joins directly.
                                if(!TextUtils.isEmpty(SpHelper.getInstance().getString("audio_video_room_id"))) { // 有值时说明有通话
                                    if (SpHelper.getInstance().getString("audio_video_room_id").equals(String.valueOf(MyTeamMessageActivity.this.roomOnByBizEntity.getRoomId()))) {
                                        joinAudioVideoRoom(roomOnByBizEntity);
                                    } else {
                                        // 正在其他通话中时弹出提示
                                        boolean userCallStatus = SpHelper.getInstance().getBoolean("user_call_status");
                                        if (userCallStatus) {
                                            popupView.show();
                                        } else { // 当前通话已经离开
                                            joinAudioVideoRoom(roomOnByBizEntity);
                                        }
                                    }
                                } else {
                                    joinAudioVideoRoom(roomOnByBizEntity);
                                }
                            } else {
                                // When the server reports no active call, a toast says the call
                                // has ended and the room bar is hidden if it was visible. Errors
                                // from this request are ignored.
                                ToastUtils.show(MyTeamMessageActivity.this, "语音通话已结束", Toast.LENGTH_SHORT);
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
            case R.id.black:
                // CODE_41 is posted before finishing. The back key and onDestroy post the same
                // code, so its handlers can run more than once for one exit.
                NetworkUtils.postEvent(ResultCodes.CODE_41);
                finish();
                break;
        }
    }

    /**
     * Joins the signalling channel with the formUid extra as the uid and an empty custom string.
     * It reads both the parameter and the roomOnByBizEntity field, which the join click fills from
     * the same response.
     */
    public final void joinAudioVideoRoom(RoomOnByBizEntity roomOnByBizEntity) {
        // channelId and the entity field come from the join click's room response.
        NIMClient.getService(SignallingService.class).join(channelId, getIntent().getLongExtra("formUid", 0), "", false).setCallback(new RequestCallback<ChannelFullInfo>() {
            @Override
            public void onSuccess(ChannelFullInfo channelFullInfo) {
                // 跳转到音视频界面
                SpHelper.getInstance().putBoolean("user_call_status", true);
                roomOnByBizEntity.getMembers();
                AudioVideoRoomActivity.start(MyTeamMessageActivity.this, String.valueOf(MyTeamMessageActivity.this.roomOnByBizEntity.getRoomId()), MyTeamMessageActivity.this.roomOnByBizEntity.getCid(), batchInfos, MyTeamMessageActivity.this.roomOnByBizEntity.getCname(), getIntent().getLongExtra("formUid", 0), channelId,roomOnByBizEntity.getMembers());
            }

            @Override
            public void onFailed(int i) {
                // On failure code 10407 the room screen still opens with the same arguments, but
                // user_call_status is not set. Other failure codes and exceptions leave the user
                // on this screen without a message.
                if (i == 10407) {
                    AudioVideoRoomActivity.start(MyTeamMessageActivity.this, String.valueOf(MyTeamMessageActivity.this.roomOnByBizEntity.getRoomId()), MyTeamMessageActivity.this.roomOnByBizEntity.getCid(), batchInfos, MyTeamMessageActivity.this.roomOnByBizEntity.getCname(), getIntent().getLongExtra("formUid", 0), channelId,roomOnByBizEntity.getMembers());
                }
            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }

    /**
     * Created during construction with the no-argument Handler constructor, so it uses the looper
     * of the constructing thread. It only handles message 1 from the expand thread, and the rl4
     * null check skips the collapse when that view is absent.
     */
    public Handler hideHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (rl4 != null) {
                    rl4.setVisibility(View.GONE);
                    canExpandPersonnel = true;
                    jiantouIv.setImageDrawable(getResources().getDrawable(R.mipmap.jiantou));
                }
            }
        }
    };

    public final void requestCameraAudioPermission() {
        permissionRequester = new RxPermissions(this);
        // The timestamp is stored before asking, so the window covers the next 48 hours no matter
        // what the user answers.
        SpHelper.getInstance().putLong("permission_camera_recode_audio", System.currentTimeMillis());
        permissionRequester.requestEach(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO) // 申请多个权限时
                .subscribe(
                        // 申请权限结果处理
                        permission -> onCameraAudioPermissionResult(permission),
                        // 异常处理
                        throwable -> onCameraAudioPermissionError(throwable));
    }

    /**
     * 注册或注销团队、联系人及消息相关监听
     */
    public void registerTeamUpdateObserver(boolean register) {
        // Team, member and contact observers and the incoming-message observer take the register
        // flag directly. The LiveData observers are bound to this activity's lifecycle when
        // registering and removed explicitly when unregistering.
        NimUIKit.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataObserver, register);
        NimUIKit.getTeamChangedObservable().registerTeamMemberDataChangedObserver(teamMemberObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(contactObserver, register);
        if (register) {
            MessageLiveData.getInstance().observe(this, inputTextObserver);
            AudioMessageLiveData.getInstance().observe(this, audioObserver);
        } else {
            MessageLiveData.getInstance().removeObserver(inputTextObserver);
            AudioMessageLiveData.getInstance().removeObserver(audioObserver);
        }
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, register);
    }

    /**
     *  收到消息时处理问诊结束提示，并告知服务器当前会话最新消息已读
     */
    public Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void onEvent(List<IMMessage> imMessages) {
            for (IMMessage imMessage : imMessages
                 ) {
                // An incoming tip containing the end text marks the consultation ended, hides the
                // medical record entry, removes fragment page 2 and posts CODE_38. Each such tip
                // in the batch repeats these steps.
                if (imMessage.getMsgType() == MsgTypeEnum.tip && imMessage.getContent().contains("问诊已结束")) {
                    startStatusTv.setText("已结束");
                    messageFragment.hideMedicalRecord();
                    messageFragment.PageAdapterDeleteItem(2);
                    NetworkUtils.postEvent(ResultCodes.CODE_38);
                }
            }
            // The batch is reduced to one message per session, with later messages replacing
            // earlier ones. For [s1:m1, s2:m2, s1:m3] the map is {s1→m3, s2→m2}, and the entry for
            // this sessionId is taken. toMessage returns the message unchanged.
            IMMessage recent = imMessages.stream()
                    // 以会话 ID 为键，同一会话保留本批次中最后一条消息
                    .collect(Collectors.toMap(IMMessage::getSessionId, message -> toMessage(message), (previous, latest) -> latest))
                    // 取当前会话的消息
                    .get(sessionId);

            // Only an incoming last message for this session is reported as read, using its time
            // and server id. Our own messages and other sessions trigger no request, and the
            // response is ignored.
            if (recent != null && recent.getDirect() == MsgDirectionEnum.In) {
                // 告知服务器已读
                app.chat.DoctorRepository.getInstance().markMessageRead(recent.getTime(), String.valueOf(recent.getServerId())).subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean dataBean) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
            }
        }

        private IMMessage toMessage(IMMessage imMessage) {
            return imMessage;
        }
    };

    /**
     * 团队资料变化监听
     */
    public TeamDataChangedObserver teamDataObserver = new TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> teams) {
            // No update is applied until the field has been set. After that, only the first team
            // in the list whose id matches replaces it.
            if (team == null) {
                return;
            }

            for (Team t : teams) {
                if (t.getId().equals(team.getId())) {
                    updateTeamInfo(t);
                    break;
                }
            }
        }

        @Override
        public void onRemoveTeam(Team team) {
            if (team == null) {
                return;
            }

            // A removal for the current team id passes the removed team object to updateTeamInfo,
            // so the field then holds that object.
            if (MyTeamMessageActivity.this.team != null && team.getId().equals(MyTeamMessageActivity.this.team.getId()) ) {
                updateTeamInfo(team);
            }
        }
    };

    public TeamMemberDataChangedObserver teamMemberObserver = new TeamMemberDataChangedObserver() {
        @Override
        public void onUpdateTeamMember(List<TeamMember> members) {
            // Member updates redraw the message list. Removals are not acted on.
            messageFragment.refreshMessageList();
        }

        @Override
        public void onRemoveTeamMember(List<TeamMember> members) {

        }
    };

    public ContactChangedObserver contactObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            // Every contact or blacklist change redraws the whole message list, whichever accounts
            // it involves.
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

    public androidx.lifecycle.Observer<String> inputTextObserver = new androidx.lifecycle.Observer<String>() {
        @Override
        public void onChanged(String event) {
            // Non-empty values are appended to the fragment's input text. The empty reset made in
            // onCreate is skipped.
            if (!TextUtils.isEmpty(event)) {
                messageFragment.setMessageEditTextAppend(event);
            }
        }
    };

    public androidx.lifecycle.Observer<String> audioObserver = new androidx.lifecycle.Observer<String>() {
        @Override
        public void onChanged(String event) {
            // A non-empty value toggles playback. If the player is playing, it is stopped whatever
            // the new value is. Otherwise the value is played as an audio URI, and playAudioFile
            // releases the old player first.
            if (!TextUtils.isEmpty(event)) {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    } else {
                        playAudioFile(event);
                    }
                } else {
                    playAudioFile(event);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown order: the start timer stops, all observers are removed, pending collapse
        // messages are dropped, CODE_41 is posted, the activity leaves the stack manager, the
        // player is released, and finally EventBus is unregistered.
        disposeTimer();
        registerTeamUpdateObserver(false);
        hideHandler.removeCallbacksAndMessages(null);
        NetworkUtils.postEvent(ResultCodes.CODE_41);
        ActivityStackManager.getInstance().removeActivity(this);
        // A player that is still playing is stopped, and the player is released.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This only applies when the stack manager reports AudioVideoRoomActivity as its current
        // activity. With the float-window flag set it does nothing. Otherwise, while
        // user_call_status is true, the call screen is relaunched in a new task through a
        // PendingIntent.
        if (ActivityStackManager.getInstance().currentActivity() != null && ActivityStackManager.getInstance().currentActivity().getClass().getName().equals(AudioVideoRoomActivity.class.getName())) {
            // 如果取消浮窗
            boolean onKeydownAudioVideoFloatWindow = SpHelper.getInstance().getBoolean("on_keydow_audio_video_float_window");
            if (onKeydownAudioVideoFloatWindow) { // 代表取消浮窗
                return;
            } else {
                // 当通话未结束时自动弹出通话界面
                boolean userCallStatus = SpHelper.getInstance().getBoolean("user_call_status", false);
                if (userCallStatus) {
                    Intent intent = new Intent(this, AudioVideoRoomActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, 0);
                    try {
                        pendingIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public final void loadBatchInfos() {
        // The comma-joined member accounts are sent with an empty first argument. The result fills
        // both batchInfos and the member strip.
        DoctorRepository.getInstance().getBatchInfo("", accounts).subscribe(new Consumer<List<BatchInfoEntity>>() {
            @Override
            public void accept(List<BatchInfoEntity> batchInfoEntities) throws Exception {
                if (batchInfoEntities != null) {
                    batchInfos = batchInfoEntities;
                }
                // 反转列表后展示
                Collections.reverse(batchInfoEntities);
                teamMemberAdapter.setNewData(batchInfoEntities);
                teamMemberAdapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable.getCause());
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key posts CODE_41 and then falls through to the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            NetworkUtils.postEvent(ResultCodes.CODE_41);
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void updateTeamInfo(final Team t) {
        // A null team is ignored, so the field keeps the last non-null team it was given.
        if (t == null) {
            return;
        }
        team = t;
    }

    /**
     * 刷新房间信息
     */
    public final void refreshRoomStatusInfo() {
        DoctorRepository.getInstance().getRoomOnByBiz(getIntent().getIntExtra("bizId", 0), 1).subscribe(new Consumer<RoomOnByBizEntity>() {
            @Override
            public void accept(RoomOnByBizEntity roomOnByBizEntity) throws Exception {
                if (roomOnByBizEntity != null) {
                    // channelId is refreshed on every non-null response. The entity field and the
                    // room bar change only when a call is flagged. When no call is flagged, the
                    // bar is hidden.
                    channelId = roomOnByBizEntity.getChannelId();
                    if (roomOnByBizEntity.getHasFlag()) {
                        MyTeamMessageActivity.this.roomOnByBizEntity = roomOnByBizEntity;
                        rl5.setVisibility(View.VISIBLE);
                        if (accountList != null) {
                            accountList.clear();
                        } else {
                            accountList = new ArrayList<String>();
                        }
                        List<RoomOnByBizEntity.MembersDTO> members = roomOnByBizEntity.getMembers();
                        // 过滤整理数据（未加入语音的人员不展示）
                        for (int i = 0; i < members.size(); i++) {
                            if (members.get(i).getIsIn() != 1) {
                                members.remove(i);
                                i--;
                            }
                        }
                        roomPersonnelAdapter.setNewData(members);
                        roomPersonnelAdapter.notifyDataSetChanged();
                    } else {
                        rl5.setVisibility(View.GONE);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable.getCause());
            }
        });
    }


    // 在onMessageEvent中处理事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // 处理特定的事件
        if (messageEvent.getCode() == ResultCodes.CODE_36) {
            refreshRoomStatusInfo();
        } else if (messageEvent.getCode() == ResultCodes.CODE_42) {
            refreshRoomStatusInfo();
        } else if (messageEvent.getCode() == ResultCodes.CODE_65) {
            // CODE_65 carries an int business id. Only this screen's bizId sets the in-progress
            // text and stops the minute timer, and the label color is left unchanged.
            int sucCode = (int) messageEvent.getData();
            if (sucCode == getIntent().getIntExtra("bizId", 0)) {
                startStatusTv.setText("进行中");
                // 取消倒计时
                disposeTimer();
            }
        } else if (messageEvent.getCode() == ResultCodes.CODE_77_2 | messageEvent.getCode() == ResultCodes.CODE_78) {
            String accountId = (String) messageEvent.getData();
            // For CODE_77_2 or CODE_78, the team in the account extra is queried. The room is
            // refreshed once for each member whose account equals the event's string data. Query
            // failures are ignored.
            NIMClient.getService(TeamService.class).queryMemberList(getIntent().getStringExtra("account")).setCallback(new RequestCallback<List<TeamMember>>() {
                @Override
                public void onSuccess(List<TeamMember> members) {
                    for (TeamMember member : members) {
                        if (accountId.equals(member.getAccount())) {
                            refreshRoomStatusInfo();
                        }
                    }
                }

                @Override
                public void onFailed(int i) {

                }

                @Override
                public void onException(Throwable throwable) {

                }
            });
        } else if (messageEvent.getCode() == ResultCodes.CODE_124) {
            // 为当前会话时刷新消息列表
            if (sessionId.equals(messageEvent.getData())) {
                messageFragment.setNotify();
            }
        } else if (messageEvent.getCode() == ResultCodes.CODE_106 || messageEvent.getCode() == ResultCodes.CODE_107) {
            // The phrase list is reloaded only if the panel has been opened at least once, because
            // the adapter does not exist before that. An empty result clears the rows before
            // showing the empty-state layout.
            if (commonPhrasesAdapter != null) {
                DoctorRepository.getInstance().getCommonPhrasesList(1).subscribe(new Consumer<List<CommonPhrasesListEntity>>() {
                    @Override
                    public void accept(List<CommonPhrasesListEntity> data) throws Exception {
                        if (data != null && data.size() > 0) {
                            commonPhrasesAdapter.setNewData(data);
                            commonPhrasesAdapter.notifyDataSetChanged();
                        } else {
                            commonPhrasesAdapter.setNewData(null);
                            View nullDataView = LayoutInflater.from(MyTeamMessageActivity.this).inflate(R.layout.common_phrases_null_data_layout, null);
                            commonPhrasesAdapter.setEmptyView(nullDataView);
                            commonPhrasesAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable.getCause());
                    }
                });
            }
        }
    }

    /**
     * Holds the single active minute timer. startTimerCheck and disposeTimer keep at most one
     * subscription alive.
     */
    public Disposable timerDisposable; // 用于管理定时器的 Disposable

    // 开始每分钟检测一次开始状态
    public final void startTimerCheck() {
        disposeTimer();
        // The first tick comes 60 seconds after subscribing, not immediately. For example, if
        // startTime is now plus 90 seconds, the tick at 60 s still shows not started, and the tick
        // at 120 s shows in progress and stops the timer.
        timerDisposable = Observable.interval(60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        if (System.currentTimeMillis() / 1000 > startTime) {
                            startStatusTv.setTextColor(getResources().getColor(R.color.green_new));
                            startStatusTv.setText("进行中");
                            disposeTimer();
                        } else {
                            startStatusTv.setText("未开始");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // 处理异常情况
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Safe to call repeatedly: a null field is skipped, and the field is cleared after disposing,
     * so a second call does nothing.
     */
    public void disposeTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    public final void showVoiceCallDialog() {
        // 创建“正在进行语音通话中”的提示弹窗
        popupView = new XPopup.Builder(this).asConfirm("", "正在进行语音通话中\n\n", "取消", "知道了", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                popupView.dismiss();
            }
        }, null, false);
    }


    public final void handleError(Throwable throwable) {
        // The code is the cause's message text. A null throwable yields no code and no action.
        // Codes "3000" and "3001" clear the stored token and login flag, open the login screen
        // through an implicit intent, and finish this screen. "3002", "50001" and any other code
        // have no effect.
        String errorCode = throwable != null ? throwable.getMessage() : null;
        if ("3000".equals(errorCode) | "3001".equals(errorCode)) {
            ToastUtils.show(this, "您的登陆状态已过期，请重新登录", Toast.LENGTH_SHORT);
            SpHelper.getInstance().remove("user_token");
            SpHelper.getInstance().remove("user_login");
            Intent intent = new Intent();
            intent.setAction("com.velderio.valmerio.login.LoginActivity");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setType("vnd.android.cursor.dir/vnd.google.note");
            startActivity(intent);
            finish();
        } else if ("3002".equals(errorCode)) {
        } else if ("50001".equals(errorCode)) {
        }
    }

    /**
     * Produces zero-padded two-digit month, day, hour and minute fields in the default locale.
     * onClickListener depends on this exact marker layout when it splits the string.
     */
    @SuppressLint("NewApi")
    public static String formatDate(Date date) {
        // 定义日期格式
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日HH时mm分", Locale.getDefault());
        // 格式化日期为字符串
        String formattedDate = dateFormat.format(date);
        return formattedDate;
    }

    /**
     * These permission result and error handlers return without acting. Whether access was granted
     * only shows up in later checkSelfPermission calls.
     */
    public static void onCameraPermissionResult(Permission permission) throws Exception {
        String name = permission.name;
    }

    public static void onPermissionError(Throwable e) throws Exception {
    }

    public static void onCallPhonePermissionError(Throwable e) throws Exception {
    }

    public static void onRecordAudioPermissionResult(Permission permission) throws Exception {
        String name = permission.name;
    }

    public static void onCameraAudioPermissionResult(Permission permission) throws Exception {
        String name = permission.name;
    }

    public static void onRecordAudioPermissionError(Throwable e) throws Exception {
    }

    public static void onCameraAudioPermissionError(Throwable e) throws Exception {
    }

    /**
     * 消息长按事件
     * @param view 长按View
     * @param availableView 对应recyclerView
     * @param positon   对应position
     * @param message   数据实体
     */
    @Override
    public void messageLongPressClickListener(View view, View availableView, IMMessage message, RecyclerView recyclerView, int positon) {
        // The server flag decides the boolean passed to the popup view. A true result passes true,
        // and any other or null result passes false. If the request fails, no popup appears.
        DoctorRepository.getInstance().getSessionReferenceHidden().subscribe(new Consumer<DataBean>() {
            @Override
            public void accept(DataBean dataBean) throws Exception {
                if (dataBean != null && dataBean.isResult()) {
                    showLongPressPopup(view, recyclerView, positon, message, true);
                } else {
                    showLongPressPopup(view, recyclerView, positon, message, false);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    public final void showLongPressPopup(View view, RecyclerView recyclerView, int position, IMMessage imMessage, Boolean bool) {
        // The fragment's input-related layout is hidden first. The pressed item's view is then
        // looked up by adapter position, for measuring text messages.
        messageFragment.MessageHideLayout();
        View viewByPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findViewByPosition(position);
        // Our own messages keep type 2. For others, roleCode A maps to 3, B to 1, E to 2, and any
        // other value, or no user info or extension map, maps to 0.
        Integer userType = 2; // 发送者的角色类型
        if (!imMessage.getFromAccount().equals(NimUIKit.getAccount())) { // 不是本账号发送的消息
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(imMessage.getFromAccount());
            Map<String, Object> extensionMap = userInfo == null ? null : userInfo.getExtensionMap();
            if (extensionMap != null) {
                if ("A".equals(extensionMap.get("roleCode"))) {
                    userType = 3;
                } else if ("B".equals(extensionMap.get("roleCode"))) {
                    userType = 1;
                } else if ("E".equals(extensionMap.get("roleCode"))) {
                    userType = 2;
                } else {
                    userType = 0;
                }
            } else {
                userType = 0;
            }
        }
        // 自己发出超过两分钟的语音消息不弹出菜单
        if (imMessage.getDirect() == MsgDirectionEnum.In || System.currentTimeMillis() - imMessage.getTime() <= 2 * 60 * 1000 || imMessage.getMsgType() != MsgTypeEnum.audio) {
            Integer msgType = 0; // 消息类型
            if (imMessage.getMsgType() == MsgTypeEnum.text) { // 文本消息
                msgType = 1;
            } else if (imMessage.getMsgType() == MsgTypeEnum.audio) { // 语音消息
                if (imMessage.getDirect() == MsgDirectionEnum.In) { // 收到的语音消息不弹出菜单
                    return;
                }
                msgType = 2;
            } else if (imMessage.getMsgType() == MsgTypeEnum.image) {
                msgType = 3;
            } else if (imMessage.getMsgType() == MsgTypeEnum.video) {
                // Custom messages are typed by the attachment's integer "type": the quote constant
                // maps to 1, 7 to 7, 3 to 8, 4 to 9, and the recommend-doctor constant to 10. Any
                // other message stays at 0.
                msgType = 4;
            } else if (imMessage.getMsgType() == MsgTypeEnum.custom && !TextUtils.isEmpty(imMessage.getAttachStr())) {
                // 自定义消息按附件中的 type 区分
                JSONObject jsonObject = JSON.parseObject(imMessage.getAttachStr());
                if (jsonObject.getInteger("type") != null && jsonObject.getInteger("type").intValue() == CustomAttachParser.TYPE_QUOTE) {
                    msgType = 1;
                } else if (jsonObject.getInteger("type") != null && jsonObject.getInteger("type").intValue() == 7) {
                    msgType = 7; // 电子病历消息
                } else if (jsonObject.getInteger("type") != null && jsonObject.getInteger("type").intValue() == 3) {
                    msgType = 8; // 处方单消息
                } else if (jsonObject.getInteger("type") != null && jsonObject.getInteger("type").intValue() == 4) {
                    msgType = 9; // 医检单消息
                } else if (jsonObject.getInteger("type") != null && jsonObject.getInteger("type").intValue() == CustomAttachParser.TYPE_RECOMMEND_DOCTOR) {
                    msgType = 10; // 影像单消息
                }
            }
            View availableView = view;
            Boolean bl = false;
            if (imMessage.getMsgType() == MsgTypeEnum.text) {
                // For text messages whose item starts less than 100 dp from the top and ends more
                // than 500 dp down, the popup anchors to the input bar instead of the message, and
                // the flag records this choice.
                float top = ScreenUtils.pxToDp(MyTeamMessageActivity.this, viewByPosition.getTop());
                float top1 = ScreenUtils.pxToDp(MyTeamMessageActivity.this, viewByPosition.getBottom());
                if (top < 100 && top1 > 500) { // 消息过长时以输入栏为锚点
                    availableView = messageFragment.MessageFragmentMessageInputBar();
                    bl = true;
                }
            }
            CommonMessageLongPopupView commonMessageLongPopupView = new CommonMessageLongPopupView(MyTeamMessageActivity.this, userType, msgType, imMessage, bool);
            Boolean finalBl = bl;
            XPopup.Builder popupBuilder = new XPopup.Builder(MyTeamMessageActivity.this);
            popupBuilder.hasShadowBg(false)
                    .isRequestFocus(false)
                    .atView(availableView)
                    .asCustom(commonMessageLongPopupView)
                    .show();
            if (imMessage.getMsgType() == MsgTypeEnum.text) {
                if (finalBl) { // 以输入栏为锚点时向上弹出
                    popupBuilder.popupPosition(PopupPosition.Top);
                    popupBuilder.isCenterHorizontal(true);
                    popupBuilder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter);
                } else {
                    float top = ScreenUtils.pxToDp(MyTeamMessageActivity.this, viewByPosition.getTop());
                    if (top > 100) { // 距离顶部大于100dp时向上弹出
                        popupBuilder.offsetX(85);
                        popupBuilder.popupPosition(PopupPosition.Top);
                    } else { // 否则向下弹出
                        popupBuilder.popupPosition(PopupPosition.Bottom);
                    }
                }
            }
            commonMessageLongPopupView.setLongCopy(new CommonMessageLongPopupView.CopyCallback() {
                @Override
                public void onCopy() {
                    // Text copies its content. A custom quote copies the msg field of its data.
                    // Non-custom, non-text messages only close the popup.
                    if (imMessage.getMsgType() == MsgTypeEnum.text) {
                        // 复制标记文字
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboardManager.setText(imMessage.getContent());
                        ToastUtils.show(MyTeamMessageActivity.this, "复制成功", Toast.LENGTH_SHORT);
                        commonMessageLongPopupView.dismiss();
                    } else if (imMessage.getMsgType() == MsgTypeEnum.custom) {
                        if (!TextUtils.isEmpty(imMessage.getAttachStr())) {
                            JSONObject jsonObject = JSON.parseObject(imMessage.getAttachStr());
                            if (jsonObject.getInteger("type").intValue() == CustomAttachParser.TYPE_QUOTE) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                String content = data.getString("msg");
                                // 复制标记文字
                                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                clipboardManager.setText(content);
                                ToastUtils.show(MyTeamMessageActivity.this, "复制成功", Toast.LENGTH_SHORT);
                                commonMessageLongPopupView.dismiss();
                            }
                        }
                    } else {
                        // 无法使用
                        commonMessageLongPopupView.dismiss();
                    }
                }
            });
            commonMessageLongPopupView.setLongQuote(new CommonMessageLongPopupView.QuoteCallback() {
                @Override
                public void onQuote() {
                    // The popup closes first, then the fragment receives the message as a quote
                    // with false as its second argument.
                    commonMessageLongPopupView.dismiss();
                    messageFragment.setMessageQuoteData(imMessage, false);
                }
            });
            commonMessageLongPopupView.setLongSaveImage(new CommonMessageLongPopupView.SaveImageCallback() {
                @Override
                public void onSaveImage() {
                    // The URL comes from the attachment JSON, or stays empty when there is no
                    // attachment. ImageSaver gets the URL and the popup closes at once, without
                    // waiting for the save.
                    String fileUrl = "";
                    if (!TextUtils.isEmpty(imMessage.getAttachStr())) {
                        AttachStrEntity attachStrEntity = new Gson().fromJson(imMessage.getAttachStr(), AttachStrEntity.class);
                        if (attachStrEntity.getExt().equals("mp4")) {
                            fileUrl = attachStrEntity.getUrl();
                        } else {
                            fileUrl = attachStrEntity.getUrl();
                        }
                    }
                    ImageSaver.saveImage(MyTeamMessageActivity.this, fileUrl);
                    commonMessageLongPopupView.dismiss();
                }
            });
            commonMessageLongPopupView.setLongSaveVideo(new CommonMessageLongPopupView.SaveVideoCallback() {
                @Override
                public void onSaveVideo() {
                    String fileUrl = "";
                    if (!TextUtils.isEmpty(imMessage.getAttachStr())) {
                        AttachStrEntity attachStrEntity = new Gson().fromJson(imMessage.getAttachStr(), AttachStrEntity.class);
                        if (attachStrEntity.getExt().equals("mp4")) {
                            fileUrl = attachStrEntity.getUrl();
                        } else {
                            fileUrl = attachStrEntity.getUrl();
                        }
                    }
                    // 获取系统下载服务
                    DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

                    // 创建下载请求
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fileUrl));
                    // The download may use Wi-Fi or mobile data, shows a notification when it
                    // completes, and writes to the public Downloads folder under a fixed file
                    // name.
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                    request.setTitle("My Video");
                    request.setDescription("Downloading");
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "myvideo.mp4");

                    // 开始下载
                    long enqueue = downloadManager.enqueue(request);

                    // 注册广播接收者，以便在下载完成后执行操作
                    BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                            // The receiver reacts only to the id this request enqueued and
                            // unregisters itself on that broadcast. The file is then renamed into
                            // Movies and registered with MediaStore and the media scanner.
                            if (downloadId == enqueue) {
                                // 下载完成后的操作
                                unregisterReceiver(this);
                                File srcFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "myvideo.mp4");
                                File destFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "myvideo.mp4");

                                if (srcFile.renameTo(destFile)) {
                                    ContentValues values = new ContentValues();
                                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, "myvideo.mp4");
                                    values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
                                    values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                                    values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
                                    values.put(MediaStore.MediaColumns.SIZE, destFile.length());
                                    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/myvideos");

                                    Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

                                    // 通知媒体库更新
                                    MediaScannerConnection.scanFile(context, new String[]{uri.toString()}, null, null);

                                    ToastUtils.show(MyTeamMessageActivity.this, "下载成功，已保存到相册", Toast.LENGTH_SHORT);
                                }
                                // This toast and the dismiss are posted on the main handler after
                                // a matching completion, whether or not the rename succeeded.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(MyTeamMessageActivity.this, "保存视频成功", Toast.LENGTH_SHORT);
                                        commonMessageLongPopupView.dismiss();
                                    }
                                });
                            }
                        }
                    };
                    registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                }
            });
            commonMessageLongPopupView.setLongEnter(new CommonMessageLongPopupView.EnterCallback() {
                @Override
                public void onEnterPatientFile() {
                    String longEnterStr = "";
                    String type = "text";
                    // A quote attachment sends its msg with type "text". Other attachments send
                    // their URL, with the extension as the type. Without an attachment, text sends
                    // its content as "text" and audio its content as "audio", and anything else
                    // sends empty strings.
                    if (!TextUtils.isEmpty(imMessage.getAttachStr())) {
                        JSONObject jsonObject = JSON.parseObject(imMessage.getAttachStr());
                        if (jsonObject.getInteger("type") != null && jsonObject.getInteger("type").intValue() == CustomAttachParser.TYPE_QUOTE) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            longEnterStr = data.getString("msg"); // 获取text文本内容
                        } else {
                            AttachStrEntity attachStrEntity = new Gson().fromJson(imMessage.getAttachStr(), AttachStrEntity.class);
                            if (attachStrEntity.getExt().equals("mp4")) { // 视频文件
                                longEnterStr = attachStrEntity.getUrl();
                                type = attachStrEntity.getExt();
                            } else {
                                longEnterStr = attachStrEntity.getUrl(); // 文件
                                type = attachStrEntity.getExt();
                            }
                        }
                    } else {
                        if (imMessage.getMsgType() == MsgTypeEnum.text) {
                            longEnterStr = imMessage.getContent();
                        } else if (imMessage.getMsgType() == MsgTypeEnum.audio) {
                            longEnterStr = imMessage.getContent();
                            type = "audio";
                        } else {
                            longEnterStr = "";
                            type = "";
                        }
                    }
                    EnterPatientFileActivity.launchForPatient(MyTeamMessageActivity.this, imMessage.getFromAccount(), type, longEnterStr, Integer.valueOf(patientId));
                    commonMessageLongPopupView.dismiss();
                }
            });
            commonMessageLongPopupView.setLongCommonPhrases(new CommonMessageLongPopupView.CommonPhrasesCallback() {
                @Override
                public void onAddCommonPhrases() {
                    // The message content is saved as a new phrase in list 1, with null as the
                    // second argument. On errors with cause code "50000" or "50001" the server
                    // message is shown. Any error closes the popup.
                    DoctorRepository.getInstance().editCommonPhrases(1, null, imMessage.getContent()).subscribe(new Consumer<DataBean>() {
                        @Override
                        public void accept(DataBean dataBean) throws Exception {
                            if (dataBean != null) {
                                if (dataBean.isResult()) {
                                    ToastUtils.show(MyTeamMessageActivity.this, "添加成功", Toast.LENGTH_SHORT);
                                    commonMessageLongPopupView.dismiss();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (throwable.getCause().getMessage().equals("50000") || throwable.getCause().getMessage().equals("50001")) {
                                ToastUtils.show(MyTeamMessageActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT);
                            } else {
                                handleError(throwable.getCause());
                            }
                            commonMessageLongPopupView.dismiss();
                        }
                    });
                }
            });
            commonMessageLongPopupView.setLongWithdraw(new CommonMessageLongPopupView.WithdrawCallback() {
                @Override
                public void onWithdraw() {
                    // The long-press popup is closed before the confirmation dialog opens, so the
                    // two never overlap.
                    commonMessageLongPopupView.dismiss();
                    // 撤回消息
                    showWithdrawConfirm(imMessage);
                }
            });
        }
    }

    public final void showWithdrawConfirm(IMMessage message) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.team_withdraw_message_layout, null);
        TextView withdrawTv = contentView.findViewById(R.id.withdraw_tv);
        TextView cancelTv = contentView.findViewById(R.id.cancel_tv);

        Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();

        withdrawTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomPushContentProvider customPushContentProvider = NimUIKitImpl.getCustomPushContentProvider();
                // A push payload is attached only when a custom push content provider is
                // configured. Otherwise null is sent with the revoke.
                Map<String, Object> mapToSend = null;
                if (customPushContentProvider != null) {
                    mapToSend = customPushContentProvider.getPushPayload(message);
                }
                NIMClient.getService(MsgService.class).revokeMessageEx(message, "撤回一条消息", mapToSend).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        dialog.dismiss();
                        // 主动删除内存中的该条消息，并将界面上的原消息更新为提示
                        messageFragment.setFragementDeleteItem(message, false);
                        MessageHelper.getInstance().onRevokeMessage(message, NimUIKit.getAccount());
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 延迟后刷新消息列表
                                try {
                                    Thread.sleep(200);
                                    runOnUiThread(() -> messageFragment.setNotify());
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onFailed(int code) {
                        // Only failure code 508 shows the revoke_failed string. Other codes and
                        // exceptions close nothing and show nothing.
                        if (code == 508) {
                            ToastUtils.show(MyTeamMessageActivity.this, MyTeamMessageActivity.this.getResources().getString(R.string.revoke_failed), Toast.LENGTH_SHORT);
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
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    public final void loadUserInfo(long formUID) {
        // Looks up info for the given uid. Failures go through handleError, so expired-login codes
        // also finish this screen.
        DoctorRepository.getInstance().getInfoByUid(formUID).subscribe(new Consumer<InfoByUidEntity>() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void accept(InfoByUidEntity infoByUidEntity) throws Exception {
                List<NimUserInfo> infos = userInfos;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable.getCause());
            }
        });
    }

    /**
     * 进入团队会话
     *
     * @param context 上下文
     */
    public static void start(Context context, String contactId, String patientId, String doctorAccountId
            , Integer bizId, Integer bizScene, Long formUid, long startSecend, Integer bizNo, Integer bizType, Integer status, String recommendDoctorYxAccid) {
        Intent intent = new Intent();
        intent.setClass(context, MyTeamMessageActivity.class);
        intent.putExtra("account", contactId);
        intent.putExtra("patientId", patientId);
        intent.putExtra("doctorAccountId", doctorAccountId);
        intent.putExtra("bizId", bizId);
        intent.putExtra("bizScene", bizScene);
        intent.putExtra("formUid", formUid);
        intent.putExtra("startSecend", startSecend);
        intent.putExtra("bizNo", bizNo);
        intent.putExtra("bizType", bizType);
        intent.putExtra("status", status);
        intent.putExtra("recommendDoctorYxAccid",recommendDoctorYxAccid);
        // CLEAR_TOP together with SINGLE_TOP makes an existing instance of this activity in the
        // task be brought forward, with the activities above it closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
}
