/*
 * Hosts a one-to-one chat screen on top of the inherited P2P message activity, and serves as the
 * listener for most callbacks of the MessageFragment it builds. start() packs session and business
 * values into Intent extras, and fragment() reads them back to configure the fragment. onCreate()
 * registers an EventBus subscriber, a local broadcast receiver and the NIM incoming-message
 * observer, and onDestroy() removes them again. Incoming messages for this session are reported to
 * the server as read. Fragment callbacks lead to a call dialog with a masked login number,
 * runtime-permission prompts throttled by timestamps in SpHelper, and a time picker whose chosen
 * time is submitted before the team chat opens.
 */
package com.velderio.valmerio.im;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.CallPhoneEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.IMReceptEntity;
import com.velderio.valmerio.doctor.RefuseReasonActivity;
import com.velderio.valmerio.mine.ComplainActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.ThreadMode;

import utils.NetworkUtils;
import app.doctor.constants.ResultCodes;
import doctor.api.DoctorRepository;
import event.MessageEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import io.reactivex.functions.Consumer;
import util.ActivityStackManager;
import tools.AppUtils;
import util.SpHelper;
import toast.ToastUtils;

/**
 * p2p会话界面：1对1的消息收发界面
 * <p/>
 */
public class MyP2PReceiveActivity extends P2PMessageActivity implements
        MessageFragment.OnClickAcceptInquiries, MessageFragment.AssistantDoctorRefusalClick,
        MessageFragment.CallPhoneClickListener,
        MessageFragment.RequestPermissionClickListener, MessageFragment.VideoClickPermissionListener,
        MessageFragment.AudioPermissionRequestListener, MessageFragment.DataLoadingListener,
        MessageFragment.MessageFeedBackClick, MessageFragment.MessageZalleLiaShareListener,
        MessageFragment.MessageFragmentAvatarClick, MessageFragment.MessageAitFunctionListener,
        MessageFragment.MessageFragmentMessageLongPressClick, MessageFragment.ImageRequestPermissionClickListener {
    /**
     * Annotated for ButterKnife binding; onCreate() writes texts and colors into these right after
     * super.onCreate(), so they must be bound by the time that call returns.
     */
    @BindView(R.id.black)
    public ImageView black;
    @BindView(R.id.rl)
    public RelativeLayout rl;
    @BindView(R.id.header_name)
    public TextView headerName;
    @BindView(R.id.tv)
    public TextView tv;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.rl3)
    public RelativeLayout rl3;
    /**
     * Hidden when the hasImage extra is true and shown otherwise, as decided in onCreate().
     */
    @BindView(R.id.rl4)
    public RelativeLayout rl4;
    /**
     * Created and configured in fragment(); the EventBus handler and the callbacks below all act
     * on this one instance.
     */
    public MessageFragment messageFragment;
    /**
     * Only requestRecordAudioPermission() keeps its requester here; the camera and phone requests
     * use local requesters.
     */
    public RxPermissions rxPermissions;

    /**
     * Receives each batch of incoming messages from the NIM SDK while
     * registerTeamUpdateObserver(true) is in effect.
     */
    public Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        // Needs API 24 because the batch is processed with java.util.stream.
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void onEvent(List<IMMessage> messages) {
            // The merge function keeps the later entry, so each session maps to its last message
            // in list order; for a batch [A(s1), B(s2), C(s1)] the map holds s1→C and s2→B.
            Map<String, IMMessage> imMessageMap = messages.stream()
                    .collect(Collectors.toMap(IMMessage::getSessionId, message -> message, (first, second) -> second));
            // sessionId is the inherited id of the chat shown here; messages of other sessions in
            // the batch are ignored.
            IMMessage imMessage = imMessageMap.get(sessionId);
            // Only an incoming latest message of this session goes on to the read report; an
            // outgoing one, or a batch without this session, returns.
            if (imMessage != null && imMessage.getDirect() == MsgDirectionEnum.In) {

            } else {
                return;
            }
            // Reports the message time and its server id, turned into a string, as read; both the
            // result and any error are dropped.
            app.chat.DoctorRepository.getInstance()
                    .markMessageRead(imMessage.getTime(), imMessage.getServerId() + "")
                    .subscribe(new Consumer<DataBean>() {
                        @Override
                        public void accept(DataBean dataBean) throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
        }
    };

    /**
     * Registered for the local "place_an_order" action in onCreate() and unregistered in
     * onDestroy().
     */
    public BroadcastReceiver placeOrderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("place_an_order".equals(intent.getAction())) {

            }
        }
    };


    /**
     * Puts every argument into the Intent as an extra and starts this activity. fragment() and
     * onCreate() read the extras back by the key strings used here, so the keys, not the parameter
     * names, decide which value each reader receives.
     */
    public static void start(Context context, String contactId, String patient, Boolean hasImage, String sessionType,
                             String flag,
                             String recept_id, String doctorAccountId, Integer bizId, Integer bizScene, Integer bizNo, Integer bizType) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        intent.putExtra("name", patient);
        intent.putExtra("hasImage", hasImage);
        intent.putExtra("patientId", sessionType);
        intent.putExtra("bizId", bizScene);
        intent.putExtra("bizScene", bizId);
        intent.putExtra("status", flag);
        intent.putExtra("doctorAccountId", recept_id);
        intent.putExtra("recept_id", doctorAccountId);
        intent.putExtra("bizNo", bizNo);
        intent.putExtra("bizType", bizType);
        // An explicit class target, so the Intent always resolves to this activity.
        intent.setClass(context, MyP2PReceiveActivity.class);
        context.startActivity(intent);
    }

    @Override
    public MessageFragment fragment() {
        // The intent's own extras become the fragment arguments, with "type" overridden to
        // SessionTypeEnum.Team; start() always adds extras, so the bundle is non-null on that
        // path.
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.Team);
        messageFragment = new MessageFragment();
        messageFragment.setArguments(arguments);
        messageFragment.setPatient(getIntent().getStringExtra("patientId"));
        messageFragment.setRequestPermissionClickListener(this);
        messageFragment.setVideoClickPermissionListener(this);
        messageFragment.setAudioPermissionRequestListener(this);
        messageFragment.setMessageZalleLiaShareListener(this);
        messageFragment.setMessageFragmentMessageLongPressClick(this);
        messageFragment.setImageRequestPermissionClickListener(this);
        // A medical record id kept in SpHelper is forwarded only when non-empty.
        if (!TextUtils.isEmpty(SpHelper.getInstance().getString("medRecordId"))) {
            messageFragment.isHideMedicalRecord(SpHelper.getInstance().getString("medRecordId"));
        }
        // Each of these string extras is forwarded only when non-empty, so a missing value leaves
        // the fragment's own default.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("status"))) {
            messageFragment.setAcceptInquiriesState(getIntent().getStringExtra("status"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("recept_id"))) {
            messageFragment.setPatientReceptId(getIntent().getStringExtra("recept_id"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("doctorAccountId"))) {
            // The "doctorAccountId" extra must hold a decimal integer, otherwise Integer.valueOf
            // throws NumberFormatException here.
            messageFragment.setDoctorAccountId(Integer.valueOf(getIntent().getStringExtra("doctorAccountId")));
        }
        messageFragment.setCallPhoneClickListener(this);
        messageFragment.setMessageFeedBackClick(this);
        // Missing int extras default to 0.
        messageFragment.setBizId(getIntent().getIntExtra("bizId", 0), getIntent().getIntExtra("bizScene", 0));
        messageFragment.setClickAcceptInquiries(this);
        messageFragment.setAssistantDoctorRefusalClick(this);
        messageFragment.setDataLoadingListener(this);
        messageFragment.setMessageFragmentAvatarClick(this);
        messageFragment.setAitFunctionListener(this);
        // The fragment is told which container it is placed in.
        messageFragment.setContainerId(R.id.fragment_container);
        return messageFragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_p2_preceive;
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public boolean enableSensor() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStackManager.getInstance().addActivity(this);
        // EventBus throws if the same subscriber registers twice, so the check lets onCreate() run
        // safely when already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Paired with registerTeamUpdateObserver(false) in onDestroy() so the observer does not
        // outlive the activity.
        registerTeamUpdateObserver(true);
        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("place_an_order");
        // LocalBroadcastManager delivers only broadcasts sent inside this app process.
        LocalBroadcastManager.getInstance(this).registerReceiver(placeOrderReceiver, filter);
        // Stores bizNo and bizType (default 0) in SpHelper, so any reader of these keys sees the
        // values of the chat opened last.
        SpHelper.getInstance().putInt("bizNo", getIntent().getIntExtra("bizNo", 0));
        SpHelper.getInstance().putInt("bizType", getIntent().getIntExtra("bizType", 0));

        // Status "2" switches the header and steps to information collection; "6" and any other
        // non-empty value leave the layout's texts as they are; an empty or missing status shows
        // the recommend-doctor labels.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("status"))) {
            if (getIntent().getStringExtra("status").equals("2")) {
                headerName.setText("信息收集");
                tv.setText("收集患者问诊信息");
                tv3.setTextColor(getResources().getColor(R.color.green_new));
                tv3.setText("信息收集");
                tv2.setTextColor(getResources().getColor(R.color.grey_66));
                tv2.setText("医生咨询");
            } else if (getIntent().getStringExtra("status").equals("6")) {

            }
        } else {
            headerName.setText("推荐医生");
            tv.setText("推荐医生给患者");
            tv2.setTextColor(getResources().getColor(R.color.green_new));
            tv2.setText("推荐医生");
            tv3.setTextColor(getResources().getColor(R.color.grey_66));
            tv3.setText("信息填写");
        }
        // hasImage true hides rl4; false or missing shows it.
        if (getIntent().getBooleanExtra("hasImage", false)) {
            rl4.setVisibility(View.GONE);
        } else {
            rl4.setVisibility(View.VISIBLE);
        }
        // The back image only finishes the activity; onDestroy() then does the cleanup.
        black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyP2PReceiveActivity.this.finish();
            }
        });
        // White status bar with dark icons, and content fitted below the system bars.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes each registration from onCreate(): EventBus, the local receiver, the NIM observer
        // and the activity stack entry.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(placeOrderReceiver);
        registerTeamUpdateObserver(false);
        ActivityStackManager.getInstance().removeActivity(this);
    }

    /**
     * Delivered on the main thread, so fragment and view calls here need no thread switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // The event code picks the action; codes not listed here are ignored.
        if (event.getCode() == ResultCodes.HIDE_MEDICAL_RECORD) {
            if (messageFragment != null) {
                messageFragment.hideMedicalRecord();
            }
        } else if (event.getCode() == ResultCodes.HIDE_CHAT_TOOLS) {
            messageFragment.ChatToolsHide();
        } else if (event.getCode() == ResultCodes.CLOSE_CHAT) {
            finish();
        } else if (event.getCode() == ResultCodes.SESSION_NOTIFY) {
            // Only a notification whose data equals this chat's session id reaches the fragment.
            if (sessionId.equals(event.getData())) {
                messageFragment.setNotify();
            }
        }
    }

    /**
     * Accepting an inquiry starts with choosing a time; the chosen time flows through
     * showTimePicker() into submitAppointment().
     */
    @Override
    public void AcceptInquiries() {
        showTimePicker();
    }

    /**
     * Server error codes arrive as the throwable's message. "3000" and "3001" clear the stored
     * token and login flag and open the login screen; "3002", "50001" and every other code cause
     * no action.
     */
    public void handleRequestError(Throwable throwable) {
        if (throwable.getMessage().equals("3000") | throwable.getMessage().equals("3001")) {
            ToastUtils.showToast(this, "您的登陆状态已过期，请重新登录", Toast.LENGTH_SHORT);
            SpHelper.getInstance().remove("user_token");
            SpHelper.getInstance().remove("user_login");
            // An implicit Intent, resolved by an activity that declares this action, the default
            // category and this MIME type.
            Intent intent = new Intent();
            intent.setAction("com.velderio.valmerio.login.LoginActivity");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setType("vnd.android.cursor.dir/vnd.google.note");
            startActivity(intent);
        } else if (throwable.getMessage().equals("3002")) {
            return;
        } else if (throwable.getMessage().equals("50001")) {
            return;
        }
    }

    /**
     * Written by showTimePicker() with the fields parsed from the formatted current time; they
     * stay as strings, including leading zeros.
     */
    public String year;
    public String month;
    public String day;
    public String hour;
    /**
     * Holds the picker built last; each showTimePicker() call builds a new one.
     */
    public TimePickerView timePicker;
    public BasePopupView popupView;

    @Override
    public void dataLoadingListener() {
        // Posts SCROLLED_POSITION carrying the saved scroll position as a string, for subscribers
        // to restore the list.
        NetworkUtils.postEventWithData(ResultCodes.SCROLLED_POSITION, String.valueOf(SpHelper.getInstance().getInt("scrolled_position")));
    }

    @Override
    public void messageFeedBackClickListener() {
        // Does nothing while offline, so the complaint screen opens only with a connection.
        if (!NetworkUtils.isNetworkConnected()) return;
        // The complaint screen receives the bizNo extra, or 0 when absent.
        ComplainActivity.launch(this, getIntent().getIntExtra("bizNo", 0));
    }

    @Override
    public void avatarClickListener(IMMessage imMessage) {

    }

    @Override
    public void messageZalleLiaShareListener() {

    }

    @Override
    public void aitFunctionListener() {

    }

    @Override
    public void messageLongPressClickListener(View longClickView, View view, IMMessage imMessage, RecyclerView recyclerView,
                                              int bottomHeight) {

    }

    @Override
    public void RefusalAcceptClick() {
        // The "recept_id" extra must hold a decimal integer, otherwise Integer.valueOf throws
        // NumberFormatException.
        RefuseReasonActivity.launch(this, Integer.valueOf(getIntent().getStringExtra("recept_id")));
    }

    @Override
    public void CallPhoneClick() {
        // Asks the server to bind a call for this business and patient; the "patientId" extra must
        // parse as an integer.
        DoctorRepository.getInstance()
                .bindCallPhone(getIntent().getIntExtra("bizId", 0),
                        getIntent().getIntExtra("bizScene", 0), Integer.valueOf(getIntent().getStringExtra("patientId")), 2)
                .subscribe(new Consumer<CallPhoneEntity>() {
                    @Override
                    public void accept(CallPhoneEntity callPhoneEntity) throws Exception {
                        // On success the dialog shows the number returned by the binding.
                        showCallPhoneDialog(callPhoneEntity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error whose cause carries "50000" shows the outer throwable's
                        // message; every other error passes its cause to handleRequestError().
                        if (throwable.getCause().getMessage().equals("50000")) {
                            ToastUtils.showToast(MyP2PReceiveActivity.this, throwable.getMessage(),
                                    Toast.LENGTH_SHORT);
                        } else {
                            handleRequestError(throwable.getCause());
                        }
                    }
                });
    }

    //拨打电话
    public final void showCallPhoneDialog(CallPhoneEntity data) {
        // Builds a full-width dialog at the bottom of the screen that back and outside touches
        // cannot close, so only the cancel text (after a successful unbind) or a placed call
        // dismisses it.
        View view = LayoutInflater.from(this).inflate(R.layout.call_phone_tips_popup_layout, null);
        TextView popupTipsTv = view.findViewById(R.id.popup_tips_tv);
        TextView patientPhoneTv = view.findViewById(R.id.patient_phone_tv);
        Button callPhoneBt = view.findViewById(R.id.call_phone_bt);
        TextView phoneCancelTv = view.findViewById(R.id.phone_cancel_tv);
        Dialog dialog = new Dialog(MyP2PReceiveActivity.this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        // Masks the login number by keeping characters 0–2 and 7–10; "12345678901" shows as
        // "123****8901". getSecretA() must have at least 11 characters, or substring throws
        // StringIndexOutOfBoundsException.
        popupTipsTv.setText(Html.fromHtml("请使用您登录的手机号<font color='#0FC285'>" + data.getSecretA().substring(0, 3)
                + "****" + data.getSecretA().substring(7, 11) + "</font>进行拨打，否则会打不通患者电话，我们将绝对保证您的隐私，不会对外展示您的手机号码，下方展示的为患者的虚拟号码"));
        // The number shown and dialed is getSecretNo(), prefixed with +86 only for display.
        patientPhoneTv.setText("+86  " + data.getSecretNo());
        phoneCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling unbinds the number; the dialog closes only when the server reports
                // success, so a false result or an error leaves it open.
                DoctorRepository.getInstance().unbindCallPhone(data.getBindId()).subscribe(new Consumer<DataBean>() {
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
                // With CALL_PHONE denied, a request stamped within the last 48 hours sends the
                // user to the app's settings page, and an older stamp asks again; 60*60*1000*24*2
                // = 172,800,000 ms, which fits in an int.
                if (ContextCompat.checkSelfPermission(MyP2PReceiveActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_DENIED) {
                    long timestamp = SpHelper.getInstance().getLong("call_phone_time");
                    if (System.currentTimeMillis() - timestamp < 60 * 60 * 1000 * 24 * 2) {
                        ToastUtils.showHintToast(MyP2PReceiveActivity.this, "请前往权限管理打开拨打电话权限",
                                Toast.LENGTH_SHORT);
                        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.fromParts("package", AppUtils.getPackageName(MyP2PReceiveActivity.this), null));
                        // startActivity throws ActivityNotFoundException when no activity handles
                        // the settings Intent; it is caught and logged.
                        try {
                            startActivity(localIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        requestCallPhonePermission();
                    }
                } else {
                    //直接拨打电话
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data2 = Uri.parse("tel:" + data.getSecretNo());
                    intent.setData(data2);
                    startActivity(intent);
                    // The dialog closes only after the call has been started.
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onVideoPermissionRequest() {
        // Video uses the same camera-and-storage check as the request-permission callback.
        checkCameraAndStoragePermission();
    }

    @Override
    public void onAudioPermissionClick() {
        // Same 48-hour throttle as the call button, keyed by "record_audio_time"; with the
        // permission already granted nothing happens here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {

            long timestamp = SpHelper.getInstance().getLong("record_audio_time");
            if (System.currentTimeMillis() - timestamp < 60 * 60 * 1000 * 24 * 2) {
                ToastUtils.showHintToast(this, "请前往权限管理打开录音权限",
                        Toast.LENGTH_SHORT);
                Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", AppUtils.getPackageName(this), null));
                try {
                    startActivity(localIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                requestRecordAudioPermission();
            }
        }
    }

    @Override
    public void ImageClickListener() {

    }

    @Override
    public void onClickRequestPermission() {
        checkCameraAndStoragePermission();
    }

    public final void checkCameraAndStoragePermission() {
        // A true value here means the permission is denied, despite the variable name.
        boolean isCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED;
        boolean isStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED;

        // Either denial is enough to prompt; both permissions share one timestamp key.
        if (isCameraPermission | isStoragePermission) {
            long timestamp = SpHelper.getInstance().getLong("camera_and_read_external_storage_time");
            if (System.currentTimeMillis() - timestamp < 60 * 60 * 1000 * 24 * 2) {
                ToastUtils.showHintToast(this, "请前往权限管理打开相机和存储权限",
                        Toast.LENGTH_SHORT);
                Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", AppUtils.getPackageName(this), null));
                try {
                    startActivity(localIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                requestCameraPermission();
            }
        }
    }

    public final void requestCameraPermission() {
        RxPermissions permissionRequester = new RxPermissions(this);
        // The timestamp is saved before the dialog appears, so within the next 48 hours
        // checkCameraAndStoragePermission() goes to settings whatever the user answers.
        SpHelper.getInstance().putLong("camera_and_read_external_storage_time", System.currentTimeMillis());
        // requestEach emits one result per permission named here.
        permissionRequester.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(event -> {
                            String permissionName = event.name;
                        },
                        error -> {

                        });
    }

    public final void requestRecordAudioPermission() {
        rxPermissions = new RxPermissions(this);
        // Stamped before requesting, as with the camera request, so the next denial within 48
        // hours opens settings.
        SpHelper.getInstance().putLong("record_audio_time", System.currentTimeMillis());
        rxPermissions.requestEach(Manifest.permission.RECORD_AUDIO).subscribe(
                event -> {
                    String permissionName = event.name;
                },
                error -> {

                });
    }

    public final void requestCallPhonePermission() {
        RxPermissions phonePermissionRequester = new RxPermissions(this);
        // Stamped before requesting, so the call button's next denial within 48 hours opens
        // settings.
        SpHelper.getInstance().putLong("call_phone_time", System.currentTimeMillis());
        phonePermissionRequester.requestEach(Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS)
                .subscribe(
                        permission -> {
                            // requestEach emits one result per permission, so each result
                            // overwrites the flag and it ends up holding the result of the last
                            // one emitted.
                            if (permission.granted) {
                                SpHelper.getInstance().putBoolean("is_call_phone_permission", true);
                            } else {
                                SpHelper.getInstance().putBoolean("is_call_phone_permission", false);
                            }
                        },
                        error -> {
                        });
    }

    /**
     * The unit characters act as delimiters; showTimePicker() splits on them in this order, so
     * changing the pattern breaks that parsing.
     */
    public static final String DATE_FORMAT_PATTERN = "yyyy年MM月dd日HH时mm分";

    @SuppressLint("NewApi")
    public static String formatDate(Date date) {
        // A new SimpleDateFormat for each call, since one instance is not safe to share across
        // threads.
        DateFormat sdf = new SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.getDefault());
        return sdf.format(date);
    }

    public final void showTimePicker() {
        // The picker's initially selected value is the current time.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        String date = MyP2PReceiveActivity.formatDate(new Date(System.currentTimeMillis()));
        // Splitting on 年, 月, 日, 时 and 分 in turn peels off year, month, day, hour and minute from
        // the formatted string.
        String[] s = date.split("年");
        year = s[0];
        String[] s1 = s[1].split("月");
        month = s1[0];
        String[] s2 = s1[1].split("日");
        day = s2[0];
        String[] s3 = s2[1].split("时");
        hour = s3[0];
        String[] s4 = s3[1].split("分");
        String min = s4[0];
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so a parsed month "03" becomes 3 - 1 = 2; the seconds
        // keep the values from getInstance().
        startDate.set(Integer.valueOf(year), Integer.valueOf(month) - 1, Integer.valueOf(day), Integer.valueOf(hour),
                Integer.valueOf(min));
        Calendar endDate = Calendar.getInstance();
        // Month 11 is December, so the range ends at 23:59 on the last day of next year.
        endDate.set(Integer.valueOf(year) + 1, 11, 31, 23, 59);//end日期
        timePicker = new TimePickerBuilder(MyP2PReceiveActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A time earlier than now is rejected with a toast and nothing is submitted.
                if (date.getTime() < System.currentTimeMillis()) {
                    ToastUtils.showToast(MyP2PReceiveActivity.this, "您不可选择小于当前的时间", Toast.LENGTH_SHORT);
                    return;
                }
                submitAppointment(date);
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setDate(selectedDate)
                .setRangeDate(startDate, endDate)
                .setTitleText("设置接诊时间")
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date, View v) {

                    }
                }).build();
        timePicker.show();
    }

    /**
     * 助理医生同意接受咨询提交预约
     */
    public final void submitAppointment(Date date) {
        // Division and multiplication by 60000 cut the time down to a whole minute: 125,000 ms → 2
        // → 120,000 ms. The "recept_id" extra must parse as an integer.
        app.remote.DoctorRepository.getInstance()
                .getRecept(date.getTime()/60000*60000, Integer.valueOf(getIntent().getStringExtra("recept_id")))
                .subscribe(new Consumer<IMReceptEntity>() {
                    @Override
                    public void accept(IMReceptEntity data) throws Exception {
                        // Stores the recommended doctor's account so later screens can read it
                        // from SpHelper.
                        SpHelper.getInstance().putString("recommend_doctor",data.getRecommendDoctorYxAccid());
                        // Opens the team chat with the ids from the response; data.getYxChatVo()
                        // must be non-null here.
                        MyTeamMessageActivity.start(MyP2PReceiveActivity.this, data.getYxChatVo().getTeamId(),
                                String.valueOf(data.getPatientId()), String.valueOf(data.getDoctorAccountId()), data.getReceptId(), 4,
                                data.getYxChatVo().getFormUid(), data.getStartSecend(), data.getReceptId(),
                                100, 3,data.getRecommendDoctorYxAccid());

                        // Tells EventBus subscribers that the inquiry was accepted.
                        NetworkUtils.postEvent(ResultCodes.RECEPT_ACCEPTED);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleRequestError(throwable.getCause());
                    }
                });
    }

    //注销/注册网易云信消息接收观察者
    public void registerTeamUpdateObserver(boolean register) {
        // true adds the observer to the NIM message service and false removes it; the same
        // instance must be passed both times for the removal to match.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, register);
    }
}
