/*
 * Runs the team chat screen: it hosts a MessageFragment, which it builds in fragment() from the
 * launch extras, and answers that fragment's callbacks for permissions, avatar taps, long-press
 * menus, @-mentions, common phrases and sharing. Launch data from launchTeamChat is copied into
 * fields in onCreate. Those fields then steer the notice banner, the removed-or-dissolved banner
 * and the routing of avatar and long-press actions. NIM team notifications, two LiveData streams
 * (pending input text and audio paths) and EventBus events arrive here and update the fragment.
 * The observers and EventBus are registered in onCreate and released in onDestroy. Backend calls
 * go through DoctorRepository, and their errors are sent to handleLoginError.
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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
 * 群聊界面：
 */
public class FlockTeamChatRecordActivity extends BaseMessageActivity implements MessageFragment.DataLoadingListener,MessageFragment.ImageRequestPermissionClickListener,MessageFragment.RequestAudioPermissionClickListener,
        MessageFragment.MessageFragmentAvatarClick,MessageFragment.MessageFragmentMessageLongPressClick,MessageFragment.MessageAitFunctionListener,MessageFragment.MessageCommonPhrasesClick,
        MessageFragment.MessageCommonPhrasesEditClick,MessageFragment.MessageZalleLiaShareListener,MessageFragment.MessageEditTextExpandClick, MessageFragment.AudioPermissionRequestListener,
        MessageFragment.VideoClickPermissionListener,MessageFragment.RequestPermissionClickListener{
    /**
     * The backend group number. It is used for member lookups, group files and sharing, while the
     * NIM team id is the inherited sessionId.
     */
    public String teamNo;
    public RxPermissions rxPermissions;
    /**
     * The doctor's user account id, or -1 when the extra is absent. avatarClickListener compares a
     * sender's resolved account id against it to pick the doctor home page.
     */
    public Integer doctorAccountId;
    /**
     * The participation state read in onCreate, with -1 as the default. refreshTeamNotice acts
     * only on 1 and 2, and any other value leaves the notice and banner untouched.
     */
    public Integer teamStatus;
    public boolean isAit;
    /**
     * The id of the message that mentions the current user. When it is non-empty,
     * dataLoadingListener schedules a scroll to it once the list has loaded.
     */
    public String uuid;
    public String doctorAccid;
    /**
     * The announcement time in epoch milliseconds, or -1 when the extra is missing. The notice bar
     * is shown only while this lies within the last 24 whole hours.
     */
    public Long announcementTime;
    /**
     * Passed to EditNoticeActivity when the notice bar is tapped. It starts at 0 and becomes 2
     * once a removed or dissolved banner has been shown.
     */
    public int noticeStatus=0;
    public MediaPlayer mediaPlayer;
    /**
     * Bound explicitly to the main looper. The video-download receiver posts its toast and popup
     * dismissal through it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 收到 arg1 为 3 的消息时，滚动到 uuid 对应的消息
     */
    public Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // arg1 3 is the marker sent by dataLoadingListener's delayed thread. Any other message
            // is ignored.
            if (msg.arg1 == 3) {
                messageFragment.scrollToPosition(uuid);
            }
        }
    };
    /**
     * Created on each open of the common-phrases panel. It stays null until the first open, so
     * onMessageEvent reloads phrases only after that.
     */
    public CommonPhrasesListAdapter commonPhrasesAdapter;


    @BindView(R.id.header_name)
    public TextView headerName;
    @BindView(R.id.notice_tv)
    public TextView noticeTv;//公告文字框
    @BindView(R.id.team_notice_rl)
    public RelativeLayout teamNoticeRl;//群公告的布局

    /**
     * 消息列表Fragment
     */
    public MessageFragment messageFragment;

    /**
     * man  相机权限的回调
     */
    public static void onCameraPermissionResult(Permission permission) throws Exception {
        String permissionName = permission.name;
    }

    public static void onCameraPermissionError(Throwable throwable) throws Exception {

    }


    /**
     * 开启群聊界面
     */
    public static void launchTeamChat(Context context, String account, String name, String teamNo, String doctorAccid, Integer doctorAccountId, String assisAccid, Integer assisAccountId,Integer teamStatus,boolean isAit,String uuid,Long announcementTime) {
        // Every extra is also handed to MessageFragment as its arguments in fragment(). This
        // includes the assistant ids, which this activity never reads itself.
        Intent intent = new Intent();
        intent.setClass(context, FlockTeamChatRecordActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("name",name);
        intent.putExtra("teamNo",teamNo);
        intent.putExtra("doctorAccountId",doctorAccountId);
        intent.putExtra("assisAccid",assisAccid);
        intent.putExtra("assisAccountId",assisAccountId);
        intent.putExtra("doctorAccid",doctorAccid);
        intent.putExtra("teamStatus",teamStatus);
        intent.putExtra("isAit",isAit);
        intent.putExtra("uuid",uuid);//展示@我的一条message对象
        intent.putExtra("announcementTime",announcementTime);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_flock_team_chat;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public boolean enableSensor() {
        return false;
    }



    /**
     * 联系人变更Observer
     */
    public Observer<List<TeamMember>> teamMemberObserver = new Observer<List<TeamMember>>() {
        // Runs once per batch of member changes. Only members of this session's team who are in
        // the team hide the not-partaking banner.
        @Override
        public void onEvent(List<TeamMember> infoList) {
            for (TeamMember teamMember : infoList) {
                if (teamMember.getTid().equals(sessionId)) {
                    if (teamMember.isInTeam()) {
                        if (messageFragment != null) {
                            messageFragment.hideNotPartake();

                        }
                    }
                }
            }

        }

    };
    /**
     * 消息接收观察者
     */
    public Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        // The annotation is needed because stream APIs elsewhere in this class share the same
        // minimum level, although this method only loops.
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void onEvent(List<IMMessage> messages) {
            // Only team notifications for the open session are handled. Ordinary chat messages and
            // other sessions' notifications pass through untouched.
            for (IMMessage message : messages) {
                if (message.getSessionType() == SessionTypeEnum.Team&&message.getSessionId().equals(sessionId)&&message.getMsgType().equals(MsgTypeEnum.notification)) {
                    String id = message.getSessionId();
                    String sender = message.getFromAccount();
                    NotificationAttachment attachment = (NotificationAttachment)message.getAttachment();
                    // Builds an integer code from the notification attachment. The branches below
                    // act on four specific values, and any other code does nothing.
                    Integer notificationCode=TeamNotificationHelper.buildNotification2(id, sender, attachment);

                    // 405 and 412 each show the not-partaking banner with their own text and set
                    // noticeStatus to 2, so the notice editor then receives that state.
                    if (notificationCode.equals(405)){
                        //"该群聊已被解散！"
                        messageFragment.showNotPartake("该群聊已被解散！~~~~");
                        noticeStatus=2;
                    }else if (notificationCode.equals(412)){
                        messageFragment.showNotPartake("医生选择了不需要助理医生参与，您已被移出聊天，不会接收最新的消息，也不能再发送消息到聊天");
                        noticeStatus=2;
                    }else if (notificationCode.equals(413)){
                        messageFragment.hideNotPartake();//重新显示正常的布局
                    }else if (notificationCode.equals(404)){
                        // For 404 the team is queried again. Its current announcement decides the
                        // notice bar: it is shown with the text when non-empty and hidden when
                        // empty.
                        NIMClient.getService(TeamService.class).queryTeam(sessionId).setCallback(new RequestCallback<Team>() {
                            @Override
                            public void onSuccess(Team param) {
                                if (param != null) {
                                    if (!TextUtils.isEmpty(param.getAnnouncement())) {
                                        teamNoticeRl.setVisibility(View.VISIBLE);
                                        noticeTv.setText(param.getAnnouncement());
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

    };

    /**
     * Passing true adds the NIM receive observer and both LiveData observers. Passing false
     * removes them. onCreate and onDestroy call it in that order.
     */
    public void registerTeamUpdateObserver(boolean register) {
        // The same boolean drives NIM's observer registration, so a true call must be matched by a
        // false call.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, register);

        // observe(this, …) ties delivery to the activity lifecycle, and removal is still done
        // explicitly on destroy.
        if (register) {
            MessageLiveData.getInstance().observe(this, messageTextObserver);
            AudioMessageLiveData.getInstance().observe(this, audioPlayObserver);
        }else {
            MessageLiveData.getInstance().removeObserver(messageTextObserver);
            AudioMessageLiveData.getInstance().removeObserver(audioPlayObserver);
        }

    }

    /**
     * A single handler serves back, the group-data icon and the notice bar, and it dispatches on
     * the clicked view id.
     */
    @OnClick(value = {R.id.black, R.id.floak_date_iv, R.id.team_notice_rl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.black://返回
                finish();
                break;
            case R.id.floak_date_iv://聊天更多群文件
                FlockDataActivity.start(this,teamNo,sessionId,doctorAccid);
                break;
            case R.id.team_notice_rl://进入页面
                // Without a network connection the notice editor is not opened, and the tap does
                // nothing.
                if (!NetworkUtils.isConnected()){
                    return;
                }
                // Hands over the text currently shown in the notice bar plus noticeStatus, so the
                // editor starts from what the user sees.
                EditNoticeActivity.start(this,sessionId,noticeTv.getText().toString(),teamNo,noticeStatus);
                break;
        }
    }

    /**
     * 刷新群公告
     */
    public final void refreshTeamNotice() {
        // teamStatus 1 (active) queries the team. When the user is no longer in the team, the
        // removed banner is also shown and noticeStatus becomes 2.
        if (teamStatus == 1) {
            NIMClient.getService(TeamService.class).queryTeam(sessionId).setCallback(new RequestCallback<Team>() {
                @Override
                public void onSuccess(Team param) {
                    if (param != null) {
                        if (!param.isMyTeam()) {//已被移除群聊，不能接收和发送群聊消息
                            // Hours come from integer division, so an announcement 23.9 hours old
                            // gives 23 and is shown, while one 24.5 hours old gives 24 and is not.
                            // A missing time (-1) never shows the bar.
                            if (!TextUtils.isEmpty(param.getAnnouncement())) {
                                //在24小时以内
                                if (announcementTime!=-1&&Math.abs(System.currentTimeMillis() - announcementTime)/ (1000 * 60 * 60)<24){
                                    teamNoticeRl.setVisibility(View.VISIBLE);
                                    noticeTv.setText(param.getAnnouncement()) ;
                                }
                            } else {
                                teamNoticeRl.setVisibility(View.GONE);

                            }
                            // Reached only when the queried team reports the user as not a member.
                            messageFragment.showNotPartake("医生选择了不需要助理医生参与，您已被移出聊天，不会接收最新的消息，也不能再发送消息到聊天");
                            noticeStatus=2;
                        }else {
                            if (!TextUtils.isEmpty(param.getAnnouncement())) {
                                //在24小时以内
                                if (announcementTime!=-1&&Math.abs(System.currentTimeMillis() - announcementTime)/ (1000 * 60 * 60)<24){
                                    teamNoticeRl.setVisibility(View.VISIBLE);
                                    noticeTv.setText(param.getAnnouncement()) ;
                                }
                            } else {
                                teamNoticeRl.setVisibility(View.GONE);

                            }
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
        } else if (teamStatus == 2) {
            // teamStatus 2 shows the announcement without the 24-hour check and shows the
            // dissolved banner at once, before the query returns.
            NIMClient.getService(TeamService.class).queryTeam(sessionId).setCallback(new RequestCallback<Team>() {
                @Override
                public void onSuccess(Team param) {
                    if (param != null) {
                        if (!TextUtils.isEmpty(param.getAnnouncement())) {
                            teamNoticeRl.setVisibility(View.VISIBLE);
                            noticeTv.setText(param.getAnnouncement()) ;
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
            // Runs synchronously after the query is started, so the banner appears even if the
            // team query fails.
            messageFragment.showNotPartake("该群聊已被解散！~~~");//群聊被解散
            noticeStatus=2;
        }

    }

    /**
     * 头部标题群聊名称加载
     */
    public final void loadTeamHeader() {
        // 群信息
        NimUIKit.getTeamProvider().fetchTeamMemberList(sessionId, new SimpleCallback<List<TeamMember>>() {
            // Reads the display name from the intent each time, so the title follows the launch
            // name and not a NIM team name.
            @Override
            public void onResult(boolean success, List<TeamMember> result, int code) {
                // With 5 members and the name "A" the title becomes "A(5)". A null or empty
                // result, including on failure, shows the bare name.
                if (result != null && result.size()>0) {
                    headerName.setText(getIntent().getStringExtra("name") +"("+result.size()+")");
                } else {
                    headerName.setText(getIntent().getStringExtra("name"));
                }
            }
        });
    }

    /**
     * 信息有关状态观察
     */
    public androidx.lifecycle.Observer<String> messageTextObserver = new androidx.lifecycle.Observer<String>() {
        // Text pushed into MessageLiveData is appended to the input box. Empty strings, including
        // the reset in onCreate, are ignored.
        @Override
        public void onChanged(String s) {
            if (!TextUtils.isEmpty(s)) {
                messageFragment.setMessageEditTextAppend(s);
            }
        }
    };
    /**
     * Each non-empty value is treated as an audio data source, either a path or a URL, and is
     * played from the start.
     */
    public androidx.lifecycle.Observer<String> audioPlayObserver=new androidx.lifecycle.Observer<String>() {
        @Override
        public void onChanged(String s) {
            // An empty value, as set in onCreate, neither stops the current clip nor plays
            // anything.
            if (!TextUtils.isEmpty(s)) {
                // Any clip still playing is stopped and the old player released first. A new
                // MediaPlayer then replaces the old reference on every path string.
                if (mediaPlayer!=null){
                    if (mediaPlayer.isPlaying()){
                        mediaPlayer.stop();
                    }
                    mediaPlayer.release();
                    mediaPlayer=null;
                }

                // Audio focus is requested with no change listener. When focus is refused, the old
                // player has already been released, so nothing plays.
                AudioManager mAudioManager = (AudioManager) FlockTeamChatRecordActivity.this.getSystemService(Context.AUDIO_SERVICE);
                int result = mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    // 获取焦点成功，可以播放声音
                    mediaPlayer = new MediaPlayer();
                    //设置为音乐播放模式
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // Preparation is asynchronous and playback starts once the source is ready. An
                    // IOException only logs, and nothing plays.
                    try {
                        //设置数据源
                        mediaPlayer.setDataSource(s);
                        //准备播放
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
        }
    };

    /**
     * Called by MessageFragment once its messages have loaded.
     */
    @Override
    public void dataLoadingListener() {
        // Clears the extension on this session's recent-contact entry in TeamFragment's shared
        // static map.
        TeamFragment.recentContactMap.get(sessionId).setExtension(null);
        // The scroll is delayed 500 ms on a worker thread. The message is then handed to
        // scrollHandler, which scrolls on the thread that created it.
        if (!TextUtils.isEmpty(uuid)) {
            //延时后滚动到@我的消息
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(500L);
                        Message message = new Message();
                        message.arg1 = 3;
                        scrollHandler.sendMessage(message);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
        // Broadcasts MESSAGE_LOADED through NetworkUtils so that other screens can react to the
        // finished load.
        NetworkUtils.postEvent(ResultCodes.MESSAGE_LOADED);
    }

    /**
     * onCreate calls messageFragment.setIsAitMine right after super.onCreate, so this method must
     * already have run and set messageFragment by then.
     */
    @Override
    public MessageFragment fragment() {
        // 动态配置Message Fragment
        Bundle arguments = getIntent().getExtras();
        // Adds the session type to the launch extras, so the fragment reads this team chat's ids
        // and flags from the same bundle.
        arguments.putSerializable("type", SessionTypeEnum.Team);
        messageFragment = new MessageFragment();
        // Every listener below is this activity, which makes it the single handler for all
        // fragment-side actions.
        messageFragment.setArguments(arguments);
        messageFragment.setContainerId(R.id.message_fragment_container);
        messageFragment.setPatientManagetment(2);//设置群聊状态
        // The fragment defaults a missing teamStatus to 0, while onCreate defaults the field to
        // -1.
        messageFragment.setTeamStatus(getIntent().getIntExtra("teamStatus",0));//设置群聊的参与状态值
        messageFragment.setDataLoadingListener(this);//数据加载监听
        messageFragment.setImageRequestPermissionClickListener(this);//设置发送图片前，权限监测
        messageFragment.setRequestAudioPermissionClickListener(this);//设置按住说话权限监测
        messageFragment.setMessageFragmentAvatarClick(this);//消息头像点击
        messageFragment.setMessageFragmentMessageLongPressClick(this);//消息长按条目显示
        messageFragment.setAitFunctionListener(this);//@符号键按动监听
        messageFragment.setMessageCommonPhrasesClick(this);//常用语或快捷功能按钮点击
        messageFragment.setMessageCommonPhrasesEditClick(this);//常用语编辑按钮点击
        messageFragment.setMessageZalleLiaShareListener(this);//科普分享点击
        messageFragment.setMessageEditTextExpandClick(this);//输入框展开功能监听
        messageFragment.setAudioPermissionRequestListener(this);//音频权限打开监听
        messageFragment.setVideoClickPermissionListener(this);//视频权限打开监听
        messageFragment.setRequestPermissionClickListener(this);//相机权限的打开监听
        return messageFragment;
    }



    /**
     * Order matters: the LiveData values are cleared before the observers are added, and the
     * fields are filled before the notice and header are loaded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds the activity to the shared stack manager. onDestroy removes it again.
        ActivityStackManager.getInstance().addActivity(this);
        // EventBus throws when the same subscriber is registered twice, so the check guards
        // against a repeated register.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
        //清空暂存的文本信息
        MessageLiveData.getInstance().setData("");
        AudioMessageLiveData.getInstance().setData("");
        // LiveData replays its latest value to a new observer. Setting both streams to "" first
        // stops stale text or an old clip from replaying, because the observers skip empty
        // strings.
        registerTeamUpdateObserver(true);
        teamNo=getIntent().getStringExtra("teamNo");
        doctorAccountId=getIntent().getIntExtra("doctorAccountId",-1);
        teamStatus=getIntent().getIntExtra("teamStatus",-1);
        isAit=getIntent().getBooleanExtra("isAit",false);
        uuid=getIntent().getStringExtra("uuid");
        doctorAccid=getIntent().getStringExtra("doctorAccid");
        // A missing extra gives -1, the value the 24-hour checks treat as "no announcement".
        announcementTime=getIntent().getLongExtra("announcementTime",-1);
        messageFragment.setIsAitMine(isAit,uuid);
        // The notice is refreshed only when the announcement is under 24 whole hours old. Example:
        // 30 hours old gives 30, so the bar keeps its layout default.
        if (announcementTime!=-1&&Math.abs(System.currentTimeMillis() - announcementTime)/ (1000 * 60 * 60)<24){
            refreshTeamNotice();
        }
        // Runs whatever the announcement state, so the title and member count always load.
        loadTeamHeader();

    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getInstance().removeActivity(this);

        // Stops a clip that is still playing and releases the player.
        if (mediaPlayer!=null){
            if (mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer=null;
        }
        // Drops two shared-preference entries tied to this chat session when the screen closes.
        SpHelper.getInstance().remove("business_status");
        SpHelper.getInstance().remove("patient_management_team_mumber");
        // The isRegistered check keeps unregister from failing when registration did not happen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Removes the NIM and LiveData observers added in onCreate.
        registerTeamUpdateObserver(false);
    }

    /**
     * Delivered on the main thread, so the fragment and adapter updates below touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // CLOSE_CHAT and EXIT_CHAT both finish the screen. The phrase codes reload the list only
        // if the panel has been opened.
        if (event.getCode() == ResultCodes.REFRESH_MESSAGE_LIST) {
            messageFragment.refreshMessageList();
        }else if (event.getCode() == ResultCodes.CLOSE_CHAT){
            finish();
        }else if (event.getCode() == ResultCodes.COMMON_PHRASES_ADDED||event.getCode() == ResultCodes.COMMON_PHRASES_EDITED){
            if (commonPhrasesAdapter!=null){
                DoctorRepository.getInstance().getCommonPhrasesList(1).subscribe(new Consumer<List<CommonPhrasesListEntity>>() {
                    @Override
                    public void accept(List<CommonPhrasesListEntity> commonPhrasesListEntities) throws Exception {
                        // A non-empty list replaces the data. Otherwise the data is cleared and
                        // the placeholder layout is set as the empty view.
                        if (commonPhrasesListEntities!=null&&commonPhrasesListEntities.size()>0){
                            commonPhrasesAdapter.setNewData(commonPhrasesListEntities);
                            commonPhrasesAdapter.notifyDataSetChanged();
                        }else {
                            commonPhrasesAdapter.setNewData(null);
                            View noDataView = LayoutInflater.from(FlockTeamChatRecordActivity.this).inflate(R.layout.common_phrases_null_data_layout, null);
                            commonPhrasesAdapter.setEmptyView(noDataView);
                            commonPhrasesAdapter.notifyDataSetChanged();
                        }
                    }
                }, throwable -> handleLoginError(throwable));
            }

        }else if (event.getCode() == ResultCodes.EXIT_CHAT){
            finish();
        }
    }


    /**
     * The error code comes from the message of the throwable's cause. A throwable with no cause,
     * or an unmatched code, produces no reaction.
     */
    public void handleLoginError(Throwable exception) {
        String code = exception.getCause() == null ? null : exception.getCause().getMessage();
        // Codes "3000" and "3001" end the session: a toast, the stored token and login flag are
        // removed, the login screen opens, and both NIM and the UI kit log out.
        if ("3000".equals(code)||"3001".equals(code)){
            ToastUtils.show(this, "您的登陆状态已过期，请重新登录", Toast.LENGTH_SHORT);
            SpHelper.getInstance().remove("user_token");
            SpHelper.getInstance().remove("user_login");
            Intent intent = new Intent();
            // The login screen is reached through an implicit intent built from this action,
            // category and MIME type, not through a class reference.
            intent.setAction("com.velderio.gourddoctorNew.login.LoginActivity");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setType("vnd.android.cursor.dir/vnd.google.note");
            startActivity(intent);
            NIMClient.getService(AuthService.class).logout();
            NimUIKit.logout();

        }else if ("3002".equals(code)){


        } else if ("50001".equals(code)||"50000".equals(code)){
            // "50000" and "50001" show the server message. "3002" is matched but has an empty
            // body.
            ToastUtils.show(this, exception.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Fetches the backend member list by teamNo, removes the current user and opens the mention
     * picker.
     */
    @Override
    public void aitFunctionListener() {
        //根据群id拿到全部的群成员
        DoctorRepository.getInstance().getTeamMembers(teamNo).subscribe(new Consumer<List<AitTeamMumberEntity>>() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void accept(List<AitTeamMumberEntity> aitTeamMumberEntities) throws Exception {
                // A null or empty response opens nothing. A list that holds only the current user
                // still opens the picker, now empty.
                if (aitTeamMumberEntities!=null&&aitTeamMumberEntities.size()>0){
                    //去掉@本人
                    Iterator<AitTeamMumberEntity> iterator = aitTeamMumberEntities.iterator();
                    // Iterator.remove is used because removing through the list while a for-each
                    // loop runs would throw ConcurrentModificationException.
                    while (iterator.hasNext()) {
                        AitTeamMumberEntity entity = iterator.next();
                        if (entity.getAccid().equals(NimUIKit.getAccount())) {
                            iterator.remove();
                        }
                    }
                    showAitPopup(aitTeamMumberEntities);
                }
            }
        }, throwable -> handleLoginError(throwable));

    }

    public static void onRecordPermissionResult(Permission permission) throws Exception {
        String permissionName = permission.name;
    }

    public static void onRecordPermissionError(Throwable throwable) throws Exception {
    }
    /**
     * Requires API 24 for streams and Collectors.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void showAitPopup(List<AitTeamMumberEntity> aitTeamMumberEntities) {
        // Groups members by first pinyin letter. Example: "Li" and "Liu" fall under L and "Wang"
        // under W. groupingBy's map has no order, hence the sort that follows.
        Map<String, List<AitTeamMumberEntity>> collect = aitTeamMumberEntities.stream().collect(Collectors.groupingBy(AitTeamMumberEntity::getPinyinFirstLetter, Collectors.toList()));
        // Each group becomes a letter entity holding sorted copies of its members, and the letters
        // are sorted alphabetically so the picker lists them in order.
        CopyOnWriteArrayList<AitTeamMumberLetterEntity> letterList = collect.entrySet().stream()
                .map(FlockTeamChatRecordActivity::toAitMemberLetterEntity)
                .sorted(Comparator.comparing(AitTeamMumberLetterEntity::getPinyinFirstLetter))
                .collect(Collectors.toCollection(CopyOnWriteArrayList::new));


        // The popup must be shown before the listeners are set. Each listener dismisses it itself.
        ChatTemaAitPopupView chatTemaAitPopupView = new ChatTemaAitPopupView(FlockTeamChatRecordActivity.this, letterList);
        new XPopup.Builder(FlockTeamChatRecordActivity.this).hasShadowBg(Boolean.TRUE).moveUpToKeyboard(Boolean.FALSE).asCustom(chatTemaAitPopupView).show();
        chatTemaAitPopupView.setDissmissListener(new ChatTemaAitPopupView.ChatTemaAitDismissListener() {
            @Override
            public void onDismiss() {
                chatTemaAitPopupView.dismiss();
            }
        });
        // A single pick clears the @all flag, inserts that member with the label the popup
        // supplies, and refocuses the input.
        chatTemaAitPopupView.setAitSingleClick(new ChatTemaAitPopupView.AitSingleClickListener() {
            @Override
            public void onAitSingleClick(String accid, String s) {
                //选取一个人点击
               chatTemaAitPopupView.dismiss();
                messageFragment.setAitAll(false);//是否点击@全部标记为false
                messageFragment.aitSingleListenerData(accid,s);
                messageFragment.setMessageEditText();//@好之后获取光标

            }
        });
        // Only entries whose isChoice is true are inserted, in list order.
        chatTemaAitPopupView.setChoiceCompleteListener(new ChatTemaAitPopupView.ChatTemaAitChoiceCompleteListener() {
            @Override
            public void onChoiceComplete(List<AitTeamMumberEntity> list) {
                messageFragment.setAitAll(false);//是否点击@全部标记为false
                // Only the first chosen item is added without a leading @; every other chosen
                // item carries one.
                boolean first = true;
                for (int i = 0; i <list.size(); i++) {
                    if (list.get(i).isChoice()){
                        if (first){
                            first = false;
                            messageFragment.aitSingleListenerData(list.get(i).getAccid(),list.get(i).getUserName());
                        }else {
                            messageFragment.aitSingleListenerData(list.get(i).getAccid(),"@"+list.get(i).getUserName());
                        }
                    }
                }
                messageFragment.setMessageEditText();//@好之后获取光标
                //关闭@好友列表
                chatTemaAitPopupView.dismiss();
            }
        });
        //点击@全部文字时
        chatTemaAitPopupView.setChatTeamAitAllClickListener(new ChatTemaAitPopupView.AitAllClickListener() {
            // Every accid is registered as mentioned, but only the first carries the visible "所有人"
            // label. The rest are added with empty text, so the input shows one @all label.
            @Override
            public void onAitAllClick(List<String> accids) {
                messageFragment.setAitAll(true);//是否点击@全部标记为true
                for (int i = 0; i <accids.size(); i++) {
                    // Equivalent to i == 0.
                    if (i<=0){
                        messageFragment.aitSingleListenerData(accids.get(i),"所有人");
                    }else {
                        messageFragment.aitSingleListenerData(accids.get(i),"");
                    }
                }
                messageFragment.setMessageEditText();//@好之后获取光标
                chatTemaAitPopupView.dismiss();

            }
        });
    }


    /**
     * Copies seven fields into a fresh entity, so the popup works on its own objects and not on
     * the list that came from the repository.
     */
    public static AitTeamMumberEntity copyAitMember(AitTeamMumberEntity system) {
        AitTeamMumberEntity future = new AitTeamMumberEntity();
        future.setAccid(system.getAccid());
        future.setHeadImg(system.getHeadImg());
        future.setRemark(system.getRemark());
        future.setUserName(system.getUserName());
        future.setRole(system.getRole());
        future.setUserAccountId(system.getUserAccountId());
        future.setPinyinFirstLetter(system.getPinyinFirstLetter());
        return future;
    }

    /**
     * The map key becomes the letter, and the member list is rebuilt as sorted copies in a
     * CopyOnWriteArrayList.
     */
    public static AitTeamMumberLetterEntity toAitMemberLetterEntity(Map.Entry<String, List<AitTeamMumberEntity>> entry) {
        AitTeamMumberLetterEntity letterEntity = new AitTeamMumberLetterEntity();
        letterEntity.setPinyinFirstLetter(entry.getKey());
        CopyOnWriteArrayList<AitTeamMumberEntity> aitTeamMumberEntityList = entry.getValue().stream()
                .map(FlockTeamChatRecordActivity::copyAitMember)
                .sorted((s, f) -> compareAitMembers(s, f))
                .collect(Collectors.toCollection(CopyOnWriteArrayList::new));
        letterEntity.setAitTeamMumberList(aitTeamMumberEntityList);

        return letterEntity;
    }

    /**
     * 优先按备注排序，备注为空时按用户名
     */
    public static int compareAitMembers(AitTeamMumberEntity system, AitTeamMumberEntity future) {
        // The remark wins when it is non-empty. Otherwise the user name is used. The comparison is
        // String.compareTo, by UTF-16 code: "Zhang" sorts before "li" because 'Z' is 90 and 'l' is
        // 108.
        String system_sortNames = system.getRemark();
        String future_sortNames = future.getRemark();
        return (TextUtils.isEmpty(system_sortNames) ? system.getUserName() : system_sortNames)
                .compareTo(TextUtils.isEmpty(future_sortNames) ? future.getUserName() : future_sortNames);
    }
    /**
     * Each call rebuilds the layout manager and adapter on the fragment's phrase list, then loads
     * type-1 phrases into it.
     */
    @Override
    public void commonPhrasesClickListener() {
        RecyclerView messageCommonPhrasesRv = messageFragment.getMessageCommonPhrasesRv();
        messageCommonPhrasesRv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with null data, so the list is empty until the fetch below returns.
        commonPhrasesAdapter = new CommonPhrasesListAdapter(R.layout.item_common_phrases_list_layout, null);
        messageCommonPhrasesRv.setAdapter(commonPhrasesAdapter);

        DoctorRepository.getInstance().getCommonPhrasesList(1).subscribe(new Consumer<List<CommonPhrasesListEntity>>() {
            @Override
            public void accept(List<CommonPhrasesListEntity> list) throws Exception {
                // A null or empty result shows the placeholder layout instead of rows.
                if (list!=null&&list.size()>0){
                    commonPhrasesAdapter.setNewData(list);
                    commonPhrasesAdapter.notifyDataSetChanged();
                }else {
                    View noDataView = LayoutInflater.from(FlockTeamChatRecordActivity.this).inflate(R.layout.common_phrases_null_data_layout, null);
                    commonPhrasesAdapter.setEmptyView(noDataView);
                    commonPhrasesAdapter.notifyDataSetChanged();
                }
            }
        }, throwable -> handleLoginError(throwable));




        // The click listener is attached at once, while the fetch may still be running. Positions
        // index the adapter's current data.
        commonPhrasesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.doctor_professional_tv:
                        //输入框内容
                        messageFragment.onMessageHideCommonPhrases();
                        // Line breaks are removed before insertion. "Take\nmedicine" becomes
                        // "Takemedicine". The panel is hidden first.
                        messageFragment.setOnMessageCommonPhrases(commonPhrasesAdapter.getData().get(position).getPhraseText().replace("\n",""));
                        break;

                }
            }
        });
    }



    /**
     * Opens sharing for this group only when a connection exists. Offline, the tap does nothing.
     */
    @Override
    public void messageZalleLiaShareListener() {
        if (!NetworkUtils.isConnected()){
            return;
        }
        ShareZalleLiaActivity.start(FlockTeamChatRecordActivity.this,teamNo,1,0);

    }

    @Override
    public void messageEditTextExpandClickListener(String s) {
        showExpandPopup(s);
    }

    /**
     * Shows the input text in an enlarged popup. Collapsing it writes the edited text back into
     * the fragment's input box.
     */
    public final void showExpandPopup(String s) {
        ChatExpandPopupView chatExpandPopupView = new ChatExpandPopupView(FlockTeamChatRecordActivity.this,s);
        // The back key closes this popup, and then the retract callback, which copies the text
        // back, does not run.
        new XPopup.Builder(FlockTeamChatRecordActivity.this).hasShadowBg(Boolean.TRUE).dismissOnBackPressed(Boolean.TRUE).moveUpToKeyboard(Boolean.FALSE).asCustom(chatExpandPopupView).show();
        chatExpandPopupView.setRetractClick(new ChatExpandPopupView.RetractClickListener() {
            @Override
            public void onRetract(String s) {
                //收起
               chatExpandPopupView.dismiss();
                messageFragment.setMessageEditText(s);
            }
        });
    }


    /**
     * Resolves the sender's NIM account to a backend user account id before choosing a
     * destination.
     */
    @Override
    public void avatarClickListener(IMMessage iMMessage) {
        DoctorRepository.getInstance().getUserAccountIdByAccid(iMMessage.getFromAccount()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // Integer.equals compares values, so a match with doctorAccountId opens the doctor
                // home page.
                if (integer.equals(doctorAccountId)){
                    DoctorHomePageActivity.start(FlockTeamChatRecordActivity.this, integer,false,0,"",20,10304);
                }else {
                    //跳转到医助或者医生的主页
                    if (iMMessage.getFromAccount().equals(NimUIKit.getAccount())){
                        //跳转到当前医助用户的新主页
                        AssistantDoctorHomePageActivity.start(FlockTeamChatRecordActivity.this,integer);
                    }else {
                        // Any other group member opens the member home page scoped to this group
                        // and session.
                        FlockUserHomeActivity.start(FlockTeamChatRecordActivity.this,teamNo,integer,sessionId);
                    }
                }
            }
        }, throwable -> handleLoginError(throwable));
    }

    /**
     * Opens the phrase editor only when online. Its save is reported back through
     * COMMON_PHRASES_ADDED or COMMON_PHRASES_EDITED in onMessageEvent.
     */
    @Override
    public void onMessageCommonPhrasesEditClickListener() {
        if (!NetworkUtils.isConnected()){
            return;
        }
        CommonPhrasesEditActivity.start(FlockTeamChatRecordActivity.this);

    }

    /**
     * 开启相机、存储、读写及录音权限
     */
    public final void requestCameraPermissions() {
        // The request time is stored before asking, which starts the 48-hour window that
        // ensureCameraPermissions checks.
        RxPermissions permissionRequester = new RxPermissions(FlockTeamChatRecordActivity.this);
        SpHelper.getInstance().putLong("camera_and_read_external_storage_time",System.currentTimeMillis());
        // requestEach emits one Permission per name. Each goes to the static result handler, and
        // stream errors go to the error handler.
        permissionRequester.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(o -> onCameraPermissionResult(o), throwable -> onCameraPermissionError(throwable));
    }

    /**
     * Asks for camera, storage and recording access, or sends the user to app settings when a
     * request was made recently.
     */
    public final void ensureCameraPermissions() {
        //相机权限和存储权限
        boolean needCameraRequest =
                ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) |
                (ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)|
                        (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED));
        // The non-short-circuit | evaluates all three checks, and any single denial sets the flag.
        if (needCameraRequest){
            // Reads the time of the last request to find out whether the user was already prompted
            // recently.
            long l = SpHelper.getInstance().getLong("camera_and_read_external_storage_time");
            //该权限申请上一次弹出这次不再提醒时（48小时内）
            if (System.currentTimeMillis()-l<172800000L){
                // Under 172,800,000 ms (48 × 3,600,000) since the last request, the screen shows a
                // hint and opens the app-details settings page instead of prompting again.
                ToastUtils.showHint(FlockTeamChatRecordActivity.this, "请前往权限管理打开相机、存储及录音权限", Toast.LENGTH_SHORT);
                Intent localIntent = new Intent();
                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.setData(Uri.fromParts("package", AppUtils.getPackageName(FlockTeamChatRecordActivity.this), null));
                try {
                    startActivity(localIntent);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                // Outside the window, the system prompt is shown again and the timestamp is
                // refreshed.
                requestCameraPermissions();
            }
        }

    }

    /**
     * Video, image and generic permission taps from the fragment all end in
     * ensureCameraPermissions.
     */
    @Override
    public void onVideoPermissionRequest() {
        ensureCameraPermissions();
    }

    /**
     * The same 48-hour rule as the camera path, but only for RECORD_AUDIO, with its own timestamp
     * key.
     */
    public void onAudioPermissionClick() {
        if (ContextCompat.checkSelfPermission(this,Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED){
            long l = SpHelper.getInstance().getLong("record_audio_time");
            //该权限申请上一次弹出这次不再提醒时（48小时内）
            if (System.currentTimeMillis()-l<172800000L){
                ToastUtils.showHint(FlockTeamChatRecordActivity.this, "请前往权限管理打开录音权限", Toast.LENGTH_SHORT);
                Intent localIntent = new Intent();
                localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                localIntent.setData(Uri.fromParts("package", AppUtils.getPackageName(FlockTeamChatRecordActivity.this), null));
                try {
                    startActivity(localIntent);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                // Past 48 hours since the last record_audio_time stamp, the system prompt is shown
                // again.
                requestRecordPermission();
            }
        }
    }

    @Override
    public void onClickRequestPermission() {
        ensureCameraPermissions();
    }

    @Override
    public void ClickListener() {

    }

    //当发送图片被点击时权限申请
    @Override
    public void ImageClickListener() {
        ensureCameraPermissions();
    }

    /**
     * Stores the RxPermissions instance in the field and stamps record_audio_time before asking.
     */
    public final void requestRecordPermission() {
        rxPermissions = new RxPermissions(FlockTeamChatRecordActivity.this);
        SpHelper.getInstance().putLong("record_audio_time",System.currentTimeMillis());
        rxPermissions.requestEach( Manifest.permission.RECORD_AUDIO)
                .subscribe(o -> onRecordPermissionResult(o), throwable -> onRecordPermissionError(throwable));
    }
    /**
     * Forwards the fragment's long-press to showLongPressMenu with the arguments reordered.
     */
    @Override
    public void messageLongPressClickListener(View view,View longView,IMMessage iMMessage,RecyclerView recyclerView,int recyclerViewItemPosition) {
        showLongPressMenu(view,recyclerView,recyclerViewItemPosition,iMMessage,longView);
    }

    /**
     * 展示消息条目长按菜单
     */
    public final void showLongPressMenu(View view, RecyclerView recyclerView, int recyclerViewItemPosition, IMMessage message,View eventLongDataView) {
        // Closes any open input panels first, so the menu is not drawn over them.
        messageFragment.MessageHideLayout();//隐藏所有可能存在的布局状态
        // The list item view is looked up by adapter position. Its top and bottom in dp decide
        // where the menu goes.
        final View clickView = ((LinearLayoutManager)recyclerView.getLayoutManager()).findViewByPosition(recyclerViewItemPosition);
        int contementStatus;//1 接收方内容   2 时间超过2分钟  3 时间未超过2分钟
        // Incoming messages get status 1. Outgoing ones get 2 or 3 depending on their age.
        if (message.getDirect() == MsgDirectionEnum.In) {
            contementStatus=1;
        }else {
            long currentTimeMillis = System.currentTimeMillis();
            long time = message.getTime();
            long temp=currentTimeMillis-time;
            // Example: a message sent 90,000 ms ago is not over 120,000, so it gets 3. At 150,000
            // ms it gets 2.
            if (temp>120000){
                contementStatus=2;
            }else {
                contementStatus=3;
            }
        }


        // Stays 0 for types not listed here, such as notifications.
        int contentDataStatus=0;//展示数据的类型种类 1 text  2 image  3 video 4 custom 5 audio
        if (message.getMsgType() == MsgTypeEnum.text) {
            //文本
            contentDataStatus=1;
        } else if (message.getMsgType() == MsgTypeEnum.image) {
            //图片
            contentDataStatus=2;
        } else if (message.getMsgType() == MsgTypeEnum.video) {
            //视频
            contentDataStatus=3;
        } else if (message.getMsgType() == MsgTypeEnum.custom) {
            //自定义消息
            contentDataStatus=4;
        }else if (message.getMsgType() == MsgTypeEnum.audio) {
            contentDataStatus=5;
        }
        // The doctor is matched by doctorAccid first, so a doctor who is also the logged-in
        // account gets 1.
        int secondContentDataStatus=0;//发送者种类 1 医生  2 当前医助  3当前医助的群成员
        if (doctorAccid.equals(message.getFromAccount())){
            //1 医生
            secondContentDataStatus=1;
        }else if (message.getFromAccount().equals(NimUIKit.getAccount())) {
            //2 当前医助
            secondContentDataStatus=2;
        }else {
            //3 当前医助的群成员
            secondContentDataStatus=3;
        }

        // Only text items can anchor the menu to the input bar.
        boolean ndixingStay=false;//true 弹出窗依附在消息输入框上
        if (message.getMsgType() == MsgTypeEnum.text){
            // True only for a text item whose top is under 100 dp and whose bottom is past 500 dp.
            // Such a tall message leaves no room above or below it.
            if (ScreenUtils.pxToDp(FlockTeamChatRecordActivity.this,clickView.getTop())<100
                    &&ScreenUtils.pxToDp(FlockTeamChatRecordActivity.this,clickView.getBottom())>500){
                ndixingStay=true;
            }else {
                ndixingStay=false;
            }
        }else {
            ndixingStay=false;
        }
        // The menu anchors to the pressed item unless ndixingStay moves it to the input bar.
        View view1 = view;
        if (ndixingStay){
            if (message.getMsgType() == MsgTypeEnum.text){
                //message输入框显示
                view1 = messageFragment.MessageFragmentMessageInputBar();
            }
        }


        // The three status values computed above are passed to the popup along with fixed
        // arguments.
        ChatTeamLongPopupView chatTeamLongPopupView = new ChatTeamLongPopupView(FlockTeamChatRecordActivity.this,1,contentDataStatus,contementStatus,true,secondContentDataStatus);
        XPopup.Builder popupBuilder = new XPopup.Builder(FlockTeamChatRecordActivity.this);
        popupBuilder.hasShadowBg(Boolean.FALSE).hasStatusBarShadow(false).atView(view1).asCustom(chatTeamLongPopupView).show();
        // Text items then get a placement on the builder: centred above when anchored to the input
        // bar, above with an 85 offset when the item top is past 100 dp, otherwise below.
        if (message.getMsgType() == MsgTypeEnum.text){
            if (ndixingStay){
                //弹出窗显示在展示内容的上面
                popupBuilder.popupPosition(PopupPosition.Top);
                popupBuilder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter);
                    popupBuilder.isCenterHorizontal(true);
            }else {
                if (ScreenUtils.pxToDp(FlockTeamChatRecordActivity.this,clickView.getTop())>100){
                    popupBuilder.offsetX(85);
                    popupBuilder.popupPosition(PopupPosition.Top);
                }else {
                    //文本在第一个消息条目
                    popupBuilder.popupPosition(PopupPosition.Bottom);
                }
            }
        }

        chatTeamLongPopupView.setCopyClick(new ChatTeamLongPopupView.CopyClickListener() {
            @Override
            public void onCopy() {
                // Text copies its content. A custom quote copies the quoted "msg". Other custom
                // types copy nothing, and every remaining type only closes the menu.
                if (message.getMsgType() == MsgTypeEnum.text) {
                    ClipboardManager cmb = (ClipboardManager) FlockTeamChatRecordActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(message.getContent());
                    ToastUtils.show(FlockTeamChatRecordActivity.this, "复制成功", Toast.LENGTH_SHORT);
                    chatTeamLongPopupView.dismiss();
                    //文本内容
                }else if (message.getMsgType() == MsgTypeEnum.custom){
                    //自定义消息
                    if (!TextUtils.isEmpty(message.getAttachStr())){
                        JSONObject Json = JSON.parseObject(message.getAttachStr());
                        // The attachment's "type" must equal TYPE_QUOTE. The copied text is read
                        // from data.msg.
                        if (Json.getInteger("type").intValue()==CustomAttachParser.TYPE_QUOTE){
                            String customCopyData = Json.getJSONObject("data").getString("msg");
                            ClipboardManager cmb = (ClipboardManager) FlockTeamChatRecordActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(customCopyData);
                            ToastUtils.show(FlockTeamChatRecordActivity.this, "复制成功", Toast.LENGTH_SHORT);
                            chatTeamLongPopupView.dismiss();
                        }
                    }
                } else {
                    //暂不处理消息条目文本
                    chatTeamLongPopupView.dismiss();
                }
            }
        });
        // The menu closes first, then the confirmation dialog opens for this message.
        chatTeamLongPopupView.setWithdrawClick(new ChatTeamLongPopupView.WithdrawClickListener() {
            @Override
            public void onWithdraw() {
              chatTeamLongPopupView.dismiss();
              //撤回消息
                showWithdrawDialog(message);
            }
        });
        // Builds a type and content pair from the message and opens the patient file for its
        // sender.
        chatTeamLongPopupView.setEnterPatientFileClick(new ChatTeamLongPopupView.EnterPatientFileListener() {
            @Override
            public void onEnterPatientFile() {
                //进入患者档案
                String type="";
                String content="";
                // Messages with an attachment string are read from it. Otherwise only text and
                // audio messages fill the pair, and other types send empty strings.
                if (!TextUtils.isEmpty(message.getAttachStr())){
                    JSONObject Json = JSON.parseObject(message.getAttachStr());
                    // A quote attachment is filed as text using its quoted message.
                    if (Json.getInteger("type")!=null&&Json.getInteger("type").intValue()==CustomAttachParser.TYPE_QUOTE){
                        //自定义消息
                        type="text";
                        content=Json.getJSONObject("data").getString("msg");
                    }else {
                        //图片或视频等 attachStr字段
                        AttachStrEntity attachStrEntity = new Gson().fromJson(message.getAttachStr(), AttachStrEntity.class);
                        // Both branches take the URL and the extension, so the extension ("mp4" or
                        // another) becomes the type passed on.
                        if (attachStrEntity.getExt().equals("mp4")){
                            //视频url
                            content=attachStrEntity.getUrl();
                            type=attachStrEntity.getExt();
                        }else {
                            //图片 url
                            content=attachStrEntity.getUrl();
                            type=attachStrEntity.getExt();
                        }
                    }
                }else {
                    // Audio also uses getContent, which per the comment below holds the audio URL.
                    if (message.getMsgType() == MsgTypeEnum.text) {
                        type="text";
                        content=message.getContent();
                    }else if (message.getMsgType() == MsgTypeEnum.audio) {
                        type="audio";
                        //音频content音频的url
                        content=message.getContent();
                    }
                }

                // The sender's accid identifies which patient file opens.
                EnterPatientFileActivity.launch(FlockTeamChatRecordActivity.this,message.getFromAccount(),type,content);
                chatTeamLongPopupView.dismiss();
            }
        });
        // Saves the message content as a type-1 common phrase through the repository.
        chatTeamLongPopupView.setAddCommonPhrasesClick(new ChatTeamLongPopupView.CommonPhrasesClickListener() {
            @Override
            public void onAddCommonPhrases() {
                //添加常用语提交接口
                DoctorRepository.getInstance().editCommonPhrases(1,null,message.getContent()).subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(DataBean dataBean) throws Exception {
                        // The menu closes only on a positive result, and an error always closes
                        // it. A false result leaves it open.
                        if (dataBean!=null){
                            //添加成功
                            if (dataBean.isResult()){
                                ToastUtils.show(FlockTeamChatRecordActivity.this,"添加成功",Toast.LENGTH_SHORT);
                                chatTeamLongPopupView.dismiss();
                            }
                        }
                    }
                }, throwable -> {
                    // Errors go through the shared session handler before the menu closes.
                    handleLoginError(throwable);
                    chatTeamLongPopupView.dismiss();
                });
            }
        });
        // Quote passes false and reply passes true to the same fragment call, so the fragment
        // chooses the mode.
        chatTeamLongPopupView.setQuoteMessageClick(new ChatTeamLongPopupView.QuoteClickListener() {
            @Override
            public void onQuote() {
                //引用消息
               chatTeamLongPopupView.dismiss();
               messageFragment.setMessageQuoteData(message,false);


            }
        });
        chatTeamLongPopupView.setReplyClick(new ChatTeamLongPopupView.ReplyClickListener() {
            @Override
            public void onReply() {
               chatTeamLongPopupView.dismiss();
               messageFragment.setMessageQuoteData(message,true);
            }
        });

        // Downloads the attachment URL through DownloadManager, then moves the file into Movies
        // and records it in the media store.
        chatTeamLongPopupView.setChatLongSaveVideoClick(new ChatTeamLongPopupView.SaveVideoClickListener() {
            @Override
            public void onSaveVideo() {
                //保存视频
                String content="";
                // The URL stays empty when there is no attachment string. Both branches read the
                // same URL field.
                if (!TextUtils.isEmpty(message.getAttachStr())){
                    //图片或视频等 attachStr字段
                    AttachStrEntity attachStrEntity = new Gson().fromJson(message.getAttachStr(), AttachStrEntity.class);
                    if (attachStrEntity.getExt().equals("mp4")){
                        //视频url
                        content=attachStrEntity.getUrl();
                    }else {
                        //图片 url
                        content=attachStrEntity.getUrl();
                    }
                }

                DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(content));
                // The download may run over Wi-Fi or mobile data, and a notification is shown when
                // it completes.
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                request.setTitle("My Video");
                request.setDescription("Downloading");
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // Every save uses the same file name in the public Downloads folder.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "myvideo.mp4");

                // The returned id lets the receiver pick out this download among all completion
                // broadcasts.
                long downloadId = downloadManager.enqueue(request);

                // 设置下载完成后的广播接收器，用于将视频保存到相册并通知系统媒体库更新
                BroadcastReceiver receiver = new BroadcastReceiver() {

                    // ACTION_DOWNLOAD_COMPLETE is broadcast for any finished download, so the id
                    // check filters for this one.
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // A broadcast with no id gives -1, which never matches an enqueued
                        // download.
                        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                        if (id == downloadId) {
                            // 下载完成，将视频保存到相册并通知系统媒体库更新
                            File downloadedFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "myvideo.mp4");
                            File destinationFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "myvideo.mp4");
                            // renameTo returns false rather than throwing. On failure no media
                            // entry is made and no success toast appears.
                            boolean moved = downloadedFile.renameTo(destinationFile);
                            if (moved) {
                                // Dates are stored in seconds, so the milliseconds are divided by
                                // 1000. For example, 1,700,000,000,000 ms becomes 1,700,000,000.
                                ContentValues values = new ContentValues();
                                values.put(MediaStore.Video.Media.DISPLAY_NAME, "myvideo.mp4");
                                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                                values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                                values.put(MediaStore.Video.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000);
                                values.put(MediaStore.Video.Media.SIZE, destinationFile.length());
                                // The media entry is filed under a subfolder of Movies.
                                values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/myvideos");

                                // insert returns the new content URI. Its string form is what gets
                                // scanned below.
                                Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                                String filePath = uri.toString();
                                MediaScannerConnection.scanFile(context, new String[]{filePath}, null, null);
                            }
                            // The toast and dismiss are posted to the main looper. The toast
                            // appears only when the move succeeded.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (moved) {
                                        ToastUtils.show(FlockTeamChatRecordActivity.this, "保存视频成功", Toast.LENGTH_SHORT);
                                    }
                                    chatTeamLongPopupView.dismiss();
                                }
                            });
                            // Unregistering here makes each receiver handle exactly one matching
                            // completion.
                            FlockTeamChatRecordActivity.this.unregisterReceiver(this);
                        }
                    }
                };
                // The receiver is registered on the activity context for the completion broadcast.
                // Each save registers a new one, which unregisters itself once its download completes.
                registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            }
        });
        // Passes the attachment URL, or "" when there is none, to ImageSaver and closes the menu.
        chatTeamLongPopupView.setChatLongSaveImageClick(new ChatTeamLongPopupView.SaveImageClickListener() {
            @Override
            public void onSaveImage() {
                //保存图片
                String content="";
                if (!TextUtils.isEmpty(message.getAttachStr())){
                    //图片或视频等 attachStr字段
                    AttachStrEntity attachStrEntity = new Gson().fromJson(message.getAttachStr(), AttachStrEntity.class);
                    if (attachStrEntity.getExt().equals("mp4")){
                        //视频url
                        content=attachStrEntity.getUrl();
                    }else {
                        //图片 url
                        content=attachStrEntity.getUrl();
                    }
                }
               // Hands the URL to ImageSaver, which performs the save.
               ImageSaver.saveImage(FlockTeamChatRecordActivity.this,content);
                chatTeamLongPopupView.dismiss();
            }
        });

    }

    /**
     * Shows a bottom-sheet confirmation. Revoking on confirm updates both the server and the local
     * list.
     */
    public final void showWithdrawDialog(IMMessage message) {
        final View contentView = LayoutInflater.from(FlockTeamChatRecordActivity.this).inflate(R.layout.team_withdraw_message_layout, null);
        TextView withdraw_tv = (TextView) contentView.findViewById(R.id.withdraw_tv);
        TextView cancel_tv = (TextView) contentView.findViewById(R.id.cancel_tv);
        // The dialog uses the ActionSheetDialogStyle theme, with gravity and width set on its
        // window below.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(contentView);
        // Back and outside taps are disabled, so the dialog closes only through its two buttons or
        // a successful revoke.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        // Pinned to the bottom, with the layout width set to full screen.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();

        // Confirming revokes the message with a push payload, when one is configured, and updates
        // the list once the server accepts it.
        withdraw_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no custom push provider, the payload passed to revokeMessageEx is null.
                CustomPushContentProvider customConfig = NimUIKitImpl.getCustomPushContentProvider();
                Map<String, Object> payload =
                        customConfig == null ? null : customConfig.getPushPayload(message);
                // "您撤回一条消息" is sent as the revoke notice text.
                NIMClient.getService(MsgService.class).revokeMessageEx(message, "您撤回一条消息", payload)
                        .setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void param) {
                                // On success the dialog closes and the item is removed from the
                                // fragment's list.
                                dialog.dismiss();
                                // Passes false with the message to the fragment's delete call.
                                messageFragment.setFragementDeleteItem(message, false);
                                MessageHelper.getInstance().onRevokeMessage(message, NimUIKit.getAccount());
                                // Waits 200 ms on a worker thread, then refreshes the fragment on
                                // the UI thread through runOnUiThread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(200L);
                                            runOnUiThread(() -> messageFragment.setNotify());
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            }

                            @Override
                            public void onFailed(int code) {
                                // Only failure code 508 shows the revoke_failed text. Other codes
                                // and exceptions leave the dialog open without feedback.
                                if (code == 508) {
                                    ToastUtils.show(FlockTeamChatRecordActivity.this, getResources().getString(R.string.revoke_failed), Toast.LENGTH_SHORT);
                                }
                            }

                            @Override
                            public void onException(Throwable exception) {
                            }
                        });

            }
        });

        // Cancel only closes the dialog and leaves the message untouched.
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismissing here is the only way out without revoking, since back and outside
                // taps are disabled.
                dialog.dismiss();
            }
        });

    }
}
