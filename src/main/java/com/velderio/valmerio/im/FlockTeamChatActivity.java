/*
 * Runs the team chat screen for one IM team: it builds the MessageFragment that shows the
 * conversation and plugs itself in as that fragment's listener for permissions, avatar taps, long
 * presses, @-mentions, quick phrases, article sharing and the expanded editor. On start it reads
 * the launch extras, resets and observes two LiveData channels (text to append, audio URLs to
 * play), and asynchronously loads the title, member count and team announcement. Team
 * notifications and the team query can lock the chat through the fragment's not-partaking notice
 * and set chatStatus to 2. The long-press menu copies, withdraws, quotes, replies to, saves or
 * files a message, or stores it as a phrase. Permission prompts are throttled by timestamps kept
 * in SpHelper.
 */
package com.velderio.valmerio.im;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ScreenUtils;
import app.doctor.constants.ResultCodes;
import app.remote.DoctorRepository;

import utils.ImageSaver;
import utils.NetworkUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.velderio.base.im.session.CustomAttachParser;
import com.velderio.base.withdraw.MessageLiveData;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.AitTeamMumberEntity;
import com.velderio.valmerio.bean.AitTeamMumberLetterEntity;
import com.velderio.valmerio.bean.AttachStrEntity;
import com.velderio.valmerio.bean.CommonPhrasesListEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.doctor.DoctorHomePageActivity;
import com.velderio.valmerio.im.activity.EditNoticeActivity;
import com.velderio.valmerio.im.adapter.CommonPhrasesListAdapter;
import com.velderio.valmerio.patientmanagement.AssistantDoctorHomePageActivity;
import com.velderio.valmerio.patientmanagement.CommonPhrasesEditActivity;
import com.velderio.valmerio.patientmanagement.EnterPatientFileActivity;
import com.velderio.valmerio.patientmanagement.FlockDataActivity;
import com.velderio.valmerio.patientmanagement.FlockUserHomeActivity;
import com.velderio.valmerio.patientmanagement.ShareZalleLiaActivity;
import com.velderio.valmerio.patientmanagement.fragment.TeamFragment;
import com.velderio.valmerio.widget.custompop.ChatExpandPopupView;
import com.velderio.valmerio.widget.custompop.ChatTeamLongPopupView;
import com.velderio.valmerio.widget.custompop.ChatTemaAitPopupView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.session.helper.MessageHelper;
import com.netease.nim.uikit.business.session.helper.TeamNotificationHelper;
import com.netease.nim.uikit.business.session.viewholder.livedata.AudioMessageLiveData;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import com.google.gson.Gson;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import java.io.File;
import java.io.IOException;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.ThreadMode;

import event.MessageEvent;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import util.ActivityStackManager;
import tools.AppUtils;
import util.SpHelper;
import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Implements all thirteen MessageFragment callback interfaces that fragment() registers, so the
 * fragment calls back into this activity for every action it delegates.
 */
public class FlockTeamChatActivity extends BaseMessageActivity implements MessageFragment
        .DataLoadingListener, MessageFragment.ImageRequestPermissionClickListener,
        MessageFragment.RequestAudioPermissionClickListener, MessageFragment
        .MessageFragmentAvatarClick, MessageFragment.MessageFragmentMessageLongPressClick,
        MessageFragment.MessageAitFunctionListener, MessageFragment.MessageCommonPhrasesClick,
        MessageFragment.MessageCommonPhrasesEditClick, MessageFragment
        .MessageZalleLiaShareListener,MessageFragment.MessageEditTextExpandClick,
        MessageFragment.AudioPermissionRequestListener,MessageFragment.VideoClickPermissionListener,MessageFragment.
        RequestPermissionClickListener{
    /**
     * ButterKnife-bound views: the title, the member count shown as "(n)", and the announcement
     * bar with its text, whose visibility is switched by loadTeamNotice and messageObserver.
     */
    @BindView(R.id.header_name)
    public TextView headerName;
    @BindView(R.id.online_tv)
    public TextView numberTv;
    @BindView(R.id.notice_tv)
    public TextView noticeTv;
    @BindView(R.id.team_notice_rl)
    public RelativeLayout teamNoticeRl;
    /**
     * Assigned only in fragment(); nearly every other method dereferences it, so that method has
     * to run before onCreate reaches setIsAitMine.
     */
    public MessageFragment messageFragment;
    /**
     * teamNo is the business team number sent to DoctorRepository and to the other screens, while
     * sessionId is the IM team id used with the team and message services.
     */
    public String teamNo;
    /**
     * Read from extras with -1 as the fallback; avatarClickListener compares the looked-up user
     * account id against it to recognise the doctor.
     */
    public Integer doctorAccountId;
    /**
     * loadTeamNotice acts only on 1 and 2; an absent extra gives -1, which does nothing there.
     */
    public Integer teamStatus;
    /**
     * isAit and uuid travel together into the fragment through setIsAitMine.
     */
    public boolean isAit;
    public String uuid;
    /**
     * IM account of the doctor; the long-press menu compares the sender against it to choose
     * sender identity 1, and it is passed on to FlockDataActivity.
     */
    public String doctorAccid;
    /**
     * Keeps the RxPermissions instance from requestAudioPermission referenced by the activity
     * after the request is started.
     */
    public RxPermissions audioPermissions;
    /**
     * Null until commonPhrasesClickListener first runs; onMessageEvent relies on that null to skip
     * reloading a panel that was never opened, and each later open replaces it with a new adapter.
     */
    public CommonPhrasesListAdapter commonPhrasesAdapter;
    /**
     * Epoch milliseconds, or -1 when the extra is absent or was put as null; -1 keeps
     * loadTeamNotice from showing the announcement for status 1.
     */
    public Long announcementTime;//上次群公告时间
    /**
     * Starts at 0 and becomes 2 whenever the chat is locked by loadTeamNotice or messageObserver;
     * EditNoticeActivity receives the current value.
     */
    public int chatStatus = 0;//群聊状态

    /**
     * Registers the screen on the activity stack and EventBus, sets a white status bar with dark
     * icons, attaches the observers, copies the launch extras into fields, then starts the two
     * asynchronous loads.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().addActivity(FlockTeamChatActivity.this);

        if (!EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().register(this);
        }
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
        // LiveData hands its latest value to each new observer at once, so both channels are set
        // to "" before registerTeamUpdateObserver attaches observers; both observers ignore empty
        // strings, so text or an audio URL left by an earlier screen is not replayed here.
        MessageLiveData.getInstance().setData("");
        AudioMessageLiveData.getInstance().setData("");
        registerTeamUpdateObserver(true);
        teamNo = getIntent().getStringExtra("teamNo");
        doctorAccountId = getIntent().getIntExtra("doctorAccountId", -1);
        teamStatus = getIntent().getIntExtra("teamStatus", -1);
        isAit = getIntent().getBooleanExtra("isAit", false);
        uuid = getIntent().getStringExtra("uuid");
        doctorAccid = getIntent().getStringExtra("doctorAccid");
        // getLongExtra returns -1 when the extra is absent, and loadTeamNotice treats -1 as no
        // saved announcement time.
        announcementTime = getIntent().getLongExtra("announcementTime", -1);

        // messageFragment is assigned only in fragment(), so that method must already have run by
        // this point.
        messageFragment.setIsAitMine(isAit, uuid);
        // Both loads finish in callbacks, so the title and announcement bar are filled some time
        // after onCreate returns.
        loadTeamNotice();
        loadTeamHeader();
    }

    /**
     * Undoes onCreate: clears the append channel, frees any player created for audioObserver,
     * drops two cached preference keys, and detaches EventBus and the IM and LiveData observers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getInstance().removeActivity(this);
        MessageLiveData.getInstance().setData("");
        // stop() is called only while the player is playing; release() always follows to free the
        // player, and nulling the field makes a later playAudio build a new one.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Removing these keys when the screen closes keeps their values from outliving this chat.
        SpHelper.getInstance().remove("business_status");
        SpHelper.getInstance().remove("patient_management_team_mumber");

        if (EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().unregister(this);
        }
        registerTeamUpdateObserver(false);
    }

    /**
     * Builds the chat fragment from the launch bundle with the session type set to Team, gives it
     * the patient-management mode 2 and the team status (0 when absent), and registers this
     * activity in every listener slot before returning it.
     */
    @Override
    public MessageFragment fragment() {
        // The bundle holds account, name and the other keys written by launch(); "type" is added
        // so the fragment opens a team session.
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.Team);
        messageFragment = new MessageFragment();
        messageFragment.setArguments(arguments);
        messageFragment.setContainerId(R.id.message_fragment_container);
        messageFragment.setPatientManagetment(2);
        messageFragment.setTeamStatus(getIntent().getIntExtra("teamStatus", 0));
        messageFragment.setDataLoadingListener(FlockTeamChatActivity.this);
        messageFragment.setImageRequestPermissionClickListener(FlockTeamChatActivity.this);
        messageFragment.setRequestAudioPermissionClickListener(FlockTeamChatActivity.this);
        messageFragment.setMessageFragmentAvatarClick(FlockTeamChatActivity.this);
        messageFragment.setMessageFragmentMessageLongPressClick(FlockTeamChatActivity.this);
        messageFragment.setAitFunctionListener(FlockTeamChatActivity.this);
        messageFragment.setMessageCommonPhrasesClick(FlockTeamChatActivity.this);
        messageFragment.setMessageCommonPhrasesEditClick(FlockTeamChatActivity.this);
        messageFragment.setMessageZalleLiaShareListener(FlockTeamChatActivity.this);
        messageFragment.setMessageEditTextExpandClick(FlockTeamChatActivity.this);
        messageFragment.setAudioPermissionRequestListener(FlockTeamChatActivity.this);
        messageFragment.setVideoClickPermissionListener(FlockTeamChatActivity.this);
        messageFragment.setRequestPermissionClickListener(FlockTeamChatActivity.this);
        return messageFragment;
    }

    /**
     * 清除该群最近联系人的扩展信息并发送通知
     */
    @Override
    public void dataLoadingListener() {
        // recentContactMap is a static map in TeamFragment keyed by team id; a missing entry is
        // skipped, but the read event is broadcast in every case.
        RecentContact recentContact = TeamFragment.recentContactMap.get(sessionId);
        if (recentContact != null) {
            recentContact.setExtension(null);
        }
        NetworkUtils.sendEvent(ResultCodes.CODE_TEAM_MESSAGE_READ);
    }

    @Override
    public void ClickListener() {
    }

    @Override
    public boolean enableSensor() {
        return false;
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_flock_team_chat;
    }

    /**
     * Writes all arguments as extras: account and name reach the fragment and title, and teamNo,
     * doctorAccountId, doctorAccid, teamStatus, isAit, uuid and announcementTime are read back in
     * onCreate. No new-task flag is added, so context is expected to be an Activity.
     */
    public static void launch(Context context, String teamId, String teamName, String teamNo, String doctorAccid,
                              Integer doctorAccountId, String assisAccid, Integer assisUserAccountId, Integer teamStatus,
                              boolean isAit, String uuid, Long announcementTime) {
        Intent intent = new Intent();
        intent.setClass(context, FlockTeamChatActivity.class);
        intent.putExtra("account", teamId);
        intent.putExtra("name", teamName);
        intent.putExtra("teamNo", teamNo);
        intent.putExtra("doctorAccountId", doctorAccountId);
        intent.putExtra("assisAccid", assisAccid);
        intent.putExtra("assisAccountId", assisUserAccountId);
        intent.putExtra("doctorAccid", doctorAccid);
        intent.putExtra("teamStatus", teamStatus);
        intent.putExtra("isAit", isAit);
        intent.putExtra("uuid", uuid);
        intent.putExtra("announcementTime", announcementTime);
        context.startActivity(intent);
    }

    /**
     * 群公告
     */
    public final void loadTeamNotice() {
        // Status 1 is a live team: the IM team is queried, a recent announcement is shown, and if
        // the current account is no longer in the team the chat is locked as well. Any value other
        // than 1 or 2 does nothing here.
        if (teamStatus == 1) {
            NIMClient.getService(TeamService.class).queryTeam(sessionId).setCallback(new RequestCallback<Team>() {
                @Override
                public void onSuccess(Team team) {
                    if (team != null) {
                        // isMyTeam() false means the current account is not in this team; the
                        // announcement is still handled before the chat is locked.
                        if (!team.isMyTeam()) {//已不在群内
                            if (!TextUtils.isEmpty(team.getAnnouncement())) {
                                //有保存的时间且未超过24小时才显示
                                if (announcementTime != -1 && Math.abs(System.currentTimeMillis() - announcementTime) / (60 * 60 * 1000) < 24) {
                                    // The age is counted in whole hours by integer division of
                                    // milliseconds by 3600000: an announcement saved 23 h 50 min
                                    // ago gives 23 and is shown, one saved 24 h 10 min ago gives
                                    // 24 and is not shown. abs() makes a saved time in the future
                                    // count the same way. A stale announcement leaves the bar's
                                    // visibility unchanged.
                                    teamNoticeRl.setVisibility(View.VISIBLE);
                                    noticeTv.setText(team.getAnnouncement());
                                }
                            } else {
                                teamNoticeRl.setVisibility(View.GONE);
                            }

                            // In this branch the lock waits for a successful query that returns a
                            // team, and chatStatus 2 is later handed to EditNoticeActivity.
                            messageFragment.showNotPartake("医生选择了不需要助理医生参与，您已被移出聊天，不会接收最新的消息，也不能再发送消息到聊天");
                            chatStatus = 2;
                        } else {//在群里
                            if (!TextUtils.isEmpty(team.getAnnouncement())) {
                                //有保存的时间且未超过24小时才显示
                                if (announcementTime != -1 && Math.abs(System.currentTimeMillis() - announcementTime) / (60 * 60 * 1000) < 24) {
                                    teamNoticeRl.setVisibility(View.VISIBLE);
                                    noticeTv.setText(team.getAnnouncement());
                                }
                            } else {
                                teamNoticeRl.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                // A failed query or an exception leaves the bar and the chat state as they were.
                @Override
                public void onFailed(int code) {
                }

                @Override
                public void onException(Throwable exception) {
                }

            });
        } else if (teamStatus == 2) {//群已解散
            // For a dissolved team any non-empty announcement is shown, with no 24-hour limit.
            NIMClient.getService(TeamService.class).queryTeam(sessionId).setCallback(new RequestCallback<Team>() {
                @Override
                public void onSuccess(Team team) {
                    if (team != null) {
                        if (!TextUtils.isEmpty(team.getAnnouncement())) {
                            teamNoticeRl.setVisibility(View.VISIBLE);
                            noticeTv.setText(team.getAnnouncement());
                        } else {
                            teamNoticeRl.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailed(int code) {
                }

                @Override
                public void onException(Throwable exception) {
                }

            });
            // This lock runs at once, outside the callback, so a dissolved team becomes read-only
            // even when the query fails.
            messageFragment.showNotPartake("该群聊已被解散！~~~");
            chatStatus = 2;
        }
    }

    /**
     * 加载顶部信息
     */
    public final void loadTeamHeader() {
        // The title always comes from the name extra; the count suffix is added only for a
        // non-empty list, so 5 members give "(5)", while a null or empty list leaves numberTv
        // untouched. The success flag is not consulted.
        NimUIKit.getTeamProvider().fetchTeamMemberList(sessionId, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> result, int code) {
                if (result != null && result.size() > 0) {
                    headerName.setText(getIntent().getStringExtra("name"));
                    numberTv.setText("(" + result.size() + ")");
                } else {
                    headerName.setText(getIntent().getStringExtra("name"));
                }
            }
        });
    }

    @OnClick({R.id.black, R.id.floak_date_iv, R.id.team_notice_rl})
    public void onClick(View view) {
        // black closes the screen; the other two open team data or the announcement editor, and
        // only while a network connection is up, otherwise the tap does nothing. The editor
        // receives the announcement text now on screen and chatStatus.
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.floak_date_iv:
                if (!NetworkUtils.isNetworkConnected()) {
                    return;
                }
                FlockDataActivity.start(this, teamNo, sessionId, doctorAccid);
                break;
            case R.id.team_notice_rl:
                if (!NetworkUtils.isNetworkConnected()) {
                    return;
                }
                EditNoticeActivity.start(this,sessionId,noticeTv.getText().toString(),teamNo,chatStatus);
                break;

        }
    }

    /**
     * 相机相册获取权限
     */
    @Override
    public void ImageClickListener() {
        // Image, video and generic permission clicks all go to the same combined camera, storage
        // and recording check.
        ensureMediaPermissions();
    }

    /**
     * 全局错误
     */
    public void handleRequestError(Throwable throwable) {
        // The status code is the message of the throwable's cause; a throwable without a cause
        // gives null, which matches no branch.
        String code = throwable.getCause() != null ? throwable.getCause().getMessage() : null;
        // The non-short-circuit | gives the same result as || here, since both sides are plain
        // equals calls. On these codes the stored token and login flag are removed, the login
        // screen is opened through an implicit intent, and both IM logouts run.
        if ("3000".equals(code) | "3001".equals(code)) {
            ToastUtils.show(this, "您的登陆状态已过期，请重新登录", Toast.LENGTH_SHORT);
            SpHelper.getInstance().remove("user_token");
            SpHelper.getInstance().remove("user_login");
            Intent intent = new Intent();
            intent.setAction("com.velderio.gourddoctorNew.login.LoginActivity");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setType("vnd.android.cursor.dir/vnd.google.note");
            startActivity(intent);
            NIMClient.getService(AuthService.class).logout();
            NimUIKit.logout();
        } else if ("3002".equals(code)) {

        } else if ("50001".equals(code) || "50000".equals(code)) {
            // Only these two codes show the throwable's own message; 3002 and every other code are
            // dropped silently.
            ToastUtils.show(this, throwable.getMessage(), Toast.LENGTH_SHORT);

        }
    }

    /**
     * 进入页面群内成员@
     */
    @Override
    public void aitFunctionListener() {
        // Loads the members for teamNo, removes the current IM account so the picker never lists
        // the user, then opens the picker; a null or empty response opens nothing, and errors go
        // to handleRequestError.
        DoctorRepository.getInstance().getTeamMembers(teamNo)
                .subscribe(new Consumer<List<AitTeamMumberEntity>>() {
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public void accept(List<AitTeamMumberEntity> aitTeamMumberEntities) throws Exception {
                        if (aitTeamMumberEntities != null && aitTeamMumberEntities.size() > 0) {
                            Iterator<AitTeamMumberEntity> iterator = aitTeamMumberEntities.iterator();
                            while (iterator.hasNext()) {
                                AitTeamMumberEntity next = iterator.next();
                                if (next.getAccid().equals(NimUIKit.getAccount())) {
                                    iterator.remove();
                                }
                            }
                            // The size check ran before the removal, so a list holding only the
                            // current account still opens the picker, with no letter groups.
                            teamShowAit(aitTeamMumberEntities);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleRequestError(throwable);
                    }
                });
    }

    /**
     * 复制群成员信息
     */
    public static AitTeamMumberEntity copyAitMember(AitTeamMumberEntity entity) {
        // Copies seven properties one by one; the choice flag read by onChoiceComplete is not
        // among them, so each copy starts with the entity's default for it.
        AitTeamMumberEntity newMumberEntity = new AitTeamMumberEntity();
        newMumberEntity.setAccid(entity.getAccid());
        newMumberEntity.setHeadImg(entity.getHeadImg());
        newMumberEntity.setRemark(entity.getRemark());
        newMumberEntity.setUserName(entity.getUserName());
        newMumberEntity.setRole(entity.getRole());
        newMumberEntity.setUserAccountId(entity.getUserAccountId());
        newMumberEntity.setPinyinFirstLetter(entity.getPinyinFirstLetter());
        return newMumberEntity;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void teamShowAit(List<AitTeamMumberEntity> entities) {
        CopyOnWriteArrayList<AitTeamMumberLetterEntity> aitLetterList = entities.stream()
                .collect(Collectors.groupingBy(AitTeamMumberEntity::getPinyinFirstLetter, Collectors.toList()))
                .entrySet().stream().map((e) -> {
                    AitTeamMumberLetterEntity letterDrug = new AitTeamMumberLetterEntity();
                    letterDrug.setPinyinFirstLetter(e.getKey());
                    // The display name is the remark when non-empty, else the user name, compared
                    // with String.compareTo, that is by UTF-16 code units: uppercase sorts before
                    // lowercase, and Chinese names sort by code point rather than pinyin.
                    letterDrug.setAitTeamMumberList(e.getValue().stream().map((m) -> copyAitMember(m)).sorted((fet1, fet2) -> {
                        String remark2 = fet2.getRemark();
                        String name2 = TextUtils.isEmpty(remark2) ? fet2.getUserName() : remark2;

                        String remark1 = fet1.getRemark();
                        String name1 = TextUtils.isEmpty(remark1) ? fet1.getUserName() : remark1;
                        return name1.compareTo(name2);
                    }).collect(Collectors.toCollection(CopyOnWriteArrayList::new)));
                    return letterDrug;
                }).sorted(Comparator.comparing(AitTeamMumberLetterEntity::getPinyinFirstLetter))
                .collect(Collectors.toCollection(CopyOnWriteArrayList::new));

        ChatTemaAitPopupView chatTemaAitPopupView =
                new ChatTemaAitPopupView(this, aitLetterList);
        new XPopup.Builder(this).hasShadowBg(true).autoOpenSoftInput(false)
                .asCustom(chatTemaAitPopupView).show();
        chatTemaAitPopupView.setDissmissListener(new ChatTemaAitPopupView.ChatTemaAitDismissListener() {
            @Override
            public void onDismiss() {
                chatTemaAitPopupView.dismiss();
            }
        });

        // A single pick clears the everyone flag, inserts one mention, then refreshes the input
        // text.
        chatTemaAitPopupView.setAitSingleClick(new ChatTemaAitPopupView.AitSingleClickListener() {
            @Override
            public void onAitSingleClick(String account, String userName) {
                chatTemaAitPopupView.dismiss();
                messageFragment.setAitAll(false);
                messageFragment.aitSingleListenerData(account, userName);
                messageFragment.setMessageEditText();
            }
        });
        chatTemaAitPopupView.setChoiceCompleteListener(new ChatTemaAitPopupView.ChatTemaAitChoiceCompleteListener() {

            @Override
            public void onChoiceComplete(List<AitTeamMumberEntity> lst) {
                messageFragment.setAitAll(false);
                // Only the first chosen entry is added without the "@" prefix; later ones are prefixed.
                boolean first = true;
                // The whole list is walked and only entries flagged as chosen are inserted, in
                // list order; if none is chosen nothing is inserted, yet the input is still
                // refreshed and the popup closed.
                for (int i = 0; i < lst.size(); i++) {
                    if (lst.get(i).isChoice()) {
                        if (first) {
                            first = false;
                            messageFragment.aitSingleListenerData(lst.get(i).getAccid(), lst.get(i).getUserName());
                        } else {
                            messageFragment.aitSingleListenerData(lst.get(i).getAccid(), "@" + lst.get(i).getUserName());
                        }
                    }
                }
                messageFragment.setMessageEditText();
                chatTemaAitPopupView.dismiss();
            }
        });
        chatTemaAitPopupView.setChatTeamAitAllClickListener(new ChatTemaAitPopupView.AitAllClickListener() {
            @Override
            public void onAitAllClick(List<String> accountList) {
                // The everyone flag is set before the inserts. Every account is registered, but
                // only the first carries the label "所有人": accounts [a, b, c] give a with that
                // label and b and c with empty names. An empty list inserts nothing.
                messageFragment.setAitAll(true);
                for (int i = 0; i < accountList.size(); i++) {
                    if (i <= 0) {
                        messageFragment.aitSingleListenerData(accountList.get(i), "所有人");
                    } else {
                        messageFragment.aitSingleListenerData(accountList.get(i), "");
                    }
                }
                messageFragment.setMessageEditText();
                chatTemaAitPopupView.dismiss();
            }
        });
    }

    /**
     * 头像点击
     */
    @Override
    public void avatarClickListener(IMMessage message) {
        // Turns the sender's IM account into a user account id, then routes by identity: the
        // doctor first, then the current user, else a member page for this team. Because the
        // doctor check comes first, a doctor tapping their own avatar gets the doctor page.
        DoctorRepository.getInstance().
                getUserAccountIdByAccid(message.getFromAccount())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (integer.equals(doctorAccountId)) {
                            DoctorHomePageActivity.start(FlockTeamChatActivity.this,
                                    integer, false, 0, "", 20, 10304);
                        } else if (message.getFromAccount().equals(NimUIKit.getAccount())) {
                            AssistantDoctorHomePageActivity.start(FlockTeamChatActivity.this, integer);
                        } else {
                            FlockUserHomeActivity.start(FlockTeamChatActivity.this, teamNo, integer, sessionId);
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleRequestError(throwable);
                    }
                });
    }

    /**
     * 长按消息布局
     */
    @Override
    public void messageLongPressClickListener(View layoutView, View
            bubbleView, IMMessage message, RecyclerView recyclerView, int position) {
        // Forwards to showLongPressPopup with the arguments reordered.
        showLongPressPopup(layoutView, recyclerView, position, message, bubbleView);
    }


    /**
     * 显示长按操作界面
     */
    public final void showLongPressPopup(View layoutView, RecyclerView recyclerView,
                                    int position, IMMessage message, View bubbleView) {
        // Hides the fragment's open panels before the tapped row is measured and the menu is
        // built.
        messageFragment.MessageHideLayout();
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                .getLayoutManager();
        //获取RecyclerView上该消息位置的View
        View recylerSendView = linearLayoutManager.findViewByPosition(position);
        //数字代表消息来源 1代表接收 2代表发送已过两分钟 3代表发送未过两分钟
        int newNum = 0;
        // The cutoff is 1000 * 120 = 120000 ms: an outgoing message sent 90 s ago gives 3 and one
        // sent 150 s ago gives 2; incoming messages get 1 whatever their age.
        if (message.getDirect() == MsgDirectionEnum.In) {
            newNum = 1;
        } else if ((System.currentTimeMillis() - message.getTime()) > 1000 * 120) {
            newNum = 2;
        } else {
            newNum = 3;
        }
        //消息类型 1文字 2图片 3视频 4其他自定义消息 5语音
        int mstTypeNum = 0;
        if (message.getMsgType() == MsgTypeEnum.text) {//判断是否是文字类型
            mstTypeNum = 1;
        } else if (message.getMsgType() == MsgTypeEnum.image) {
            mstTypeNum = 2;
        } else if (message.getMsgType() == MsgTypeEnum.video) {
            mstTypeNum = 3;
        } else if (message.getMsgType() == MsgTypeEnum.custom) {
            // A custom message whose attachment type equals the quote type counts as text (1) and
            // any other parsed custom type as 4; a custom message with an empty attachment string
            // stays 0, as do message types not listed here.
            if (!TextUtils.isEmpty(message.getAttachStr())) {
                JSONObject jsonObjectWrapper1 = JSON.parseObject(message.getAttachStr());
                if (jsonObjectWrapper1.getInteger("type") != null && jsonObjectWrapper1.getInteger("type")
                        .intValue() == CustomAttachParser.TYPE_QUOTE) {
                    mstTypeNum = 1;
                } else {
                    mstTypeNum = 4;
                }
            }
        } else if (message.getMsgType() == MsgTypeEnum.audio) {
            mstTypeNum = 5;
        }


        View navbar_thin = null;
        boolean showNavBar = false;
        if (message.getMsgType() == MsgTypeEnum.text) {//判断是否是文字类型
            //判断聊天列表消息决定位置
            float itemTop = ScreenUtils.pxToDp(this, recylerSendView.getTop());
            float itemBottom = ScreenUtils.pxToDp(this, recylerSendView.getBottom());
            //消息顶部小于100且底部大于500时依附输入栏
            if (itemTop < 100 && itemBottom > 500) {
                navbar_thin = messageFragment.MessageFragmentMessageInputBar();
                showNavBar = true;
            } else {
                navbar_thin = layoutView;
                showNavBar = false;
            }
        } else {
            navbar_thin = layoutView;
            showNavBar = false;
        }

        //参数：消息类型、消息来源、发送者身份(1医生 2自己 3其他)
        ChatTeamLongPopupView chatLongPopupView = new ChatTeamLongPopupView(this,
                1, mstTypeNum, newNum, true,
                (doctorAccid.equals(message.getFromAccount()) ? 1 : message.getFromAccount()
                        .equals(NimUIKit.getAccount()) ? 2 : 3));

        // The sender identity given to the menu is 1 when the sender matches doctorAccid, even if
        // that is the current user, 2 for the current account and 3 for anyone else; the popup is
        // anchored to the view chosen above.
        XPopup.Builder popupBuilder = new XPopup.Builder(FlockTeamChatActivity.this);
        popupBuilder.hasShadowBg(false).isRequestFocus(false).atView(navbar_thin)
                .asCustom(chatLongPopupView).show();
        if (message.getMsgType() == MsgTypeEnum.text) {
            if (showNavBar) {//依附输入栏时居中弹出
                popupBuilder.popupPosition(PopupPosition.Top);
                popupBuilder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter);
                popupBuilder.isCenterHorizontal(true);
            } else {
                float itemTop = ScreenUtils.pxToDp(this, recylerSendView.getTop());
                //根据消息在列表中的位置决定弹出方向
                if (itemTop > 100) {
                    popupBuilder.offsetX(85);
                    popupBuilder.popupPosition(PopupPosition.Top);
                } else {
                    popupBuilder.popupPosition(PopupPosition.Bottom);
                }
            }
        }
        // Text copies the message content and a quote-type custom message copies data.msg from its
        // attachment JSON; types other than text and custom only close the menu.
        chatLongPopupView.setCopyClick(new ChatTeamLongPopupView.CopyClickListener() {
            @Override
            public void onCopy() {
                if (message.getMsgType() == MsgTypeEnum.text) {
                    ClipboardManager clipboard = (ClipboardManager)
                            getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(message.getContent());
                    ToastUtils.show(FlockTeamChatActivity.this, "复制成功", Toast.LENGTH_SHORT);
                    chatLongPopupView.dismiss();
                } else if (message.getMsgType() == MsgTypeEnum.custom) {
                    if (!TextUtils.isEmpty(message.getAttachStr())) {
                        JSONObject jsonObjectWrapper = JSON.parseObject(message.getAttachStr());
                        if (jsonObjectWrapper.getInteger("type").intValue() == CustomAttachParser.TYPE_QUOTE) {
                            String url = jsonObjectWrapper.getJSONObject("data").getString("msg");
                            ClipboardManager clipboard = (ClipboardManager)
                                    getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setText(url);
                            ToastUtils.show(FlockTeamChatActivity.this, "复制成功", Toast.LENGTH_SHORT);
                            chatLongPopupView.dismiss();
                        }
                    }
                } else {
                    chatLongPopupView.dismiss();
                }
            }
        });
        chatLongPopupView.setWithdrawClick(new ChatTeamLongPopupView.WithdrawClickListener() {//撤回
            @Override
            public void onWithdraw() {
                // The menu closes before the confirmation dialog opens.
                chatLongPopupView.dismiss();
                showWithdrawDialog(message);
            }
        });
        chatLongPopupView.setEnterPatientFileClick(new ChatTeamLongPopupView.EnterPatientFileListener() {
            @Override
            public void onEnterPatientFile() {
                // Builds the type and URL passed to EnterPatientFileActivity: a quote attachment
                // gives "text" and data.msg, other attachments are parsed with Gson for url and
                // ext, and without an attachment text and audio use the content while other types
                // send empty strings.
                String fileUrl = "", fileType = "";
                if (!TextUtils.isEmpty(message.getAttachStr())) {
                    JSONObject jsonObjectWrapper1 = JSON.parseObject(message.getAttachStr());
                    if (jsonObjectWrapper1.getInteger("type") != null && jsonObjectWrapper1.getInteger("type")
                            .intValue() == CustomAttachParser.TYPE_QUOTE) {
                        String url = jsonObjectWrapper1.getJSONObject("data").getString("msg");
                        fileType = "text";
                        fileUrl = url;
                    } else {
                        AttachStrEntity str = new Gson().fromJson(message.getAttachStr(),
                                AttachStrEntity.class);
                        if (str.getExt().equals("mp4")) {
                            fileUrl = str.getUrl();
                            fileType = str.getExt();
                        } else {
                            fileUrl = str.getUrl();
                            fileType = str.getExt();
                        }
                    }
                } else {
                    if (message.getMsgType() == MsgTypeEnum.text) {
                        fileType = "text";
                        fileUrl = message.getContent();
                    } else if (message.getMsgType() == MsgTypeEnum.audio){
                        fileType = "audio";
                        fileUrl = message.getContent();
                    }else {
                        fileType = "";
                        fileUrl = "";
                    }
                }
                EnterPatientFileActivity.launch(FlockTeamChatActivity.this, message.getFromAccount(), fileType, fileUrl);
                chatLongPopupView.dismiss();
            }
        });
        chatLongPopupView.setAddCommonPhrasesClick(new ChatTeamLongPopupView.CommonPhrasesClickListener() {
            @Override
            public void onAddCommonPhrases() {
                // The phrase is data.msg for a quote-type custom message, stays empty for other
                // custom messages, and is the content for every other type; it is saved through
                // editCommonPhrases(1, null, text).
                String mss = "";
                if (message.getMsgType() == MsgTypeEnum.custom) {
                    String attachStr = message.getAttachStr();
                    if (!TextUtils.isEmpty(attachStr)) {
                        JSONObject jsonObjectWrapper = JSON.parseObject(attachStr);
                        if (jsonObjectWrapper.getInteger("type").intValue() == CustomAttachParser.TYPE_QUOTE) {
                            mss = jsonObjectWrapper.getJSONObject("data").getString("msg");
                        }
                    }
                } else {
                    mss = message.getContent();
                }

                DoctorRepository.getInstance().editCommonPhrases(1, null, mss)
                        .subscribe(new Consumer<DataBean>() {
                            @Override
                            public void accept(DataBean dataBean) throws Exception {
                                // The menu closes on a true result or on an error; a false result
                                // leaves it open with no message.
                                if (dataBean != null) {
                                    if (dataBean.isResult()) {
                                        ToastUtils.show(FlockTeamChatActivity.this, "添加成功", Toast.LENGTH_SHORT);
                                        chatLongPopupView.dismiss();
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                handleRequestError(throwable);
                                chatLongPopupView.dismiss();
                            }
                        });
            }
        });
        chatLongPopupView.setQuoteMessageClick(new ChatTeamLongPopupView.QuoteClickListener() {
            @Override
            public void onQuote() {
                chatLongPopupView.dismiss();
                // Quote and reply go through the same fragment call, told apart only by the
                // boolean.
                messageFragment.setMessageQuoteData(message, false);
            }
        });
        chatLongPopupView.setReplyClick(new ChatTeamLongPopupView.ReplyClickListener() {
            @Override
            public void onReply() {
                chatLongPopupView.dismiss();
                messageFragment.setMessageQuoteData(message, true);
            }
        });
        chatLongPopupView.setChatLongSaveVideoClick(new ChatTeamLongPopupView.SaveVideoClickListener() {
            @Override
            public void onSaveVideo() {
                // The URL is the url field of the Gson-parsed attachment; the ext check picks the
                // same field in both branches.
                String url = "";
                if (!TextUtils.isEmpty(message.getAttachStr())) {
                    AttachStrEntity str = new Gson().fromJson(message.getAttachStr(),
                            AttachStrEntity.class);
                    if (str.getExt().equals("mp4")) {
                        url = str.getUrl();
                    } else {
                        url = str.getUrl();
                    }
                }
                DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                // The download may run over Wi-Fi or mobile data, shows a notification when
                // complete, and asks each time for the same fixed file name in the public
                // Downloads folder.
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI |
                        DownloadManager.Request.NETWORK_MOBILE);
                request.setTitle("My Video");
                request.setDescription("Downloading");
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                String newfile = "myvideo.mp4";
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, newfile);
                long enqueue = downloadManager.enqueue(request);

                // Each save registers its own receiver, which unregisters itself once its download
                // completes. Comparing ids makes it react only to this enqueue and ignore other downloads.
                BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                        if (id == enqueue) {
                            unregisterReceiver(this);
                            // The fixed-name file is moved from Downloads to Movies; only if the
                            // rename succeeds is a MediaStore video row inserted and the media
                            // scanner run, while the success toast is posted either way.
                            File oldFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), newfile);
                            File newFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), newfile);

                            if (oldFile.renameTo(newFile)) {
                                ContentValues values = new ContentValues();
                                values.put(MediaStore.MediaColumns.DISPLAY_NAME, newfile);
                                values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
                                // MediaStore date columns hold seconds, hence currentTimeMillis
                                // divided by 1000.
                                values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
                                values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
                                values.put(MediaStore.MediaColumns.SIZE, newFile.length());
                                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/myvideos");

                                Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                                MediaScannerConnection.scanFile(context, new String[]{uri.toString()}, null, null);
                            }
                            // handler is bound to the main looper, so the toast and popup
                            // dismissal run on the main thread.
                            handler.post(new Runnable() {
                                                  @Override
                                                  public void run() {
                                                      ToastUtils.show(FlockTeamChatActivity.this, "保存视频成功", Toast.LENGTH_SHORT);
                                                      chatLongPopupView.dismiss();
                                                  }
                                              }
                            );
                        }
                    }
                };
                registerReceiver(onDownloadComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            }
        });
        chatLongPopupView.setChatLongSaveImageClick(new ChatTeamLongPopupView.SaveImageClickListener() {
            @Override
            public void onSaveImage() {
                String url = "";
                if (!TextUtils.isEmpty(message.getAttachStr())) {
                    AttachStrEntity str = new Gson().fromJson(message.getAttachStr(),
                            AttachStrEntity.class);
                    if (str.getExt().equals("mp4")) {
                        url = str.getUrl();
                    } else {
                        url = str.getUrl();
                    }
                }
                // Uses the same attachment URL extraction as the video save; fetching and storing
                // the image is left to ImageSaver.saveImage.
                ImageSaver.saveImage(FlockTeamChatActivity.this, url);
                chatLongPopupView.dismiss();
            }
        });
    }

    /**
     * 快捷用语
     */
    @Override
    public void commonPhrasesClickListener() {
        // Each open puts a new layout manager and adapter on the fragment's phrase list, starting
        // empty, then fills it from getCommonPhrasesList(1); a null or empty result shows the
        // placeholder layout instead.
        RecyclerView messageCommonPhrasesRv = messageFragment.getMessageCommonPhrasesRv();
        messageCommonPhrasesRv.setLayoutManager(new LinearLayoutManager(this));
        commonPhrasesAdapter = new CommonPhrasesListAdapter(R.layout.item_common_phrases_list_layout, null);
        messageCommonPhrasesRv.setAdapter(commonPhrasesAdapter);

        DoctorRepository.getInstance().getCommonPhrasesList(1)
                .subscribe(new Consumer<List<CommonPhrasesListEntity>>() {
                    @Override
                    public void accept(List<CommonPhrasesListEntity> commonPhrasesListEntities) throws Exception {
                        if (commonPhrasesListEntities != null && commonPhrasesListEntities.size() > 0) {
                            commonPhrasesAdapter.setNewData(commonPhrasesListEntities);
                            commonPhrasesAdapter.notifyDataSetChanged();
                        } else {
                            View view = LayoutInflater.from(FlockTeamChatActivity.this).
                                    inflate(R.layout.common_phrases_null_data_layout, null);
                            commonPhrasesAdapter.setEmptyView(view);
                            commonPhrasesAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleRequestError(throwable);
                    }
                });

        // Only taps on the doctor_professional_tv child act: the panel is hidden and the phrase is
        // inserted with every newline removed, so "Take twice\ndaily" becomes "Take twicedaily".
        commonPhrasesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.doctor_professional_tv:
                        messageFragment.onMessageHideCommonPhrases();
                        messageFragment.setOnMessageCommonPhrases(commonPhrasesAdapter.getData().get(position)
                                .getPhraseText().replace("\n", ""));
                        break;
                }
            }
        });
    }

    /**
     * 快捷用语编辑
     */
    @Override
    public void onMessageCommonPhrasesEditClickListener() {
        // Opens the phrase editor only when online; onMessageEvent reloads the phrase list on
        // CODE_106 and CODE_107.
        if (!NetworkUtils.isNetworkConnected()) {
            return;
        }
        CommonPhrasesEditActivity.start(this);
    }

    /**
     * 监听群通知消息，处理解散、移出及群公告变化
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Handles every incoming batch but keeps only team notifications for this session, acting on
     * the code from TeamNotificationHelper.buildNotification2: 405 and 412 lock the chat with
     * different notices and set chatStatus to 2, 413 hides the lock notice, 404 rereads the
     * announcement with no 24-hour limit, and any other code is ignored.
     */
    public Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void onEvent(List<IMMessage> messages) {
            for (IMMessage overallMessage : messages) {
                if (overallMessage.getSessionType() == SessionTypeEnum.Team) {
                    if (overallMessage.getSessionId().equals(sessionId)) {
                        if (overallMessage.getMsgType().equals(MsgTypeEnum.notification)) {
                            // Notification messages carry a NotificationAttachment, which is why
                            // the cast follows the type check.
                            NotificationAttachment attachment = (NotificationAttachment) overallMessage.getAttachment();
                            Integer status = TeamNotificationHelper.buildNotification2(overallMessage.getSessionId(), overallMessage.getFromAccount(), attachment);

                            if (status.equals(405)) {
                                messageFragment.showNotPartake("该群聊已被解散！~~~~");
                                chatStatus = 2;
                            } else if (status.equals(412)) {
                                messageFragment.showNotPartake("医生选择了不需要助理医生参与，您已被移出聊天，不会接收最新的消息，也不能再发送消息到聊天");
                                chatStatus = 2;
                            } else if (status.equals(413)) {
                                //隐藏提示布局
                                messageFragment.hideNotPartake();
                            } else if (status.equals(404)) {
                                NIMClient.getService(TeamService.class).queryTeam(sessionId).setCallback(new RequestCallback<Team>() {
                                    @Override
                                    public void onSuccess(Team team) {
                                        if (team != null) {
                                            if (!TextUtils.isEmpty(team.getAnnouncement())) {
                                                teamNoticeRl.setVisibility(View.VISIBLE);
                                                noticeTv.setText(team.getAnnouncement());
                                            } else {
                                                teamNoticeRl.setVisibility(View.GONE);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailed(int code) {
                                    }

                                    @Override
                                    public void onException(Throwable exception) {
                                    }

                                });
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * 输入框追加文本
     */
    public androidx.lifecycle.Observer<String> appendTextObserver = new androidx.lifecycle.Observer<String>() {
        // Appends any non-empty string posted to MessageLiveData to the input field; the ""
        // written in onCreate and onDestroy is skipped.
        @Override
        public void onChanged(String s) {
            if (!TextUtils.isEmpty(s)) {
                messageFragment.setMessageEditTextAppend(s);
            }
        }
    };

    /**
     * One shared player: audioObserver toggles it, playAudio replaces it and onDestroy releases
     * it.
     */
    public MediaPlayer mediaPlayer;
    public androidx.lifecycle.Observer<String> audioObserver = new androidx.lifecycle.Observer<String>() {
        // Works as a toggle: a URL arriving while audio plays only stops playback and does not
        // start that URL; otherwise the URL is played. Tapping a clip while another plays stops
        // the first, and a second tap starts the new one.
        @Override
        public void onChanged(String audiourl) {
            if (!TextUtils.isEmpty(audiourl)) {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    } else {
                        playAudio(audiourl);
                    }
                } else {
                    playAudio(audiourl);
                }
            }
        }
    };

    /**
     * 群成员变化
     */
    public Observer<List<TeamMember>> teamMemberObserver = new Observer<List<TeamMember>>() {
        // For members of this team who are still in it, the lock notice is hidden; members of
        // other teams or no longer in the team are skipped.
        @Override
        public void onEvent(List<TeamMember> members) {
            for (TeamMember member : members) {
                if (member.getTid().equals(sessionId)) {
                    if (!member.isInTeam()) {
                        continue;
                    }
                    if (messageFragment != null) {
                        messageFragment.hideNotPartake();
                    }
                }
            }
        }
    };

    /**
     * Runs on the main thread: CODE_97 reloads the message list, CODE_105 and CODE_114 close the
     * screen, and CODE_106 and CODE_107 reload quick phrases only when the panel has been opened
     * at least once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getCode()) {
            case ResultCodes.CODE_97:
                messageFragment.refreshMessageList();
                break;
            case ResultCodes.CODE_105:
                finish();
                break;
            case ResultCodes.CODE_106:
            case ResultCodes.CODE_107:
                if (commonPhrasesAdapter != null) {
                    DoctorRepository.getInstance().getCommonPhrasesList(1)
                            .subscribe(new Consumer<List<CommonPhrasesListEntity>>() {
                                @Override
                                public void accept(List<CommonPhrasesListEntity> commonPhrasesListEntities) throws Exception {
                                    if (commonPhrasesListEntities != null && commonPhrasesListEntities.size() > 0) {
                                        commonPhrasesAdapter.setNewData(commonPhrasesListEntities);
                                        commonPhrasesAdapter.notifyDataSetChanged();
                                    } else {
                                        // setNewData(null) drops the old rows first, so the
                                        // placeholder shows even if the list had entries before.
                                        commonPhrasesAdapter.setNewData(null);
                                        View view = LayoutInflater.from(FlockTeamChatActivity.this).
                                                inflate(R.layout.common_phrases_null_data_layout, null);
                                        commonPhrasesAdapter.setEmptyView(view);
                                        commonPhrasesAdapter.notifyDataSetChanged();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    handleRequestError(throwable);
                                }
                            });
                }

                break;
            case ResultCodes.CODE_114:
                finish();
                break;
        }
    }

    /**
     * 长按撤回
     */
    public final void showWithdrawDialog(IMMessage message) {
        // Bottom-anchored confirmation that back presses and outside taps cannot close; only the
        // cancel button or a successful revoke dismisses it.
        View inflate = LayoutInflater.from(FlockTeamChatActivity.this).inflate(R.layout.team_withdraw_message_layout, null);
        TextView withdrawTv = inflate.findViewById(R.id.withdraw_tv);
        TextView cancelTv = inflate.findViewById(R.id.cancel_tv);

        final Dialog dialog = new Dialog(FlockTeamChatActivity.this, R.style.ActionSheetDialogStyle);
        // 将布局设置给Dialog
        dialog.setContentView(inflate);
        // 不可取消
        dialog.setCancelable(false);
        // 点击外部不消失
        dialog.setCanceledOnTouchOutside(false);
        //获取Dialog的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();


        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();

        //撤回
        withdrawTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A push payload is sent only when a custom push content provider is registered,
                // otherwise null; the revoke also carries a fixed notice text.
                CustomPushContentProvider customPushContentProvider = NimUIKitImpl.getCustomPushContentProvider();
                Map<String, Object> pushPayload = customPushContentProvider != null ? customPushContentProvider.getPushPayload(message) : null;
                NIMClient.getService(MsgService.class).revokeMessageEx(message, "您撤回一条消息", pushPayload).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        // On success the dialog closes, the message is removed from the fragment's
                        // list, and MessageHelper records the revoke as made by the current
                        // account.
                        dialog.dismiss();
                        messageFragment.setFragementDeleteItem(message, false);
                        MessageHelper.getInstance().onRevokeMessage(message, NimUIKit.getAccount());

                        // A background thread waits 200 ms and then posts setNotify to the UI
                        // thread; if interrupted it prints the trace and skips the refresh.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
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
                        // Only code 508 shows the revoke_failed string; other failures and
                        // exceptions leave the dialog open with no message.
                        if (code == 508) {
                            ToastUtils.show(FlockTeamChatActivity.this, getResources()
                                    .getString(R.string.revoke_failed), Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
            }
        });

        //取消
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
    }

    public final void playAudio(String audiourl) {
        // Asks for lasting focus on the music stream with no focus listener; if it is not granted
        // nothing plays. Otherwise any previous player is released and replaced by a new one.
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int result =
                am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            // 获取音频焦点成功，可以播放音频
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                mediaPlayer.setDataSource(audiourl);
                // Preparation is asynchronous and playback starts once the source is ready. Only
                // IOException is caught here.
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
     * 注册或注销消息接收及LiveData观察者
     */
    public void registerTeamUpdateObserver(boolean register) {
        // The one flag registers or unregisters the IM receive observer; the two LiveData
        // observers are tied to this activity's lifecycle when added and removed explicitly when
        // the flag is false.
        NIMClient.getService(MsgServiceObserve.
                class).observeReceiveMessage(messageObserver, register);
        if (register) {
            MessageLiveData.getInstance().observe(this, appendTextObserver);
            AudioMessageLiveData.getInstance().observe(this, audioObserver);
        } else {
            MessageLiveData.getInstance().removeObserver(appendTextObserver);
            AudioMessageLiveData.getInstance().removeObserver(audioObserver);
        }
    }

    /**
     * 分享科普文章列表
     */
    @Override
    public void messageZalleLiaShareListener() {
        // Opens the article share list for teamNo only when online, passing the fixed values 1 and
        // 0.
        if (!NetworkUtils.isNetworkConnected()) {
            return;
        }
        ShareZalleLiaActivity.start(this, teamNo, 1, 0);
    }

    /**
     * 扩充输入框
     */
    @Override
    public void messageEditTextExpandClickListener(String message) {
        // Opens the larger editor seeded with the text currently typed.
        showExpandPopup(message);
    }

    /**
     * 录音权限
     */
    @Override
    public void onAudioPermissionClick() {
        // Does nothing when recording is already granted. When denied, a prompt made within the
        // last 172800000 ms (48 hours) sends the user to the app settings page instead: a prompt
        // 10 hours ago opens settings, while one 3 days ago prompts again.
        int recordPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO); //判断是否有录音权限
        if (recordPermission == PackageManager.PERMISSION_DENIED) {
            long last_time = SpHelper.getInstance().getLong("record_audio_time");
            if (System.currentTimeMillis() - last_time < 172800000L) {
                ToastUtils.showNotice(this, "请前往权限管理打开录音权限", Toast.LENGTH_SHORT);
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", AppUtils.getPackageName(this), null));
                // Any failure to open the settings page is caught and printed, leaving the user on
                // this screen.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                requestAudioPermission();
            }
        }
    }

    @Override
    public void onVideoPermissionRequest() {
        ensureMediaPermissions();
    }

    @Override
    public void onClickRequestPermission() {
        ensureMediaPermissions();
    }

    /**
     * 扩充输入框弹窗
     *
     * @param editContent 输入框数据
     */
    public final void showExpandPopup(String editContent) {
        // Shows the current input in a larger editor that moves above the keyboard; on retract the
        // edited text replaces the fragment's input.
        ChatExpandPopupView chatExpandPopupView = new ChatExpandPopupView(this, editContent);
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .moveUpToKeyboard(true)
                .autoOpenSoftInput(false)
                .asCustom(chatExpandPopupView).show();
        chatExpandPopupView.setRetractClick(new ChatExpandPopupView.RetractClickListener() {
            @Override
            public void onRetract(String content) {
                chatExpandPopupView.dismiss();
                messageFragment.setMessageEditText(content);
            }
        });
    }

    /**
     * 申请相机、存储、录音权限
     */
    @SuppressLint("CheckResult")
    public final void requestCameraPermissions() {
        // The timestamp is stored before the prompt appears, so the 48-hour window in
        // ensureMediaPermissions counts from the request whatever the user answers. requestEach
        // emits one Permission per name, four here; recording is among them, but record_audio_time
        // is not updated, so onAudioPermissionClick keeps its own window.
        RxPermissions camera_and_read_external_storage = new RxPermissions(FlockTeamChatActivity.this);
        SpHelper.getInstance().putLong("camera_and_read_external_storage_time", System.currentTimeMillis());
        camera_and_read_external_storage.requestEach(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
        ).subscribe(permissionEvent -> onCameraPermissionResult(permissionEvent), throwable ->
                onCameraPermissionError(throwable));
    }

    /**
     * 回调处理
     */
    public static void onCameraPermissionResult(Permission permissionEvent) throws Exception {
        switch (permissionEvent.name) {
            case "android.permission.CAMERA":
                break;
        }


    }

    public static void onCameraPermissionError(Throwable throwable) throws Exception {
    }

    /**
     * 申请录音权限
     */
    @SuppressLint("CheckResult")
    public final void requestAudioPermission() {
        // Stores record_audio_time before prompting; onAudioPermissionClick measures its 48-hour
        // window from this value.
        audioPermissions = new RxPermissions(FlockTeamChatActivity.this);
        SpHelper.getInstance().putLong("record_audio_time", System.currentTimeMillis());
        audioPermissions.requestEach(Manifest.permission.RECORD_AUDIO
        ).subscribe(permissionEvent -> onAudioPermissionResult(permissionEvent), throwable ->
                onAudioPermissionError(throwable));
    }

    public static void onAudioPermissionError(Throwable throwable) throws Exception {
    }

    public static void onAudioPermissionResult(Permission permissionEvent) throws
            Exception {
        switch (permissionEvent.name) {
            case "android.permission.RECORD_AUDIO":
                break;
        }
    }

    /**
     * 打开相机相册音频权限
     */
    public final void ensureMediaPermissions() {
        // Checks camera, storage write and recording; any one denied is enough to act, and the
        // shared timestamp then picks between a settings redirect within 48 hours and a new
        // prompt.
        boolean isCameraNo = ContextCompat.checkSelfPermission(FlockTeamChatActivity
                .this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED;
        boolean isWriteExternalStorageNo = ContextCompat.checkSelfPermission(FlockTeamChatActivity
                .this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_DENIED;
        boolean isRecordAudioNo = ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED;

        // 检查录音权限、sd读写权限、摄像头权限是否打开
        boolean needRequestPermission = isCameraNo |
                isWriteExternalStorageNo | isRecordAudioNo ;

        // When all three are granted nothing happens here, and the action that led to this check
        // is not started again from this method.
        if (needRequestPermission) {
            long last_time = SpHelper.getInstance().getLong("camera_and_read_external_storage_time");
            if (System.currentTimeMillis() - last_time < 172800000L) {//2天内已申请过一次权限则跳转到设置页
                ToastUtils.showNotice(this, "请前往权限管理打开相机、存储及录音权限", Toast.LENGTH_SHORT);
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", AppUtils.getPackageName(this), null));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                requestCameraPermissions();
            }
        }
    }
}
