/*
 * Hosts a chat session screen on top of BaseMessageActivity. fragment() builds the MessageFragment
 * from the launching intent's extras and a few shared-preference values, and registers this
 * activity as the handler for the fragment's click, permission, long-press and common-phrase
 * callbacks. onCreate picks a header layout from the recommend_doctor preference and the status
 * extra, then registers EventBus, a local broadcast receiver and the NIM and LiveData observers;
 * onDestroy removes them again. Most handlers call a repository, show an XPopup or Dialog and
 * start another screen, and request errors pass the throwable's cause to handleError. The
 * long-press path maps the sender to a role code and the message to a type code before it builds
 * CommonMessageLongPopupView and wires its callbacks.
 */
package com.velderio.valmerio.im;

import android.annotation.SuppressLint;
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
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.velderio.valmerio.bean.IMReceptEntity;
import com.velderio.valmerio.bean.InquiryDetailEntity;
import com.velderio.valmerio.doctor.RefuseReasonActivity;
import com.velderio.valmerio.im.activity.ConsultationInformationOrganizationActivity;
import com.velderio.valmerio.im.adapter.CommonPhrasesListAdapter;
import com.velderio.valmerio.im.adapter.TeamMemberAdapter;
import com.velderio.valmerio.mine.ComplainActivity;
import com.velderio.valmerio.patient.DataArrangementActivity;
import com.velderio.valmerio.patient.InformationActivity;
import com.velderio.valmerio.patient.PatientInformationDetailActivity;
import com.velderio.valmerio.patientmanagement.AssistantDoctorHomePageActivity;
import com.velderio.valmerio.patientmanagement.CommonPhrasesEditActivity;
import com.velderio.valmerio.patientmanagement.EnterPatientFileActivity;
import com.velderio.valmerio.patientmanagement.ShareZalleLiaActivity;
import com.velderio.valmerio.widget.MoveWidgetView;
import com.velderio.valmerio.widget.custompop.CommonMessageLongPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.session.helper.MessageHelper;
import com.netease.nim.uikit.business.session.viewholder.livedata.AudioMessageLiveData;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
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
import java.util.Set;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * The class implements the fragment's callback interfaces, and fragment() hands this activity to
 * the matching listener setters. As a result, the fragment calls back into the methods below for
 * navigation, permission prompts, calls and network work rather than doing that itself.
 */
public class MyP2PActivity extends BaseMessageActivity implements MessageFragment.OnClickAcceptInquiries, MessageFragment.AssistantDoctorRefusalClick, MessageFragment.CallPhoneClickListener,
        MessageFragment.RequestPermissionClickListener, MessageFragment.VideoClickPermissionListener, MessageFragment.AudioPermissionRequestListener, MessageFragment.DataLoadingListener,
        MessageFragment.CallPhonePatientClickListener, MessageFragment.CallPhoneDoctorClickListener, MessageFragment.MessageFeedBackClick, MessageFragment.MessageZalleLiaShareListener,
        MessageFragment.MessageFragmentAvatarClick, MessageFragment.MessageAitFunctionListener, MessageFragment.MessageFragmentMessageLongPressClick, MessageFragment.ImageRequestPermissionClickListener,
        MessageFragment.MessageArrangeClick, MessageFragment.MessageCommonPhrasesClick, MessageFragment.MessageCommonPhrasesEditClick {

    /**
     * Holds the confirm popup built by showConfirmInquiryDialog. That method stores the popup here
     * but does not call show() on it.
     */
    public BasePopupView popupView;
    /**
     * Created in fragment(). Most handlers read it directly or through getMessageFragment(), so
     * they expect fragment() to have run before any callback or event arrives.
     */
    public MessageFragment messageFragment;

    /**
     * ButterKnife-injected back button. Its click only calls finish().
     */
    @BindView(R.id.black)
    public ImageView black;
    /**
     * Header title. onCreate sets it for string status "2", for string status "6" (where it takes
     * the name extra) and for the no-status recommend layout; the recommend_doctor mode leaves it
     * as inflated.
     */
    @BindView(R.id.header_name)
    public TextView headerName;
    /**
     * Step description line. Every branch of onCreate that configures the header writes its own
     * text here.
     */
    @BindView(R.id.tv)
    public TextView tv;
    @BindView(R.id.iv)
    public ImageView iv;
    /**
     * tv2 and tv3 are the two step labels. Depending on the branch, onCreate swaps which one is
     * green and which is grey, or hides both in the recommend_doctor mode and for status "6".
     */
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.tv3)
    public TextView tv3;
    /**
     * Shown for an integer status extra of 1 or 2, hidden for 3 and above, and left as inflated
     * otherwise. A tap opens the end-recommendation confirm dialog.
     */
    @BindView(R.id.end_recommended_bt)
    public Button endRecommendedBt;
    /**
     * Floating widget. A click opens the patient detail screen when there is no recept_id extra,
     * and the data arrangement screen when there is one; both receive the bizId extra.
     */
    @BindView(R.id.float_ll)
    public MoveWidgetView floatLl;
    /**
     * Gets the member count text once loadTeamMembers receives a non-empty team member list.
     */
    @BindView(R.id.team_personnel_tv)
    public TextView teamPersonnelTv;
    /**
     * Made visible only in the recommend_doctor mode. A tap toggles the member panel rl5 and swaps
     * the arrow icon in jiantouIv between its up and down images.
     */
    @BindView(R.id.team_personnel_ll)
    public LinearLayout teamPersonnelLl;
    @BindView(R.id.jiantou_iv)
    public ImageView jiantouIv;
    /**
     * Horizontal member list. setupTeamMemberList sets its adapter and loadBatchInfoList fills it.
     */
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.rl)
    public RelativeLayout rl;
    @BindView(R.id.rl3)
    public RelativeLayout rl3;
    /**
     * rl4 is hidden when hasImage is true or when status is the string "6". It is shown for any
     * other non-empty string status; otherwise it keeps the layout's visibility.
     */
    @BindView(R.id.rl4)
    public RelativeLayout rl4;
    /**
     * Member panel, visible while isPersonnelListCollapsed is false.
     */
    @BindView(R.id.rl5)
    public RelativeLayout rl5;

    /**
     * Set by startCountdown, which creates at most one timer per activity. onDestroy cancels it.
     */
    public CountDownTimer countDownTimer;

    /**
     * In this pattern each date field is followed by a unit character. startTimePicker splits on
     * those characters to recover the numbers, and formatDateTime applies the pattern with the
     * default locale.
     */
    public final static String dateFormatYMDHM = "yyyy年MM月dd日HH时mm分";
    public String extraText;
    /**
     * Rebuilt and shown by startTimePicker each time the consult dialog is confirmed.
     */
    public TimePickerView timePickerView;
    /**
     * Parts of the current date as strings. Each startTimePicker call overwrites them and uses
     * them to build the picker's start calendar.
     */
    public String year, month, day, hour;
    /**
     * Current audio player. playAudio releases the previous player before creating a new one;
     * onDestroy releases it and sets the field to null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Created by setupTeamMemberList and reached through getTeamMemberAdapter() from the
     * batch-info callback.
     */
    public TeamMemberAdapter teamMemberAdapter;
    /**
     * Recreated by each commonPhrasesClickListener call. While it is still null, common-phrase
     * refresh events in onMessageEvent are skipped.
     */
    public CommonPhrasesListAdapter commonPhrasesAdapter;
    /**
     * Comma-joined team member accounts built by loadTeamMembers and sent to getBatchInfo. The
     * first account is written without a leading comma, so members a, b and c give "a,b,c".
     */
    public String teamAccounts = "";

    /**
     * True while the member panel rl5 is hidden. The personnel row's click flips it, and
     * collapseHandler sets it back to true.
     */
    public boolean isPersonnelListCollapsed = true;

    /**
     * True from onResume until onStop, so it stays true while the activity is paused but still
     * visible. showCommandMessage drops notifications while it is false.
     */
    public boolean isResumed = false;

    /**
     * Subscription of the 60-second interval started by startHeartbeat. stopHeartbeat disposes it
     * and sets the field to null.
     */
    public Disposable timerDisposable;

    @Override
    public boolean enableSensor() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_p2;
    }

    @Override
    public void initToolBar() {

    }

    /**
     * The fragment gets the intent's extras bundle plus a session type: Team when the
     * is_team_and_toaccid preference is true, P2P otherwise. A non-empty string status puts the
     * fragment in accept-inquiry mode. If status was stored as an int, as launchWithPatientDetails
     * does, getStringExtra returns null and recommended-doctor mode 1 is set instead.
     */
    @Override
    public MessageFragment fragment() {
        Bundle arguments = getIntent().getExtras();
        if (SpHelper.getInstance().getBoolean("is_team_and_toaccid")) {
            arguments.putSerializable("type", SessionTypeEnum.Team);
        } else {
            arguments.putSerializable("type", SessionTypeEnum.P2P);
        }
        messageFragment = new MessageFragment();
        messageFragment.setArguments(arguments);
        messageFragment.setPatient(getIntent().getStringExtra("patientId"));
        messageFragment.setRequestPermissionClickListener(this);
        messageFragment.setVideoClickPermissionListener(this);
        messageFragment.setAudioPermissionRequestListener(this);
        messageFragment.setMessageZalleLiaShareListener(this);
        messageFragment.setMessageFragmentMessageLongPressClick(this);
        // The medRecordId preference is passed to isHideMedicalRecord only when it is non-empty.
        if (!TextUtils.isEmpty(SpHelper.getInstance().getString("medRecordId"))) {
            messageFragment.isHideMedicalRecord(SpHelper.getInstance().getString("medRecordId"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("status"))) {
            messageFragment.setAcceptInquiriesState(getIntent().getStringExtra("status"));
        } else {
            messageFragment.setRecommendedDoctor(1);
        }
        // Only a non-empty recept_id reaches the fragment; launchWithPatientDetails puts none.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("recept_id"))) {
            messageFragment.setPatientReceptId(getIntent().getStringExtra("recept_id"));
        }
        // doctorAccountId must be a decimal integer string here. For anything else, such as "12a",
        // Integer.valueOf throws a NumberFormatException.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("doctorAccountId"))) {
            messageFragment.setDoctorAccountId(Integer.valueOf(getIntent().getStringExtra("doctorAccountId")));
        }
        messageFragment.setCallPhoneClickListener(this);
        messageFragment.setMessageFeedBackClick(this);
        // bizId and bizScene are read as ints, and a missing extra reads as 0.
        messageFragment.setBizId(getIntent().getIntExtra("bizId", 0), getIntent().getIntExtra("bizScene", 0));
        messageFragment.setClickAcceptInquiries(this);
        messageFragment.setAssistantDoctorRefusalClick(this);
        messageFragment.setDataLoadingListener(this);
        messageFragment.setCallPhonePatientClickListener(this);
        messageFragment.setDoctorClickListener(this);
        messageFragment.setMessageFragmentAvatarClick(this);
        messageFragment.setAitFunctionListener(this);
        messageFragment.setImageRequestPermissionClickListener(this);
        messageFragment.setMessageArrangeClick(this);
        // Tells the fragment which container view id of this layout it occupies.
        messageFragment.setContainerId(R.id.fragment_container);
        messageFragment.setMessageCommonPhrasesClick(this);
        messageFragment.setMessageCommonPhrasesEditClick(this);
        return messageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // After super.onCreate, the activity joins the stack manager. It registers with EventBus
        // only when not already registered, because EventBus throws if the same subscriber
        // registers twice.
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().addActivity(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both LiveData holders are reset to an empty string before registerObservers(true)
        // attaches observers. A LiveData replays its latest value to a new observer, and both
        // observers skip empty strings, so text or audio posted for an earlier screen is not
        // replayed here.
        MessageLiveData.getInstance().setData("");
        AudioMessageLiveData.getInstance().setData("");
        // Listens for the place_an_order action through LocalBroadcastManager. onDestroy
        // unregisters the same receiver instance.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("place_an_order");
        LocalBroadcastManager.getInstance(this).registerReceiver(orderReceiver, intentFilter);
        // Copies bizNo and bizType into preferences, writing 0 when an extra is absent, where code
        // outside this activity can read them.
        SpHelper.getInstance().putInt("bizNo", getIntent().getIntExtra("bizNo", 0));
        SpHelper.getInstance().putInt("bizType", getIntent().getIntExtra("bizType", 0));
        // A non-empty recommend_doctor preference selects the team-personnel header.
        // setConsultationTime writes that preference before it opens the team chat.
        if (!TextUtils.isEmpty(SpHelper.getInstance().getString("recommend_doctor"))) {
            tv.setText("医生助理收集病历");
            iv.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
            teamPersonnelLl.setVisibility(View.VISIBLE);
            // setupTeamMemberList must run before loadTeamMembers. The member callback ends in
            // loadBatchInfoList, which fills the teamMemberAdapter that the setup creates.
            setupTeamMemberList();
            loadTeamMembers();
            teamPersonnelLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expanding shows rl5 and starts a timer thread, while collapsing by hand
                    // hides rl5 at once. Each expansion starts its own thread, so a thread from an
                    // earlier expansion that is still sleeping also sends a collapse message when
                    // it wakes.
                    if (isPersonnelListCollapsed) {
                        rl5.setVisibility(View.VISIBLE);
                        isPersonnelListCollapsed = false;
                        jiantouIv.setImageDrawable(getResources().getDrawable(R.mipmap.personnel_list_up));
                        // Collapse the personnel list again after five seconds
                        Thread backgroundThread = new Thread() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(5000);
                                    // collapseHandler acts only on arg1 1. Sending the message
                                    // through the handler moves the view changes back to the main
                                    // thread, because views are not touched from this worker
                                    // thread.
                                    Message message = new Message();
                                    message.arg1 = 1;
                                    collapseHandler.sendMessage(message);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        backgroundThread.start();
                    } else {
                        rl5.setVisibility(View.GONE);
                        isPersonnelListCollapsed = true;
                        jiantouIv.setImageDrawable(getResources().getDrawable(R.mipmap.jiantou));
                    }
                }
            });
        } else {
            // Reads status as a string. "2" switches the header to information collection with tv3
            // highlighted, and "6" shows the refused state with the step labels, the icon and rl4
            // hidden. Any other non-empty string leaves the layout as inflated.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("status"))) {
                if (getIntent().getStringExtra("status").equals("2")) {
                    headerName.setText("信息收集");
                    tv.setText("收集患者问诊信息");
                    tv3.setTextColor(getResources().getColor(R.color.green_new));
                    tv3.setText("信息收集");
                    tv2.setTextColor(getResources().getColor(R.color.grey_66));
                    tv2.setText("医生咨询");
                } else if (getIntent().getStringExtra("status").equals("6")) {
                    headerName.setText(getIntent().getStringExtra("name"));
                    tv.setText("已拒诊");
                    tv2.setVisibility(View.GONE);
                    tv3.setVisibility(View.GONE);
                    iv.setVisibility(View.GONE);
                    rl4.setVisibility(View.GONE);
                }
            } else {
                // With no string status, as after launchWithPatientDetails, the header shows the
                // recommend-doctor step with tv2 highlighted and tv3 greyed.
                headerName.setText("推荐医生");
                tv.setText("推荐医生给患者");
                tv2.setTextColor(getResources().getColor(R.color.green_new));
                tv2.setText("推荐医生");
                tv3.setTextColor(getResources().getColor(R.color.grey_66));
                tv3.setText("信息填写");
            }
        }
        // Reads status as an int, which only launchWithPatientDetails provides; a string status
        // reads as the default 0. A value of 1 or 2 shows the end button, 3 and above hide it, and
        // 0 leaves its layout visibility.
        if (getIntent().getIntExtra("status", 0) > 0) {
            if (getIntent().getIntExtra("status", 0) < 3) {
                endRecommendedBt.setVisibility(View.VISIBLE);
            } else {
                endRecommendedBt.setVisibility(View.GONE);
            }
        }
        // hasImage true hides rl4 whatever the status. The else branch decides only from a string
        // status.
        if (getIntent().getBooleanExtra("hasImage", false)) {
            rl4.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("status"))) {
                if (getIntent().getStringExtra("status").equals("6")) {
                    rl4.setVisibility(View.GONE);
                } else {
                    rl4.setVisibility(View.VISIBLE);
                }
            }
        }
        black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        floatLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice of screen depends only on whether recept_id is present. Both screens
                // receive the bizId extra, defaulting to 0.
                if (TextUtils.isEmpty(getIntent().getStringExtra("recept_id"))) {
                    PatientInformationDetailActivity.launch(MyP2PActivity.this, getIntent().getIntExtra("bizId", 0));
                } else {
                    DataArrangementActivity.start(MyP2PActivity.this, getIntent().getIntExtra("bizId", 0), false);
                }
            }
        });
        endRecommendedBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndRecommendDialog();
            }
        });
        // The online-state display and all observers are keyed on sessionId, which the base
        // activity holds. The registerObservers(true) call here is paired with
        // registerObservers(false) in onDestroy.
        displayOnlineState();
        registerObservers(true);
        // Sets a white status bar with dark icons and lays the content out below it.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
        showConfirmInquiryDialog();
    }

    /**
     * Builds a confirm popup whose confirm button calls onInquiryConfirmedHook. The popup has no
     * cancel listener, and the last argument is false.
     */
    public final void showConfirmInquiryDialog() {
        popupView = new XPopup.Builder(MyP2PActivity.this)
                .asConfirm("", "请确认是否已经与患者沟通，可结束本次问诊\n\n",
                        "还未确认", "已确认", new OnConfirmListener() {

                            @Override
                            public void onConfirm() {
                                onInquiryConfirmedHook();
                            }
                        }, null, false);
    }

    /**
     * EventBus delivers these on the main thread, and codes not listed here are ignored.
     * REFRESH_CHAT notifies the fragment only when the event data equals this screen's sessionId,
     * so refreshes meant for other sessions are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getCode() == ResultCodes.HIDE_MEDICAL_RECORD) {
            if (messageFragment != null) {
                messageFragment.hideMedicalRecord();
            }
        } else if (event.getCode() == ResultCodes.HIDE_CHAT_TOOLS) {
            messageFragment.ChatToolsHide();
        } else if (event.getCode() == ResultCodes.CLOSE_CHAT) {
            finish();
        } else if (event.getCode() == ResultCodes.REFRESH_CHAT) {
            if (sessionId.equals(event.getData())) {
                messageFragment.setNotify();
            }
        } else if (event.getCode() == ResultCodes.COMMON_PHRASES_ADDED || event.getCode() == ResultCodes.COMMON_PHRASES_EDITED) {
            if (commonPhrasesAdapter != null) {
                DoctorRepository.getInstance().getCommonPhrasesList(1).subscribe(new Consumer<List<CommonPhrasesListEntity>>() {
                    @Override
                    public void accept(List<CommonPhrasesListEntity> commonPhrasesListEntities) throws Exception {
                        if (commonPhrasesListEntities != null && commonPhrasesListEntities.size() > 0) {
                            getCommonPhrasesAdapter().setNewData(commonPhrasesListEntities);
                            getCommonPhrasesAdapter().notifyDataSetChanged();
                        } else {
                            getCommonPhrasesAdapter().setNewData(null);
                            View commonPhrasesEmptyView = LayoutInflater.from(MyP2PActivity.this).inflate(R.layout.common_phrases_null_data_layout, null);
                            getCommonPhrasesAdapter().setEmptyView(commonPhrasesEmptyView);
                            getCommonPhrasesAdapter().notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Passes the cause rather than the throwable itself, because handleError
                        // reads the server code from the cause's message.
                        handleError(throwable.getCause());
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases what onCreate and later actions set up: the countdown, the media player, the
        // EventBus registration, the local receiver, and the NIM and LiveData observers. The
        // player field is set to null, so getMediaPlayer returns null afterwards. Finally the
        // class is removed from the activity stack.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(orderReceiver);
        registerObservers(false);
        ActivityStackManager.getInstance().removeActivity(MyP2PActivity.class);
    }

    /**
     * Registered for place_an_order in onCreate, and it checks the action again before doing
     * anything.
     */
    public BroadcastReceiver orderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("place_an_order".equals(intent.getAction())) {
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isResumed = false;
    }

    public final void displayOnlineState() {
        // Returns at once when the UI kit has online state disabled. Otherwise it asks the
        // online-state provider for the detail display of this session's account.
        if (!NimUIKitImpl.enableOnlineState()) {
            return;
        }
        NimUIKitImpl.getOnlineStateContentProvider().getDetailDisplay(sessionId);
    }

    /**
     * This no-argument Handler is created during field initialisation on the main thread, so its
     * messages are handled there. Only arg1 1 collapses the member panel, matching the message the
     * personnel row's timer thread sends.
     */
    public Handler collapseHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == 1) {
                rl5.setVisibility(View.GONE);
                isPersonnelListCollapsed = true;
                jiantouIv.setImageDrawable(getResources().getDrawable(R.mipmap.jiantou));
            }
        }
    };

    public final void startHeartbeat() {
        // Disposes any running interval first, so repeated calls keep a single subscription. The
        // interval runs on the io scheduler and delivers on the main thread. Its first tick comes
        // after 60 seconds, not at once, and errors are only printed.
        stopHeartbeat();
        timerDisposable = Observable.interval(60, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    public void stopHeartbeat() {
        // Does nothing when no heartbeat is running. Setting the field to null leaves the next
        // startHeartbeat with nothing left to dispose.
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    public OnlineStateChangeObserver onlineStateChangeObserver = new OnlineStateChangeObserver() {
        @Override
        public void onlineStateChange(Set<String> accounts) {
            // Refreshes the online-state display only when the changed account set contains this
            // session's id.
            if (!accounts.contains(sessionId)) {
                return;
            }
            displayOnlineState();
        }
    };

    public Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification notification) {
            // Only notifications for this session with session type P2P pass. When the fragment
            // was opened as a Team session, no notification passes this check.
            if (!getSessionIdForNotification().equals(notification.getSessionId())
                    || notification.getSessionType() != SessionTypeEnum.P2P) {
                return;
            }
            showCommandMessage(notification);
        }
    };

    private String getSessionIdForNotification() {
        return sessionId;
    }

    public void showCommandMessage(CustomNotification message) {
        // Returns silently while the activity is not resumed. Content is parsed with fastjson: id
        // 1 shows a long typing toast, and any other id shows the raw content. A missing id reads
        // as 0 through getIntValue. Null or malformed content throws inside the try and is
        // swallowed, so nothing is shown.
        if (!isResumed) {
            return;
        }
        String content = message.getContent();
        try {
            JSONObject json = JSON.parseObject(content);
            int id = json.getIntValue("id");
            if (id == 1) {
                ToastHelper.showToastLong(this, "对方正在输入...");
            } else {
                ToastHelper.showToast(this, "command: " + content);
            }
        } catch (Exception e) {

        }
    }

    public Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void onEvent(List<IMMessage> messages) {
            // Several messages of one session may arrive together; the later one wins
            Map<String, IMMessage> msgMap = messages.stream().collect(Collectors.toMap(IMMessage::getSessionId, e -> e, (first, second) -> second));
            // Example: a batch [s1:m1, s2:m2, s1:m3] maps s1 to m3 and s2 to m2. Only the latest
            // message of this session is considered.
            IMMessage imMessage = msgMap.get(getSessionIdForMessage());
            if (imMessage != null) {
                // Only an incoming message is reported as read, with its time and server id turned
                // into a string. Outgoing messages and other sessions' messages send no request.
                if (imMessage.getDirect() == MsgDirectionEnum.In) {
                    app.chat.DoctorRepository.getInstance().markMessageRead(imMessage.getTime(), String.valueOf(imMessage.getServerId())).subscribe(new Consumer<DataBean>() {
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
        }
    };

    private String getSessionIdForMessage() {
        return sessionId;
    }

    public UserInfoObserver userInfoObserver = new UserInfoObserver() {
        @Override
        public void onUserInfoChanged(List<String> accounts) {
            // Checks whether the changed accounts include this session's id.
            if (accounts.contains(getSessionIdForUserInfo())) {
            }
        }
    };

    private String getSessionIdForUserInfo() {
        return sessionId;
    }

    public androidx.lifecycle.Observer<String> appendTextObserver = new androidx.lifecycle.Observer<String>() {
        @Override
        public void onChanged(String s) {
            // Appends a non-empty string posted to MessageLiveData to the fragment's input box.
            // Empty strings, such as the reset value written in onCreate, are skipped.
            if (!TextUtils.isEmpty(s)) {
                getMessageFragment().setMessageEditTextAppend(s);
            }
        }
    };

    public androidx.lifecycle.Observer<String> audioPlayObserver = new androidx.lifecycle.Observer<String>() {
        @Override
        public void onChanged(String s) {
            // Toggles playback for a non-empty URL from AudioMessageLiveData. If a player exists
            // and is playing, it is stopped and nothing new starts; otherwise playAudio plays the
            // given URL. So any URL posted while audio plays only stops the current audio.
            if (!TextUtils.isEmpty(s)) {
                if (getMediaPlayer() != null) {
                    if (getMediaPlayer().isPlaying()) {
                        getMediaPlayer().stop();
                    } else {
                        playAudio(s);
                    }
                } else {
                    playAudio(s);
                }
            }
        }
    };

    /**
     * Registers or removes all observers in one method, so onCreate and onDestroy stay symmetric.
     * The online-state listener is touched only when online state is enabled.
     */
    public final void registerObservers(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, register);
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, register);
        if (NimUIKit.enableOnlineState()) {
            NimUIKit.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(onlineStateChangeObserver, register);
        }
        // The LiveData observers are bound to this activity's lifecycle on register and removed
        // explicitly on unregister.
        if (register) {
            MessageLiveData.getInstance().observe(this, appendTextObserver);
            AudioMessageLiveData.getInstance().observe(this, audioPlayObserver);
        } else {
            MessageLiveData.getInstance().removeObserver(appendTextObserver);
            AudioMessageLiveData.getInstance().removeObserver(audioPlayObserver);
        }
    }


    /**
     * Puts status, doctorAccountId and recept_id as strings, which fragment(), onCreate and the
     * recept-based handlers read with getStringExtra. The Integer and Boolean arguments resolve to
     * the Serializable putExtra overload, so the boxed objects are stored. getIntExtra and
     * getBooleanExtra still read them, and a null argument reads back as the default.
     */
    public static void launchWithReceptDetails(Context context, String account, String patientName, Boolean hasImage, String patientId,
                                               String status, String doctorAccountId, String receptId, Integer bizScene, Integer bizId, Integer bizNo, Integer bizType) {
        final Intent intent = new Intent();
        intent.putExtra("account", account);
        intent.putExtra("name", patientName);
        intent.putExtra("hasImage", hasImage);
        intent.putExtra("patientId", patientId);
        intent.putExtra("bizId", bizId);
        intent.putExtra("bizScene", bizScene);
        intent.putExtra("status", status);
        intent.putExtra("doctorAccountId", doctorAccountId);
        intent.putExtra("recept_id", receptId);
        intent.putExtra("bizNo", bizNo);
        intent.putExtra("bizType", bizType);
        intent.setClass(context, MyP2PActivity.class);
        context.startActivity(intent);
    }

    /**
     * Unlike launchWithReceptDetails, this puts status as an Integer and no recept_id or
     * doctorAccountId. fragment() therefore sets recommended-doctor mode, and only onCreate's
     * integer status check sees the value.
     */
    public static void launchWithPatientDetails(Context context, String account, String patientName, Boolean hasImage, String patientId,
                                                Integer bizId, Integer bizScene, Integer bizNo, Integer bizType, Integer status) {
        final Intent intent = new Intent();
        intent.putExtra("account", account);
        intent.putExtra("name", patientName);
        intent.putExtra("hasImage", hasImage);
        intent.putExtra("patientId", patientId);
        intent.putExtra("bizId", bizId);
        intent.putExtra("bizScene", bizScene);
        intent.putExtra("bizNo", bizNo);
        intent.putExtra("bizType", bizType);
        intent.putExtra("status", status);
        intent.setClass(context, MyP2PActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void MessageArrangeClickListener() {
        // Returns without navigating when NetworkUtils reports no network.
        if (!NetworkUtils.checkAvailable()) {
            return;
        }
        ConsultationInformationOrganizationActivity.start(MyP2PActivity.this);
    }

    @Override
    public void RefusalAcceptClick() {
        // Parses recept_id with Integer.valueOf. A launch without it, or with a non-numeric value,
        // makes valueOf throw a NumberFormatException.
        RefuseReasonActivity.start(MyP2PActivity.this, Integer.valueOf(getIntent().getStringExtra("recept_id")));
    }

    @Override
    public void AcceptInquiries() {
        showConsultDialog();
    }

    public final void showConsultDialog() {
        // Confirming hides the soft keyboard through the window's input mode and then opens the
        // reception time picker.
        new XPopup.Builder(this).asConfirm("", "为了方便话医生问诊，接诊之前，请先整理患者的问诊信息，是否确认已经整理完成患者问诊信息？\n", "还未整理完成",
                Html.fromHtml("<font color='#0FC285'>已整理完成</font>"), new OnConfirmListener() {

                    @Override
                    public void onConfirm() {
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                        startTimePicker();
                    }
                }, null, false).show();
    }

    public final void showEndRecommendDialog() {
        // Confirming sends recommendEnd with the bizId extra, 0 when absent.
        new XPopup.Builder(MyP2PActivity.this).asConfirm("", "是否确认已与患者沟通，可结束本次推荐", "取消", "确认",
                new OnConfirmListener() {

                    @Override
                    public void onConfirm() {

                        DoctorRepository.getInstance().recommendEnd(getIntent().getIntExtra("bizId", 0)).subscribe(new Consumer<DataBean>() {
                            @Override
                            public void accept(DataBean dataBean) throws Exception {
                                // Only a non-null result with isResult() true posts END_RECOMMEND
                                // and finishes. A false result leaves the screen open with no
                                // message, and errors go to handleError.
                                if (dataBean != null && dataBean.isResult()) {
                                    NetworkUtils.postEvent(ResultCodes.END_RECOMMEND);
                                    finish();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                handleError(throwable.getCause());
                            }
                        });
                    }
                }, null, false).show();
    }

    public final void startTimePicker() {
        // Splits the formatted current time on the unit characters into year, month, day, hour and
        // minute strings. For a value Y年M月D日H时m分, the split on 年 gives Y and the rest, and each
        // further split takes off the next field.
        Calendar selectedDate = Calendar.getInstance();
        Date date = new Date(System.currentTimeMillis());
        String[] str = formatDateTime(date).split("年");
        year = str[0];
        str = str[1].split("月");
        month = str[0];
        str = str[1].split("日");
        day = str[0];
        str = str[1].split("时");
        hour = str[0];
        str = str[1].split("分");
        String minutes = str[0];
        Calendar start = Calendar.getInstance();
        // Calendar months are zero-based, hence month - 1. set leaves the current seconds and
        // milliseconds in place, so the range starts at the present moment.
        start.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(day), Integer.valueOf(hour), Integer.valueOf(minutes));
        Calendar end = Calendar.getInstance();
        // Month index 11 is December, so the range ends at 23:59 on the last day of the following year.
        end.set(Integer.valueOf(year) + 1, 11, 31, 23, 59);
        timePickerView = new TimePickerBuilder(MyP2PActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // The picker's type array turns off the seconds column. A choice earlier than the
                // moment of confirming shows a toast and returns without setting a time.
                if (date.getTime() < System.currentTimeMillis()) {
                    ToastUtils.show(MyP2PActivity.this, "您不可选择小于当前的时间", Toast.LENGTH_SHORT);
                    return;
                } else {
                    setConsultationTime(date);
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setDate(selectedDate)
                .setRangeDate(start, end)
                .setTitleText("设置接诊时间")
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date, View view) {

                    }
                })
                .build();
        timePickerView.show();
    }

    @SuppressLint("NewApi")
    public static String formatDateTime(Date datetime) {
        // A new SimpleDateFormat is built on each call, so no formatter instance is shared between
        // callers.
        final SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatYMDHM, Locale.getDefault());
        return dateFormat.format(datetime);
    }

    public final void setConsultationTime(Date date) {
        // Rounds the chosen time down to a whole minute. For example, 125,000 ms becomes 125,000 /
        // 60,000 * 60,000 = 120,000 ms, because the long division drops the remainder. recept_id
        // must parse as an integer.
        DoctorRepository.getInstance().getRecept(date.getTime() / (60 * 1000) * (60 * 1000), Integer.valueOf(getIntent().getStringExtra("recept_id"))).subscribe(new Consumer<IMReceptEntity>() {
            @Override
            public void accept(IMReceptEntity imReceptEntity) throws Exception {
                // Read by the next onCreate of this screen, where a non-empty value selects the
                // team-personnel header.
                SpHelper.getInstance().putString("recommend_doctor", imReceptEntity.getRecommendDoctorYxAccid());
                // Runs asynchronously, so its callback can fire after this activity has finished
                // further down.
                NIMClient.getService(MsgService.class).queryUnreadMessageList(imReceptEntity.getYxChatVo().getTeamId(), SessionTypeEnum.Team).setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> imMessages) {
                        if (imMessages != null && imMessages.size() > 0) {
                            // Marks read using the time and server id of the last element in the
                            // returned unread list. An empty or null list sends nothing.
                            app.chat.DoctorRepository.getInstance().markMessageRead(imMessages.get(imMessages.size() - 1).getTime(), String.valueOf(imMessages.get(imMessages.size() - 1).getServerId()))
                                    .subscribe(new Consumer<DataBean>() {
                                        @Override
                                        public void accept(DataBean dataBean) throws Exception {
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            handleError(throwable.getCause());
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
                // Passes the team id, the patient and doctor account ids as strings, the recept id
                // in two places, the start seconds narrowed with intValue(), and the literal
                // values as they stand.
                MyTeamMessageActivity.start(MyP2PActivity.this, imReceptEntity.getYxChatVo().getTeamId(), String.valueOf(imReceptEntity.getPatientId()),
                        String.valueOf(imReceptEntity.getDoctorAccountId()), imReceptEntity.getReceptId(), 4
                        , imReceptEntity.getYxChatVo().getFormUid(), imReceptEntity.getStartSecend().intValue(), imReceptEntity.getReceptId(), 100, 3,
                        imReceptEntity.getRecommendDoctorYxAccid());
                // The event is posted before finish(), so subscribers learn of the started
                // reception while this screen is still on the stack.
                NetworkUtils.postEvent(ResultCodes.RECEPTION_STARTED);
                finish();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable.getCause());
            }
        });

    }

    public final void setupTeamMemberList() {
        // Horizontal layout whose adapter starts with no data. loadBatchInfoList fills it later.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        teamMemberAdapter = new TeamMemberAdapter(R.layout.item_team_member_layout, null);
        recyclerView.setAdapter(teamMemberAdapter);
    }

    public final void loadTeamMembers() {
        // Fetches the members of the team whose id is sessionId. The success flag is not checked:
        // any non-empty result sets the count text, appends each account to teamAccounts and loads
        // their batch info. A null or empty result changes nothing.
        NimUIKit.getTeamProvider().fetchTeamMemberList(sessionId, new SimpleCallback<List<TeamMember>>() {
            @Override
            public void onResult(boolean success, List<TeamMember> result, int code) {
                if (result != null && result.size() > 0) {
                    teamPersonnelTv.setText("参与人员：共" + result.size() + "人");
                    List<String> accounts = new ArrayList<>();
                    for (TeamMember teamMember : result) {
                        accounts.add(teamMember.getAccount());
                        if (TextUtils.isEmpty(teamAccounts)) {
                            teamAccounts = teamMember.getAccount();
                        } else {
                            teamAccounts = teamAccounts + "," + teamMember.getAccount();
                        }
                    }
                    loadBatchInfoList();
                }
            }
        });
    }

    public final void loadBatchInfoList() {
        // Sends an empty first argument and the comma-joined accounts. The returned list is
        // reversed in place before display, so a result [x, y, z] shows as z, y, x. A null result
        // leaves the adapter's current data.
        DoctorRepository.getInstance().getBatchInfo("", teamAccounts).subscribe(new Consumer<List<BatchInfoEntity>>() {
            @Override
            public void accept(List<BatchInfoEntity> batchInfoEntities) throws Exception {
                if (batchInfoEntities != null) {
                    Collections.reverse(batchInfoEntities);
                    getTeamMemberAdapter().setNewData(batchInfoEntities);
                    getTeamMemberAdapter().notifyDataSetChanged();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable.getCause());
            }
        });
    }

    @Override
    public void avatarClickListener(IMMessage message) {
        // Returns without acting when offline.
        if (!NetworkUtils.checkAvailable()) {
            return;
        }
        // A message from the logged-in account resolves that account's numeric id and opens the
        // assistant doctor home page. Any other sender opens the patient information screen for
        // the patientId extra, whoever the sender is.
        if (message.getFromAccount().equals(NimUIKit.getAccount())) {
            DoctorRepository.getInstance().getUserAccountIdByAccid(message.getFromAccount()).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    AssistantDoctorHomePageActivity.start(MyP2PActivity.this, integer);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    handleError(throwable.getCause());
                }
            });
        } else {
            InformationActivity.launch(this, getIntent().getStringExtra("patientId"), "");
        }

    }

    @Override
    public void aitFunctionListener() {
    }

    public final void startCountdown(int remainingSeconds) {
        // Returns while a timer exists, so only the first call sets the duration.
        if (countDownTimer != null) {
            return;
        }
        // remainingSeconds * 1000 is computed in int before widening to long, so values above
        // 2,147,483 seconds overflow. Ticks come once per second.
        countDownTimer = new CountDownTimer(remainingSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time by subtracting the larger units. Example: 90,061,000
                // ms gives 1 day, then 25 - 24 = 1 hour, 1501 - 1440 - 60 = 1 minute, and 90061 -
                // 86400 - 3600 - 60 = 1 second.
                long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) - (days * 24);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - ((days * 24 * 60) + hours * 60);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - ((days * 24 * 60 * 60) + (hours * 60 * 60) + (minutes * 60));
            }

            @Override
            public void onFinish() {
                // The timer is cancelled and the activity finishes when the countdown reaches
                // zero.
                if (getCountDownTimer() != null) {
                    getCountDownTimer().cancel();
                }
                finish();
            }
        }.start();
    }

    /**
     * These static entry points forward to the instance methods. The long-press callback uses
     * showMessageLongPressMenu, and the withdraw callback uses withdrawMessage.
     */
    public static void requestCallPhoneAgain(MyP2PActivity activity) {
        activity.requestCallPhonePermission();
    }

    public static void startTimePicker(MyP2PActivity activity) {
        activity.startTimePicker();
    }

    public static void setConsultationTime(MyP2PActivity activity, Date date) {
        activity.setConsultationTime(date);
    }

    public static void showMessageLongPressMenu(MyP2PActivity activity, View clickView, RecyclerView rv, int position, IMMessage message, Boolean isCollection) {
        activity.buildMessageLongPressMenu(clickView, rv, position, message, isCollection);
    }

    public static void withdrawMessage(MyP2PActivity activity, IMMessage message) {
        activity.showWithdrawDialog(message);
    }

    private static void onCameraPermissionError(Throwable throwable) throws Exception {
    }

    private static void onPhonePermissionError(Throwable throwable) throws Exception {
    }

    private static void handleCameraPermissionResult(Permission permissionEvent) throws Exception {
        String permission = permissionEvent.name;
    }

    public final void requestCameraAndStoragePermissions() {
        RxPermissions permissionRequester = new RxPermissions(this);
        // Saves the request time first; checkMediaPermissions compares it against its 48-hour
        // window. requestEach emits one Permission result per requested name, and each goes to
        // handleCameraPermissionResult.
        SpHelper.getInstance().putLong("camera_and_read_external_storage_time", System.currentTimeMillis());
        permissionRequester
                .requestEach("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")
                .subscribe(permissionEvent -> handleCameraPermissionResult(permissionEvent), throwable -> onCameraPermissionError(throwable));
    }

    @Override
    public void onClickRequestPermission() {
        checkMediaPermissions();
    }

    @Override
    public void onVideoPermissionRequest() {
        checkMediaPermissions();
    }

    public final void checkMediaPermissions() {
        // -1 is PackageManager.PERMISSION_DENIED. Nothing happens when storage, camera and
        // recording are all granted.
        boolean beStore = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == -1;
        boolean beTakePic = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == -1;
        boolean beRecord = ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == -1;
        // If any of the three is denied, a request within the last 172,800,000 ms (48 × 60 × 60 ×
        // 1000, which fits in an int) opens the app's settings screen instead of asking again. A
        // missing settings activity is caught and printed.
        if (beStore | beTakePic | beRecord) {
            long beforeTime = SpHelper.getInstance().getLong("camera_and_read_external_storage_time");
            // Asked within the last 48 hours: send the user to the app settings instead
            if ((System.currentTimeMillis() - beforeTime) < 48 * 60 * 60 * 1000) {
                ToastUtils.showNotice(this, "请前往权限管理打开相机、存储及录音权限", 0);
                Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", AppUtils.getPackageName(this), null));
                try {
                    this.startActivity(localIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                requestCameraAndStoragePermissions();
            }
        }
    }

    /**
     * RxPermissions instance for the record-audio request, replaced on each
     * requestRecordAudioPermission call.
     */
    public RxPermissions audioPermissions;

    @Override
    public void onAudioPermissionClick() {
        // Acts only while RECORD_AUDIO is denied. It uses the record_audio_time preference, a
        // window separate from the camera-and-storage one.
        if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == -1) {
            long beforeTime = SpHelper.getInstance().getLong("record_audio_time");
            // Asked within the last 48 hours: send the user to the app settings instead
            if ((System.currentTimeMillis() - beforeTime) < 48 * 60 * 60 * 1000) {
                ToastUtils.showNotice(this, "请前往权限管理打开录音权限", 0);
                Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", AppUtils.getPackageName(this), null));
                try {
                    this.startActivity(localIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                requestRecordAudioPermission();
            }
        }
    }

    public final void requestRecordAudioPermission() {
        audioPermissions = new RxPermissions(this);
        // Stores record_audio_time before asking, so onAudioPermissionClick can tell a recent
        // request from an old one.
        SpHelper.getInstance().putLong("record_audio_time", System.currentTimeMillis());
        audioPermissions
                .requestEach("android.permission.RECORD_AUDIO")
                .subscribe(permissionEvent -> handleRecordAudioResult(permissionEvent), throwable -> onAudioPermissionError(throwable));
    }

    private static void onAudioPermissionError(Throwable throwable) throws Exception {
    }

    private static void handleRecordAudioResult(Permission permissionEvent) throws Exception {
        String permission = permissionEvent.name;
    }

    @Override
    public void dataLoadingListener() {
        // Posts SCROLL_POSITION with the stored scrolled_position turned into a string.
        NetworkUtils.postEventWithData(ResultCodes.SCROLL_POSITION, String.valueOf(SpHelper.getInstance().getInt("scrolled_position")));
    }

    @Override
    public void onCallDoctorPhoneClickListener() {
        // Type 3 makes showCallPhoneDialog label the callee as the doctor, and type 4 in
        // onCallPatientPhoneClick labels the patient.
        requestCallPhoneEntity(3);
    }

    @Override
    public void onCallPatientPhoneClick() {
        requestCallPhoneEntity(4);
    }

    @Override
    public void CallPhoneClick() {
        // Binds a call number with bizId, bizScene, the patientId extra parsed as an integer, and
        // the literal 2. On success the dialog opens with type 1, which gets no callee label.
        doctor.api.DoctorRepository.getInstance().bindCallPhone(getIntent().getIntExtra("bizId", 0), getIntent().getIntExtra("bizScene", 0), Integer.valueOf(getIntent().getStringExtra("patientId")), 2).subscribe(new Consumer<CallPhoneEntity>() {
            @Override
            public void accept(CallPhoneEntity callPhoneEntity) throws Exception {
                showCallPhoneDialog(callPhoneEntity, 1);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A cause message of 50000 shows the outer throwable's message as a toast. Other
                // errors go to handleError.
                if (throwable.getCause().getMessage().equals("50000")) {
                    ToastUtils.show(MyP2PActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT);
                } else {
                    handleError(throwable.getCause());
                }
            }
        });
    }

    public final void requestCallPhoneEntity(Integer type) {
        // Binds a virtual number for the bizId extra and the given type, and shows it with the
        // same type. The error branch matches CallPhoneClick.
        app.chat.DoctorRepository.getInstance().bindVirtualPhone(getIntent().getIntExtra("bizId", 0), type).subscribe(new Consumer<CallPhoneEntity>() {
            @Override
            public void accept(CallPhoneEntity callPhoneEntity) throws Exception {
                showCallPhoneDialog(callPhoneEntity, type);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable.getCause().getMessage().equals("50000")) {
                    ToastUtils.show(MyP2PActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT);
                } else {
                    handleError(throwable.getCause());
                }
            }
        });

    }

    /**
     * Takes the cause of a request error, which carries the server code; a network error has none.
     * Codes 3000 and 3001 clear the stored token and login flag and
     * open the login screen through an implicit intent; 3002, 50001 and any other message cause no
     * action.
     */
    public void handleError(Throwable throwable) {
        // A null cause gives a null code, which matches none of the branches.
        String code = throwable == null ? null : throwable.getMessage();
        if ("3000".equals(code) | "3001".equals(code)) {
            ToastUtils.show(this, "您的登陆状态已过期，请重新登录", Toast.LENGTH_SHORT);
            SpHelper.getInstance().remove("user_token");
            SpHelper.getInstance().remove("user_login");
            // The action, default category and MIME type must all match a declared intent filter.
            // With no match, startActivity throws ActivityNotFoundException.
            Intent intent = new Intent();
            intent.setAction("com.velderio.valmerio.login.LoginActivity");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setType("vnd.android.cursor.dir/vnd.google.note");
            startActivity(intent);
        } else if ("3002".equals(code)) {
        } else if ("50001".equals(code)) {


        }
    }

    /**
     * Stores the outcome under is_call_phone_permission, true only when permissionEvent.granted is set.
     */
    private static void savePhonePermissionResult(Permission permissionEvent) throws Exception {

        if (!permissionEvent.granted) {

            SpHelper.getInstance().putBoolean("is_call_phone_permission", false);
        } else {
            SpHelper.getInstance().putBoolean("is_call_phone_permission", true);
        }
    }

    public final void requestCallPhonePermission() {
        RxPermissions phonePermissionRequester = new RxPermissions(this);
        // Stores call_phone_time before asking, for the call button's 48-hour window.
        SpHelper.getInstance().putLong("call_phone_time", System.currentTimeMillis());
        // Each of the two results overwrites is_call_phone_permission, so the one emitted last
        // decides the stored value. For example, CALL_PHONE granted with ANSWER_PHONE_CALLS denied
        // stores false if the denial comes last.
        phonePermissionRequester
                .requestEach("android.permission.CALL_PHONE", "android.permission.ANSWER_PHONE_CALLS")
                .subscribe(permissionEvent -> savePhonePermissionResult(permissionEvent), throwable -> onPhonePermissionError(throwable));
    }

    public final void showCallPhoneDialog(CallPhoneEntity callPhoneEntity, int type) {
        View view = LayoutInflater.from(this).inflate(R.layout.call_phone_tips_popup_layout, null);
        TextView tvTitle = view.findViewById(R.id.popup_tips_tv);
        TextView patientPhoneTv = view.findViewById(R.id.patient_phone_tv);
        Button callPhoneBt = view.findViewById(R.id.call_phone_bt);
        TextView mCancelButton = view.findViewById(R.id.phone_cancel_tv);
        // Bottom-anchored, full-width dialog that neither back press nor outside taps close.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window w = dialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        w.setAttributes(lp);
        String doctorOrPatient = "";
        // Type 4 names the patient, 3 the doctor, and any other type leaves the label empty.
        if (type == 4) {
            doctorOrPatient = "患者";
        } else if (type == 3) {
            doctorOrPatient = "医生";
        }
        // The masked number keeps characters 0 to 2 and 7 to 10 of secretA, so characters d0 to
        // d10 show as d0d1d2****d7d8d9d10. secretA needs at least 11 characters, or substring
        // throws.
        tvTitle.setText(Html.fromHtml("请使用您登录的手机号<font color='#0FC285'>" + callPhoneEntity.getSecretA().substring(0, 3) + "****"
                + callPhoneEntity.getSecretA().substring(7, 11) + "</font>进行拨打，否则会打不通" + doctorOrPatient + "电话，我们将绝对保证您的隐私，" +
                "不会对外展示您的手机号码，下方展示的为" + doctorOrPatient + "的虚拟号码"));
        patientPhoneTv.setText("+86  " + callPhoneEntity.getSecretNo());
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel unbinds the number first. The dialog closes only when the unbind result
                // is true, so a false result leaves it open.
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
            }
        });
            callPhoneBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without CALL_PHONE, a request within the last 48 hours opens the app
                    // settings, and an older one asks again; the dialog stays open either way.
                    // With the permission, ACTION_CALL dials the virtual number directly and the
                    // dialog closes.
                    if (ContextCompat.checkSelfPermission(MyP2PActivity.this, "android.permission.CALL_PHONE") == -1) {
                        long beforeTime = SpHelper.getInstance().getLong("call_phone_time");
                        // Asked within the last 48 hours: send the user to the app settings instead
                        if ((System.currentTimeMillis() - beforeTime) < 48 * 60 * 60 * 1000) {
                            ToastUtils.showNotice(MyP2PActivity.this, "请前往权限管理打开拨打电话权限", 0);
                            Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            localIntent.setData(Uri.fromParts("package", AppUtils.getPackageName(MyP2PActivity.this), null));
                            try {
                                MyP2PActivity.this.startActivity(localIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            requestCallPhonePermission();
                        }
                    } else {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + callPhoneEntity.getSecretNo());
                        intent.setData(data);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }
            });
        dialog.show();
    }

    public final void openInquiryChat(Integer receptId) {
        // Fetches the inquiry, stores the patient's chat account id and name in preferences, and
        // opens the receive screen with the inquiry's values and the literals as they stand. It
        // then posts RECEPTION_STARTED. Unlike setConsultationTime, it does not finish this
        // activity, and a null detail does nothing.
        DoctorRepository.getInstance().getInquiryDetail(receptId).subscribe(new Consumer<InquiryDetailEntity>() {
            @Override
            public void accept(InquiryDetailEntity inquiryDetailEntity) throws Exception {
                if (inquiryDetailEntity != null) {
                    SpHelper.getInstance().putString("patient_yx_account_id", inquiryDetailEntity.getYxChatVo().getPatientYXAccId());
                    SpHelper.getInstance().putString("patient_yx_name", inquiryDetailEntity.getPatientName());
                    MyP2PReceiveActivity.start(MyP2PActivity.this, inquiryDetailEntity.getYxChatVo().getTeamId(),
                            inquiryDetailEntity.getPatientName(), inquiryDetailEntity.getHasImage(), String.valueOf(inquiryDetailEntity.getPatientId()),
                            String.valueOf(inquiryDetailEntity.getStatus()), String.valueOf(inquiryDetailEntity.getDoctorAccountId()),
                            String.valueOf(inquiryDetailEntity.getReceptId()), 2, inquiryDetailEntity.getReceptId(), inquiryDetailEntity.getReceptId(), 100);
                    NetworkUtils.postEvent(ResultCodes.RECEPTION_STARTED);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable.getCause());
            }
        });
    }

    @Override
    public void ImageClickListener() {
    }

    public final void onInquiryConfirmedHook() {
    }

    @Override
    public void messageFeedBackClickListener() {
        if (!NetworkUtils.checkAvailable()) {
            return;
        }
        // Opens the complaint screen with the bizNo extra, 0 when absent, after the network check.
        ComplainActivity.launch(this, getIntent().getIntExtra("bizNo", 0));
    }

    @Override
    public void messageLongPressClickListener(View containerView, View contentView, IMMessage message, RecyclerView recyclerView, int adapterPosition) {
        // Asks the server first and passes the answer on as isCollection: true only for a non-null
        // result with isResult() true. A failed request shows no menu.
        DoctorRepository.getInstance().getSessionReferenceHidden().subscribe(new Consumer<DataBean>() {
            @Override
            public void accept(DataBean dataBean) throws Exception {
                if (dataBean != null && dataBean.isResult()) {
                    showMessageLongPressMenu(MyP2PActivity.this, containerView, recyclerView, adapterPosition, message, true);
                } else {
                    showMessageLongPressMenu(MyP2PActivity.this, containerView, recyclerView, adapterPosition, message, false);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    @Override
    public void messageZalleLiaShareListener() {
        if (!NetworkUtils.checkAvailable()) {
            return;
        }
        // Opens the share screen with an empty first argument, the literal 3 and the bizId extra,
        // after the network check.
        ShareZalleLiaActivity.start(this, "", 3, getIntent().getIntExtra("bizId", 0));
    }

    public final void buildMessageLongPressMenu(View clickView, RecyclerView rv, int position, IMMessage message, Boolean isCollection) {
        // Hides the fragment's layout, then picks a role code for the sender and a type code for
        // the message before building the popup. roleCode starts at 3 and messageType at 0.
        messageFragment.MessageHideLayout();
        int roleCode = 3;
        LinearLayoutManager manageLayoutManager = (LinearLayoutManager) rv.getLayoutManager();
        // Null when the row at position is not laid out. It is read only for text messages.
        View currentPosition = manageLayoutManager.findViewByPosition(position);
        // Own messages get role 2. For other senders, the roleCode extension maps A to 3, B to 1,
        // E to 2, and anything else, or a missing user info or extension map, to 0.
        if (!message.getFromAccount().equals(NimUIKit.getAccount())) {
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(message.getFromAccount());
            Map<String, Object> curMsgRoleCode = userInfo == null ? null : userInfo.getExtensionMap();
            if (curMsgRoleCode != null) {
                if ("A".equals(curMsgRoleCode.get("roleCode"))) {
                    roleCode = 3;
                } else if ("B".equals(curMsgRoleCode.get("roleCode"))) {
                    roleCode = 1;
                } else if ("E".equals(curMsgRoleCode.get("roleCode"))) {
                    roleCode = 2;
                } else {
                    roleCode = 0;
                }
            } else {
                roleCode = 0;
            }
        } else {
            roleCode = 2;
        }
        Integer messageType = 0;
        // Outgoing voice messages older than two minutes get no menu
        if (message.getDirect() != MsgDirectionEnum.In && System.currentTimeMillis() - message.getTime() > 2 * 60 * 1000 && message.getMsgType() == MsgTypeEnum.audio) {
        } else {
            // Type codes: text 1, outgoing audio 2, image 3 and video 4. Incoming audio returns
            // with no popup, and other message types keep 0.
            if (message.getMsgType() == MsgTypeEnum.text) {
                messageType = 1;
            } else if (message.getMsgType() == MsgTypeEnum.audio) {
                if (message.getDirect() == MsgDirectionEnum.In) {
                    return;
                }
                messageType = 2;
            } else if (message.getMsgType() == MsgTypeEnum.image) {
                messageType = 3;
            } else if (message.getMsgType() == MsgTypeEnum.video) {
                messageType = 4;
            } else if (message.getMsgType() == MsgTypeEnum.custom && !TextUtils.isEmpty(message.getAttachStr())) {
                // Custom messages are classified by their attachment's type field. A quote maps to
                // 1 like text, 7 to 7, 3 to 8, 4 to 9, a recommended-doctor card to 10, and 6 to
                // 16; any other or missing type keeps 0. An attachment that is not a JSON object
                // makes parseObject throw.
                JSONObject attachStrPInt = JSON.parseObject(message.getAttachStr());
                if (attachStrPInt.getInteger("type") != null && attachStrPInt.getInteger("type") == CustomAttachParser.TYPE_QUOTE) {
                    messageType = 1;
                } else if (attachStrPInt.getInteger("type") != null && attachStrPInt.getInteger("type") == 7) {
                    messageType = 7;
                } else if (attachStrPInt.getInteger("type") != null && attachStrPInt.getInteger("type") == 3) {
                    messageType = 8;
                } else if (attachStrPInt.getInteger("type") != null && attachStrPInt.getInteger("type") == 4) {
                    messageType = 9;
                } else if (attachStrPInt.getInteger("type") != null && attachStrPInt.getInteger("type") == CustomAttachParser.TYPE_RECOMMEND_DOCTOR) {
                    messageType = 10;
                } else if (attachStrPInt.getInteger("type") != null && attachStrPInt.getInteger("type") == 6) {
                    messageType = 16;
                }
            }
            int screenTag = 0;
            View targetClickView;
            // A text message taller than the visible area anchors the menu on the input bar
            if (message.getMsgType() == MsgTypeEnum.text
                    && ScreenUtils.pxToDp(this, currentPosition.getTop()) < 100 && ScreenUtils.pxToDp(this, currentPosition.getBottom()) > 500) {
                // For example, a row whose top is at 80 dp and bottom at 600 dp sets screenTag 1,
                // and the popup is anchored on the input bar.
                screenTag = 1;
                targetClickView = messageFragment.MessageFragmentMessageInputBar();
            } else {
                targetClickView = clickView;
            }
            // The popup gets the role code, type code, message and isCollection. The callbacks set
            // below run when their entries inside it are tapped.
            CommonMessageLongPopupView commonMessageLongPopupView = new CommonMessageLongPopupView(this, roleCode, messageType, message, isCollection);
            XPopup.Builder popupBuilder = new XPopup.Builder(this);
            popupBuilder.hasShadowBg(false).isRequestFocus(false).
                    atView(targetClickView).
                    asCustom(commonMessageLongPopupView).
                    show();
            if (message.getMsgType() == MsgTypeEnum.text) {
                if (screenTag == 1) {
                    popupBuilder.popupPosition(PopupPosition.Top);
                    popupBuilder.isCenterHorizontal(true);
                    popupBuilder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter);
                } else {
                    if (ScreenUtils.pxToDp(this, currentPosition.getTop()) > 100) {
                        popupBuilder.offsetX(85);
                        popupBuilder.popupPosition(PopupPosition.Top);
                    } else {
                        popupBuilder.popupPosition(PopupPosition.Bottom);
                    }
                }
            }
            commonMessageLongPopupView.setLongCopy(new CommonMessageLongPopupView.CopyCallback() {
                @Override
                public void onCopy() {
                    // Text copies the message content, and a custom quote copies data.msg from the
                    // attachment. Any other custom type leaves the popup open, and other message
                    // types only dismiss it.
                    if (message.getMsgType() == MsgTypeEnum.text) {
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboardManager.setText(message.getContent());
                        ToastUtils.show(MyP2PActivity.this, "复制成功", Toast.LENGTH_SHORT);
                        commonMessageLongPopupView.dismiss();
                    } else if (message.getMsgType() == MsgTypeEnum.custom) {
                        if (!TextUtils.isEmpty(message.getAttachStr())) {
                            JSONObject mPattenStr = JSON.parseObject(message.getAttachStr());
                            if (mPattenStr.getInteger("type") == CustomAttachParser.TYPE_QUOTE) {
                                String str = mPattenStr.getJSONObject("data").getString("msg");
                                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                clipboardManager.setText(str);
                                ToastUtils.show(MyP2PActivity.this, "复制成功", Toast.LENGTH_SHORT);
                                commonMessageLongPopupView.dismiss();
                            }
                        }
                    } else {
                        commonMessageLongPopupView.dismiss();
                    }
                }
            });
            commonMessageLongPopupView.setLongQuote(new CommonMessageLongPopupView.QuoteCallback() {
                @Override
                public void onQuote() {
                    // Dismisses first, then hands the message to the fragment as quote data with
                    // the flag false.
                    commonMessageLongPopupView.dismiss();
                    getMessageFragment().setMessageQuoteData(message, false);
                }
            });
            commonMessageLongPopupView.setLongSaveImage(new CommonMessageLongPopupView.SaveImageCallback() {
                @Override
                public void onSaveImage() {
                    // Reads the attachment as AttachStrEntity and passes its url to ImageSaver.
                    // Without an attachment, the url passed is the empty string.
                    AttachStrEntity messageUrlExt = null;
                    String originUrl = "";
                    if (!TextUtils.isEmpty(message.getAttachStr())) {
                        Gson gson = new Gson();
                        messageUrlExt = gson.fromJson(message.getAttachStr(), AttachStrEntity.class);
                        if (messageUrlExt.getExt().equals("mp4")) {
                            originUrl = messageUrlExt.getUrl();
                        } else {
                            originUrl = messageUrlExt.getUrl();
                        }
                    }
                    ImageSaver.saveImage(MyP2PActivity.this, originUrl);
                    commonMessageLongPopupView.dismiss();
                }
            });
            commonMessageLongPopupView.setLongSaveVideo(new CommonMessageLongPopupView.SaveVideoCallback() {
                @Override
                public void onSaveVideo() {
                    AttachStrEntity messageUrlExt = null;
                    String originUrl = "";
                    if (!TextUtils.isEmpty(message.getAttachStr())) {
                        Gson gson = new Gson();
                        messageUrlExt = gson.fromJson(message.getAttachStr(), AttachStrEntity.class);
                        if (messageUrlExt.getExt().equals("mp4")) {
                            originUrl = messageUrlExt.getUrl();
                        } else {
                            originUrl = messageUrlExt.getUrl();
                        }
                    }
                    // Downloads over mobile or Wi-Fi into Downloads/myvideo.mp4, with a
                    // notification once it completes. A fixed file name is used for every
                    // download.
                    DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(originUrl));
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                    request.setTitle("My Video");
                    request.setDescription("Downloading");
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "myvideo.mp4");
                    long downloadId = downloadManager.enqueue(request);
                    // The receiver gets every completed download, acts only on this request's id,
                    // and unregisters itself on the match. It then moves the file to Movies; only
                    // if the rename succeeds does it insert a MediaStore video row and scan the
                    // returned URI.
                    BroadcastReceiver receiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                            if (id == downloadId) {
                                MyP2PActivity.this.unregisterReceiver(this);
                                File downloadedFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "myvideo.mp4");
                                File targetFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "myvideo.mp4");
                                if (downloadedFile.renameTo(targetFile)) {
                                    ContentValues contentValues = new ContentValues();
                                    contentValues.put(MediaStore.Video.Media.DISPLAY_NAME, "myvideo.mp4");
                                    contentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                                    contentValues.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                                    contentValues.put(MediaStore.Video.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000);
                                    contentValues.put(MediaStore.Video.Media.SIZE, targetFile.length());
                                    contentValues.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/myvideos");

                                    ContentResolver resolver = context.getContentResolver();
                                    Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);

                                    MediaScannerConnection.scanFile(context,
                                            new String[]{uri.toString()},
                                            null,
                                            null);
                                    ToastUtils.show(MyP2PActivity.this, "下载成功，已保存到相册", Toast.LENGTH_SHORT);
                                }
                                // Posted to the main looper whether or not the rename succeeded.
                                // It shows a toast and closes the popup.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show(MyP2PActivity.this, "保存视频成功", Toast.LENGTH_SHORT);
                                        commonMessageLongPopupView.dismiss();
                                    }
                                });
                            }
                        }
                    };
                    // Registered on the activity context, where it stays until the matching
                    // download completes.
                    registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                }
            });
            commonMessageLongPopupView.setLongEnter(new CommonMessageLongPopupView.EnterCallback() {
                @Override
                public void onEnterPatientFile() {
                    // Works out the type and content for the patient-file screen. A quote gives
                    // text with data.msg, and another attachment gives its ext and url. Without an
                    // attachment, text and audio messages give their content, and any other
                    // message passes empty strings. The patientId extra must parse as an integer.
                    AttachStrEntity messageUrlExt = null;
                    String originUrl = "";
                    String type = "";
                    if (!TextUtils.isEmpty(message.getAttachStr())) {
                        JSONObject mPattenStr = JSON.parseObject(message.getAttachStr());
                        if (mPattenStr.getInteger("type") != null && mPattenStr.getInteger("type") == CustomAttachParser.TYPE_QUOTE) {
                            type = "text";
                            originUrl = mPattenStr.getJSONObject("data").getString("msg");
                        } else {
                            Gson gson = new Gson();
                            messageUrlExt = gson.fromJson(message.getAttachStr(), AttachStrEntity.class);
                            if (messageUrlExt.getExt().equals("mp4")) {
                                originUrl = messageUrlExt.getUrl();
                                type = messageUrlExt.getExt();
                            } else {
                                originUrl = messageUrlExt.getUrl();
                                type = messageUrlExt.getExt();
                            }
                        }
                    } else {
                        if (message.getMsgType() == MsgTypeEnum.text) {
                            type = "text";
                            originUrl = message.getContent();
                        } else if (message.getMsgType() == MsgTypeEnum.audio) {
                            type = "audio";
                            originUrl = message.getContent();
                        }
                    }
                    EnterPatientFileActivity.launchForPatient(MyP2PActivity.this, message.getFromAccount(), type, originUrl, Integer.valueOf(getIntent().getStringExtra("patientId")));
                    commonMessageLongPopupView.dismiss();
                }
            });
            commonMessageLongPopupView.setLongCommonPhrases(new CommonMessageLongPopupView.CommonPhrasesCallback() {
                @Override
                public void onAddCommonPhrases() {
                    // Saves the message content as a new phrase with the arguments 1 and null. A
                    // true result shows a toast and closes the popup; a false result leaves it
                    // open.
                    DoctorRepository.getInstance().editCommonPhrases(1, null, message.getContent()).subscribe(new Consumer<DataBean>() {
                        @Override
                        public void accept(DataBean dataBean) throws Exception {
                            if (dataBean != null && dataBean.isResult()) {
                                ToastUtils.show(MyP2PActivity.this, "添加成功", Toast.LENGTH_SHORT);
                                commonMessageLongPopupView.dismiss();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Cause messages "50000" and "50001" toast the outer message. Other
                            // errors go to handleError with the cause.
                            if (throwable.getCause().getMessage().equals("50000") | throwable.getCause().getMessage().equals("50001")) {
                                ToastUtils.show(MyP2PActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT);
                            } else {
                                handleError(throwable.getCause());
                            }
                            // On any error the popup closes after the toast or handleError.
                            commonMessageLongPopupView.dismiss();
                        }
                    });
                }
            });
            commonMessageLongPopupView.setLongWithdraw(new CommonMessageLongPopupView.WithdrawCallback() {
                @Override
                public void onWithdraw() {
                    // Closes the popup before the withdraw dialog opens through the static
                    // wrapper.
                    commonMessageLongPopupView.dismiss();
                    withdrawMessage(MyP2PActivity.this, message);
                }
            });
        }
    }

    public final void showWithdrawDialog(IMMessage iMMessage) {
        // Bottom-anchored dialog that neither back press nor outside taps close, with a withdraw
        // button and a cancel button.
        View view = LayoutInflater.from(this).inflate(R.layout.team_withdraw_message_layout, null);
        TextView withdrawMsgBt = view.findViewById(R.id.withdraw_tv);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window w = dialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        withdrawMsgBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomPushContentProvider customConfig = NimUIKitImpl.getCustomPushContentProvider();
                Map<String, Object> payload = null;
                // Attaches the custom push payload when a provider is configured; otherwise the
                // payload is null.
                if (customConfig != null) {
                    payload = customConfig.getPushPayload(iMMessage);
                }
                NIMClient.getService(MsgService.class).revokeMessageEx(iMMessage, "撤回一条消息", payload).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        // On success the dialog closes, the fragment drops the item, and
                        // MessageHelper records the revoke for the current account. After 200 ms
                        // on a worker thread, the fragment is refreshed on the UI thread.
                        dialog.dismiss();
                        getMessageFragment().setFragementDeleteItem(iMMessage, false);
                        MessageHelper.getInstance().onRevokeMessage(iMMessage, NimUIKit.getAccount());
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(200);
                                    runOnUiThread(() -> getMessageFragment().setNotify());
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }

                    // The dialog stays open on every failure path; only code 508 shows a toast.
                    @Override
                    public void onFailed(int code) {
                        // 508: the message is too old to be revoked
                        if (code == 508) {
                            ToastUtils.show(MyP2PActivity.this, getResources().getString(R.string.revoke_failed), Toast.LENGTH_SHORT);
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
                // Cancel only closes the dialog, with no request.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onMessageCommonPhrasesEditClickListener() {
        // Opens the phrase editor after the network check.
        if (!NetworkUtils.checkAvailable()) {
            return;
        }
        CommonPhrasesEditActivity.start(MyP2PActivity.this);
    }

    @Override
    public void commonPhrasesClickListener() {
        // Each call installs a fresh layout manager and adapter on the fragment's phrase list, so
        // earlier data is dropped until the new request returns. A null or empty result shows the
        // empty-state layout.
        RecyclerView conversationCommonPhrasesRv = messageFragment.getMessageCommonPhrasesRv();
        conversationCommonPhrasesRv.setLayoutManager(new LinearLayoutManager(this));
        commonPhrasesAdapter = new CommonPhrasesListAdapter(R.layout.item_common_phrases_list_layout, null);
        conversationCommonPhrasesRv.setAdapter(commonPhrasesAdapter);
        DoctorRepository.getInstance().getCommonPhrasesList(1).subscribe(new Consumer<List<CommonPhrasesListEntity>>() {
            @Override
            public void accept(List<CommonPhrasesListEntity> commonPhrasesListEntities) throws Exception {
                if (commonPhrasesListEntities != null && commonPhrasesListEntities.size() > 0) {
                    getCommonPhrasesAdapter().setNewData(commonPhrasesListEntities);
                    getCommonPhrasesAdapter().notifyDataSetChanged();
                } else {
                    View commonPhrasesEmptyView = LayoutInflater.from(MyP2PActivity.this).inflate(R.layout.common_phrases_null_data_layout, null);
                    getCommonPhrasesAdapter().setEmptyView(commonPhrasesEmptyView);
                    getCommonPhrasesAdapter().notifyDataSetChanged();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable.getCause());
            }
        });
        // Set right away on the new adapter, without waiting for data.
        getCommonPhrasesAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the doctor_professional_tv child act. The panel is hidden and the
                // phrase text goes to the input box with newlines removed, so "a\nb" becomes "ab".
                if (view.getId() == R.id.doctor_professional_tv) {
                    getMessageFragment().onMessageHideCommonPhrases();
                    getMessageFragment().setOnMessageCommonPhrases(getCommonPhrasesAdapter().getData().get(position).getPhraseText().replace("\n", ""));
                }
            }
        });
    }

    /**
     * Main-looper handler that the download receiver uses to post UI work.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Private accessors for fields that the anonymous callbacks read.
     */
    private MessageFragment getMessageFragment() {
        return messageFragment;
    }

    private TeamMemberAdapter getTeamMemberAdapter() {
        return teamMemberAdapter;
    }

    private CommonPhrasesListAdapter getCommonPhrasesAdapter() {
        return commonPhrasesAdapter;
    }

    private CountDownTimer getCountDownTimer() {
        return countDownTimer;
    }

    private MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * Plays only if audio focus is granted, with no focus listener. Each call releases the previous
     * MediaPlayer, creates a new one and replaces the field. Preparation is asynchronous and
     * playback starts once the source is ready. An IOException is only logged.
     */
    public final void playAudio(String url) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int result = audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        // If focus is not granted, nothing is released or created, and any current player keeps
        // its state.
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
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
                        // mp is the player this listener was attached to. A later playAudio call
                        // releases that player and attaches its own listener to the new one.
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
