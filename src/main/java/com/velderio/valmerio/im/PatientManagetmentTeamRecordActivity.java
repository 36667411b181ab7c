/*
 * Shows a patient-management team chat. It hosts a MessageFragment for a team session and
 * registers itself as that fragment's listener for clicks and callbacks, answering them with
 * popups, permission prompts, virtual-number call sheets and navigation. Launch data comes in as
 * intent extras from launchTeamRecord and is read in onCreate. fragment() builds and configures
 * the fragment, and onCreate then shows a not-participating notice if the team is disbanded or
 * this account is no longer a member. While the screen lives, incoming team notifications,
 * LiveData text and voice URIs, and EventBus events all feed back into the fragment; onDestroy
 * releases the media player and unregisters what onCreate registered. The permission prompts share
 * one rule: a request time is stored in SpHelper, and a second attempt within 48 hours opens the
 * app's settings page instead of asking again.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tbruyelle.rxpermissions2.Permission;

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
import com.velderio.valmerio.bean.BatchInfoEntity;
import com.velderio.valmerio.bean.BindV2Entity;
import com.velderio.valmerio.bean.CommonPhrasesListEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.doctor.DoctorHomePageActivity;
import com.velderio.valmerio.im.adapter.CommonPhrasesListAdapter;
import com.velderio.valmerio.patientmanagement.AssistantDoctorHomePageActivity;
import com.velderio.valmerio.patientmanagement.CommonPhrasesEditActivity;
import com.velderio.valmerio.patientmanagement.EnterPatientFileActivity;
import com.velderio.valmerio.patientmanagement.PersonalDataActivity;
import com.velderio.valmerio.patientmanagement.ShareZalleLiaActivity;
import com.velderio.valmerio.patientmanagement.fragment.TeamFragment;
import com.velderio.valmerio.widget.custompop.ChatExpandPopupView;
import com.velderio.valmerio.widget.custompop.ChatTeamLongPopupView;
import com.velderio.valmerio.widget.custompop.ChatTemaAitPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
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
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import utils.ImageSaver;
import utils.NetworkUtils;

import com.google.gson.Gson;

import com.lxj.xpopup.XPopup;

import app.remote.DoctorRepository;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import app.base.ScreenUtils;

import org.greenrobot.eventbus.ThreadMode;

import event.MessageEvent;


import util.ActivityStackManager;
import tools.AppUtils;
import util.SpHelper;
import toast.ToastUtils;

import app.doctor.constants.ResultCodes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;


import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Runs the chat for sessionId, a field this class reads but does not declare. queryTeam and
 * fetchTeamMemberList use it as the team id, and the notification and event handlers compare
 * incoming data against it so other sessions are ignored.
 */
public class PatientManagetmentTeamRecordActivity extends BaseMessageActivity implements MessageFragment.DataLoadingListener,
        MessageFragment.VideoClickPermissionListener, MessageFragment.MessageFragmentAvatarClick,
        MessageFragment.MessageFragmentMessageLongPressClick, MessageFragment.MessageCommonPhrasesEditClick,
        MessageFragment.MessageCommonPhrasesClick, MessageFragment.MessageAitFunctionListener,
        MessageFragment.MessageZalleLiaShareListener, MessageFragment.MessageEditTextExpandClick, MessageFragment.AudioPermissionRequestListener,
        MessageFragment.CallPhoneDoctorClickListener, MessageFragment.CallPhonePatientClickListener,
        MessageFragment.ImageRequestPermissionClickListener, MessageFragment.RequestPermissionClickListener {

    /**
     * Shows the team name. It is set first from the "name" extra in onCreate and later from the
     * data of an UPDATE_TEAM_NAME event.
     */
    @BindView(R.id.header_name)
    TextView headerName;
    @BindView(R.id.online_tv)
    TextView onlineTv;
    /**
     * Server-side team number, passed to member lookup, virtual-number binding, the ZalleLia share
     * screen and PersonalDataActivity. Unlike sessionId, it is never handed to the IM SDK here.
     */
    private String teamNo;
    /**
     * Id of a message to jump to once history has loaded; when it is empty, dataLoadingListener
     * skips the delayed scroll.
     */
    private String uuid;
    private Integer doctorAccountId;
    /**
     * IM account of the team's doctor. It is compared with each message sender to choose the
     * doctor home page on avatar taps and senderType 1 in the long-press menu.
     */
    private String doctorAccid;
    private String assisAccid;
    private String userAccid;
    private Integer userAccountId;
    private Integer teamStatus;
    private MessageFragment messageFragment;
    /**
     * Comma-joined IM accounts of all team members, built by fetchTeamMemberAccounts and sent to
     * getBatchInfo; it stays null until the member list arrives.
     */
    private String memberAccounts;
    /**
     * Batch info for memberAccounts, held in the reverse of the order the server returned it.
     */
    private List<BatchInfoEntity> batchInfoList;
    private long startTime;
    /**
     * Loading popup created in onCreate; messageHandler dismisses it when it receives arg1 2.
     */
    private LoadingPopupView loadingPopup;
    /**
     * Adapter for the common-phrases list. It is null until commonPhrasesClickListener first runs,
     * and onMessageEvent reloads phrases only while it is set.
     */
    private CommonPhrasesListAdapter commonPhrasesAdapter;
    /**
     * Last helper created by the audio or camera-and-audio request; the other request methods
     * build their own local helpers.
     */
    private RxPermissions permissionHelper;

    /**
     * Built in a field initializer with the no-argument Handler constructor, so it is bound to the
     * looper of the thread that constructs the activity, the main thread. Messages sent from
     * worker threads are therefore handled on the UI thread.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // arg1 selects the action: 2 dismisses loadingPopup, 3 scrolls the list to the message
            // whose id is uuid, and any other value does nothing.
            switch (msg.arg1) {
                case 1:

                    break;
                case 2:
                    //移除遮罩层
                    loadingPopup.dismiss();
                    break;
                case 3:
                    //根据历史消息id跳转到指定位置
                    messageFragment.scrollToPosition(uuid);
                    break;
            }
        }
    };

    private String extraText;
    /**
     * Main-looper handler the save-video receiver uses to show its toast and dismiss the menu.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Packs every argument into intent extras for onCreate and fragment(). The Integer arguments
     * bind to putExtra's Serializable overload, and getIntExtra in onCreate reads a null one back
     * as -1. Extras that onCreate does not read, such as account and assisAccountId, still reach
     * MessageFragment, because fragment() hands it the whole extras bundle.
     */
    public static void launchTeamRecord(Context context, String account, String name,
                                        String teamNo, Integer doctorAccountId, String doctorAccid, String assisAccid, Integer assisAccountId,
                                        String userAccid, Integer userAccountId, Integer teamStatus, boolean isAit, String uuid) {
        Intent intent = new Intent();
        intent.setClass(context, PatientManagetmentTeamRecordActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("name", name);
        intent.putExtra("teamNo", teamNo);
        intent.putExtra("doctorAccountId", doctorAccountId);
        intent.putExtra("assisAccid", assisAccid);
        intent.putExtra("assisAccountId", assisAccountId);
        intent.putExtra("doctorAccid", doctorAccid);
        intent.putExtra("userAccid", userAccid);
        intent.putExtra("userAccountId", userAccountId);
        intent.putExtra("teamStatus", teamStatus);
        intent.putExtra("isAit", isAit);
        intent.putExtra("uuid", uuid);
        context.startActivity(intent);
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_patient_managetment_team;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // messageFragment is assigned only inside fragment(), so that method must have run by the
        // time this call returns; the steps below call methods on it directly.
        super.onCreate(savedInstanceState);
        // Registers this screen with the app's activity stack; onDestroy removes it again.
        ActivityStackManager.getInstance().addActivity(this);
        // EventBus refuses a second registration of the same subscriber, so the check avoids an
        // exception. Once registered, onMessageEvent starts receiving events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
        // The extras come from launchTeamRecord. The numeric ones fall back to -1 when absent or
        // null, and the teamStatus check below treats -1 as not valid.
        teamNo = getIntent().getStringExtra("teamNo");
        doctorAccountId = getIntent().getIntExtra("doctorAccountId", -1);
        doctorAccid = getIntent().getStringExtra("doctorAccid");
        assisAccid = getIntent().getStringExtra("assisAccid");
        userAccid = getIntent().getStringExtra("userAccid");
        userAccountId = getIntent().getIntExtra("userAccountId", -1);
        teamStatus = getIntent().getIntExtra("teamStatus", -1);
        isAit = getIntent().getBooleanExtra("isAit", false);
        uuid = getIntent().getStringExtra("uuid");
        // Both singletons are cleared to an empty string before this screen observes them. The
        // observers skip empty values, so a value that was already held is not acted on here.
        MessageLiveData.getInstance().setData("");
        AudioMessageLiveData.getInstance().setData("");
        // Starts listening for team messages and for the two LiveData values; onDestroy calls the
        // same method with false.
        registerTeamUpdateObserver(true);
        // Passes the isAit flag and the target message id from the intent on to the fragment.
        messageFragment.setIsAitMine(isAit, uuid);
        String name = getIntent().getStringExtra("name");
        headerName.setText(name);
        loadingPopup = new XPopup.Builder(this).asLoading();
        refreshTeamData();
        // Starts the member chain: the member list, then the memberAccounts string, then the batch
        // info.
        fetchTeamMemberAccounts();
        //如果是有效的群的话判断是否被踢出了群
        if (teamStatus == 1) {
            // A null team, a failed query or an exception leaves the chat as it is. Only a
            // returned team whose isMyTeam is false shows the removed-from-chat notice.
            NIMClient.getService(TeamService.class).queryTeam(sessionId).setCallback(new RequestCallback<Team>() {
                @Override
                public void onSuccess(Team param) {
                    //已不在群内，说明被移出了群
                    if (param != null) {
                        if (!param.isMyTeam()) {
                            messageFragment.showNotPartake("医生选择了不需要助理医生参与，您已被移出聊天，不会接收最新的消息，也不能再发送消息到聊天");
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
        } else {
            messageFragment.showNotPartake("该群聊已被解散！~~~");
        }

    }

    /**
     * Loads the team's members through the UIKit team provider, then builds memberAccounts and
     * triggers loadBatchInfo. The success flag is not checked; only a null or empty list stops the
     * chain, and in that case batchInfoList stays unset.
     */
    private void fetchTeamMemberAccounts() {
        NimUIKit.getTeamProvider().fetchTeamMemberList(sessionId, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> result, int code) {
                if (result != null && result.size() > 0) {
                    List<String> accids = new ArrayList<>();
                    for (TeamMember teamMember : result) {
                        accids.add(teamMember.getAccount());
                        // Joins the accounts with commas: members a, b and c give "a,b,c". The
                        // first account is taken alone because memberAccounts starts out empty.
                        if (TextUtils.isEmpty(memberAccounts)) {
                            memberAccounts = teamMember.getAccount();
                        } else {
                            memberAccounts += "," + teamMember.getAccount();
                        }
                    }
                    // Asks the IM SDK to fetch user info for the same accounts. Nothing here waits
                    // for that reply, so loadBatchInfo starts at once.
                    NIMClient.getService(UserService.class).fetchUserInfo(accids).setCallback(new RequestCallback<List<NimUserInfo>>() {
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

                    // Runs only after the loop has finished, so getBatchInfo receives the complete
                    // comma list.
                    loadBatchInfo();
                }
            }
        });
    }

    /**
     * Requests batch info for memberAccounts and reverses the returned list in place before
     * keeping it, so a reply [a, b, c] is held as [c, b, a]. A null reply leaves any earlier list
     * in place, and an error goes to handleRequestError.
     */
    private void loadBatchInfo() {
        DoctorRepository.getInstance().getBatchInfo("", memberAccounts)
                .subscribe(new Consumer<List<BatchInfoEntity>>() {
                    @Override
                    public void accept(List<BatchInfoEntity> batchInfo) throws Exception {
                        if (batchInfo != null) {
                            batchInfoList = batchInfo;
                            Collections.reverse(batchInfoList);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleRequestError(throwable);
                    }
                });
    }

    private void refreshTeamData() {

    }

    /**
     * 注册群信息变更通知
     */
    public void registerTeamUpdateObserver(boolean register) {
        // The flag adds or removes the IM SDK observer explicitly. The LiveData observers are tied
        // to this activity's lifecycle when they are added, and they are removed by hand when the
        // flag is false.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(teamMessageObserver, register);
        if (register) {
            MessageLiveData.getInstance().observe(this, messageLiveDataObserver);
            AudioMessageLiveData.getInstance().observe(this, audioLiveDataObserver);
        } else {
            MessageLiveData.getInstance().removeObserver(messageLiveDataObserver);
            AudioMessageLiveData.getInstance().removeObserver(audioLiveDataObserver);
        }
    }

    /**
     * 监听群的信息更新
     */
    Observer<List<IMMessage>> teamMessageObserver = new Observer<List<IMMessage>>() {
        // Receives new IM messages for every session and keeps only team messages of this
        // sessionId. Notification messages are turned into a code by TeamNotificationHelper: 405
        // shows the disbanded notice, 412 shows the removed notice, and 413 hides whichever notice
        // is showing.
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void onEvent(List<IMMessage> imMessages) {
            for (IMMessage message : imMessages) {
                // Both the team session type and the session id must match; any other message is
                // skipped.
                if (message.getSessionType() != SessionTypeEnum.Team || !message.getSessionId().equals(sessionId)) {
                    continue;
                }
                if (message.getMsgType().equals(MsgTypeEnum.notification)) {
                    Integer notifyCode = TeamNotificationHelper.buildNotification2(message.getSessionId(), message.getFromAccount(),
                            (NotificationAttachment) message.getAttachment());
                    if (notifyCode.equals(405)) {
                        //表示群解散了
                        messageFragment.showNotPartake("该群聊已被解散！~~~");
                    } else if (notifyCode.equals(412)) {
                        //告诉被拉进去的人，你已被移出群聊
                        messageFragment.showNotPartake("医生选择了不需要助理医生参与，您已被移出聊天，不会接收最新的消息，也不能再发送消息到聊天");
                    } else if (notifyCode.equals(413)) {
                        // Code 413 calls hideNotPartake, which undoes either notice shown above.
                        messageFragment.hideNotPartake();
                    }
                }

            }
        }
    };

    /**
     * Reads an error code from the message of the throwable's cause. Codes "3000" and "3001" sign
     * the user out: the stored token and login keys are removed, the login screen is started, and
     * both the IM SDK and UIKit log out. Codes "50000" and "50001" show the throwable's own
     * message. Any other code, or a throwable with no cause, is dropped without feedback.
     */
    public void handleRequestError(Throwable throwable) {
        String code = throwable.getCause() != null ? throwable.getCause().getMessage() : null;
        // The single | evaluates both comparisons; with boolean operands it gives the same result
        // as ||.
        if ("3000".equals(code) | "3001".equals(code)) {//返回3000表示登陆状态过期

            ToastUtils.show(this, "您的登陆状态已过期，请重新登录", 0);
            SpHelper.getInstance().remove("user_token");
            SpHelper.getInstance().remove("user_login");
            Intent intent = new Intent();
            // The login screen is reached through an implicit intent built from an action, a
            // category and a type. An activity with a matching intent filter must exist, or
            // startActivity throws ActivityNotFoundException.
            intent.setAction("com.velderio.gourddoctorNew.login.LoginActivity");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setType("vnd.android.cursor.dir/vnd.google.note");
            startActivity(intent);
            NIMClient.getService(AuthService.class).logout();
            NimUIKit.logout();
        } else if (!"3002".equals(code)
                && ("50001".equals(code) || "50000".equals(code))) {
            ToastUtils.show(this, throwable.getMessage(), 0);
        }
    }

    /**
     * 监听需要追加到输入框的文本
     */
    private androidx.lifecycle.Observer<String> messageLiveDataObserver = new androidx.lifecycle.Observer<String>() {
        // Appends text posted to MessageLiveData to the fragment's input box; null or empty
        // values, including the empty value set in onCreate, are ignored.
        @Override
        public void onChanged(String data) {
            if (!TextUtils.isEmpty(data)) {
                //在对应位置添加数据
                messageFragment.setMessageEditTextAppend(data);
            }
        }
    };
    /**
     * At most one player exists at a time: each new voice URI releases the previous player, and
     * onDestroy releases the last one.
     */
    private MediaPlayer mediaPlayer;
    /**
     * 监听需要播放的语音地址
     */
    private androidx.lifecycle.Observer<String> audioLiveDataObserver = new androidx.lifecycle.Observer<String>() {
        // Plays a voice URI posted to AudioMessageLiveData. Any running playback is stopped and
        // its player released first, then audio focus is requested on the music stream; if focus
        // is refused, nothing plays. Preparation is asynchronous, and the player starts only in
        // onPrepared.
        @Override
        public void onChanged(String voiceUri) {
            if (!TextUtils.isEmpty(voiceUri)) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                //播放之前先请求音频焦点
                if (((AudioManager) (getSystemService(Context.AUDIO_SERVICE)))
                        .requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    try {
                        mediaPlayer.setDataSource(voiceUri);
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                mp.start();
                            }
                        });
                        // prepareAsync returns at once, so the UI thread is not held while the
                        // source loads; the listener set above starts playback when preparation
                        // finishes.
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {

                        // If the source cannot be set, the new player stays allocated but silent
                        // until the next URI or onDestroy releases it.
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    @Override
    public void initToolBar() {

    }

    @Override
    public boolean enableSensor() {
        return false;
    }

    /**
     * The back button finishes the screen, and floak_date_iv opens PersonalDataActivity for
     * userAccountId, sessionId and teamNo.
     */
    @OnClick({R.id.black, R.id.floak_date_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.floak_date_iv:
                PersonalDataActivity.start(this, userAccountId, sessionId, teamNo);
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Cleanup runs after super: the player is stopped and released, the
        // patient_management_team_mumber entry is removed from SpHelper, and EventBus and the team
        // observers are unregistered so no more callbacks reach the destroyed screen.
        super.onDestroy();
        ActivityStackManager.getInstance().removeActivity(this);
        if (null != mediaPlayer && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        SpHelper.getInstance().remove("patient_management_team_mumber");
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        registerTeamUpdateObserver(false);
    }

    @Override
    public MessageFragment fragment() {
        // Builds the fragment from the launch extras plus a "type" of SessionTypeEnum.Team;
        // getExtras returns null for an intent with no extras, and launchTeamRecord always
        // supplies some. This is the only place messageFragment is assigned, and it registers this
        // activity for each fragment callback this class implements.
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.Team);
        messageFragment = new MessageFragment();
        messageFragment.setArguments(arguments);
        messageFragment.setContainerId(R.id.message_fragment_container);
        //设置管理医生页面管理
        messageFragment.setPatientManagetment(1);
        messageFragment.setDataLoadingListener(this);
        messageFragment.setVideoClickPermissionListener(this);
        messageFragment.setMessageFragmentAvatarClick(this);
        messageFragment.setMessageFragmentMessageLongPressClick(this);
        messageFragment.setMessageCommonPhrasesEditClick(this);
        messageFragment.setMessageCommonPhrasesClick(this);
        messageFragment.setAitFunctionListener(this);
        messageFragment.setMessageZalleLiaShareListener(this);
        messageFragment.setMessageEditTextExpandClick(this);
        messageFragment.setAudioPermissionRequestListener(this);
        messageFragment.setDoctorClickListener(this);
        messageFragment.setCallPhonePatientClickListener(this);
        messageFragment.setImageRequestPermissionClickListener(this);
        messageFragment.setRequestPermissionClickListener(this);
        return messageFragment;
    }

    /**
     * Fragment callback for loaded messages. The recent contact for this session is cleared of its
     * extension. If uuid is set, a worker thread waits 500 ms and then sends arg1 3 to
     * messageHandler, which scrolls to that message on the main thread.
     */
    @Override
    public void dataLoadingListener() {
        // TeamFragment keeps recent contacts in a map reached through the class name; this
        // session's entry, when present, has its extension set to null.
        RecentContact recent = TeamFragment.recentContactMap.get(sessionId);
        if (recent != null) {
            recent.setExtension(null);
        }
        if (!TextUtils.isEmpty(uuid)) {
            // The wait happens off the main thread so the UI is not blocked. The scroll itself has
            // to run on the main thread, which is why it goes through messageHandler instead of
            // calling the fragment from here.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        //等待的时间  毫秒为单位
                        java.lang.Thread.sleep(500);
                        Message message = new Message();
                        message.arg1 = 3;
                        messageHandler.sendMessage(message);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
        // MESSAGE_LOADED is posted whether or not a scroll was scheduled.
        NetworkUtils.postEvent(ResultCodes.MESSAGE_LOADED);
    }

    /**
     * EventBus delivers on the main thread, so the fragment and the adapter can be touched
     * directly. Each branch matches one result code, and TEAM_MESSAGE_NOTIFY applies only when its
     * data equals this sessionId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == ResultCodes.REFRESH_MESSAGE_LIST) {
            messageFragment.refreshMessageList();
        } else if (event.getCode() == ResultCodes.MESSAGE_TEXT) {
            String text = (String) event.getData();
        } else if (event.getCode() == ResultCodes.COMMON_PHRASES_ADDED
                || event.getCode() == ResultCodes.COMMON_PHRASES_CHANGED) {
            //常用语变更后重新加载列表
            if (commonPhrasesAdapter != null) {
                // Phrases are reloaded only when the phrase panel has an adapter. An empty or null
                // reply clears the old rows and shows the empty layout, so a deleted last phrase
                // does not stay on screen.
                DoctorRepository.getInstance().getCommonPhrasesList(1)
                        .subscribe(new Consumer<List<CommonPhrasesListEntity>>() {
                            @Override
                            public void accept(List<CommonPhrasesListEntity> commonPhrasesListEntityList) throws Exception {
                                if (commonPhrasesListEntityList != null && commonPhrasesListEntityList.size() > 0) {
                                    commonPhrasesAdapter.setNewData(commonPhrasesListEntityList);
                                    commonPhrasesAdapter.notifyDataSetChanged();
                                } else {
                                    commonPhrasesAdapter.setNewData(null);
                                    View view = LayoutInflater.from(PatientManagetmentTeamRecordActivity.this).inflate(R.layout.common_phrases_null_data_layout, null);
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
        } else if (event.getCode() == ResultCodes.REFRESH_TEAM_DATA) {
            refreshTeamData();
        } else if (event.getCode() == ResultCodes.UPDATE_TEAM_NAME) {
            String name = (String) event.getData();
            headerName.setText(name);
            messageFragment.setNotify();
        } else if (event.getCode() == ResultCodes.TEAM_MESSAGE_NOTIFY && sessionId.equals(event.getData())) {
            messageFragment.setNotify();
        }
    }

    /**
     * Video taps, image taps and the general permission click all go through
     * checkMediaPermissions.
     */
    @Override
    public void onVideoPermissionRequest() {
        //视频请求查看视频权限
        checkMediaPermissions();
    }

    /**
     * Ignored when offline. Otherwise the sender's account id is fetched and the target screen is
     * chosen by sender: the team doctor opens DoctorHomePageActivity, this logged-in account opens
     * AssistantDoctorHomePageActivity, and any other member opens PersonalDataActivity for this
     * team. A null id opens nothing, and errors go to handleRequestError.
     */
    @Override
    public void avatarClickListener(IMMessage message) {
        if (!NetworkUtils.isConnected())
            return;
        DoctorRepository.getInstance().getUserAccountIdByAccid(message.getFromAccount())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer userAccountId) throws Exception {
                        if (userAccountId != null) {
                            // The doctor check comes first, so if the logged-in account is the
                            // doctor, tapping its own avatar still opens DoctorHomePageActivity.
                            if (doctorAccid.equals(message.getFromAccount())) {
                                DoctorHomePageActivity.start(PatientManagetmentTeamRecordActivity.this, userAccountId, false, 0, "", 20, 10304);
                            } else {
                                if ((NimUIKit.getAccount()).equals(message.getFromAccount())) {
                                    AssistantDoctorHomePageActivity.start(PatientManagetmentTeamRecordActivity.this, userAccountId);
                                } else {
                                    PersonalDataActivity.start(PatientManagetmentTeamRecordActivity.this, userAccountId, sessionId, teamNo);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleRequestError(throwable);
                    }
                });
    }

    @Override
    public void onMessageCommonPhrasesEditClickListener() {
        //点击跳转到常规用语页面
        if (!NetworkUtils.isConnected())
            return;
        CommonPhrasesEditActivity.start(this);
    }

    /**
     * Each call builds a new adapter for the fragment's phrase list and stores it in
     * commonPhrasesAdapter, so later reloads in onMessageEvent go into the newest one. Phrases of
     * type 1 are fetched, and an empty reply shows the empty layout. Tapping the
     * doctor_professional_tv child of a row hides the panel and copies that row's text into the
     * input.
     */
    @Override
    public void commonPhrasesClickListener() {
        RecyclerView commonPhrasesRv = messageFragment.getMessageCommonPhrasesRv();
        commonPhrasesRv.setLayoutManager(new LinearLayoutManager(this));
        // 创建适配器
        commonPhrasesAdapter = new CommonPhrasesListAdapter(R.layout.item_common_phrases_list_layout, null);
        commonPhrasesRv.setAdapter(commonPhrasesAdapter);
        DoctorRepository.getInstance().getCommonPhrasesList(1)
                .subscribe(new Consumer<List<CommonPhrasesListEntity>>() {
                    @Override
                    public void accept(List<CommonPhrasesListEntity> commonPhrasesListEntityList) throws Exception {
                        if (commonPhrasesListEntityList != null && commonPhrasesListEntityList.size() > 0) {
                            commonPhrasesAdapter.setNewData(commonPhrasesListEntityList);
                            commonPhrasesAdapter.notifyDataSetChanged();
                        } else {
                            View view = LayoutInflater.from(PatientManagetmentTeamRecordActivity.this).inflate(R.layout.common_phrases_null_data_layout, null);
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

        commonPhrasesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.doctor_professional_tv:
                        //隐藏常用语布局
                        messageFragment.onMessageHideCommonPhrases();
                        //回传数据刷新到修改框
                        messageFragment.setOnMessageCommonPhrases(commonPhrasesAdapter.getData()
                                .get(position).getPhraseText().replace("\n", ""));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Fetches the team members by teamNo, drops this logged-in account so it cannot mention
     * itself, and opens the @ picker. A null or empty reply opens nothing, while a list that held
     * only this account opens a picker with no entries.
     */
    @Override
    public void aitFunctionListener() {
        //获取团队成员列表
        DoctorRepository.getInstance().getTeamMembers(teamNo)
                .subscribe(new Consumer<List<AitTeamMumberEntity>>() {
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public void accept(List<AitTeamMumberEntity> aitTeamMumberEntityList) throws Exception {
                        if (aitTeamMumberEntityList != null && aitTeamMumberEntityList.size() > 0) {
                            // 创建一个迭代器
                            Iterator<AitTeamMumberEntity> iterator = aitTeamMumberEntityList.iterator();
                            // 使用迭代器遍历列表并移除当前登录账号
                            while (iterator.hasNext()) {
                                AitTeamMumberEntity aitTeamMumberEntity = iterator.next();
                                if (aitTeamMumberEntity.getAccid().equals(NimUIKit.getAccount())) {
                                    iterator.remove();
                                }
                            }
                            //显示Ait成员列表
                            showAitTeamPopup(aitTeamMumberEntityList);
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
     * 显示Ait成员列表
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void showAitTeamPopup(List<AitTeamMumberEntity> aitTeamMumberEntityList) {
        // Groups the members by getPinyinFirstLetter, turns each group into a letter entity whose
        // members are copied and sorted by name, then sorts the groups by letter. Example: Amy and
        // Ann under A and Bob under B give [A: Amy, Ann], [B: Bob]. Collectors.groupingBy throws
        // NullPointerException for a member whose first letter is null.
        CopyOnWriteArrayList<AitTeamMumberLetterEntity> aitTeamMumberLetterEntityList = aitTeamMumberEntityList.stream()
                .collect(Collectors.groupingBy(AitTeamMumberEntity::getPinyinFirstLetter, Collectors.toList())).entrySet()
                .stream()
                .map((entry) -> toAitLetterEntity(entry)) // 将 Map.Entry 转换为 AitTeamMumberLetterEntity
                .sorted(Comparator.comparing(AitTeamMumberLetterEntity::getPinyinFirstLetter)) // 根据首字母升序排列
                .collect(Collectors.toCollection(CopyOnWriteArrayList::new));
        // 显示聊天Ait弹窗
        ChatTemaAitPopupView chatTemaAitPopupView = new ChatTemaAitPopupView(this, aitTeamMumberLetterEntityList);
        // dismissOnTouchOutside(false) means the picker closes only through the listeners set
        // below.
        new XPopup.Builder(this).hasShadowBg(true).dismissOnTouchOutside(false).asCustom(chatTemaAitPopupView).show();
        chatTemaAitPopupView.setDissmissListener(new ChatTemaAitPopupView.ChatTemaAitDismissListener() {
            @Override
            public void onDismiss() {
                chatTemaAitPopupView.dismiss();
            }
        });
        //点击单个成员的监听
        chatTemaAitPopupView.setAitSingleClick(new ChatTemaAitPopupView.AitSingleClickListener() {
            // Single pick: clears the all-members flag, adds one mention, and makes sure the input
            // shows the mention text.
            @Override
            public void onAitSingleClick(String accid, String userName) {
                //隐藏弹窗
                chatTemaAitPopupView.dismiss();
                messageFragment.setAitAll(false);
                messageFragment.aitSingleListenerData(accid, userName);
                //判断输入框存不存在aitstr，不存在添加上
                messageFragment.setMessageEditText();
            }
        });
        //点击完成的监听回调
        chatTemaAitPopupView.setChoiceCompleteListener(new ChatTemaAitPopupView.ChatTemaAitChoiceCompleteListener() {
            @Override
            public void onChoiceComplete(List<AitTeamMumberEntity> aitTeamMumberEntityList) {
                messageFragment.setAitAll(false);
                // Only the first chosen entry is passed without an extra "@". Every later chosen
                // entry has "@" prepended.
                boolean firstChosen = true;
                // For picks A, B and C, the calls carry the names A, @B and @C. When nothing is
                // picked, the loop adds nothing and only the input check below runs.
                for (int i = 0; i < aitTeamMumberEntityList.size(); i++) {
                    if (aitTeamMumberEntityList.get(i).isChoice()) {
                        if (firstChosen) {
                            firstChosen = false;
                            messageFragment.aitSingleListenerData(aitTeamMumberEntityList.get(i).getAccid(), aitTeamMumberEntityList.get(i).getUserName());
                        } else {
                            messageFragment.aitSingleListenerData(aitTeamMumberEntityList.get(i).getAccid(), "@" + aitTeamMumberEntityList.get(i).getUserName());
                        }
                    }
                }
                //判断输入框存不存在aitstr，不存在添加上
                messageFragment.setMessageEditText();
                //隐藏弹窗
                chatTemaAitPopupView.dismiss();
            }
        });

        chatTemaAitPopupView.setChatTeamAitAllClickListener(new ChatTemaAitPopupView.AitAllClickListener() {
            @Override
            public void onAitAllClick(List<String> aitTeamMumberEntityList) {
                // @all: every account from the popup is registered, but only the first carries the
                // label 所有人 (everyone) and the rest get an empty name, so the input shows the
                // label once. An empty list registers nothing.
                messageFragment.setAitAll(true);
                for (int i = 0; i < aitTeamMumberEntityList.size(); i++) {
                    if (i <= 0) {
                        messageFragment.aitSingleListenerData(aitTeamMumberEntityList.get(i), "所有人");
                    } else {
                        messageFragment.aitSingleListenerData(aitTeamMumberEntityList.get(i), "");
                    }
                }
                //判断输入框存不存在aitstr，不存在添加上
                messageFragment.setMessageEditText();
                //隐藏弹窗
                chatTemaAitPopupView.dismiss();
            }
        });

    }

    /**
     * 将 Map.Entry<String, List<AitTeamMumberEntity>> 转换为 AitTeamMumberLetterEntity
     */
    private static AitTeamMumberLetterEntity toAitLetterEntity(Map.Entry<String, List<AitTeamMumberEntity>> entry) {
        // Turns one group into a letter entity: the key becomes the letter, and the members are
        // copied and sorted with compareAitMemberByName into a CopyOnWriteArrayList, like the
        // outer list.
        AitTeamMumberLetterEntity letterEntity = new AitTeamMumberLetterEntity();
        letterEntity.setPinyinFirstLetter(entry.getKey());
        letterEntity.setAitTeamMumberList(entry.getValue().stream()
                .map(PatientManagetmentTeamRecordActivity::copyAitMember)
                .sorted((entity1, entity2) -> compareAitMemberByName(entity1, entity2))
                .collect(Collectors.toCollection(CopyOnWriteArrayList::new)));
        return letterEntity;
    }

    /**
     * 将 AitTeamMumberEntity 复制成另一个 AitTeamMumberEntity
     */
    private static AitTeamMumberEntity copyAitMember(AitTeamMumberEntity original) {
        // Copies seven fields into a fresh entity, so the picker works on objects separate from
        // the server reply; any field not set here keeps its default in the copy.
        AitTeamMumberEntity copy = new AitTeamMumberEntity();
        copy.setAccid(original.getAccid());
        copy.setHeadImg(original.getHeadImg());
        copy.setRemark(original.getRemark());
        copy.setUserName(original.getUserName());
        copy.setRole(original.getRole());
        copy.setUserAccountId(original.getUserAccountId());
        copy.setPinyinFirstLetter(original.getPinyinFirstLetter());
        return copy;
    }

    /**
     * 比较两个 AitTeamMumberEntity 对象的姓名（有备注时按备注比较）
     */
    private static int compareAitMemberByName(AitTeamMumberEntity entity1, AitTeamMumberEntity entity2) {
        // Sorts by remark when one is set and by user name otherwise, using String.compareTo,
        // which orders by UTF-16 code units rather than by pinyin. Example: an empty remark with
        // name "Bob" against remark "Amy" compares "Bob" with "Amy" and puts the second entity
        // first.
        String remark1 = entity1.getRemark();
        String remark2 = entity2.getRemark();
        String name1 = TextUtils.isEmpty(remark1) ? entity1.getUserName() : remark1;
        String name2 = TextUtils.isEmpty(remark2) ? entity2.getUserName() : remark2;
        return name1.compareTo(name2);
    }

    @Override
    public void messageEditTextExpandClickListener(String content) {
        //监听输入框的展开点击
        showExpandPopup(content);
    }

    @Override
    public void messageLongPressClickListener(View messageView, View headView, IMMessage message, RecyclerView listView, int position) {
        // Forwards the long-pressed message to showMessageLongPressMenu with the arguments in that
        // method's order.
        showMessageLongPressMenu(messageView, listView, position, message, headView);
    }

    @Override
    public void messageZalleLiaShareListener() {
        //监听 分享科普
        if (!NetworkUtils.isConnected())
            return;
        // Skipped when offline; otherwise opens the share screen for this team number with the
        // fixed arguments 1 and 0.
        ShareZalleLiaActivity.start(this, teamNo, 1, 0);
    }

    @Override
    public void onClickRequestPermission() {
        checkMediaPermissions();
    }

    @Override
    public void ImageClickListener() {
        checkMediaPermissions();
    }

    /**
     * Acts only when RECORD_AUDIO is denied. If the last request stored under record_audio_time is
     * less than 48 hours old, the user is sent to the app's settings page; otherwise the
     * permission is requested again. Example: a request 10 hours ago gives 36,000,000 ms, below
     * the 172,800,000 ms window, so settings open.
     */
    @Override
    public void onAudioPermissionClick() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_DENIED) {
            long recordAudioTime = SpHelper.getInstance().getLong("record_audio_time");
            // 48 * 60 * 60 * 1000 is 172,800,000, which fits in an int, so the int product does
            // not overflow before it is compared with the long difference.
            if (System.currentTimeMillis() - recordAudioTime < (48 * 60 * 60 * 1000)) {
                ToastUtils.showNotice(this, "请前往权限管理打开录音权限", 0);

                //引导用户到应用详情手动设置权限
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", AppUtils.getPackageName(this), null);
                intent.setData(uri);
                // startActivity is wrapped because an exception from launching the settings screen
                // is caught and printed here; the toast has already told the user what to enable.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }

            // 请求 录音权限
            requestAudioPermission();
        }
    }

    /**
     * The request time is stored before asking, so any click within 48 hours afterwards opens the
     * settings page, whatever the answer was.
     */
    private void requestAudioPermission() {
        permissionHelper = new RxPermissions(this);
        SpHelper.getInstance().putLong("record_audio_time", System.currentTimeMillis());
        permissionHelper.requestEach(Manifest.permission.RECORD_AUDIO)
                .subscribe(PatientManagetmentTeamRecordActivity::handleAudioPermissionResult, PatientManagetmentTeamRecordActivity::ignoreAudioPermissionError);
    }

    private static void handleAudioPermissionResult(Permission event) throws Exception {
        String permissionName = event.name;
    }

    private static void ignoreAudioPermissionError(Throwable throwable) throws Exception {
    }

    /**
     * 请求相机及录音权限
     */
    private void requestCameraAndAudioPermission() {
        // Same pattern for camera plus audio, with the request time stored under
        // permission_camera_recode_audio.
        permissionHelper = new RxPermissions(this);
        SpHelper.getInstance().putLong("permission_camera_recode_audio", System.currentTimeMillis());
        permissionHelper.requestEach(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribe(PatientManagetmentTeamRecordActivity::handleCameraAudioPermissionResult, PatientManagetmentTeamRecordActivity::ignoreCameraAudioPermissionError);
    }

    private static void handleCameraAudioPermissionResult(Permission event) throws Exception {
        String permissionName = event.name;
    }

    private static void ignoreCameraAudioPermissionError(Throwable throwable) throws Exception {
    }

    @Override
    public void onCallDoctorPhoneClickListener() {
        // Skipped when offline. Otherwise it binds a virtual number for this team with role code
        // 122, which showCallPhoneTips labels as the doctor, and then shows the call sheet; a null
        // reply shows nothing.
        if (!NetworkUtils.isConnected())
            return;
        //绑定生成的虚拟号码
        DoctorRepository.getInstance().bindVirtualPhone(teamNo, 122)
                .subscribe(new Consumer<BindV2Entity>() {
                    @Override
                    public void accept(BindV2Entity bindVirtualBindParam) throws Exception {
                        if (bindVirtualBindParam != null) {
                            showCallPhoneTips(bindVirtualBindParam, 122);

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleRequestError(throwable);
                    }
                });
    }

    @Override
    public void onCallPatientPhoneClick() {
        // Same flow as the doctor call, with role code 120, which showCallPhoneTips labels as the
        // patient.
        if (!NetworkUtils.isConnected())
            return;
        //绑定生成的虚拟号码
        DoctorRepository.getInstance().bindVirtualPhone(teamNo, 120)
                .subscribe(new Consumer<BindV2Entity>() {
                    @Override
                    public void accept(BindV2Entity bindVirtualBindParam) throws Exception {
                        if (bindVirtualBindParam != null) {
                            showCallPhoneTips(bindVirtualBindParam, 120);

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleRequestError(throwable);
                    }
                });

    }

    private void showCallPhoneTips(BindV2Entity entity, int roleCode) {
        //创建弹窗
        View view1 = LayoutInflater.from(this).inflate(R.layout.call_phone_tips_popup_layout, null);
        // Bottom sheet for a bound virtual number. It shows SecretA masked and the virtual number
        // from getSecretNo. Cancel unbinds the number and closes the sheet only when the server
        // reports success. Call dials directly when CALL_PHONE is granted; otherwise it follows
        // the 48-hour settings-or-request rule keyed by call_phone_time.
        TextView popupTipsTv = (TextView) view1.findViewById(R.id.popup_tips_tv);
        TextView patientPhoneTv = (TextView) view1.findViewById(R.id.patient_phone_tv);
        Button callPhoneBt = (Button) view1.findViewById(R.id.call_phone_bt);
        TextView phoneCancelTv = (TextView) view1.findViewById(R.id.phone_cancel_tv);
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view1);
        // The sheet cannot be cancelled, so it closes only through Cancel after a successful
        // unbind or after a call is placed.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        //将dialog显示在屏幕底部
        window.setGravity(Gravity.BOTTOM);
        // 宽度铺满屏幕
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        //设置文字
        String roleName = "";
        // roleCode picks the label used twice in the text: 120 gives 患者 (patient), 122 gives 医生
        // (doctor), and any other value leaves it empty.
        if (roleCode == 120) {
            roleName = "患者";
        } else if (roleCode == 122) {
            roleName = "医生";
        }
        // SecretA is shown as its first three characters and its eighth to eleventh characters:
        // "abcdefghijk" appears as "abc****hijk". It needs at least 11 characters, or substring
        // throws StringIndexOutOfBoundsException.
        popupTipsTv.setText(Html.fromHtml("请使用您登录的手机号<font color='#0FC285'>"
                + entity.getSecretA().substring(0, 3) + "****" + entity.getSecretA().substring(7, 11)
                + "</font>进行拨打，否则会打不通" + roleName + "电话，我们将绝对保证您的隐私，不会对外展示您的手机号码，下方展示的为"
                + roleName + "的虚拟号码"));
        //设置虚拟号码
        patientPhoneTv.setText("+86  " + entity.getSecretNo());

        //取消时解绑虚拟号码
        phoneCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unbinding goes through doctor.api.DoctorRepository, a different class from the
                // app.remote one used for binding.
                doctor.api.DoctorRepository.getInstance().unbindCallPhone(entity.getBindId())
                        .subscribe(new Consumer<DataBean>() {
                            @Override
                            public void accept(DataBean dataBean) throws Exception {
                                // A false result keeps the sheet open; an error goes to
                                // handleRequestError and also leaves it open.
                                if (dataBean.isResult()) {
                                    dialog.dismiss();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                handleRequestError(throwable);
                            }
                        });
            }
        });

        callPhoneBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CALL_PHONE is checked on every tap rather than cached, so a grant made in
                // settings takes effect on the next tap.
                if (ContextCompat.checkSelfPermission(PatientManagetmentTeamRecordActivity.this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    long callPhoneTime = SpHelper.getInstance().getLong("call_phone_time");
                    // Same 48-hour window as the other prompts, keyed by call_phone_time, which
                    // requestCallPhonePermission stores.
                    if (System.currentTimeMillis() - callPhoneTime < (48 * 60 * 60 * 1000)) {
                        ToastUtils.showNotice(PatientManagetmentTeamRecordActivity.this, "请前往权限管理打开拨打电话权限", 0);

                        //引导用户到应用详情手动设置权限
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", AppUtils.getPackageName(PatientManagetmentTeamRecordActivity.this), null);
                        intent.setData(uri);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    // 请求拨打电话权限
                    requestCallPhonePermission();
                } else {
                    //直接拨打返回的号码
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + entity.getSecretNo()));
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        });

        // 显示弹窗
        dialog.show();
    }

    /**
     * 检查相机、存储及录音权限
     */
    private void checkMediaPermissions() {
        // 检查相机权限
        boolean isRecordGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED;
        // 检查写外部存储空间权限
        boolean isReadStorageGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED;
        // 检查录音权限
        boolean isAudioGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED;

        // 任一权限未被授予
        if (isAudioGranted | isReadStorageGranted | isRecordGranted) {
            // Runs when any of camera, write-storage or record-audio is denied: each of the three
            // flags above is true for a denied permission, and | tests all three. Within 48 hours
            // of camera_and_read_external_storage_time the settings page opens; otherwise
            // requestMediaPermissions asks again. When all three are granted, nothing happens.
            long cameraAndReadExternalStorageTime = SpHelper.getInstance().getLong("camera_and_read_external_storage_time");
            if (System.currentTimeMillis() - cameraAndReadExternalStorageTime < (48 * 60 * 60 * 1000)) {
                ToastUtils.showNotice(this, "请前往权限管理打开相机、存储及录音权限", 0);

                //引导用户到应用详情手动设置权限
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", AppUtils.getPackageName(this), null);
                intent.setData(uri);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // 请求相机、存储及录音权限
            requestMediaPermissions();
        }
    }

    /**
     * 请求相机、存储及录音权限
     */
    @SuppressLint("CheckResult")
    private void requestMediaPermissions() {
        // Stores the request time before asking, as the other prompts do. READ_EXTERNAL_STORAGE is
        // requested along with the three permissions that checkMediaPermissions tests.
        RxPermissions permissionHelper2 = new RxPermissions(this);
        SpHelper.getInstance().putLong("camera_and_read_external_storage_time", System.currentTimeMillis());
        permissionHelper2.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)
                .subscribe(PatientManagetmentTeamRecordActivity::handleMediaPermissionResult, PatientManagetmentTeamRecordActivity::ignoreMediaPermissionError);

    }

    private static void handleMediaPermissionResult(Permission event) throws Exception {
        String permissionName = event.name;
    }

    private static void ignoreMediaPermissionError(Throwable throwable) throws Exception {
    }

    /**
     * 显示展开界面的弹窗
     */
    private void showExpandPopup(String content) {
        //展开聊天输入框
        ChatExpandPopupView chatExpandPopupView = new ChatExpandPopupView(this, content);
        // Shows the input text in an expanded editor with the keyboard open; retracting closes it
        // and writes the edited text back into the fragment's input.
        new XPopup.Builder(this).hasShadowBg(true).autoOpenSoftInput(true).dismissOnTouchOutside(false).asCustom(chatExpandPopupView).show();
        chatExpandPopupView.setRetractClick(new ChatExpandPopupView.RetractClickListener() {
            @Override
            public void onRetract(String chatExpandRetractStr) {
                chatExpandPopupView.dismiss();
                messageFragment.setMessageEditText(chatExpandRetractStr);
            }
        });
    }

    private void requestCallPhonePermission() {
        // Stores call_phone_time, then requests CALL_PHONE and ANSWER_PHONE_CALLS. requestEach
        // emits one result per permission and each result overwrites is_call_phone_permission, so
        // the flag holds whichever result arrived last.
        RxPermissions permissionHelper3 = new RxPermissions(this);
        SpHelper.getInstance().putLong("call_phone_time", System.currentTimeMillis());
        permissionHelper3.requestEach(Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS)
                .subscribe(PatientManagetmentTeamRecordActivity::handleCallPermissionResult, PatientManagetmentTeamRecordActivity::ignoreCallPermissionError);
    }


    private static void handleCallPermissionResult(Permission permission) throws Exception {
        if (!permission.granted) {
            SpHelper.getInstance().putBoolean("is_call_phone_permission", false);
        } else {
            SpHelper.getInstance().putBoolean("is_call_phone_permission", true);
        }
    }

    private static void ignoreCallPermissionError(Throwable throwable) throws Exception {
    }

    /**
     * 显示拨号弹窗
     */
    private void showCallPhoneDialog(String contentText, Integer bindId, String secretNo) {
        //创建弹窗
        View view1 = LayoutInflater.from(this).inflate(R.layout.call_phone_tips_popup_layout, null);
        // Variant of showCallPhoneTips that keeps its views and dialog in fields and takes
        // ready-made HTML text and a virtual number. Its Call button refreshes
        // is_call_phone_permission before deciding, then either dials or applies the 48-hour rule.
        popupTipsTv = (TextView) view1.findViewById(R.id.popup_tips_tv);
        patientPhoneTv = (TextView) view1.findViewById(R.id.patient_phone_tv);
        callPhoneBt = (Button) view1.findViewById(R.id.call_phone_bt);
        phoneCancelTv = (TextView) view1.findViewById(R.id.phone_cancel_tv);
        callPhoneDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        callPhoneDialog.setContentView(view1);
        callPhoneDialog.setCancelable(false);
        callPhoneDialog.setCanceledOnTouchOutside(false);
        Window window = callPhoneDialog.getWindow();
        //将dialog显示在屏幕底部
        window.setGravity(Gravity.BOTTOM);
        // 宽度铺满屏幕
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        //设置文字
        popupTipsTv.setText(Html.fromHtml(contentText));
        //设置虚拟号码
        patientPhoneTv.setText("+86  " + secretNo);

        phoneCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        callPhoneBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored flag is first set to the permission as it stands now, so a change
                // made outside the app is seen at once.
                SpHelper.getInstance().putBoolean("is_call_phone_permission",
                        new RxPermissions(PatientManagetmentTeamRecordActivity.this).isGranted(Manifest.permission.CALL_PHONE));
                // Inside the window set by call_phone_time the settings page opens; otherwise
                // requestCallPermission asks, and that method does not update call_phone_time.
                if (!SpHelper.getInstance().getBoolean("is_call_phone_permission")) {
                    long callPhoneTime = SpHelper.getInstance().getLong("call_phone_time");
                    if (System.currentTimeMillis() - callPhoneTime < (48 * 60 * 60 * 1000)) {
                        ToastUtils.showNotice(PatientManagetmentTeamRecordActivity.this, "请前往权限管理打开拨打电话权限", 0);

                        //引导用户到应用详情手动设置权限
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", AppUtils.getPackageName(PatientManagetmentTeamRecordActivity.this), null);
                        intent.setData(uri);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    // 请求拨打电话权限
                    requestCallPermission();
                } else {
                    //直接拨打返回的号码
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    // Dials the secretNo argument, then closes the dialog held in callPhoneDialog.
                    intent.setData(Uri.parse("tel:" + secretNo));
                    startActivity(intent);
                    callPhoneDialog.dismiss();
                }
            }
        });
        // 显示弹窗
        callPhoneDialog.show();
    }

    /**
     * 注册权限回调 拨打电话
     */
    private void requestCallPermission() {
        // Requests CALL_PHONE and ANSWER_PHONE_CALLS and records each result in
        // is_call_phone_permission, the flag the Call button in showCallPhoneDialog reads; unlike
        // requestCallPhonePermission, it stores no request time.
        new RxPermissions(this).requestEach(Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS)
                .subscribe(PatientManagetmentTeamRecordActivity::onCallPermissionGranted, PatientManagetmentTeamRecordActivity::ignoreCallPermissionError);
    }

    private static void onCallPermissionGranted(Permission permission) throws Exception {
        if (!permission.granted) {
            SpHelper.getInstance().putBoolean("is_call_phone_permission", false);
        } else {
            SpHelper.getInstance().putBoolean("is_call_phone_permission", true);
        }
    }

    /**
     * 显示繁忙设备弹窗
     */
    private BasePopupView busyDevicePopup;

    private void showBusyDevicePopup() {
        // Confirm popup with a single 好的 (OK) button saying another device is on a voice call; the
        // button dismisses it.
        busyDevicePopup = new XPopup.Builder(this).asConfirm("", "其他设备正在进行语音通话，不可加入\n", "", "好的", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                busyDevicePopup.dismiss();
            }
        }, null, true).show();
    }

    public BasePopupView tipsPopup;

    /**
     * 显示语音通话弹窗
     */
    private BasePopupView voiceCallPopup;

    private void showVoiceCallPopup() {
        // Confirm popup with a single 知道了 (got it) button saying a voice call is in progress; the
        // button dismisses it.
        voiceCallPopup = new XPopup.Builder(this).asConfirm("", "正在进行语音通话中\n\n",
                "", "知道了", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        voiceCallPopup.dismiss();
                    }
                }, null, true).show();
    }

    /**
     * 是否被@
     */
    private boolean isAit;

    /**
     * 消息长按菜单
     */
    private void showMessageLongPressMenu(View messageView, RecyclerView listView, int position, IMMessage message, View headView) {
        // Builds the long-press menu. The fragment's other panels are hidden first, then three
        // codes describe the message for ChatTeamLongPopupView: messageType, directType and
        // senderType. Audio messages return before any menu appears.
        messageFragment.MessageHideLayout();
        View itemView = ((LinearLayoutManager) listView.getLayoutManager()).findViewByPosition(position);
        MsgDirectionEnum direct = message.getDirect();
        MsgDirectionEnum in = MsgDirectionEnum.In;
        // messageType starts at 3 and keeps that value for video: text sets 1, image 2, custom 4,
        // audio returns, and any other type sets 0. For directType, an outgoing message sent 3
        // minutes ago gives 180,000 ms > 120,000 ms and so 2; one sent 1 minute ago gives 3; any
        // received message gives 1.
        int messageType = 3;
        // 1：收到的消息 2：发出超过两分钟的消息 3：两分钟内发出的消息
        int directType = direct == in ? 1 : System.currentTimeMillis() - message.getTime() > 120000L ? 2 : 3;
        // 1：医生发送 2：自己发送 3：其他成员发送
        int senderType = message.getFromAccount().equals(doctorAccid) ? 1 : message.getFromAccount().equals(NimUIKit.getAccount()) ? 2 : 3;
        // senderType checks the doctor first, so if this account is the doctor, its own messages
        // get 1 rather than 2.
        MsgTypeEnum msgType = message.getMsgType();
        MsgTypeEnum text = MsgTypeEnum.text;
        if (msgType == text) {
            messageType = 1;
        } else if (message.getMsgType() == MsgTypeEnum.image) {
            messageType = 2;
        } else if (message.getMsgType() != MsgTypeEnum.video) {
            if (message.getMsgType() == MsgTypeEnum.custom) {
                messageType = 4;
            } else {
                // 语音消息不弹出菜单
                if (message.getMsgType() == MsgTypeEnum.audio) {
                    return;
                }
                messageType = 0;
            }
        }
        // A text item whose top is under 100 dp and whose bottom is over 500 dp, in the list's
        // coordinates, is treated as taller than the view, and the menu anchors on the input bar
        // instead of on the message.
        View anchorView;
        boolean anchorAtInputBar;
        // 长文本超出屏幕时，菜单依附在输入栏上
        if (message.getMsgType() == text && ScreenUtils.pxToDp(this, itemView.getTop()) < 100.0F
                && ScreenUtils.pxToDp(this, itemView.getBottom()) > 500.0F) {
            anchorView = messageFragment.MessageFragmentMessageInputBar();
            anchorAtInputBar = true;
        } else {
            anchorView = messageView;
            anchorAtInputBar = false;
        }
        ChatTeamLongPopupView longPopupView = new ChatTeamLongPopupView(this, 1, messageType, directType, false, senderType);
        XPopup.Builder builder = new XPopup.Builder(this);
        builder.hasShadowBg(Boolean.FALSE).isRequestFocus(false).atView(anchorView).asCustom(longPopupView).show();
        // For text only: an input-bar anchor puts the menu above, centred, with a scale-alpha
        // animation; an item whose top is over 100 dp puts it above with an 85 offset; otherwise
        // it goes below. Other message types keep the builder defaults.
        if (message.getMsgType() == text) {
            if (anchorAtInputBar) {
                builder.popupPosition(PopupPosition.Top);
                builder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter);
                builder.isCenterHorizontal(true);
            } else if (ScreenUtils.pxToDp(this, itemView.getTop()) > 100.0F) {
                builder.offsetY(85);
                builder.popupPosition(PopupPosition.Top);
            } else {
                builder.popupPosition(PopupPosition.Bottom);
            }
        }
        //复制
        longPopupView.setCopyClick(new ChatTeamLongPopupView.CopyClickListener() {
            @Override
            public void onCopy() {
                // Text copies the message content, and a custom message copies data.msg only when
                // its type is CustomAttachParser.TYPE_QUOTE. A custom message of another type, or
                // one with empty attach text, leaves the menu open; any other message type just
                // closes it.
                if (message.getMsgType() == MsgTypeEnum.text) {
                    ((ClipboardManager) PatientManagetmentTeamRecordActivity.this.getSystemService(Context.CLIPBOARD_SERVICE))
                            .setText(message.getContent());
                    ToastUtils.show(PatientManagetmentTeamRecordActivity.this, "复制成功", 0);
                    longPopupView.dismiss();
                } else if (message.getMsgType() == MsgTypeEnum.custom) {
                    if (!TextUtils.isEmpty(message.getAttachStr())) {
                        JSONObject attachJson = JSON.parseObject(message.getAttachStr());
                        if (attachJson.getInteger("type").intValue() == CustomAttachParser.TYPE_QUOTE) {
                            String msg = attachJson.getJSONObject("data").getString("msg");
                            ((ClipboardManager) PatientManagetmentTeamRecordActivity.this.getSystemService(Context.CLIPBOARD_SERVICE))
                                    .setText(msg);
                            ToastUtils.show(PatientManagetmentTeamRecordActivity.this, "复制成功", 0);
                            longPopupView.dismiss();
                        }
                    }
                } else {
                    longPopupView.dismiss();
                }
            }
        });
        //撤回
        longPopupView.setWithdrawClick(new ChatTeamLongPopupView.WithdrawClickListener() {
            @Override
            public void onWithdraw() {
                // The menu closes before the recall confirmation sheet opens.
                longPopupView.dismiss();
                showWithdrawDialog(message);
            }
        });
        //录入患者档案
        longPopupView.setEnterPatientFileClick(new ChatTeamLongPopupView.EnterPatientFileListener() {
            @Override
            public void onEnterPatientFile() {
                // Derives the file type and content for EnterPatientFileActivity. With attach
                // text, a quote uses data.msg as text; otherwise, including JSON with no type key,
                // the attachment's url and ext are used, so ext jpg gives type jpg. Without attach
                // text, text and audio messages use the message content, typed text and audio, and
                // any other type passes an empty type and content.
                boolean empty = TextUtils.isEmpty(message.getAttachStr());
                String fileType = "text";
                String content = "";
                if (!empty) {
                    JSONObject attachJson = JSON.parseObject(message.getAttachStr());
                    if (attachJson.getInteger("type") != null && attachJson.getInteger("type").intValue() == CustomAttachParser.TYPE_QUOTE) {
                        content = attachJson.getJSONObject("data").getString("msg");
                    } else {
                        AttachStrEntity attachStrEntity = new Gson().fromJson(message.getAttachStr(), AttachStrEntity.class);
                        if (attachStrEntity.getExt().equals("mp4")) {
                            content = attachStrEntity.getUrl();
                            fileType = attachStrEntity.getExt();
                        } else {
                            content = attachStrEntity.getUrl();
                            fileType = attachStrEntity.getExt();
                        }
                    }
                } else if (message.getMsgType() == MsgTypeEnum.text) {
                    content = message.getContent();
                } else if (message.getMsgType() == MsgTypeEnum.audio) {
                    content = message.getContent();
                    fileType = "audio";
                } else {
                    fileType = "";
                }
                EnterPatientFileActivity.launch(PatientManagetmentTeamRecordActivity.this, message.getFromAccount(), fileType, content);
                longPopupView.dismiss();
            }
        });
        //添加到常用语
        longPopupView.setAddCommonPhrasesClick(new ChatTeamLongPopupView.CommonPhrasesClickListener() {
            @Override
            public void onAddCommonPhrases() {
                // Saves the message content as a new type-1 phrase. The menu closes on success and
                // on error, but stays open when the server reports no result.
                DoctorRepository.getInstance().editCommonPhrases(1, null, message.getContent())
                        .subscribe(new Consumer<DataBean>() {
                            @Override
                            public void accept(DataBean dataBean) throws Exception {
                                if (dataBean != null && dataBean.isResult()) {
                                    ToastUtils.show(PatientManagetmentTeamRecordActivity.this, "添加成功", 0);
                                    longPopupView.dismiss();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                handleRequestError(throwable);
                                longPopupView.dismiss();
                            }
                        });
            }
        });
        //引用
        longPopupView.setQuoteMessageClick(new ChatTeamLongPopupView.QuoteClickListener() {
            @Override
            public void onQuote() {
                // Closes the menu and hands the message to the fragment's quote area through
                // setMessageQuoteData.
                longPopupView.dismiss();
                messageFragment.setMessageQuoteData(message, Boolean.FALSE);
            }
        });
        //保存图片
        longPopupView.setChatLongSaveImageClick(new ChatTeamLongPopupView.SaveImageClickListener() {
            @Override
            public void onSaveImage() {
                // The url comes from the attach JSON's url field whatever its ext; without attach
                // text, an empty url is passed to ImageSaver.
                String url;
                if (!TextUtils.isEmpty(message.getAttachStr())) {
                    AttachStrEntity attachStrEntity = new Gson().fromJson(message.getAttachStr(), AttachStrEntity.class);
                    url = attachStrEntity.getExt().equals("mp4") ? attachStrEntity.getUrl() : attachStrEntity.getUrl();
                } else {
                    url = "";
                }
                ImageSaver.saveImage(PatientManagetmentTeamRecordActivity.this, url);
            }
        });
        //保存视频
        longPopupView.setChatLongSaveVideoClick(new ChatTeamLongPopupView.SaveVideoClickListener() {
            @Override
            public void onSaveVideo() {
                String url;
                if (!TextUtils.isEmpty(message.getAttachStr())) {
                    AttachStrEntity attachStrEntity = new Gson().fromJson(message.getAttachStr(), AttachStrEntity.class);
                    url = attachStrEntity.getExt().equals("mp4") ? attachStrEntity.getUrl() : attachStrEntity.getUrl();
                } else {
                    url = "";
                }
                // Downloads the url through DownloadManager to Downloads/myvideo.mp4 over mobile
                // or Wi-Fi, with a notification on completion. A receiver for
                // ACTION_DOWNLOAD_COMPLETE waits for this download id, then moves the file to
                // Movies and adds it to MediaStore. Every save uses the same file name.
                DownloadManager downloadManager = (DownloadManager) PatientManagetmentTeamRecordActivity.this.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                request.setTitle("My Video");
                request.setDescription("Downloading");
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "myvideo.mp4");
                long downloadId = downloadManager.enqueue(request);
                // 下载完成后移动到视频目录并登记到媒体库
                BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Completion broadcasts arrive for every download, so only the matching id
                        // is handled, and the receiver unregisters itself first so that it acts
                        // once.
                        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) == downloadId) {
                            PatientManagetmentTeamRecordActivity.this.unregisterReceiver(this);
                            File downloadedFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                                    "myvideo.mp4");
                            File movieFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                                    "myvideo.mp4");
                            // The MediaStore row is added only if the move succeeds; the toast and
                            // menu dismissal below run in either case.
                            if (downloadedFile.renameTo(movieFile)) {
                                ContentValues values = new ContentValues();
                                values.put("_display_name", "myvideo.mp4");
                                values.put("mime_type", "video/mp4");
                                // MediaStore date columns are in seconds, so the millisecond clock
                                // is divided by 1000.
                                values.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000L));
                                values.put("date_modified", Long.valueOf(System.currentTimeMillis() / 1000L));
                                values.put("_size", Long.valueOf(movieFile.length()));
                                values.put("relative_path", Environment.DIRECTORY_MOVIES + "/myvideos");
                                MediaScannerConnection.scanFile(context,
                                        new String[]{context.getContentResolver()
                                                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values).toString()}, null,
                                        null);
                            }
                            // The toast and the menu dismissal are posted to the main looper
                            // through mainHandler.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(PatientManagetmentTeamRecordActivity.this, "保存视频成功", 0);
                                    longPopupView.dismiss();
                                }
                            });
                        }
                    }
                };
                // Registered on the activity context; the receiver stays registered until the
                // matching completion broadcast arrives.
                PatientManagetmentTeamRecordActivity.this.registerReceiver(downloadReceiver,
                        new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            }
        });
    }

    private void showWithdrawDialog(IMMessage message) {
        // Bottom sheet that confirms a recall. The recall sends 撤回一条消息 as its notification text,
        // with the push payload from UIKit's custom provider, or null when none is set. Only
        // failure code 508 shows a toast; other failures and exceptions leave the sheet open
        // without feedback.
        View view = LayoutInflater.from(this).inflate(R.layout.team_withdraw_message_layout, null);
        TextView withdrawTv = (TextView) view.findViewById(R.id.withdraw_tv);
        TextView cancelTv = (TextView) view.findViewById(R.id.cancel_tv);
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        //将dialog显示在屏幕底部
        window.setGravity(Gravity.BOTTOM);
        // 宽度铺满屏幕
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();

        withdrawTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomPushContentProvider customConfig = NimUIKitImpl.getCustomPushContentProvider();
                Map<String, Object> pushPayload = customConfig != null ? customConfig.getPushPayload(message) : null;
                // revokeMessageEx reports back through this callback, and the sheet is dismissed
                // only in onSuccess.
                NIMClient.getService(MsgService.class).revokeMessageEx(message, "撤回一条消息", pushPayload).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        dialog.dismiss();
                        // On success the item is removed locally and the revoke is reported to
                        // MessageHelper. After a 200 ms wait on a background thread, setNotify
                        // refreshes the list on the main thread.
                        messageFragment.setFragementDeleteItem(message, false);
                        MessageHelper.getInstance().onRevokeMessage(message, NimUIKit.getAccount());
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    //等待的时间  毫秒为单位
                                    java.lang.Thread.sleep(200);
                                    runOnUiThread(() -> messageFragment.setNotify());
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();

                    }

                    @Override
                    public void onFailed(int code) {
                        // 508：超过可撤回时间
                        if (code == 508) {
                            ToastUtils.show(PatientManagetmentTeamRecordActivity.this, getResources().getString(R.string.revoke_failed), 0);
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

    //创建的弹窗
    private Dialog callPhoneDialog;
    /**
     * Views and dialog of the sheet built by showCallPhoneDialog, kept as fields so its listeners
     * share them; each call replaces them.
     */
    private TextView popupTipsTv;
    private TextView patientPhoneTv;
    private Button callPhoneBt;
    private TextView phoneCancelTv;
}
