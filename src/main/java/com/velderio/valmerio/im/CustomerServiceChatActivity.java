/*
 * Hosts a one-to-one chat with customer service and answers every callback that MessageFragment
 * exposes: permission prompts, a call dialog, a QR code card that can be saved to the gallery, a
 * common-phrases list and a long-press menu with copy, quote, save, add-phrase and withdraw
 * actions. fragment() builds messageFragment and registers this activity as each listener, so
 * nearly every handler goes through that field. Permission prompts share one pattern: a timestamp
 * in SpHelper decides whether to send the user to app settings or to ask the system again.
 * onCreate registers EventBus and the NIM and LiveData observers, and onDestroy removes them and
 * releases the audio player.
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
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.im.session.CustomAttachParser;
import com.velderio.base.withdraw.MessageLiveData;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.AttachStrEntity;
import com.velderio.valmerio.bean.CommonPhrasesListEntity;
import com.velderio.valmerio.bean.CustomerServiceWeChatQrcodeEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.im.adapter.CommonPhrasesListAdapter;
import com.velderio.valmerio.patientmanagement.CommonPhrasesEditActivity;
import com.velderio.valmerio.widget.custompop.CommonMessageLongPopupView;
import com.liys.dialoglib.LDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.session.helper.MessageHelper;
import com.netease.nim.uikit.business.session.viewholder.livedata.AudioMessageLiveData;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import com.bumptech.glide.Glide;
import event.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;


import util.ActivityStackManager;
import tools.AppUtils;
import util.SpHelper;
import toast.ToastUtils;

import app.doctor.constants.ResultCodes;

import app.base.ScreenUtils;

import app.remote.DoctorRepository;

import utils.DateUtils2;
import utils.ImageSaver;
import utils.NetworkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.ThreadMode;

import com.google.gson.Gson;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;


import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

import io.reactivex.functions.Consumer;
import com.gyf.immersionbar.ImmersionBar;

/**
 * 客服私聊页面
 */
public class CustomerServiceChatActivity extends BaseMessageActivity implements MessageFragment.DataLoadingListener,
        MessageFragment.RequestPermissionClickListener, MessageFragment.VideoClickPermissionListener,
        MessageFragment.AudioPermissionRequestListener, MessageFragment.MessageFragmentAvatarClick,
        MessageFragment.MessageFragmentMessageLongPressClick, MessageFragment.MessageContactCostomerClick
        , MessageFragment.MessageIncreaseWxClick, MessageFragment.MessageCommonPhrasesClick,
        MessageFragment.MessageCommonPhrasesEditClick {
    /**
     * Back arrow bound by ButterKnife; onClick below finishes the activity when it is tapped.
     */
    @BindView(R.id.black)
    public ImageView black;

    /**
     * Set only in fragment(); the callbacks below dereference it without a null check, so they
     * rely on fragment() having run first.
     */
    public MessageFragment messageFragment;
    /**
     * Assigned only by requestAudioPermission; the other permission methods create their own local
     * RxPermissions instead.
     */
    public RxPermissions permissionRequester;
    /**
     * Created each time the phrase list is opened; onMessageEvent refreshes it only when it is
     * non-null, that is, after the list has been shown at least once.
     */
    public CommonPhrasesListAdapter commonPhrasesAdapter;
    /**
     * Read from the "id" extra in onCreate, falling back to 0 when the extra is absent, and sent
     * as the argument of getCustomerServiceWeChatQrcode.
     */
    public int targetId;
    /**
     * Holds at most one player at a time: playAudioFile releases the old one before making a new
     * one, and onDestroy stops, releases and clears it.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Main-looper handler the download receiver uses to post its final toast and popup dismissal.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Puts the account and id into the intent extras; fragment() later passes this whole extras
     * bundle to MessageFragment as its arguments.
     */
    public static void launch(Context context, String account, final Integer id) {
        Intent intent = new Intent();
        intent.setClass(context, CustomerServiceChatActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_customer_service_chat;
    }

    @OnClick({R.id.black})
    public void onClick() {
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the base activity is set up before the registrations below.
        super.onCreate(savedInstanceState);
        //activity栈管理
        ActivityStackManager.getInstance().addActivity(this);
        // EventBus rejects a second registration of the same subscriber, so the check keeps a
        // re-entered onCreate from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //重置撤回消息条的数值为空字符串
        MessageLiveData.getInstance().setData("");
        // Both LiveData holders are cleared before observing starts, so the observers registered
        // next receive an empty string, which their isEmpty checks ignore, instead of a text or
        // audio path left over from an earlier screen.
        AudioMessageLiveData.getInstance().setData("");
        // Must come after the resets above for that reason.
        registerTeamUpdateObserver(true);
        targetId = getIntent().getIntExtra("id", 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the stored "business_status" key when the chat screen goes away.
        SpHelper.getInstance().remove("business_status");
        // Stops the NIM receive observer and the two LiveData observers added in onCreate.
        registerTeamUpdateObserver(false);
        // The player is stopped only while playing, then released and nulled so audioPlayObserver
        // would create a fresh one.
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
        ActivityStackManager.getInstance().removeActivity(this);
    }

    @Override
    public MessageFragment fragment() {
        // Requires the launching intent to carry extras, as launch provides; the same bundle is
        // changed in place by adding the P2P session type.
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        // Each call replaces messageFragment with a new instance, and all the listener setters
        // below point back at this activity.
        messageFragment = new MessageFragment();
        messageFragment.setArguments(arguments);
        messageFragment.setDataLoadingListener(this);
        messageFragment.setContainerId(R.id.fragment_container); // 设置fragment的id
        //判断是否是客服咨询
        messageFragment.setCustomerService(true);
        //点击权限
        messageFragment.setRequestPermissionClickListener(this);
        //点击录视频权限
        messageFragment.setVideoClickPermissionListener(this);
        //点击录音权限
        messageFragment.setAudioPermissionRequestListener(this);
        //消息头像点击
        messageFragment.setMessageFragmentAvatarClick(this);
        //消息长按事件
        messageFragment.setMessageFragmentMessageLongPressClick(this);
        //联系客服点击
        messageFragment.setMessageContactCostomerClick(this);
        //增加微信区域点击
        messageFragment.setMessageIncreaseWxClick(this);
        //点击常用语列表
        messageFragment.setMessageCommonPhrasesClick(this);
        //点击常用语编辑按钮
        messageFragment.setMessageCommonPhrasesEditClick(this);
        // The base activity places this fragment in fragment_container, as set above.
        return messageFragment;
    }

    /**
     * 点击权限请求
     */
    @Override
    public void onClickRequestPermission() {
        // When offline the tap is ignored without any message.
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        //请求权限
        requestMediaPermissions();
    }

    /**
     * Checks camera, write storage and record audio; if all are granted nothing happens. If any is
     * denied and the last prompt was under 48 hours ago (48*60*60*1000 = 172,800,000 ms, which
     * fits in an int), the user is sent to app settings; otherwise the system prompt is shown
     * again.
     */
    public final void requestMediaPermissions() {
        boolean lacksPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_DENIED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                        PackageManager.PERMISSION_DENIED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) ==
                        PackageManager.PERMISSION_DENIED;

        if (lacksPermission) {
            // Timestamp written by requestCameraPermission, the moment of the last system prompt
            // for this group.
            long startTime = SpHelper.getInstance().getLong("camera_and_read_external_storage_time");

            // 如果还不到48小时，则提示去打开权限
            if (System.currentTimeMillis() - startTime < 48 * 60 * 60 * 1000) {
                // Settings screen for this package; an exception from startActivity is printed and
                // the tip stays the only feedback.
                ToastUtils.showTip(this, "请前往权限管理打开相机、存储及录音权限", 0);
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", AppUtils.getPackageName(this), null));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // 超过48小时，重新请求权限
                requestCameraPermission();
            }
        }
    }

    /**
     * Stores the prompt time before asking, so the next denied check within 48 hours goes to
     * settings instead of prompting again; four permissions are asked, one more than
     * requestMediaPermissions checks.
     */
    public final void requestCameraPermission() {
        RxPermissions permissionRequester = new RxPermissions(this);

        // 获取当前时间并保存到SharedPreferences
        long currentTime = System.currentTimeMillis();
        SpHelper.getInstance().putLong("camera_and_read_external_storage_time", currentTime);
        permissionRequester.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe(permissionEvent -> onCameraPermissionGranted(permissionEvent), CustomerServiceChatActivity::onCameraPermissionError);
    }

    /**
     * requestEach emits one Permission event per requested name, so this runs once for each of the
     * four permissions.
     */
    public static void onCameraPermissionGranted(Permission permissionEvent) throws Exception {
        String permission = permissionEvent.name;
    }

    public static void onCameraPermissionError(Throwable throwable) throws Exception {

    }


    /**
     * 录视频权限获取
     */
    @Override
    public void onVideoPermissionRequest() {
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        //请求权限
        requestMediaPermissions();
    }

    /**
     * 点击事件
     */
    @Override
    public void onAudioPermissionClick() {
        // Same 48-hour pattern as requestMediaPermissions, but only for record audio and with its
        // own "record_audio_time" key, so the two timers run independently; there is no network
        // check here.
        boolean lacksPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_DENIED;

        if (lacksPermission) {
            long startTime = SpHelper.getInstance().getLong("record_audio_time");

            // 如果还不到48小时，则提示去打开权限
            if (System.currentTimeMillis() - startTime < 48 * 60 * 60 * 1000) {
                ToastUtils.showTip(this, "请前往权限管理打开录音权限", 0);
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", AppUtils.getPackageName(this), null));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // 超过48小时，重新请求权限
                requestAudioPermission();
            }
        }
    }

    /**
     * 请求录音权限
     */
    public final void requestAudioPermission() {
        // Stores the timestamp before the prompt, then asks for record audio alone; results arrive
        // one event per permission.
        permissionRequester = new RxPermissions(this);
        // 获取当前时间并保存到SharedPreferences
        long currentTime = System.currentTimeMillis();
        SpHelper.getInstance().putLong("record_audio_time", currentTime);
        permissionRequester.requestEach(Manifest.permission.RECORD_AUDIO)
                .subscribe(permissionEvent -> onAudioPermissionGranted(permissionEvent), CustomerServiceChatActivity::onAudioPermissionError);
    }

    public static void onAudioPermissionGranted(Permission permissionEvent) throws Exception {
        String permission = permissionEvent.name;
    }

    public static void onAudioPermissionError(Throwable throwable) throws Exception {

    }

    // 头像单击 事件响应处理
    @Override
    public void avatarClickListener(IMMessage message) {

    }

    /**
     * Required by DataLoadingListener; no work is done when the fragment reports loading.
     */
    @Override
    public void dataLoadingListener() {
    }

    @Override
    public boolean enableSensor() {
        // Returns false to the base activity for the sensor option.
        return false;
    }


    //初始化 标题状态栏
    @Override
    public void initToolBar() {
        // White status bar with dark icons; fitsSystemWindows keeps the layout below the status
        // bar.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * 联系客服点击事件
     */
    @Override
    public void messageContactCostomerClickListener() {
        // Opens the bottom sheet from which the user can phone customer service.
        showCallDialog();
    }

    public final void showCallDialog() {
        // Bottom-centred dialog that ignores back and outside taps, so it closes only through the
        // cancel button or after a call is started.
        View downView = LayoutInflater.from(this).inflate(R.layout.call_customer_service_layout, null);
        TextView callPhoneTv = (TextView) downView.findViewById(R.id.call_phone_tv);
        TextView cancelTv = (TextView) downView.findViewById(R.id.cancel_tv);
        Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(downView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is the screen width minus 60; on a 1080 wide screen the dialog is 1020 wide.
        layoutParams.width = DateUtils2.getScreenWidth(this) - 60;
        window.setAttributes(layoutParams);
        dialog.show();

        callPhoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The direct call runs only when the stored flag is true. It follows the call
                // permission as it stands now, as onCallPhonePermission stores it after a prompt.
                SpHelper.getInstance().putBoolean("is_call_phone_permission",
                        new RxPermissions(CustomerServiceChatActivity.this).isGranted(Manifest.permission.CALL_PHONE));
                // Reads back the value just stored, so the branch below depends on the current
                // CALL_PHONE grant.
                boolean isCallPhonePermission = SpHelper.getInstance().getBoolean("is_call_phone_permission");

                // Denied: within 48 hours of the last prompt go to settings, otherwise ask again;
                // the dialog stays open either way.
                if (!isCallPhonePermission) {
                    long startTime = SpHelper.getInstance().getLong("call_phone_time");

                    // 如果还不到48小时，则提示去打开权限
                    if (System.currentTimeMillis() - startTime < 48 * 60 * 60 * 1000) {
                        ToastUtils.showTip(CustomerServiceChatActivity.this, "请前往权限管理打开拨打电话权限", 0);
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", AppUtils.getPackageName(CustomerServiceChatActivity.this), null));
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // 超过48小时，重新请求权限
                        requestCallPhone();
                    }
                } else {

                    // Fixed number dialled by the call button.
                    String callPhoneNew = "4000000000";

                    // ACTION_CALL dials at once without the dialer's confirmation, which is why
                    // the CALL_PHONE grant is checked first; the dialog is dismissed only on this
                    // path.
                    Intent it = new Intent(Intent.ACTION_CALL);

                    it.setData(Uri.parse("tel:" + callPhoneNew));

                    startActivity(it);

                    dialog.dismiss();

                }
            }

        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Records "call_phone_time" before prompting for CALL_PHONE and ANSWER_PHONE_CALLS, which
     * starts the 48-hour window used by the call button.
     */
    public final void requestCallPhone() {
        RxPermissions permissionRequester = new RxPermissions(CustomerServiceChatActivity.this);

        // 获取当前时间并保存到SharedPreferences
        long currentTime = System.currentTimeMillis();
        SpHelper.getInstance().putLong("call_phone_time", currentTime);
        permissionRequester.requestEach(Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS)
                .subscribe(permission -> onCallPhonePermission(permission), CustomerServiceChatActivity::onCallPhonePermissionError);
    }

    /**
     * Only the CALL_PHONE event changes the stored flag; the ANSWER_PHONE_CALLS event returns
     * early. The user taps call again after granting, and that tap re-reads the live grant anyway.
     */
    public static void onCallPhonePermission(Permission permission) throws Exception {
        if (!Manifest.permission.CALL_PHONE.equals(permission.name)) {
            return;
        }
        if (!permission.granted) {
            SpHelper.getInstance().putBoolean("is_call_phone_permission", false);
        } else {
            SpHelper.getInstance().putBoolean("is_call_phone_permission", true);
        }
    }

    public static void onCallPhonePermissionError(Throwable throwable) throws Exception {

    }

    /**
     * 消息长按点击事件
     */
    @Override
    public void messageLongPressClickListener(final View anchorView, View itemView, IMMessage message, RecyclerView
            recyclerView, final int position) {
        // Asks the server whether this message may be withdrawn: a non-null result whose isResult
        // is true opens the popup with withdraw true, any other result with false. If the request
        // fails, no popup is shown.
        DoctorRepository.getInstance().getSessionReferenceHidden().subscribe(new Consumer<DataBean>() {
            @Override
            public void accept(DataBean dataBean) throws Exception {
                if (dataBean != null && dataBean.isResult()) {
                    //弹出新气泡
                    showLongPressPopup(anchorView, recyclerView, position, message, true);
                    return;
                }
                //弹出新气泡
                showLongPressPopup(anchorView, recyclerView, position, message, false);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * 增加微信区域点击事件
     */
    @Override
    public void messageIncreaseWxClickListener() {
        // Offline taps are ignored.
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        // Loads the QR card for the chat target; a null entity shows nothing and errors are
        // dropped.
        DoctorRepository.getInstance().getCustomerServiceWeChatQrcode(targetId).subscribe(new Consumer<CustomerServiceWeChatQrcodeEntity>() {
            @Override
            public void accept(CustomerServiceWeChatQrcodeEntity customerServiceWeChatQrcodeEntity) throws Exception {
                if (customerServiceWeChatQrcodeEntity != null) {
                    showWechatQrcode(customerServiceWeChatQrcodeEntity);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    /**
     * 弹出微信二维码
     */
    public final void showWechatQrcode(final CustomerServiceWeChatQrcodeEntity customerServiceWeChatQrcodeEntity) {
        // Dialog with a 0.7 dim mask behind it; the views below are looked up from its layout.
        final LDialog dialog = LDialog.newInstance(this, R.layout.add_customer_service_wx_layout);
        dialog.setMaskValue(0.7f);
        RoundedImageView headIv = (RoundedImageView) dialog.getView(R.id.head_iv);
        TextView nameTv = (TextView) dialog.getView(R.id.name_tv);
        RoundedImageView qrcodeIv = (RoundedImageView) dialog.getView(R.id.qrcode_iv);
        Button saveButton = (Button) dialog.getView(R.id.save_bt);
        Button cancelButton = (Button) dialog.getView(R.id.cancel_bt);
        LinearLayout linearLayout = (LinearLayout) dialog.getView(R.id.save_ll);

        // Glide loads the avatar and the QR image asynchronously, so the card may show before the
        // images finish loading.
        Glide.with(this)
                .load(customerServiceWeChatQrcodeEntity.getHeadImg())
                .into(headIv);
        nameTv.setText(customerServiceWeChatQrcodeEntity.getUserName());
        Glide.with(this)
                .load(customerServiceWeChatQrcodeEntity.getQrcode())
                .into(qrcodeIv);

        // Tapping the QR image closes the card.
        qrcodeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving needs the network check to pass first; offline taps do nothing.
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                try {
                    int permissionStatus = ContextCompat.checkSelfPermission(CustomerServiceChatActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permissionStatus == PackageManager.PERMISSION_DENIED) {
                        // Uses its own timestamp key as spelled here, written by
                        // requestWriteStoragePermission.
                        long startTime = SpHelper.getInstance().getLong("write_external_stopage_time");

                        // 如果还不到48小时，则提示去打开权限
                        if (System.currentTimeMillis() - startTime < 48 * 60 * 60 * 1000) {
                            ToastUtils.showTip(CustomerServiceChatActivity.this, "请前往权限管理打开存储权限", 0);
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", AppUtils.getPackageName(CustomerServiceChatActivity.this), null));
                            try {
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // 超过48小时，重新请求权限
                            requestWriteStoragePermission();
                        }
                    } else {
                        // 获取要截图的View对象
                        // 保存图片
                        View rootView = dialog.getWindow().getDecorView();
                        // The save_ll container is found through the dialog's decor view and
                        // rendered to an image, so the saved picture shows exactly what that
                        // container displays.
                        View view = rootView.findViewById(R.id.save_ll);
                        saveViewAsImage(view);
                    }
                } catch (Exception e) {
                    // Any exception from the permission check or from saveViewAsImage is printed
                    // here, so a failed save leaves the dialog open with no message.
                    e.printStackTrace();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Shown after every listener is attached.
        dialog.show();
    }

    /**
     * Records the prompt time, then asks for write storage; the result handlers below take no
     * action.
     */
    public final void requestWriteStoragePermission() {
        RxPermissions permissionRequester = new RxPermissions(this);

        // 获取当前时间并保存到SharedPreferences
        long currentTime = System.currentTimeMillis();
        SpHelper.getInstance().putLong("write_external_stopage_time", currentTime);
        permissionRequester.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permissionEvent -> onWriteStoragePermissionGranted(permissionEvent),
                        CustomerServiceChatActivity::onWriteStoragePermissionError);
    }

    public static void onWriteStoragePermissionGranted(Permission permissionEvent) throws Exception {

    }

    public static void onWriteStoragePermissionError(Throwable throwable) throws Exception {

    }

    /**
     * 保存微信二维码到相册
     */
    public final void saveViewAsImage(View view) throws Exception {
        // 将获取到的视图转为Bitmap
        //允许当前界面绘制缓存
        view.setDrawingCacheEnabled(true);
        //强制输出图片
        view.buildDrawingCache();
        //获取当前视图的绘制缓存区
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache());
        //关闭当前界面绘制缓存
        view.setDrawingCacheEnabled(false);

        // 文件名为当前毫秒时间
        String filename = System.currentTimeMillis() + ".jpg";
        // Public DCIM folder, with the current time in milliseconds plus ".jpg" as the file name,
        // so each save creates a new file.
        String sdCardDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/" + filename;

        // The bitmap copied from the drawing cache above is written to this file at JPEG quality
        // 100.
        File file = new File(sdCardDir);

        try {
            //文件输出流
            FileOutputStream fos = new FileOutputStream(file);
            //将bitmap压缩成jpg文件
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            //刷新缓冲区
            fos.flush();
            //关闭文件输出流
            fos.close();
        } catch (IOException e) {
            // On an IOException the method returns before the scanner broadcast and the success
            // toast, so the user sees nothing.
            e.printStackTrace();
            return;
        }
        //向本地相册广播
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan broadcast asks the media scanner to index the new file so the gallery can find
        // it.
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        CustomerServiceChatActivity.this.sendBroadcast(intent);

        //提示保存成功
        Toast.makeText(CustomerServiceChatActivity.this, "保存成功！", Toast.LENGTH_SHORT).show();
    }

    /**
     * 点击常用语回调
     */
    @Override
    public void commonPhrasesClickListener() {
        // Every open rebuilds the layout manager and a fresh adapter on the fragment's phrase
        // RecyclerView, then requests the list with argument 1.
        RecyclerView recyclerView = messageFragment.getMessageCommonPhrasesRv();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the request below fills it or sets an empty view.
        commonPhrasesAdapter = new CommonPhrasesListAdapter(R.layout.item_common_phrases_list_layout, null);
        recyclerView.setAdapter(commonPhrasesAdapter);
        //调用常用语接口
        DoctorRepository.getInstance()
                .getCommonPhrasesList(1)
                .subscribe(new Consumer<List<CommonPhrasesListEntity>>() {
                    @Override
                    public void accept(List<CommonPhrasesListEntity> commonPhrasesListEntities) throws Exception {
                        // A non-empty list replaces the data; a null or empty list shows the
                        // empty-data layout instead; errors are dropped and leave the list blank.
                        if (commonPhrasesListEntities != null && commonPhrasesListEntities.size() > 0) {
                            commonPhrasesAdapter.setNewData(commonPhrasesListEntities);
                            commonPhrasesAdapter.notifyDataSetChanged();
                        } else {
                            View commonPhrasesNullView = LayoutInflater.from(CustomerServiceChatActivity.this).inflate(R.layout
                                    .common_phrases_null_data_layout, null);
                            commonPhrasesAdapter.setEmptyView(commonPhrasesNullView);
                            commonPhrasesAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });

        // Only taps on the doctor_professional_tv child act: the list is hidden and the phrase
        // goes to the input. Newlines are stripped first, so "a\nb" becomes "ab".
        commonPhrasesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.doctor_professional_tv) {
                    //点击常用语隐藏列表
                    messageFragment.onMessageHideCommonPhrases();
                    //获取消息
                    String messageContent = commonPhrasesAdapter.getData().get(position).getPhraseText().replace("\n", "");
                    //设置常用语消息内容
                    messageFragment.setOnMessageCommonPhrases(messageContent);
                }
            }
        });
    }

    /**
     * 常用语编辑点击回调
     */
    @Override
    public void onMessageCommonPhrasesEditClickListener() {
        // Offline taps do not open the editor.
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        // Edits there are reported back through EventBus and handled in onMessageEvent.
        CommonPhrasesEditActivity.launch(this);
    }

    /**
     * Runs on the main thread because it touches the adapter and inflates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only CODE_106 and CODE_107 trigger a reload, and only if the list has been opened, since
        // the adapter is null until then.
        if (event.getCode() == ResultCodes.CODE_106 || event.getCode() == ResultCodes.CODE_107) {
            if (commonPhrasesAdapter != null) {
                DoctorRepository.getInstance()
                        .getCommonPhrasesList(1)
                        .subscribe(new Consumer<List<CommonPhrasesListEntity>>() {
                            @Override
                            public void accept(List<CommonPhrasesListEntity> commonPhrasesListEntity) throws Exception {
                                if (commonPhrasesListEntity != null && commonPhrasesListEntity.size() > 0) {
                                    commonPhrasesAdapter.setNewData(commonPhrasesListEntity);
                                    commonPhrasesAdapter.notifyDataSetChanged();
                                } else {
                                    // Unlike the first load, an empty result clears the old rows
                                    // before the empty view is set, so deleted phrases do not
                                    // linger.
                                    commonPhrasesAdapter.setNewData(null);
                                    View commonPhrasesNullView = LayoutInflater.from(CustomerServiceChatActivity.this).inflate(R.layout
                                            .common_phrases_null_data_layout, null);
                                    commonPhrasesAdapter.setEmptyView(commonPhrasesNullView);
                                    commonPhrasesAdapter.notifyDataSetChanged();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
            }
        }
    }

    /**
     * 消息长按弹框
     */
    public final void showLongPressPopup(View anchorView, RecyclerView
            recyclerView, final int position, IMMessage message, Boolean withdraw) {
        // Hides the fragment's input panels before the popup appears.
        messageFragment.MessageHideLayout();

        // The cast requires the message list to use a LinearLayoutManager; itemView is the row for
        // the pressed position and is read below only for text messages.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

        View itemView = linearLayoutManager.findViewByPosition(position);

        // Both stay 0 unless a branch below sets them; the popup receives whatever values result.
        Integer role = 0;
        Integer type = 0;

        // Role codes from the sender's user extension: B maps to 1, E to 2 and A to 3. Any other
        // code, or no user info or extension map, leaves role at 0. The user's own messages always
        // count as role 2.
        if (!message.getFromAccount().equals(NimUIKit.getAccount())) {

            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(message.getFromAccount());
            Map<String, Object> map = userInfo == null ? null : userInfo.getExtensionMap();
            if (map != null) {
                if ("B".equals(map.get("roleCode"))) {
                    //职业医生
                    role = 1;
                } else if ("E".equals(map.get("roleCode"))) {
                    //助理
                    role = 2;
                } else if ("A".equals(map.get("roleCode"))) {
                    //客服
                    role = 3;
                }
            }
        } else {
            role = 2;
        }

        // 超过两分钟的已发送语音消息不弹出
        if (message.getDirect() == MsgDirectionEnum.In || !(System.currentTimeMillis() - message.getTime() > 120000 && message.getMsgType() == MsgTypeEnum.audio)) {
            if (message.getMsgType() == MsgTypeEnum.text) {
                // 1为普通消息
                type = 1;
            } else if (message.getMsgType() == MsgTypeEnum.audio) {
                // Received audio returns here, so voice messages get a menu only when they are
                // this user's and under two minutes old.
                if (message.getDirect() == MsgDirectionEnum.In) {
                    return;
                }
                // 2为音频消息
                type = 2;
            } else if (message.getMsgType() == MsgTypeEnum.image) {
                // 3为图片消息
                type = 3;
            } else if (message.getMsgType() == MsgTypeEnum.video) {
                // 4为视频消息
                type = 4;
            } else if (message.getMsgType() == MsgTypeEnum.custom && !TextUtils.isEmpty(message.getAttachStr())) {

                // Custom attachments map by their "type" field: TYPE_QUOTE to 1, 7 to 7, 3 to 8, 4
                // to 9, TYPE_RECOMMEND_DOCTOR to 10 and TYPE_PATIENT to 11. Any other value, and
                // message kinds not listed above, leave type at 0 while the popup still opens.
                JSONObject attributes = JSON.parseObject(message.getAttachStr());
                if (attributes.getInteger("type") != null && attributes.getInteger("type") == CustomAttachParser.TYPE_QUOTE) {
                    //文字消息
                    type = 1;
                } else if (attributes.getInteger("type") != null && attributes.getInteger("type") == 7) {
                    type = 7;
                } else if (attributes.getInteger("type") != null && attributes.getInteger("type") == 3) {
                    type = 8;
                } else if (attributes.getInteger("type") != null && attributes.getInteger("type") == 4) {
                    type = 9;
                } else if (attributes.getInteger("type") != null && attributes.getInteger("type") == CustomAttachParser.TYPE_RECOMMEND_DOCTOR) {
                    type = 10;
                } else if (attributes.getInteger("type") != null && attributes.getInteger("type") == CustomAttachParser.TYPE_PATIENT) {
                    type = 11;
                }
            }
        } else {
            return;
        }
        // Final copies so the anonymous callbacks below can capture them.
        final Integer messageType = type;
        final Integer doctorRole = role;
        View finalAnchorView = anchorView;
        Boolean isMessage = false;
        // A text row whose top is above 100 dp and bottom below 500 dp is treated as a tall
        // message; for example top 40 dp and bottom 620 dp anchors the popup to the input bar
        // rather than the row.
        if (message.getMsgType() == MsgTypeEnum.text) {
            float anchorViewTop = ScreenUtils.pxToDp(this, itemView.getTop());
            float anchorViewBottom = ScreenUtils.pxToDp(this, itemView.getBottom());

            if (anchorViewTop < 100 && anchorViewBottom > 500) {
                isMessage = true;

                finalAnchorView = messageFragment.MessageFragmentMessageInputBar();
            }
        }
        // The fourth argument is fixed at true; withdraw comes from the server check in
        // messageLongPressClickListener.
        CommonMessageLongPopupView commonMessageLongPopupView = new CommonMessageLongPopupView
                (this, doctorRole,
                        messageType, message, true, withdraw);
        // The builder shows the popup anchored at finalAnchorView with no shadow and back-press
        // dismissal turned off.
        XPopup.Builder popupBuilder = new XPopup.Builder(this);
        popupBuilder.hasShadowBg(false)
                .dismissOnBackPressed(false)
                .atView(finalAnchorView)
                .asCustom(commonMessageLongPopupView)
                .show();

        // For text, a tall message gets top, centred, scale-from-centre settings; otherwise a row
        // whose top is below 100 dp gets top with an x offset of 85, and a row near the top gets
        // bottom.
        if (message.getMsgType() == MsgTypeEnum.text) {
            if (isMessage) {
                popupBuilder.popupPosition(PopupPosition.Top);
                popupBuilder.isCenterHorizontal(true);
                popupBuilder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter);
            } else {
                float anchorViewTop = ScreenUtils.pxToDp(this, itemView.getTop());
                if (anchorViewTop > 100) {
                    popupBuilder.offsetX(85);
                    popupBuilder.popupPosition(PopupPosition.Top);
                } else {
                    popupBuilder.popupPosition(PopupPosition.Bottom);
                }
            }
        }
        //长按
        final CommonMessageLongPopupView finalCommonMessageLongPopupView = commonMessageLongPopupView;
        // Text copies its content; a custom message with attachment type 10000 copies data.msg. A
        // custom message with another type or no attachment copies nothing and the popup stays
        // open; other kinds just dismiss.
        commonMessageLongPopupView.setLongCopy(new CommonMessageLongPopupView.CopyCallback() {
            @Override
            public void onCopy() {
                if (message.getMsgType() == MsgTypeEnum.text) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 将文本内容放到系统剪贴板里。
                    cm.setText(message.getContent());
                    ToastUtils.show(CustomerServiceChatActivity.this, "复制成功", 0);
                    finalCommonMessageLongPopupView.dismiss();
                } else if (message.getMsgType() == MsgTypeEnum.custom) {
                    if (!TextUtils.isEmpty(message.getAttachStr())) {
                        JSONObject attributes = JSON.parseObject(message.getAttachStr());

                        if (attributes.getInteger("type").equals(10000)) {
                            //文字消息
                            String content = attributes.getJSONObject("data").getString("msg");

                            ClipboardManager cm = (ClipboardManager) getSystemService(Context
                                    .CLIPBOARD_SERVICE);
                            // 将文本内容放到系统剪贴板里。
                            cm.setText(content);
                            ToastUtils.show(CustomerServiceChatActivity.this, "复制成功", 0);
                            finalCommonMessageLongPopupView.dismiss();
                        }
                    }
                } else {
                    finalCommonMessageLongPopupView.dismiss();
                }
            }
        });

        // Dismisses first, then hands the message to the fragment as the quote target with false
        // as the second argument.
        commonMessageLongPopupView.setLongQuote(new CommonMessageLongPopupView.QuoteCallback() {
            @Override
            public void onQuote() {
                finalCommonMessageLongPopupView.dismiss();
                messageFragment.setMessageQuoteData(message, false);
            }
        });

        // Takes the url from the attachment JSON parsed into AttachStrEntity; with no attachment
        // an empty path is passed to ImageSaver.
        commonMessageLongPopupView.setLongSaveImage(new CommonMessageLongPopupView.SaveImageCallback() {
            @Override
            public void onSaveImage() {

                String path = "";

                if (!TextUtils.isEmpty(message.getAttachStr())) {
                    Gson gsonParser = new Gson();
                    //attachStr转换成实体类
                    AttachStrEntity attachStrEntity = gsonParser.fromJson(message.getAttachStr(), AttachStrEntity.class);
                    if (attachStrEntity.getExt().equals("mp4")) {
                        path = attachStrEntity.getUrl();
                    } else {
                        path = attachStrEntity.getUrl();
                    }
                }

                ImageSaver.saveImage(CustomerServiceChatActivity.this, path);
                finalCommonMessageLongPopupView.dismiss();
            }
        });

        // Downloads the attachment url through DownloadManager over mobile or Wi-Fi to
        // Downloads/myvideo.mp4, then listens for completion; every download uses that same fixed
        // file name.
        commonMessageLongPopupView.setLongSaveVideo(new CommonMessageLongPopupView.
                SaveVideoCallback() {
            @Override
            public void onSaveVideo() {
                String videoUrl = "";

                if (!TextUtils.isEmpty(message.getAttachStr())) {
                    Gson gsonParser = new Gson();
                    //attachStr转换成实体类
                    AttachStrEntity attachStrEntity = gsonParser.fromJson
                            (message.getAttachStr(), AttachStrEntity.class);
                    if (attachStrEntity.getExt().equals("mp4")) {
                        videoUrl = attachStrEntity.getUrl();
                    } else {
                        videoUrl = attachStrEntity.getUrl();
                    }
                }
                //创建实例化对象
                DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

                //设置下载路径和文件夹
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(videoUrl));
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                request.setTitle("My Video");
                request.setDescription("Downloading");
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "myvideo.mp4");

                //开始下载
                final long downloadId = downloadManager.enqueue(request);

                //监听下载完成
                BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Completion broadcasts for other downloads are ignored by comparing ids;
                        // the receiver unregisters itself on a match so it handles one completion
                        // only.
                        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == downloadId) {
                            //匹配完成
                            unregisterReceiver(this);
                            File src = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "myvideo.mp4");
                            File dst = new File(Environment.getExternalStoragePublicDirectory(Environment
                                    .DIRECTORY_MOVIES), "myvideo.mp4");

                            // The file is moved from Downloads to Movies; only when the move
                            // succeeds is a MediaStore row inserted and the first toast shown.
                            if (src.renameTo(dst)) {
                                ContentValues values = new ContentValues();
                                values.put(MediaStore.Video.Media.DISPLAY_NAME, "myvideo.mp4");
                                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                                // MediaStore date columns are in seconds, hence the division by
                                // 1000.
                                values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                                values.put(MediaStore.Video.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000);
                                values.put(MediaStore.Video.Media.SIZE, dst.length());
                                values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/myvideos");

                                ContentResolver resolver = context.getContentResolver();
                                Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

                                // Asks the scanner to process the inserted row's uri so galleries
                                // pick the video up.
                                MediaScannerConnection.scanFile(context, new String[]{uri.toString()}, null, null);
                                ToastUtils.show(CustomerServiceChatActivity.this, "下载成功，已保存到相册", 0);
                            }

                            // Runs whether or not the move succeeded, so the "saved" toast and
                            // dismissal always follow a matched completion.
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(CustomerServiceChatActivity.this, "保存视频成功", 0);
                                    finalCommonMessageLongPopupView.dismiss();
                                }
                            });
                        }
                    }
                };

                //注册广播接收器
                registerReceiver(broadcastReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            }
        });

        // Saves the message content as a new phrase with arguments 1 and null; the popup closes on
        // a true result or on any error.
        commonMessageLongPopupView.setLongCommonPhrases(new CommonMessageLongPopupView.CommonPhrasesCallback() {
            @Override
            public void onAddCommonPhrases() {
                DoctorRepository.getInstance()
                        .editCommonPhrases(1, null, message.getContent())
                        .subscribe(new Consumer<DataBean>() {
                            @Override
                            public void accept(DataBean dataBean) throws Exception {
                                if (dataBean != null && dataBean.isResult()) {
                                    ToastUtils.show(CustomerServiceChatActivity.this, "添加成功", 0);
                                    finalCommonMessageLongPopupView.dismiss();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The error text is shown only when the cause message is "50000"
                                // or "50001"; other errors close the popup silently.
                                if (throwable.getCause() != null && (throwable.getCause().getMessage().equals("50000") ||
                                        throwable.getCause().getMessage().equals("50001"))) {
                                    ToastUtils.show(CustomerServiceChatActivity.this, throwable.getMessage(), 0);
                                }
                                finalCommonMessageLongPopupView.dismiss();
                            }
                        });
            }
        });

        // The popup closes before the confirm dialog opens, so only one of them is on screen.
        commonMessageLongPopupView.setLongWithdraw(new CommonMessageLongPopupView.WithdrawCallback() {
            @Override
            public void onWithdraw() {
                finalCommonMessageLongPopupView.dismiss();
                //弹出撤回的dialog
                showWithdrawDialog(message);
            }
        });
    }


    /**
     * 显示撤回的dialog
     */
    public final void showWithdrawDialog(IMMessage message) {
        // Bottom dialog that ignores back and outside taps, so it closes through cancel or a
        // successful withdraw.
        View downView = LayoutInflater.from(this).inflate(R.layout.team_withdraw_message_layout, null);
        TextView tv_func_one = (TextView) downView.findViewById(R.id.withdraw_tv);
        TextView tv_cancel = (TextView) downView.findViewById(R.id.cancel_tv);

        final Dialog dlg = new Dialog(this, R.style.ActionSheetDialogStyle);
        dlg.setContentView(downView);
        dlg.setCancelable(false);
        dlg.setCanceledOnTouchOutside(false);

        Window dlgWindow = dlg.getWindow();
        dlgWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams p = dlgWindow.getAttributes(); //获取对话框当前的参数值
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        dlg.show();

        tv_func_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The push payload comes from the configured custom provider; without one, null is
                // sent with the revoke.
                Map<String, Object> content = null;
                CustomPushContentProvider customConfig = NimUIKitImpl.getCustomPushContentProvider();
                if (customConfig != null) {
                    content = customConfig.getPushPayload(message);
                }

                // Revokes through the NIM SDK with a fixed notice text and the payload built
                // above.
                NIMClient.getService(MsgService.class).revokeMessageEx(message, "撤回一条消息", content).setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        // On success the dialog closes, the fragment removes the item, and
                        // MessageHelper records the revoke for the current account.
                        dlg.dismiss();
                        messageFragment.setFragementDeleteItem(message, false);
                        MessageHelper.getInstance().onRevokeMessage(message, NimUIKit.getAccount());

                        // The list is refreshed on the main thread after a 200 ms pause on a
                        // background thread, which runs after the removal calls above.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(200);
                                    runOnUiThread(() -> messageFragment.setNotify());
                                } catch (InterruptedException e) {
                                    // If the sleeping thread is interrupted the list refresh is
                                    // skipped.
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onFailed(int code) {
                        // Only code 508 shows the revoke_failed text; other failure codes and
                        // exceptions leave the dialog open with no message.
                        if (code == 508) {
                            ToastUtils.show(CustomerServiceChatActivity.this, CustomerServiceChatActivity.this
                                    .getResources().getString(R.string.revoke_failed), 0);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
            }
        });

        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
    }

    /**
     * true adds the NIM receive observer and both LiveData observers bound to this activity's
     * lifecycle; false removes them. onCreate and onDestroy call it in that order.
     */
    public void registerTeamUpdateObserver(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, register);

        if (register) {
            MessageLiveData.getInstance().observe(this, appendTextObserver);
            AudioMessageLiveData.getInstance().observe(this, audioPlayObserver);
        } else {
            MessageLiveData.getInstance().removeObserver(appendTextObserver);
            AudioMessageLiveData.getInstance().removeObserver(audioPlayObserver);
        }
    }

    /**
     * Handles each batch of received messages: a batch A1, B1, A2 becomes {A: A2, B: B1} because
     * the merge keeps the later one. If the entry for this chat's sessionId is incoming, its time
     * and server id are reported as read; the result and errors are ignored.
     */
    public Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        // Streams and Collectors need API 24, which the annotation marks.
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void onEvent(List<IMMessage> messages) {
            // 同一会话的多条消息保留最后一条
            Map<String, IMMessage> collect = messages.stream().collect(Collectors.toMap(IMMessage::getSessionId, message -> message,
                    (previous, latest) -> latest));
            IMMessage imMessage = collect.get(sessionId);

            if (imMessage != null && imMessage.getDirect() == MsgDirectionEnum.In) {

                app.chat.DoctorRepository.getInstance().markMessageRead(imMessage.getTime(), String.valueOf(imMessage.getServerId()))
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
        }
    };
    /**
     * 观察消息撤回
     */
    public androidx.lifecycle.Observer<String> appendTextObserver = new androidx.lifecycle.Observer<String>() {
        // Appends the posted text to the fragment's input box; the empty string set in onCreate
        // does nothing.
        @Override
        public void onChanged(String content) {
            if (!TextUtils.isEmpty(content)) {
                messageFragment.setMessageEditTextAppend(content);
            }
        }
    };
    /**
     * 观察语音播放
     */
    public androidx.lifecycle.Observer<String> audioPlayObserver = new androidx.lifecycle.Observer<String>() {
        // Works as a toggle: a new path while the player is playing only stops it, and the next
        // path starts playback. Empty paths are ignored.
        @Override
        public void onChanged(String path) {
            if (!TextUtils.isEmpty(path)) {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    } else {
                        playAudioFile(path);
                    }
                } else {
                    playAudioFile(path);
                }
            }
        }
    };

    /**
     * Plays only when music-stream focus is granted, replacing any earlier player; prepareAsync
     * keeps the main thread free and playback starts in onPrepared. A bad data source is printed
     * and nothing plays.
     */
    public final void playAudioFile(String filePath) {
        // 请求音频焦点
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int result = audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            // 获取到焦点，可以播放音频
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            try {
                // 设置数据源
                mediaPlayer.setDataSource(filePath);
                // 准备好后开始播放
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
