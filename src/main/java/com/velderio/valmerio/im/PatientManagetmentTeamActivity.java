/*
 * Runs the chat screen of one team session. It builds the session's MessageFragment and registers
 * itself as every fragment listener it implements. The fragment's callbacks arrive here and open
 * popups, other screens and permission prompts. onCreate copies the launch extras into fields and
 * then starts network loads whose replies fill shared state: the member accounts feed the batch
 * query, and the room query fills channelId, roomInfo and the call banner. A join click queries
 * the room again and passes that state to the signalling join and the call screen, and observers
 * registered in onCreate are removed in onDestroy.
 */
package com.velderio.valmerio.im;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.ContentResolver;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.velderio.valmerio.bean.RoomInfoEntity;
import com.velderio.valmerio.bean.RoomOnByBizEntity;
import com.velderio.valmerio.doctor.DoctorHomePageActivity;
import com.velderio.valmerio.im.adapter.CommonPhrasesListAdapter;
import com.velderio.valmerio.im.adapter.RoomPersonnelAdapter;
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
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import app.doctor.constants.ResultCodes;
import app.base.ScreenUtils;
import event.MessageEvent;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import app.remote.DoctorRepository;
import io.reactivex.functions.Consumer;
import utils.ImageSaver;
import utils.NetworkUtils;
import util.ActivityStackManager;
import tools.AppUtils;
import util.SpHelper;
import toast.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe：加入病例夹的群聊会话页面
 */

public class PatientManagetmentTeamActivity extends BaseMessageActivity implements MessageFragment.DataLoadingListener,
        MessageFragment.VideoClickPermissionListener, MessageFragment.MessageFragmentAvatarClick, MessageFragment.MessageFragmentMessageLongPressClick,
        MessageFragment.MessageCommonPhrasesEditClick, MessageFragment.MessageCommonPhrasesClick, MessageFragment.MessageAitFunctionListener,
        MessageFragment.MessageZalleLiaShareListener, MessageFragment.MessageEditTextExpandClick, MessageFragment.AudioPermissionRequestListener,
        MessageFragment.CallPhoneDoctorClickListener, MessageFragment.CallPhonePatientClickListener, MessageFragment.ImageRequestPermissionClickListener, MessageFragment.RequestPermissionClickListener {

    /**
     * Built in fragment() and used by almost every callback below. onCreate calls methods on it
     * right after super.onCreate, so it must already be set by then.
     */
    public MessageFragment messageFragment;
    /**
     * Bound to the main looper. The video-save receiver posts its toast and popup dismissal
     * through it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read from the "uuid" extra in onCreate and passed, with aitEnabled, to the fragment's
     * setIsAitMine.
     */
    public String uuid;
    //拨打电话提示弹窗
    public Dialog callPhoneDialog;
    /**
     * Reassigned each time showCallPhoneTipsDialog inflates its layout, so they always point at
     * the views of the newest dialog.
     */
    public TextView popupTipsTv, patientPhoneTv, phoneCancelTv;
    public Button callPhoneBt;
    //权限申请类
    public RxPermissions permissionRequester;
    //常用语适配器
    public CommonPhrasesListAdapter commonPhrasesAdapter;
    //音频播放器
    public MediaPlayer mediaPlayer;
    //正在语音通话和其他设备正在语音通话提示框
    public BasePopupView voiceCallPopup, tipPopup, otherDevicePopup;
    //助理医生uid
    public Long assistantUid;
    //多人语音通话
    public RoomOnByBizEntity roomInfo;
    /**
     * Created by initPersonnelList. loadRoomStatus fills it with the members whose isIn is 1.
     * onCreate creates it before the room query is sent, so the reply always finds an adapter.
     */
    public RoomPersonnelAdapter personnelAdapter;
    /**
     * Channel id from the latest room reply. loadRoomStatus sets it for any non-null reply, with
     * or without an active call. The join click overwrites it, and joinRoomChannel joins this
     * value.
     */
    public String channelId;
    /**
     * teamNo keys the repository calls for room, batch, members and phones. memberAccounts is the
     * comma-joined list that loadTeamMembers builds (members a and b give "a,b"), and it is the
     * query for loadBatchInfo.
     */
    public String teamNo, account, doctorAccid, assisAccid, userAccid, memberAccounts;
    /**
     * Read with getIntExtra and a default of -1, so a missing extra becomes -1, never null.
     * onCreate checks membership only when teamStatus is 1.
     */
    public Integer doctorAccountId, teamStatus, userAccountId;
    public LoadingPopupView loadingPopup;
    public File cacheFile;
    /**
     * Filled by loadBatchInfo in reversed order. It stays null until that reply arrives and is
     * passed unchanged to the call screen.
     */
    public List<BatchInfoEntity> batchInfoList;
    public long lastRefreshTime = 0;
    /**
     * Taken from the "isAit" extra, the key that launch uses for this flag.
     */
    public boolean aitEnabled;


    @BindView(R.id.header_name)
    public TextView headerName;
    @BindView(R.id.online_tv)
    public TextView onlineTv;
    @BindView(R.id.title_rl)
    public RelativeLayout titleRl;
    /**
     * Tapping it runs the join_room_ll branch of onClick.
     */
    @BindView(R.id.join_room_ll)
    public LinearLayout joinRoomLl;
    /**
     * Horizontal list of the people currently in the call, backed by personnelAdapter.
     */
    @BindView(R.id.recyclerView2)
    public RecyclerView recyclerView2;
    /**
     * Call banner. loadRoomStatus shows it while the room reports an active call and hides it
     * otherwise. A join tap on a call that has ended also hides it.
     */
    @BindView(R.id.rl5)
    public RelativeLayout rl5;

    /**
     * Packs every argument into extras under fixed keys, which onCreate, fragment() and
     * joinRoomChannel read back. The whole extras bundle also becomes the fragment's arguments, so
     * each key set here reaches MessageFragment too. The flag is stored under "isAit", and the
     * name becomes the header title.
     */
    public static void launch(Context context, String account, String name, String teamNo, Integer doctorAccountId,
                              String doctorAccid, String assisAccid, Integer assisAccountId, String userAccid, Integer userAccountId,
                              Integer teamStatus, boolean aitEnabled, String uuid) {
        Intent intent = new Intent();
        intent.setClass(context, PatientManagetmentTeamActivity.class);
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
        intent.putExtra("isAit", aitEnabled);
        intent.putExtra("uuid", uuid);
        context.startActivity(intent);
    }
    
    @Override
    public int getContentViewId() {
        return R.layout.activity_patient_managetment_team;
    }
    
    @Override
    public void initToolBar() {
    }
    
    // 设置消息体
    @Override
    public MessageFragment fragment() {
        // The fragment receives every launch extra plus "type" set to SessionTypeEnum.Team. This
        // activity is then registered for each listener interface it implements, which routes the
        // fragment's callbacks to the methods below.
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.Team);
        messageFragment = new MessageFragment();
        messageFragment.setArguments(arguments);
        messageFragment.setContainerId(R.id.message_fragment_container);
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
    
    @Override
    public boolean enableSensor() {
        return false;
    }
    
    public final void refreshTitleBar() {
    }
    
    /**
     * 初始化布局
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Everything after this call reads messageFragment and the @BindView fields, so both must
        // be set once it returns.
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().addActivity(this);
        // EventBus refuses to register the same subscriber twice, and the isRegistered check
        // prevents that second call.
        if (!EventBus.getDefault().isRegistered(this)) {
            //注册eventBus
            EventBus.getDefault().register(this);
        }
        // 状态栏设置
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
        //重置消息
        MessageLiveData.getInstance().setData("");
        //重置多媒体消息数据
        AudioMessageLiveData.getInstance().setData("");
        // The extras are read before the network loads below start, because loadRoomInfo and
        // loadRoomStatus both send teamNo.
        teamNo = getIntent().getStringExtra("teamNo");
        doctorAccountId = getIntent().getIntExtra("doctorAccountId", -1);
        doctorAccid = getIntent().getStringExtra("doctorAccid");
        assisAccid = getIntent().getStringExtra("assisAccid");
        userAccid = getIntent().getStringExtra("userAccid");
        userAccountId = getIntent().getIntExtra("userAccountId", -1);
        teamStatus = getIntent().getIntExtra("teamStatus", -1);
        // Its reply only sets assistantUid, which the join flow later passes to the call screen. A
        // failure is dropped silently, so assistantUid can still be null at join time.
        loadRoomInfo();
        aitEnabled = getIntent().getBooleanExtra("isAit", false);
        uuid = getIntent().getStringExtra("uuid");
        // Registers the incoming-message observer and both LiveData observers together. onDestroy
        // passes false to remove the same set.
        registerTeamUpdateObserver(true);
        messageFragment.setIsAitMine(aitEnabled, uuid);
        headerName.setText(getIntent().getStringExtra("name"));
        loadingPopup = new XPopup.Builder(this)
                .asLoading();
        // Only builds voiceCallPopup. The join click shows it when a call in another room is
        // marked active.
        showVoiceCallingPopup();
        refreshTitleBar();
        //获取加入病例夹群聊的成员
        loadTeamMembers();
        //初始化通话成员列表
        initPersonnelList();
        //查询多人群聊语音通话是否存在
        loadRoomStatus();
        // teamStatus 1 queries the team, and the removal notice appears only when isMyTeam reports
        // that this account is no longer a member. Query failures change nothing. Any other
        // status, including the -1 of a missing extra, shows the dissolved notice at once.
        if (teamStatus == 1) {
            NIMClient.getService(TeamService.class).queryTeam(sessionId).setCallback(new RequestCallback<Team>() {
                @Override
                public void onSuccess(Team param) {
                    if (param != null) {
                        boolean isMyTeam = param.isMyTeam();
                        if (!isMyTeam) {
                            //被移除群聊，提示文案展示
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
            //展示群聊解散提示
            messageFragment.showNotPartake("该群聊已被解散！~~~");
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getInstance().removeActivity(this);
        //清空messeaLiveData数据
        MessageLiveData.getInstance().setData("");
        //停止音频播放
        if (mediaPlayer != null) {
            // stop() is called only while audio is playing. The player is then released and set to
            // null, so playAudio and the audio observer start a fresh player next time.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        //清除群成员存储
        SpHelper.getInstance().remove("patient_management_team_mumber");
        // Unregistering here and removing the observers on the next line reverse the registrations
        // made in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            //取消eventBus注册
            EventBus.getDefault().unregister(this);
        }
        //取消监听群聊更新的消息
        registerTeamUpdateObserver(false);
    }
    
    //////////////////////////////////////////////////////加入病例夹的群聊和MessageFragment回调 例如@/////////////////////////
    
    @Override
    public void dataLoadingListener() {
        // TeamFragment keeps recent contacts in a static map keyed by session id. This session's
        // extension is cleared there before TEAM_DATA_LOADED is posted to other listeners.
        RecentContact recent = TeamFragment.recentContactMap.get(sessionId);
        if (recent != null) {
            recent.setExtension(null);
        }
        NetworkUtils.postEvent(ResultCodes.TEAM_DATA_LOADED);
    }
    
    /**
     * 获取医助会话内的成员
     */
    public final void loadTeamMembers() {
        //获取群成员
        NimUIKit.getTeamProvider().fetchTeamMemberList(sessionId, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> result, int code) {
                // A null or empty result does nothing, so memberAccounts stays unset and no batch
                // query is sent. Otherwise each account is appended with a comma separator:
                // accounts a, b and c give "a,b,c".
                if (result != null && result.size() > 0) {
                    List<String> accountLists = new ArrayList<>();
                    for (TeamMember teamMember : result) {
                        accountLists.add(teamMember.getAccount());
                        if (TextUtils.isEmpty(memberAccounts)) {
                            memberAccounts = teamMember.getAccount();
                        } else {
                            memberAccounts += "," + teamMember.getAccount();
                        }
                    }
                    // The user-info reply is not used here, and loadBatchInfo below does not wait
                    // for it.
                    NIMClient.getService(UserService.class)
                            .fetchUserInfo(accountLists)
                            .setCallback(new RequestCallback<List<NimUserInfo>>() {
                                @Override
                                public void onSuccess(List<NimUserInfo> param) {
                                    // 获取用户信息列表成功
                                }
                                
                                @Override
                                public void onFailed(int code) {
                                    // 获取用户信息列表失败
                                }
                                
                                @Override
                                public void onException(Throwable exception) {
                                    // 获取用户信息列表出错
                                }
                            });
                    //获取批次列表
                    loadBatchInfo();
                }
            }
        });
    }
    
    /**
     * 重新加载批次数据
     */
    public final void loadBatchInfo() {
        
        //按群成员查询批次
        DoctorRepository.getInstance().getBatchInfo("", memberAccounts)
                .subscribe(new Consumer<List<BatchInfoEntity>>() {
                    @Override
                    public void accept(List<BatchInfoEntity> batchInfoEntities) throws Exception {
                        // A null reply keeps the previous batchInfoList. Otherwise the list is
                        // stored and reversed in place, so a reply of [b1, b2, b3] is stored as
                        // [b3, b2, b1]. Errors go to handleNetworkError.
                        if (batchInfoEntities != null) {
                            batchInfoList = batchInfoEntities;
                            Collections.reverse(batchInfoList);
                        }
                        
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleNetworkError(throwable);
                    }
                });
    }
    
    /**
     * @describe 消息长按点击回调
     */
    @Override
    public void messageLongPressClickListener(View view, View view2, IMMessage message, RecyclerView view3, int position) {
        //展示长按弹窗
        showMessageLongPressMenu(view, view3, position, message, view2);
    }
    
    /**
     * 消息长按操作
     */
    public final void showMessageLongPressMenu(View anchor, RecyclerView recyclerView, int position, IMMessage message, View view) {
        //展示弹窗时候隐藏EditText输入框(去掉焦点  隐藏键盘)
        messageFragment.MessageHideLayout();
        //区分View最顶部和最底部
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // childAt is the row view at position. It is measured below only for text messages, to see
        // where the row sits on screen.
        View childAt = layoutManager.findViewByPosition(position);
        //接收方1，超过两分钟的发送方2，两分钟内的发送方3
        int newsType = 3;
        int newsResource = 3;
        // Direction and age give newsType: incoming is 1, outgoing and older than 120000 ms is 2,
        // and newer outgoing is 3. An outgoing message sent 150 s ago is past the 120 s limit, so
        // it gets 2.
        if (message.getDirect() == MsgDirectionEnum.In) {
            newsType = 1;
        } else if ((System.currentTimeMillis() - message.getTime()) > 120000) {
            newsType = 2;
        } else {
            newsType = 3;
        }
        //消息来源：医生1，自己2，其他3
        if (message.getFromAccount().equals(doctorAccid)) {
            // The doctor test runs first, so when this account equals doctorAccid its own messages
            // get source 1, not 2.
            newsResource = 1;
        } else if (message.getFromAccount().equals(NimUIKit.getAccount())) {
            newsResource = 2;
        } else {
            newsResource = 3;
        }
        
        //判断是消息弹窗是 文本，还是图片，还是视频，还是跟诊记录
        int type = 0;
        // Menu content code: text 1, image 2, video 3, audio 5. A custom message with a non-empty
        // attachment is 1 when the attachment's "type" equals TYPE_QUOTE and 4 otherwise. A custom
        // message with no attachment, and any other message type, keeps 0.
        if (message.getMsgType() == MsgTypeEnum.text) {
            type = 1;
        } else if (message.getMsgType() == MsgTypeEnum.image) {
            type = 2;
        } else if (message.getMsgType() == MsgTypeEnum.video) {
            type = 3;
        } else if (message.getMsgType() == MsgTypeEnum.custom) {
            if (!TextUtils.isEmpty(message.getAttachStr())) {
                JSONObject jsonObjectWrapper = JSON.parseObject(message.getAttachStr());
                //解析信息的内容
                if (jsonObjectWrapper.getInteger("type") != null && jsonObjectWrapper.getInteger("type") == CustomAttachParser.TYPE_QUOTE) {
                    type = 1;
                } else {
                    type = 4;
                }
            }
        } else if (message.getMsgType() == MsgTypeEnum.audio) {
            type = 5;
        }
        //文字的时候消息弹窗会被顶部遮挡
        boolean isTitleBar = false;
        // 弹窗锚点
        View anchorView;
        // Only text messages can change the anchor. A row whose top is under 100 dp and bottom
        // over 500 dp anchors on the input bar and sets isTitleBar. A row from 80 dp to 620 dp
        // uses the input bar, while one from 80 dp to 300 dp keeps the tapped view.
        if (message.getMsgType() == MsgTypeEnum.text) {
            if (ScreenUtils.pxToDp(this, childAt.getTop()) < 100 && ScreenUtils.pxToDp(this, childAt.getBottom()) > 500) {
                anchorView = messageFragment.MessageFragmentMessageInputBar();
                isTitleBar = true;
            } else {
                anchorView = anchor;
            }
        } else {
            anchorView = anchor;
        }
        // The popup receives the content, age and source codes computed above. Each action it
        // reports is handled by one of the listeners set below, and every handler reads the same
        // message.
        ChatTeamLongPopupView chatLongPopup = new ChatTeamLongPopupView(PatientManagetmentTeamActivity.this, 1, type, newsType, false, newsResource);
        XPopup.Builder popupBuilder = new XPopup.Builder(PatientManagetmentTeamActivity.this);
        popupBuilder.dismissOnBackPressed(false).hasShadowBg(false)
                .atView(anchorView).asCustom(chatLongPopup).show();
        //文字特殊处理
        if (message.getMsgType() == MsgTypeEnum.text) {
            if (isTitleBar) {
                popupBuilder.popupPosition(PopupPosition.Top);
                popupBuilder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter);
                popupBuilder.isCenterHorizontal(true);
            } else {
                if (ScreenUtils.pxToDp(this, childAt.getTop()) > 100) {
                    popupBuilder.offsetY(85);
                    popupBuilder.popupPosition(PopupPosition.Top);
                } else {
                    popupBuilder.popupPosition(PopupPosition.Bottom);
                }
            }
        }
        //复制消息
        chatLongPopup.setCopyClick(new ChatTeamLongPopupView.CopyClickListener() {
            @Override
            public void onCopy() {
                // Text copies the message body. A custom message is copied only when its
                // attachment type is TYPE_QUOTE, in which case data.msg is copied. Other message
                // types close the popup without copying. A custom message that is not a quote, or
                // has no attachment, leaves the popup open.
                if (message.getMsgType() == MsgTypeEnum.text) {
                    //获取剪贴服务
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(message.getContent());
                    ToastUtils.showToast(PatientManagetmentTeamActivity.this, "复制成功", 0);
                    chatLongPopup.dismiss();
                } else if (message.getMsgType() == MsgTypeEnum.custom) {
                    //判断复制是否是跟诊记录
                    if (!TextUtils.isEmpty(message.getAttachStr())) {
                        JSONObject jsonObjectWrapper = JSON.parseObject(message.getAttachStr());
                        if (jsonObjectWrapper.getInteger("type") == CustomAttachParser.TYPE_QUOTE) {
                            JSONObject jsonObj = jsonObjectWrapper.getJSONObject("data");
                            String msg = jsonObj.getString("msg");
                            //获取剪贴服务
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText(msg);
                            ToastUtils.showToast(PatientManagetmentTeamActivity.this, "复制成功", 0);
                            chatLongPopup.dismiss();
                        }
                    }
                } else {
                    //关闭弹出窗口
                    chatLongPopup.dismiss();
                }
            }
        });
        //撤回消息
        chatLongPopup.setWithdrawClick(new ChatTeamLongPopupView.WithdrawClickListener() {
            // The menu closes before the confirmation dialog opens, so only one of them is on
            // screen at a time.
            @Override
            public void onWithdraw() {
                //先关闭弹出窗口
                chatLongPopup.dismiss();
                //撤回确认弹窗
                showWithdrawDialog(message);
            }
        });
        //录入患者档案
        chatLongPopup.setEnterPatientFileClick(new ChatTeamLongPopupView.EnterPatientFileListener() {
            @Override
            public void onEnterPatientFile() {
                // Defaults describe plain text. A quote attachment gives its data.msg with type
                // "text". Any other attachment is parsed as AttachStrEntity and gives its url and
                // ext, so ext "mp4" gives type "mp4". Without an attachment, text sends its
                // content as "text", audio its content as "audio", and anything else an empty url
                // and an empty type.
                String url = "";
                String type = "text";
                if (!TextUtils.isEmpty(message.getAttachStr())) {
                    //解析信息的内容
                    JSONObject jsonObjectWrapper = JSON.parseObject(message.getAttachStr());
                    if (jsonObjectWrapper.getInteger("type") != null && jsonObjectWrapper.getInteger("type") == CustomAttachParser.TYPE_QUOTE) {
                        JSONObject jsonObj = jsonObjectWrapper.getJSONObject("data");
                        url = jsonObj.getString("msg");
                    } else {
                        AttachStrEntity attachStrEntity = new Gson().fromJson(message.getAttachStr(), AttachStrEntity.class);
                        if (attachStrEntity.getExt().equals("mp4")) {
                            url = attachStrEntity.getUrl();
                            type = attachStrEntity.getExt();
                        } else {
                            url = attachStrEntity.getUrl();
                            type = attachStrEntity.getExt();
                        }
                    }
                } else {
                    //先判断文本还是音频
                    if (message.getMsgType() == MsgTypeEnum.text) {
                        url = message.getContent();
                    } else if (message.getMsgType() == MsgTypeEnum.audio) {
                        url = message.getContent();
                        type = "audio";
                    } else {
                        type = "";
                    }
                }
                EnterPatientFileActivity.launch(PatientManagetmentTeamActivity.this, message.getFromAccount(), type, url);
                //关闭弹出窗口
                chatLongPopup.dismiss();
            }
        });
        //添加常用语
        chatLongPopup.setAddCommonPhrasesClick(new ChatTeamLongPopupView.CommonPhrasesClickListener() {
            @Override
            public void onAddCommonPhrases() {
                // Saves the message's raw content as a new phrase. On success the popup closes
                // only when the reply's result is true. On any error it closes after the error is
                // reported.
                DoctorRepository.getInstance().editCommonPhrases(1, null, message.getContent())
                        .subscribe(new Consumer<DataBean>() {
                            @Override
                            public void accept(DataBean dataBean) throws Exception {
                                if (dataBean != null && dataBean.isResult()) {
                                    ToastUtils.showToast(PatientManagetmentTeamActivity.this, "添加成功", 0);
                                    chatLongPopup.dismiss();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The server code is the cause's message. Codes 50000 and 50001
                                // show the error's own message, and every other code goes to
                                // handleNetworkError.
                                if (throwable.getCause().getMessage().equals("50000") || throwable.getCause().getMessage().equals("50001")) {
                                    ToastUtils.showToast(PatientManagetmentTeamActivity.this, throwable.getMessage(), 0);
                                } else {
                                    handleNetworkError(throwable);
                                }
                                chatLongPopup.dismiss();
                                
                            }
                        });
            }
        });
        //引用消息
        chatLongPopup.setQuoteMessageClick(new ChatTeamLongPopupView.QuoteClickListener() {
            @Override
            public void onQuote() {
                //先关闭弹出窗口
                chatLongPopup.dismiss();
                messageFragment.setMessageQuoteData(message, false);
            }
        });
        //保存图片到本地
        chatLongPopup.setChatLongSaveImageClick(new ChatTeamLongPopupView.SaveImageClickListener() {
            @Override
            public void onSaveImage() {
                // The url comes from the attachment parsed as AttachStrEntity. Without an
                // attachment the url stays empty when it reaches ImageSaver.
                String url = "";
                if (!TextUtils.isEmpty(message.getAttachStr())) {
                    AttachStrEntity attachStrEntity = new Gson().fromJson(message.getAttachStr(), AttachStrEntity.class);
                    if (attachStrEntity.getExt().equals("mp4")) {
                        url = attachStrEntity.getUrl();
                    } else {
                        url = attachStrEntity.getUrl();
                    }
                }
                ImageSaver.saveImage(PatientManagetmentTeamActivity.this, url);
            }
        });
        //保存视频到本地
        chatLongPopup.setChatLongSaveVideoClick(new ChatTeamLongPopupView.SaveVideoClickListener() {
            @Override
            public void onSaveVideo() {
                String url = "";
                if (!TextUtils.isEmpty(message.getAttachStr())) {
                    AttachStrEntity attachStrEntity = new Gson().fromJson(message.getAttachStr(), AttachStrEntity.class);
                    if (attachStrEntity.getExt().equals("mp4")) {
                        url = attachStrEntity.getUrl();
                    } else {
                        url = attachStrEntity.getUrl();
                    }
                }
                // The video is saved to the public Downloads folder under the fixed name
                // myvideo.mp4, so every save uses that same name. The download may use Wi-Fi or
                // mobile data and shows a notification when it completes.
                DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                request.setTitle("My Video");
                request.setDescription("Downloading");
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "myvideo.mp4");
                long downloadId = downloadManager.enqueue(request);
                // ACTION_DOWNLOAD_COMPLETE is broadcast for every finished download, so the id
                // check limits this receiver to its own request. The receiver unregisters itself
                // on a match, so its work runs once.
                BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                        if (id == downloadId) {
                            //将视频保存到系统的相册
                            unregisterReceiver(this);
                            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "myvideo.mp4");
                            File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "myvideo.mp4");
                            // The file is moved from Downloads into Movies. Only when the rename
                            // succeeds is a MediaStore video row inserted, with its dates in
                            // seconds (hence the division by 1000), and then scanned. The toast
                            // and dismissal are posted to the main thread whether or not the
                            // rename worked.
                            if (file.renameTo(myDir)) {
                                ContentValues values = new ContentValues();
                                values.put(MediaStore.Video.Media.DISPLAY_NAME, "myvideo.mp4");
                                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                                values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                                values.put(MediaStore.Video.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000);
                                values.put(MediaStore.Video.Media.SIZE, myDir.length());
                                values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/myvideos");
                                ContentResolver resolver = context.getContentResolver();
                                Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                                
                                MediaScannerConnection.scanFile(context, new String[]{uri.toString()}, null, null);
                            }
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToast(PatientManagetmentTeamActivity.this, "保存视频成功", 0);
                                    chatLongPopup.dismiss();
                                }
                            });
                        }
                        
                    }
                };
                // Registered after enqueue. It stays registered until the completion with the
                // matching id arrives.
                registerReceiver(broadcastReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            }
        });
    }
    
    /**
     * @describe 撤回消息确认弹窗
     */
    public final void showWithdrawDialog(IMMessage message) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.team_withdraw_message_layout, null);
        TextView withdrawTv = dialogView.findViewById(R.id.withdraw_tv);
        TextView cancelTv = dialogView.findViewById(R.id.cancel_tv);
        // Bottom sheet that must be answered with one of its two buttons, because back presses and
        // outside taps do not close it.
        Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置dialog在屏幕底部
        window.setGravity(Gravity.BOTTOM);
        //获得window窗口的属性
        WindowManager.LayoutParams wl = window.getAttributes();
        //设置窗口宽度为充满全屏
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        withdrawTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The push payload comes from the registered custom push provider. When no
                // provider is registered, null is passed.
                final CustomPushContentProvider customConfig = NimUIKitImpl.getCustomPushContentProvider();
                Map<String, Object> pushPayload;
                pushPayload = customConfig == null ? null : customConfig.getPushPayload(message);
                NIMClient.getService(MsgService.class).revokeMessageEx(message, "撤回一条消息", pushPayload).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        // On success the dialog closes and the item is removed from the fragment's
                        // list. MessageHelper is then told that this account revoked the message,
                        // before the delayed refresh below.
                        dialog.dismiss();
                        messageFragment.setFragementDeleteItem(message, false);
                        MessageHelper.getInstance().onRevokeMessage(message, NimUIKit.getAccount());
                        // After 200 ms on this new thread, setNotify runs on the main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(200);
                                    //更新adapter，提示位置变动
                                    runOnUiThread(() -> messageFragment.setNotify());
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                    
                    @Override
                    public void onFailed(int code) {
                        // Only code 508 shows the revoke_failed text. Other failure codes and
                        // exceptions leave the dialog open and show nothing.
                        if (code == 508) {
                            ToastUtils.showToast(PatientManagetmentTeamActivity.this, getResources().getString(R.string.revoke_failed), 0);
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
    
    
    /**
     * An image tap only starts the camera, storage and audio permission check in
     * checkMediaPermissions.
     */
    @Override
    public void ImageClickListener() {
        //申请相机、存储及录音的权限
        checkMediaPermissions();
    }
    
    @Override
    public void avatarClickListener(IMMessage message) {
        // Taps made offline are ignored before any request is sent.
        if (!NetworkUtils.isConnected()) {
            return;
        }
        //获取用户accid用于查询用户详细信息
        DoctorRepository.getInstance().getUserAccountIdByAccid(message.getFromAccount())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (integer != null) {
                            // The sender picks the page. doctorAccid opens the doctor home page,
                            // this account opens the assistant home page, and anyone else opens
                            // the personal data page for this session and teamNo. A null account
                            // id opens nothing.
                            if (doctorAccid.equals(message.getFromAccount())) {
                                //跳转到HomePage医生个人主页
                                DoctorHomePageActivity.start(PatientManagetmentTeamActivity.this, integer, false, 0, "", 20, 10304);
                            } else if (NimUIKit.getAccount().equals(message.getFromAccount())) {
                                //跳转医助个人主页
                                AssistantDoctorHomePageActivity.start(PatientManagetmentTeamActivity.this, integer);
                            } else {
                                //跳转到PersonalData病例夹的患者个人资料
                                PersonalDataActivity.start(PatientManagetmentTeamActivity.this, integer, sessionId, teamNo);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleNetworkError(throwable);
                    }
                });
    }
    
    //////////////////////////////////////////////////////////@出来的成员弹窗选择以及@方式////////////////////////////////////////
    
    @Override
    public void aitFunctionListener() {
        // The picker lists the team's members other than this account; an empty answer opens none.
        DoctorRepository.getInstance().getTeamMembers(teamNo)
                .subscribe(new Consumer<List<AitTeamMumberEntity>>() {
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public void accept(List<AitTeamMumberEntity> aitTeamMumberEntities) throws Exception {
                        // removeIf needs API 24, hence the annotation. This account is removed
                        // before grouping, and the popup still opens if that removal leaves the
                        // list empty.
                        if (aitTeamMumberEntities != null && aitTeamMumberEntities.size() > 0) {
                            aitTeamMumberEntities.removeIf(member -> member.getAccid().equals(NimUIKit.getAccount()));
                            showAitPopup(aitTeamMumberEntities);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleNetworkError(throwable);
                    }
                });
    }
    
    /**
     * @describe 展示@弹窗
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void showAitPopup(List<AitTeamMumberEntity> aitTeamMumberEntities) {
        //按首字母分组并排序
        CopyOnWriteArrayList<AitTeamMumberLetterEntity> aitTeamMumberLetterEntities = aitTeamMumberEntities.stream()
                .collect(Collectors.groupingBy(AitTeamMumberEntity::getPinyinFirstLetter, Collectors.toList()))
                .entrySet()
                .stream()
                .map(entry -> {
                    // Members are grouped by pinyin first letter. Each group holds copies sorted
                    // by remark or name, and the groups are ordered by letter. Bo (B), Amy (A) and
                    // Ann with remark Al (A) give A:[Ann, Amy], B:[Bo], because "Al" sorts before
                    // "Amy".
                    AitTeamMumberLetterEntity item = new AitTeamMumberLetterEntity();
                    item.setPinyinFirstLetter(entry.getKey());
                    item.setAitTeamMumberList(entry.getValue()
                            .stream()
                            .map(PatientManagetmentTeamActivity::copyAitMember)
                            .sorted((a, b) -> compareAitMemberByName(a, b))
                            .collect(Collectors.toCollection(CopyOnWriteArrayList::new)));
                    return item;
                })
                .sorted(Comparator.comparing(AitTeamMumberLetterEntity::getPinyinFirstLetter))
                .collect(Collectors.toCollection(CopyOnWriteArrayList::new));
        // The popup gets the grouped copies. Each of the three listeners below sets the fragment's
        // all flag, adds @ entries, refreshes the input and closes the popup.
        ChatTemaAitPopupView aitPopup = new ChatTemaAitPopupView(PatientManagetmentTeamActivity.this, aitTeamMumberLetterEntities);
        new XPopup.Builder(PatientManagetmentTeamActivity.this)
                .dismissOnBackPressed(true)
                .enableDrag(false)
                .asCustom(aitPopup)
                .show();
        //关闭视图
        aitPopup.setDissmissListener(new ChatTemaAitPopupView.ChatTemaAitDismissListener() {
            @Override
            public void onDismiss() {
                aitPopup.dismiss();
            }
        });
        //单选@
        aitPopup.setAitSingleClick(new ChatTemaAitPopupView.AitSingleClickListener() {
            @Override
            public void onAitSingleClick(String accid, String userName) {
                aitPopup.dismiss();
                //单选@
                messageFragment.setAitAll(false);
                //@单人
                messageFragment.aitSingleListenerData(accid, userName);
                //EditText@展示
                messageFragment.setMessageEditText();
            }
        });
        //完成按钮选中
        aitPopup.setChoiceCompleteListener(new ChatTemaAitPopupView.ChatTemaAitChoiceCompleteListener() {
            @Override
            public void onChoiceComplete(List<AitTeamMumberEntity> aitTeamMumberEntities) {
                //多选@
                messageFragment.setAitAll(false);
                // Walks the whole list the popup returns and adds each entry whose isChoice is
                // set. Only the entry at list index 0 is added without a leading "@", and every
                // other chosen entry gets "@" before its name. If indexes 1 and 3 are chosen, both
                // are added as "@name".
                for (int i = 0; i < aitTeamMumberEntities.size(); i++) {
                    //判断选中的@个数集合
                    if (aitTeamMumberEntities.get(i).isChoice()) {
                        if (i == 0) {
                            //@单人
                            messageFragment.aitSingleListenerData(aitTeamMumberEntities.get(i).getAccid(), aitTeamMumberEntities.get(i).getUserName());
                        } else {
                            //@单人
                            messageFragment.aitSingleListenerData(aitTeamMumberEntities.get(i).getAccid(), "@" + aitTeamMumberEntities.get(i).getUserName());
                        }
                    }
                }
                //EditText@展示
                messageFragment.setMessageEditText();
                aitPopup.dismiss();
            }
        });
        //@所有人回调
        aitPopup.setChatTeamAitAllClickListener(new ChatTemaAitPopupView.AitAllClickListener() {
            @Override
            public void onAitAllClick(List<String> accids) {
                messageFragment.setAitAll(true);
                // The first accid carries the label 所有人 and the rest an empty name. Accids [a, b,
                // c] give (a, 所有人), (b, ""), (c, ""). An empty list adds nothing but still sets
                // the all flag.
                for (int i = 0; i < accids.size(); i++) {
                    if (i <= 0) {
                        messageFragment.aitSingleListenerData(accids.get(i), "所有人");
                    } else {
                        messageFragment.aitSingleListenerData(accids.get(i), "");
                    }
                }
                //EditText@展示
                messageFragment.setMessageEditText();
                aitPopup.dismiss();
            }
        });
    }
    
    
    /**
     * @describe 复制群成员
     */
    public static AitTeamMumberEntity copyAitMember(AitTeamMumberEntity source) {
        // Copies field by field, so the popup's lists hold new objects and changes made to them
        // never reach the repository's entities. isChoice is not among the copied fields.
        AitTeamMumberEntity target = new AitTeamMumberEntity();
        target.setAccid(source.getAccid());
        target.setHeadImg(source.getHeadImg());
        target.setRemark(source.getRemark());
        target.setUserName(source.getUserName());
        target.setRole(source.getRole());
        target.setUserAccountId(source.getUserAccountId());
        target.setPinyinFirstLetter(source.getPinyinFirstLetter());
        return target;
    }
    
    public static int compareAitMemberByName(AitTeamMumberEntity a, AitTeamMumberEntity b) {
        // Members are ordered by remark, falling back to userName when the remark is empty.
        // String.compareTo compares UTF-16 code units, so uppercase Latin letters sort before
        // lowercase: "Zed" comes before "amy".
        String nameA = a.getRemark();
        String nameB = b.getRemark();
        if (TextUtils.isEmpty(nameA)) {
            nameA = a.getUserName();
        }
        if (TextUtils.isEmpty(nameB)) {
            nameB = b.getUserName();
        }
        return nameA.compareTo(nameB);
    }
    
    ///////////////////////////////////////////////////////转发图文弹窗设置////////////////////////////////////////////////
    @Override
    public void messageZalleLiaShareListener() {
        // Taps made offline are ignored. Otherwise the share screen opens for teamNo.
        if (!NetworkUtils.isConnected()) {
            return;
        }
        ShareZalleLiaActivity.start(PatientManagetmentTeamActivity.this, teamNo, 1, 0);
    }
    
    /////////////////////////////////////////////////////常用语设置///////////////////////////////////////////////
    @Override
    public void onMessageCommonPhrasesEditClickListener() {
        if (!NetworkUtils.isConnected()) {
            return;
        }
        //跳转到常用语编辑
        CommonPhrasesEditActivity.start(PatientManagetmentTeamActivity.this);
    }
    
    @Override
    public void commonPhrasesClickListener() {
        // Each opening of the phrase panel builds a new adapter that replaces
        // commonPhrasesAdapter, and then reloads the list. onMessageEvent later refreshes
        // whichever adapter is current after phrases are added or edited.
        RecyclerView messageCommonPhrasesRv = messageFragment.getMessageCommonPhrasesRv();
        //初始化常用语列表
        messageCommonPhrasesRv.setLayoutManager(new LinearLayoutManager(this));
        commonPhrasesAdapter = new CommonPhrasesListAdapter(R.layout.item_common_phrases_list_layout, null);
        messageCommonPhrasesRv.setAdapter(commonPhrasesAdapter);
        //获取常用语
        DoctorRepository.getInstance().getCommonPhrasesList(1)
                .subscribe(new Consumer<List<CommonPhrasesListEntity>>() {
                    @Override
                    public void accept(List<CommonPhrasesListEntity> commonPhrasesListEntities) throws Exception {
                        // A null or empty reply shows the empty-state layout instead of rows.
                        // Errors go to handleNetworkError.
                        if (commonPhrasesListEntities != null && commonPhrasesListEntities.size() > 0) {
                            commonPhrasesAdapter.setNewData(commonPhrasesListEntities);
                            commonPhrasesAdapter.notifyDataSetChanged();
                        } else {
                            View view = LayoutInflater.from(PatientManagetmentTeamActivity.this).inflate(R.layout.common_phrases_null_data_layout, null);
                            commonPhrasesAdapter.setEmptyView(view);
                            commonPhrasesAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleNetworkError(throwable);
                    }
                });
        //常用语的点击事件
        commonPhrasesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the doctor_professional_tv child act. Line breaks are removed
                // before the phrase reaches the input, so "a\nb" becomes "ab".
                if (view.getId() == R.id.doctor_professional_tv) {
                    //隐藏常用语
                    messageFragment.onMessageHideCommonPhrases();
                    //将常用语填入输入框
                    messageFragment.setOnMessageCommonPhrases(commonPhrasesAdapter.getData().get(position).getPhraseText().replace("\n", ""));
                }
            }
        });
    }
    
    @Override
    public void messageEditTextExpandClickListener(String content) {
        //展开
        showExpandPopup(content);
    }
    
    /**
     * The expanded editor opens with the soft keyboard up. When it is retracted, its edited text
     * is passed back through the fragment's setMessageEditText.
     */
    public final void showExpandPopup(String content) {
        //展开视图
        ChatExpandPopupView chatExpandPopupView = new ChatExpandPopupView(PatientManagetmentTeamActivity.this, content);
        new XPopup.Builder(PatientManagetmentTeamActivity.this)
                .dismissOnBackPressed(true)
                .autoOpenSoftInput(true)
                .enableDrag(false)
                .asCustom(chatExpandPopupView)
                .show();
        //收起回调
        chatExpandPopupView.setRetractClick(new ChatExpandPopupView.RetractClickListener() {
            @Override
            public void onRetract(String content) {
                chatExpandPopupView.dismiss();
                messageFragment.setMessageEditText(content);
            }
        });
    }
    
    ///////////////////////////////////////////////////////权限申请////////////////////////////////////////////////////////////
    public final void checkMediaPermissions() {
        // checkSelfPermission returns PERMISSION_DENIED (-1) or PERMISSION_GRANTED (0), so != -1
        // means granted. The non-short-circuit & evaluates all three checks. If any is missing and
        // the time stored under camera_and_read_external_storage_time is less than 172800000 ms
        // (48 hours) old, the settings page opens. Otherwise a new request is made.
        boolean cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != -1;
        boolean writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != -1;
        boolean recordAudioPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != -1;
        //相机、存储、录音的权限申请
        if (cameraPermission & writePermission & recordAudioPermission) {
            //具备相机、存储以及录音的权限
        } else {
            //缺少相机、存储或录音的权限
            long currentTime = SpHelper.getInstance().getLong("camera_and_read_external_storage_time");
            //距上次申请不足两天
            if (System.currentTimeMillis() - currentTime < 172800000) {
                //提示用户跳转到权限设置页面
                ToastUtils.showPermissionTip(PatientManagetmentTeamActivity.this, "请前往权限管理打开相机、存储及录音权限", 0);
                // Opens this app's details page in the system settings, where permissions can be
                // granted by hand. If starting it throws, the exception is printed and nothing
                // else happens.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", AppUtils.getPackageName(PatientManagetmentTeamActivity.this), null);
                intent.setData(uri);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                //直接申请权限
                requestMediaPermissions();
            }
        }
    }
    
    /**
     * The request time is written before asking, so a second check within 48 hours sends the user
     * to settings instead of asking again. Each result is passed to onMediaPermissionResult, which
     * only reads the permission name.
     */
    public final void requestMediaPermissions() {
        //创建权限请求类
        RxPermissions mediaPermissionRequester = new RxPermissions(PatientManagetmentTeamActivity.this);
        //记录申请相机、存储，以及录音权限的时间
        SpHelper.getInstance().putLong("camera_and_read_external_storage_time", System.currentTimeMillis());
        mediaPermissionRequester.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(permissionEvent -> onMediaPermissionResult(permissionEvent), throwable -> ignoreMediaError(throwable));
    }
    
    public static void onMediaPermissionResult(Permission event) throws Exception {
        String permissionName = event.name;
    }
    
    public static void ignoreMediaError(Throwable t) throws Exception {
    }
    
    ///////////////////////////////////////////多人群聊接口通信/////////////////////////////////////////////////
    public final void loadRoomStatus() {
        // The reply drives the banner: null changes nothing, no active call hides rl5, and an
        // active call shows rl5 and lists the people in the call.
        DoctorRepository.getInstance().getRoomOnByBiz(teamNo, 3)
                .subscribe(new Consumer<RoomOnByBizEntity>() {
                    @Override
                    public void accept(RoomOnByBizEntity roomOnByBizEntity) throws Exception {
                        // channelId is set for every non-null reply, but roomInfo only when a call
                        // is active.
                        if (roomOnByBizEntity != null) {
                            //记录其他人点击加入中的语音的cid
                            channelId = roomOnByBizEntity.getChannelId();
                            //判断是否正在通信
                            if (roomOnByBizEntity.getHasFlag()) {
                                //记录通话信息
                                roomInfo = roomOnByBizEntity;
                                rl5.setVisibility(View.VISIBLE);
                                List<RoomOnByBizEntity.MembersDTO> members = roomOnByBizEntity.getMembers();
                                //剔除掉不在通话中的人
                                for (int i = 0; i < members.size(); i++) {
                                    // Entries whose isIn is not 1 are removed in place, and i
                                    // steps back so the element shifted into slot i is not
                                    // skipped. isIn values [1, 0, 0, 1] keep the first and last
                                    // entries. The list belongs to the reply object, so roomInfo's
                                    // member list is filtered as well.
                                    int isOk = members.get(i).getIsIn();
                                    if (isOk != 1) {
                                        members.remove(i);
                                        i--;
                                    }
                                }
                                //加入成员数据
                                personnelAdapter.setNewData(members);
                                personnelAdapter.notifyDataSetChanged();
                            } else {
                                //不显示
                                rl5.setVisibility(View.GONE);
                            }
                        }
                        
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleNetworkError(throwable);
                    }
                });
        
    }
    
    
    /**
     * Must run before a room reply arrives, because loadRoomStatus fills personnelAdapter.
     * onCreate calls it just before sending that query.
     */
    public final void initPersonnelList() {
        //适配器
        recyclerView2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Starts with no data. Rows appear only when loadRoomStatus sets them.
        personnelAdapter = new RoomPersonnelAdapter(R.layout.item_voice_room_personnel_layout, null);
        recyclerView2.setAdapter(personnelAdapter);
    }
    
    public final void loadRoomInfo() {
        DoctorRepository.getInstance().getRoomInfo(teamNo)
                .subscribe(new Consumer<RoomInfoEntity>() {
                    @Override
                    public void accept(RoomInfoEntity roomInfoEntity) throws Exception {
                        // Only the assistant's uid is kept from the reply, and errors are dropped
                        // without a message.
                        if (roomInfoEntity != null) {
                            assistantUid = roomInfoEntity.getMembersBo().getAssis().getUid();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    
                    }
                });
    }
    
    @OnClick({R.id.black, R.id.join_room_ll, R.id.floak_date_iv})
    public void onClick(View view) {
        // black closes the screen, join_room_ll tries to join the group call, and floak_date_iv
        // opens the personal data page for the userAccountId extra.
        switch (view.getId()) {
            case R.id.black:
                finish();
                break;
            case R.id.join_room_ll:
                // Each ternary turns a denied check into true, and the non-short-circuit |
                // combines them, so joining needs both camera and record-audio. A missing
                // permission opens settings if the time stored under
                // permission_camera_recode_audio is under 48 hours old, and requests again
                // otherwise.
                if ((ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == -1 ? true : false)
                        | (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == -1 ? true : false)) {
                    //缺少相机或录音的权限
                    long currentTime = SpHelper.getInstance().getLong("permission_camera_recode_audio");
                    //距上次申请不足两天
                    if (System.currentTimeMillis() - currentTime < 172800000) {
                        //提示用户跳转到权限设置页面
                        ToastUtils.showPermissionTip(PatientManagetmentTeamActivity.this, "请前往权限管理打开相机和音频权限", 0);
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", AppUtils.getPackageName(PatientManagetmentTeamActivity.this), null);
                        intent.setData(uri);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        //直接申请权限
                        requestCameraAudioPermission();
                    }
                    // After a permission prompt the join never continues on its own, so the user
                    // has to tap again once permissions are granted.
                    return;
                }
                //查询语音通话是否仍在进行
                DoctorRepository.getInstance().getRoomOnByBiz(teamNo, 3)
                        .subscribe(new Consumer<RoomOnByBizEntity>() {
                            @Override
                            public void accept(RoomOnByBizEntity roomOnByBizEntity) throws Exception {
                                // The room is queried again at tap time, so the join acts on this
                                // reply rather than the banner's earlier one.
                                if (roomOnByBizEntity.getHasFlag()) {
                                    // roomInfo and channelId take this reply, which the comparison
                                    // below and joinRoomChannel read.
                                    roomInfo = roomOnByBizEntity;
                                    channelId = roomOnByBizEntity.getChannelId();
                                    // audio_video_room_id holds a previously stored room id. With
                                    // no id stored, or one equal to this room's id, the join goes
                                    // ahead. A different id blocks the join only while
                                    // user_call_status is true, in which case voiceCallPopup is
                                    // shown. Stored "7" with room 7 joins, while stored "5" with
                                    // room 7 and a call active shows the popup.
                                    if (!TextUtils.isEmpty(SpHelper.getInstance().getString("audio_video_room_id"))) {
                                        if (SpHelper.getInstance().getString("audio_video_room_id").equals(String.valueOf(roomInfo.getRoomId()))) {
                                            //加入多人语音通话
                                            joinRoomChannel(roomOnByBizEntity);
                                        } else {
                                            //判断一下当前是否在通话
                                            if (SpHelper.getInstance().getBoolean("user_call_status")) {
                                                //弹出提示框
                                                voiceCallPopup.show();
                                            } else {
                                                //加入多人语音通话
                                                joinRoomChannel(roomOnByBizEntity);
                                            }
                                        }
                                    } else {
                                        //加入多人语音通话
                                        joinRoomChannel(roomOnByBizEntity);
                                    }
                                } else {
                                    // An ended call shows a toast and hides the banner if it is
                                    // visible. Query errors are dropped.
                                    ToastUtils.showToast(PatientManagetmentTeamActivity.this, "语音通话已结束", 0);
                                    //修改页面ui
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
                
                break;
            case R.id.floak_date_iv:
                //跳转成员个人信息
                PersonalDataActivity.start(this, userAccountId, sessionId, teamNo);
                break;
        }
    }
    
    
    /**
     * Built once in onCreate and shown later by the join flow. Its confirm button only dismisses
     * it.
     */
    public final void showVoiceCallingPopup() {
        voiceCallPopup = new XPopup.Builder(this)
                .asConfirm("", "正在进行语音通话中\n\n", "", "知道了", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        voiceCallPopup.dismiss();
                    }
                }, null, true);
    }
    
    //显示其他端正在通话
    public final void showOtherDevicePopup() {
        // Unlike voiceCallPopup, this popup is built and shown in the same call.
        otherDevicePopup = new XPopup.Builder(this)
                .asConfirm("", "其他设备正在进行语音通话，不可加入\n", "", "好的", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        otherDevicePopup.dismiss();
                    }
                }, null, true).show();
    }
    
    //加入语音通话频道
    public final void joinRoomChannel(RoomOnByBizEntity roomOnByBizEntity) {
        // Joins the channelId field saved from the join click's reply, not a value from the
        // argument. The uid comes from the "formUid" extra. launch() does not put that extra, so
        // it is 0 unless another starter of this activity sets it.
        NIMClient.getService(SignallingService.class).join(channelId, getIntent().getLongExtra("formUid", 0), "", false).setCallback(new RequestCallback<ChannelFullInfo>() {
            // A successful join stores user_call_status as true, which the join click reads to
            // decide whether a later join is blocked. It then opens the call screen with the room
            // id as text, the cid, batchInfoList, the room name, assistantUid, channelId and the
            // reply's members.
            @Override
            public void onSuccess(ChannelFullInfo channelFullInfo) {
                //记录通话状态
                SpHelper.getInstance().putBoolean("user_call_status", true);
                roomOnByBizEntity.getMembers();
                //跳转语音通话页面
                AudioVideoRoomActivity.start(PatientManagetmentTeamActivity.this, roomInfo.getRoomId() + "", roomInfo.getCid(), batchInfoList, roomInfo.getCname(), assistantUid, channelId, roomOnByBizEntity.getMembers());
            }
            
            @Override
            public void onFailed(int i) {
                // Code 10407 still opens the call screen with the same arguments as a success.
                // Other failure codes and exceptions open nothing.
                if (i == 10407) {
                    //用户已加入频道中
                    AudioVideoRoomActivity.start(PatientManagetmentTeamActivity.this, roomInfo.getRoomId() + "", roomInfo.getCid(), batchInfoList, roomInfo.getCname(), assistantUid, channelId, roomOnByBizEntity.getMembers());
                }
            }
            
            @Override
            public void onException(Throwable throwable) {
            }
        });
    }
    
    //群通话的权限
    public final void requestCameraAudioPermission() {
        //创建申请类
        permissionRequester = new RxPermissions(PatientManagetmentTeamActivity.this);
        // Stores the time before asking, which feeds the 48-hour check in the join click. Both
        // result handlers only read the permission name.
        SpHelper.getInstance().putLong("permission_camera_recode_audio", System.currentTimeMillis());
        permissionRequester.requestEach(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribe(permissionEvent -> onCameraAudioResult(permissionEvent), throwable -> ignoreCameraAudioError(throwable));
    }
    
    public static void onCameraAudioResult(Permission event) throws Exception {
        String permissionName = event.name;
    }
    
    public static void ignoreCameraAudioError(Throwable t) throws Exception {
    }
    
    /**
     * One switch for all three observers, so onCreate and onDestroy stay symmetric. true starts
     * observing incoming messages, the input-append LiveData and the audio LiveData, and false
     * removes each of them.
     */
    public void registerTeamUpdateObserver(boolean register) {
        //创建消息服务观察
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(teamMessageObserver, register);
        if (register) {
            // Observed with this activity as the LifecycleOwner, so LiveData also stops delivering
            // to these observers once the activity is destroyed.
            MessageLiveData.getInstance().observe(this, editAppendObserver);
            //音频消息播放
            AudioMessageLiveData.getInstance().observe(this, audioPlayObserver);
        } else {
            MessageLiveData.getInstance().removeObserver(editAppendObserver);
            AudioMessageLiveData.getInstance().removeObserver(audioPlayObserver);
        }
    }
    
    
    /**
     * Called with each batch of received messages from every session, not only this one.
     */
    public Observer<List<IMMessage>> teamMessageObserver = new Observer<List<IMMessage>>() {
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void onEvent(List<IMMessage> message) {
            for (IMMessage imMessage : message) {
                //当前群聊的通知消息
                if (imMessage.getSessionType() == SessionTypeEnum.Team && imMessage.getSessionId().equals(sessionId)
                        && imMessage.getMsgType().equals(MsgTypeEnum.notification)) {
                    // buildNotification2 returns a code for a notification in this team. 405 shows
                    // the dissolved notice, 412 shows the removal notice, and 413 hides the
                    // notice. Any other code changes nothing.
                    Integer integer = TeamNotificationHelper.buildNotification2(imMessage.getSessionId(), imMessage.getFromAccount(),
                            (NotificationAttachment) imMessage.getAttachment());
                    if (integer.equals(405)) {
                        //解散群聊
                        messageFragment.showNotPartake("该群聊已被解散！~~~");
                    } else if (integer.equals(412)) {
                        //踢群员
                        messageFragment.showNotPartake("医生选择了不需要助理医生参与，您已被移出聊天，不会接收最新的消息，也不能再发送消息到聊天");
                    } else if (integer.equals(413)) {
                        //重新拥有群成员的身份
                        messageFragment.hideNotPartake();
                    }
                }
            }
            // Collapses the batch to one message per session and keeps the later one on
            // duplicates, so messages m1 and m2 for this session keep m2. If that message is
            // incoming, its time and server id go to the read endpoint. The reply and any errors
            // are ignored.
            Map<String, IMMessage> stringIMMessageMap = message.stream().collect(Collectors.toMap(IMMessage::getSessionId, m -> m, (first, second) -> second));
            IMMessage imMessage = stringIMMessageMap.get(sessionId);
            if (imMessage != null && imMessage.getDirect() == MsgDirectionEnum.In) {
                //调用服务器已读接口
                app.chat.DoctorRepository.getInstance().markMessageRead(imMessage.getTime(), String.valueOf(imMessage.getServerId()))
                        .subscribe(new Consumer<DataBean>() {
                            @Override
                            public void accept(DataBean dataBean) throws Exception {
                                if (dataBean != null) {
                                    if (dataBean.isResult()) {
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            
                            }
                        });
            }
        }
    };
    
    ///////////////////////////////////////////////消息输入框追加内容/////////////////////////////////////////////////
    public androidx.lifecycle.Observer<String> editAppendObserver = new androidx.lifecycle.Observer<String>() {
        @Override
        public void onChanged(String data) {
            // Empty strings are skipped. onCreate and onDestroy both reset the LiveData to "", and
            // that reset must not append anything.
            if (!TextUtils.isEmpty(data)) {
                messageFragment.setMessageEditTextAppend(data);
            }
        }
    };
    
    /**
     * @describe 音频消息播放
     */
    public androidx.lifecycle.Observer<String> audioPlayObserver = new androidx.lifecycle.Observer<String>() {
        
        @Override
        public void onChanged(String data) {
            // A non-empty value toggles playback: a playing player is stopped, and otherwise the
            // value is played as a new url. Tapping a second clip while the first plays only stops
            // the first, and the next tap plays the second.
            if (!TextUtils.isEmpty(data)) {
                //正在播放则停止，否则播放
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    } else {
                        playAudio(data);
                    }
                } else {
                    playAudio(data);
                }
            }
        }
    };
    
    //////////////////////////////////////////////音频视频布局内权限设置监听////////////////////////////////////////////////
    @Override
    public void onAudioPermissionClick() {
        //申请音频录制权限
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == -1)) {
            //缺少录音权限
            long currentTime = SpHelper.getInstance().getLong("record_audio_time");
            //距上次申请不足两天
            if (System.currentTimeMillis() - currentTime < 172800000) {
                //提示用户跳转到权限设置页面
                ToastUtils.showPermissionTip(PatientManagetmentTeamActivity.this, "请前往权限管理打开录音权限", 0);
                // The settings path is taken when record_audio_time is under 48 hours old. When
                // the permission is already granted, nothing in this method runs.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", AppUtils.getPackageName(PatientManagetmentTeamActivity.this), null);
                intent.setData(uri);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                //直接申请权限
                requestAudioPermission();
            }
        }
        
    }
    
    /**
     * Stores record_audio_time before asking, which starts the 48-hour window. onAudioRecordResult
     * only reads the permission name.
     */
    public final void requestAudioPermission() {
        //创建权限申请类
        permissionRequester = new RxPermissions(PatientManagetmentTeamActivity.this);
        //记录申请记录时间
        SpHelper.getInstance().putLong("record_audio_time", System.currentTimeMillis());
        permissionRequester.requestEach(Manifest.permission.RECORD_AUDIO)
                .subscribe(permissionEvent -> onAudioRecordResult(permissionEvent), throwable -> ignoreAudioError(throwable));
    }
    
    public static void ignoreAudioError(Throwable t) throws Exception {
    }
    
    /**
     * @describe 权限回调控制
     */
    public static void onAudioRecordResult(Permission event) throws Exception {
        String permissionName = event.name;
    }
    
    //////////////////////////////////多媒体展示设置////////////////////////////////////////////
    public final void playAudio(String url) {
        //申请音频焦点
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Focus is requested for music with no change listener. If focus is not granted, nothing
        // plays and the old player is left untouched.
        int result = mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            // Any earlier player is released before this one is made, so only one player exists at
            // a time.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                // Preparation is asynchronous and playback starts once the source is ready. An
                // IOException is logged and nothing plays.
                mediaPlayer.setDataSource(url);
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
    
    //////////////////////////////////////////事件处理///////////////////////////////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events arrive on the main thread. Each code selects one branch, and codes not listed
        // here are ignored.
        if (event.getCode() == ResultCodes.REFRESH_MESSAGE_LIST) {
            //刷新消息列表
            messageFragment.refreshMessageList();
        } else if (event.getCode() == ResultCodes.EDIT_TEAM_NAME) {
            String team = (String) event.getData();
        } else if (event.getCode() == ResultCodes.COMMON_PHRASES_ADDED | event.getCode() == ResultCodes.COMMON_PHRASES_EDITED) {
            //刷新常用语
            if (commonPhrasesAdapter != null) {
                //获取常用语
                DoctorRepository.getInstance().getCommonPhrasesList(1)
                        .subscribe(new Consumer<List<CommonPhrasesListEntity>>() {
                            @Override
                            public void accept(List<CommonPhrasesListEntity> commonPhrasesListEntities) throws Exception {
                                // This branch runs only after the phrase panel has been opened,
                                // because commonPhrasesAdapter is null before that. An empty reply
                                // clears the rows with setNewData(null) before the empty layout is
                                // set, so old phrases do not stay visible.
                                if (commonPhrasesListEntities != null && commonPhrasesListEntities.size() > 0) {
                                    commonPhrasesAdapter.setNewData(commonPhrasesListEntities);
                                    commonPhrasesAdapter.notifyDataSetChanged();
                                } else {
                                    commonPhrasesAdapter.setNewData(null);
                                    View view = LayoutInflater.from(PatientManagetmentTeamActivity.this).inflate(R.layout.common_phrases_null_data_layout, null);
                                    commonPhrasesAdapter.setEmptyView(view);
                                    commonPhrasesAdapter.notifyDataSetChanged();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                handleNetworkError(throwable);
                            }
                        });
            }
        } else if (event.getCode() == ResultCodes.REFRESH_TITLE_BAR) {
            //刷新群窗口
            refreshTitleBar();
        } else if (event.getCode() == ResultCodes.TEAM_REMARK_CHANGED) {
            //群名称修改
            String groupRemark = (String) event.getData();
            // The event data is cast to String and becomes the header text, and then the message
            // list is refreshed.
            headerName.setText(groupRemark);
            //刷新消息展示
            messageFragment.setNotify();
        } else if (event.getCode() == ResultCodes.VOICE_ROOM_JOINED) {
            //刷新语音通话状态
            loadRoomStatus();
            
        } else if (event.getCode() == ResultCodes.VOICE_ROOM_CHANGED) {
            // A joined or changed voice room both reload the room status and banner.
            loadRoomStatus();
        } else if (event.getCode() == ResultCodes.DOCTOR_INFO_CHANGED | event.getCode() == ResultCodes.MEMBER_INFO_CHANGED) {
            //群成员信息变更
            String memberAccid = (String) event.getData();
            //成员在群内时刷新语音通话状态
            NIMClient.getService(TeamService.class).queryMemberList(getIntent().getStringExtra("account"))
                    .setCallback(new RequestCallback<List<TeamMember>>() {
                        @Override
                        public void onSuccess(List<TeamMember> param) {
                            // Looks up the members of the team named by the "account" extra. Each
                            // member whose account equals the event's accid triggers one
                            // loadRoomStatus, and lookup failures are dropped.
                            for (TeamMember teamMember : param) {
                                if (memberAccid.equals(teamMember.getAccount())) {
                                    loadRoomStatus();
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
        } else if (event.getCode() == ResultCodes.REFRESH_TEAM_SESSION && sessionId.equals(event.getData())) {
            //刷新当前会话
            messageFragment.setNotify();
        }
    }
    //////////////////////////////////////////////////电话弹窗/////////////////////////////////////////
    //申请拨打电话权限
    public final void requestCallPermission() {
        //创建申请类
        RxPermissions phonePermissionRequester = new RxPermissions(PatientManagetmentTeamActivity.this);
        //记录申请时间
        SpHelper.getInstance().putLong("call_phone_time", System.currentTimeMillis());
        // Unlike requestPhonePermissions, this version stores call_phone_time first, so the
        // 48-hour check counts from this request.
        phonePermissionRequester.requestEach(Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS)
                .subscribe(permission -> onCallPhonePermissionResult(permission), throwable -> ignoreCallError(throwable));
    }
    
    public static void ignoreCallError(Throwable t) throws Exception {
    
    }
    
    public static void onCallPhonePermissionResult(Permission event) throws Exception {
        // Only the CALL_PHONE result is stored, as is_call_phone_permission. The
        // ANSWER_PHONE_CALLS result returns early and changes nothing.
        if (!Manifest.permission.CALL_PHONE.equals(event.name)) {
            return;
        }
        if (!event.granted) {
            // 拒绝
            SpHelper.getInstance().putBoolean("is_call_phone_permission", false);
        } else {
            // 同意
            SpHelper.getInstance().putBoolean("is_call_phone_permission", true);
        }
    }
    
    //申请拨打电话权限，不记录申请时间
    public final void requestPhonePermissions() {
        // Same request and result handling as requestCallPermission but without writing
        // call_phone_time, so asking here does not start a new 48-hour window.
        new RxPermissions(this).requestEach(Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS)
                .subscribe(permission -> onPhonePermissionResult(permission), throwable -> ignorePhoneError(throwable));
    }
    
    public static void onPhonePermissionResult(Permission event) throws Exception {
        if (!Manifest.permission.CALL_PHONE.equals(event.name)) {
            return;
        }
        if (!event.granted) {
            // 拒绝
            SpHelper.getInstance().putBoolean("is_call_phone_permission", false);
        } else {
            // 同意
            SpHelper.getInstance().putBoolean("is_call_phone_permission", true);
        }
    }
    
    public static void ignorePhoneError(Throwable t) throws Exception {
    
    }
    
    /**
     * 拨打电话提示弹窗
     *
     * @param tips  提示文案
     * @param type  未使用
     * @param phone 电话号码
     */
    public final void showCallPhoneTipsDialog(String tips, Integer type, String phone) {
        // Each call fills the shared popup fields and callPhoneDialog with a fresh dialog. tips is
        // rendered as HTML, and the number is shown after a "+86" prefix.
        View dialogView = LayoutInflater.from(this).inflate(R.layout.call_phone_tips_popup_layout, null);
        popupTipsTv = dialogView.findViewById(R.id.popup_tips_tv);
        patientPhoneTv = dialogView.findViewById(R.id.patient_phone_tv);
        callPhoneBt = dialogView.findViewById(R.id.call_phone_bt);
        phoneCancelTv = dialogView.findViewById(R.id.phone_cancel_tv);
        callPhoneDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        callPhoneDialog.setContentView(dialogView);
        callPhoneDialog.setCancelable(false);
        callPhoneDialog.setCanceledOnTouchOutside(false);
        Window window = callPhoneDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        popupTipsTv.setText(Html.fromHtml(tips));
        patientPhoneTv.setText("+86  " + phone);
        phoneCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        callPhoneBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored "is_call_phone_permission" flag is first set to the permission as it
                // stands now, so a change made in the system settings counts at once.
                SpHelper.getInstance().putBoolean("is_call_phone_permission",
                        new RxPermissions(PatientManagetmentTeamActivity.this).isGranted(Manifest.permission.CALL_PHONE));
                // With no permission, the settings page opens if call_phone_time is under 48 hours
                // old, and otherwise the permission is requested again without storing a time.
                // With the permission, the number is dialled directly and the dialog closes.
                if (!SpHelper.getInstance().getBoolean("is_call_phone_permission")) {
                    long currentTime = SpHelper.getInstance().getLong("call_phone_time");
                    //距上次申请不足两天
                    if (System.currentTimeMillis() - currentTime < 172800000) {
                        //提示用户跳转到权限设置页面
                        ToastUtils.showPermissionTip(PatientManagetmentTeamActivity.this, "请前往权限管理打开拨打电话权限", 0);
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", AppUtils.getPackageName(PatientManagetmentTeamActivity.this), null);
                        intent.setData(uri);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    requestPhonePermissions();
                } else {
                    // ACTION_CALL places the call without the dialer asking first, and it needs
                    // CALL_PHONE, which is why the flag is checked before this point.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                    callPhoneDialog.dismiss();
                }
            }
        });
        callPhoneDialog.show();
    }
    
    
    @Override
    public void onCallDoctorPhoneClickListener() {
        //加密通话，根据当前群聊取绑定信息
        if (!NetworkUtils.isConnected()) {
            return;
        }
        // Binds a virtual number for teamNo with code 122, the doctor code listed in
        // showCallPhoneDialog's notes. A null reply shows no dialog, and errors go to
        // handleNetworkError.
        DoctorRepository.getInstance().bindVirtualPhone(teamNo, 122)
                .subscribe(new Consumer<BindV2Entity>() {
                    @Override
                    public void accept(BindV2Entity bindV2Entity) throws Exception {
                        if (bindV2Entity != null) {
                            showCallPhoneDialog(bindV2Entity, 122);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleNetworkError(throwable);
                    }
                });
    }
    
    /**
     * 拨打密话电话
     *
     * @param bindV2Entity
     * @param type         120==>患者  122医生
     */
    public final void showCallPhoneDialog(BindV2Entity bindV2Entity, int type) {
        //加载dialog
        View dialogView = LayoutInflater.from(this).inflate(R.layout.call_phone_tips_popup_layout, null);
        TextView popupTipsTv = dialogView.findViewById(R.id.popup_tips_tv);
        TextView patientPhoneTv = dialogView.findViewById(R.id.patient_phone_tv);
        Button callPhoneBt = dialogView.findViewById(R.id.call_phone_bt);
        TextView phoneCancelTv = dialogView.findViewById(R.id.phone_cancel_tv);
        // 创建Dialog并设置自定义的样式
        Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // 获取Window对象并设置位置为底部
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // 设置Dialog的宽度
        WindowManager.LayoutParams params = window.getAttributes();
        
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        String position = "";
        // type only selects the word used in the tip: 120 gives 患者, 122 gives 医生, and any other
        // value leaves it empty.
        if (type == 120) {
            position = "患者";
        } else if (type == 122) {
            position = "医生";
        }
        // secretA is shown masked as characters 0-2, then ****, then characters 7-10. It needs at
        // least 11 characters or substring throws. An 11-digit value keeps its first three and
        // last four digits.
        popupTipsTv.setText(Html.fromHtml("请使用您登录的手机号<font color='#0FC285'>" + bindV2Entity.getSecretA().substring(0, 3) + "****" + bindV2Entity.getSecretA().substring(7, 11) + "</font>进行拨打，否则会打不通" + position + "电话，我们将绝对保证您的隐私，不会对外展示您的手机号码，下方展示的为" + position + "的虚拟号码"));
        // The number shown and dialled is secretNo, not the masked secretA.
        patientPhoneTv.setText("+86  " + bindV2Entity.getSecretNo());
        phoneCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //调用解绑接口
                doctor.api.DoctorRepository.getInstance().unbindCallPhone(bindV2Entity.getBindId())
                        .subscribe(new Consumer<DataBean>() {
                            @Override
                            public void accept(DataBean dataBean) throws Exception {
                                // Cancelling unbinds by bindId. The dialog stays open unless the
                                // reply's result is true, and errors go to handleNetworkError.
                                if (dataBean.isResult()) {
                                    //解绑成功
                                    dialog.dismiss();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                handleNetworkError(throwable);
                            }
                        });
            }
        });
        callPhoneBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 48-hour rule as elsewhere, keyed by call_phone_time. Here the request path
                // is requestCallPermission, which stores a new time.
                if ((ContextCompat.checkSelfPermission(PatientManagetmentTeamActivity.this, Manifest.permission.CALL_PHONE) == -1)) {
                    long currentTime = SpHelper.getInstance().getLong("call_phone_time");
                    //距上次申请不足两天
                    if (System.currentTimeMillis() - currentTime < 172800000) {
                        //提示用户跳转到权限设置页面
                        ToastUtils.showPermissionTip(PatientManagetmentTeamActivity.this, "请前往权限管理打开拨打电话权限", 0);
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", AppUtils.getPackageName(PatientManagetmentTeamActivity.this), null);
                        intent.setData(uri);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    //请求权限申请
                    requestCallPermission();
                } else {
                    // 创建一个意图，设置其动作为Intent.ACTION_CALL，表示要拨打电话
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    // 将电话号码作为数据设置给意图
                    intent.setData(Uri.parse("tel:" + bindV2Entity.getSecretNo()));
                    // 启动意图，拨打电话
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }
    
    @Override
    public void onCallPatientPhoneClick() {
        //加密通话，根据当前群聊取绑定信息
        if (!NetworkUtils.isConnected()) {
            return;
        }
        // Same flow as the doctor call but with code 120, the patient code in
        // showCallPhoneDialog's notes.
        DoctorRepository.getInstance().bindVirtualPhone(teamNo, 120)
                .subscribe(new Consumer<BindV2Entity>() {
                    @Override
                    public void accept(BindV2Entity bindV2Entity) throws Exception {
                        if (bindV2Entity != null) {
                            showCallPhoneDialog(bindV2Entity, 120);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleNetworkError(throwable);
                    }
                });
    }
    
    
    @Override
    public void onVideoPermissionRequest() {
        //视频播放申请相机和音频权限
        checkMediaPermissions();
    }
    
    @Override
    public void onClickRequestPermission() {
        // The image tap, the video tap and this callback all go through checkMediaPermissions, so
        // they share one stored request time.
        checkMediaPermissions();
    }
    
    /////////////////////////////////////////////////////////异常情况///////////////////////////////////////
    //简易网络异常处理
    public void handleNetworkError(Throwable throwable) {
        // The server code is the cause's message, and the non-short-circuit | evaluates both
        // tests. 3000 or 3001 remove user_token and user_login, start the login screen by its
        // action, and log out of the IM SDK and UIKit. 3002 does nothing. 50000 or 50001 show the
        // error's own message. Any other code shows nothing.
        if ("3000".equals(throwable.getCause().getMessage()) | "3001".equals(throwable.getCause().getMessage())) {
            //登录状态过期
            ToastUtils.showToast(this, "您的登陆状态已过期，请重新登录", 0);
            SpHelper.getInstance().remove("user_token");
            SpHelper.getInstance().remove("user_login");
            Intent intent = new Intent();
            intent.setAction("com.velderio.gourddoctorNew.login.LoginActivity");//此处填一个要调转到的Activity
            intent.addCategory(android.content.Intent.CATEGORY_DEFAULT);
            intent.setType("vnd.android.cursor.dir/vnd.google.note");
            startActivity(intent);
            NIMClient.getService(AuthService.class).logout();
            NimUIKit.logout();
        } else if ("3002".equals(throwable.getCause().getMessage())) {
        } else if ("50001".equals(throwable.getCause().getMessage()) | throwable.getCause().getMessage().equals("50000")) {
            ToastUtils.showToast(this, throwable.getMessage(), 0);
        }
        
    }

}
