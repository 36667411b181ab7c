/*
 * Runs a one-to-one chat screen by hosting a MessageFragment for a P2P session and handling each
 * fragment callback it implements. launch() passes the peer account and a name as extras,
 * fragment() forwards those extras plus the session type to the fragment, and
 * onCreate()/onDestroy() add and remove the EventBus, IM receive-message and LiveData
 * subscriptions as a pair. Fragment callbacks become repository requests (consult lookup, virtual
 * number binding, common phrases, a session-level hidden flag) whose failures go through
 * handleRequestError, or they become popups and dialogs built here. Camera, recording and call
 * permissions share one pattern: a timestamp in SpHelper decides whether to ask again or send the
 * user to the app's settings page.
 */
package com.velderio.valmerio.patient.im;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.velderio.base.im.session.CustomAttachParser;
import com.velderio.base.withdraw.MessageLiveData;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.AttachStrEntity;
import com.velderio.valmerio.bean.CallPhoneEntity;
import com.velderio.valmerio.bean.CommonPhrasesListEntity;
import com.velderio.valmerio.bean.ConsultEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.im.adapter.CommonPhrasesListAdapter;
import com.velderio.valmerio.mine.ComplainActivity;
import com.velderio.valmerio.patientmanagement.CommonPhrasesEditActivity;
import com.velderio.valmerio.widget.custompop.ChatExpandPopupView;
import com.velderio.valmerio.widget.custompop.CommonMessageLongPopupView;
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
import com.netease.nimlib.sdk.msg.model.NIMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import util.ActivityStackManager;
import tools.AppUtils;
import util.SpHelper;
import toast.ToastUtils;

import app.doctor.constants.ResultCodes;

import app.chat.DoctorRepository;

import com.google.gson.Gson;

import event.MessageEvent;

import com.lxj.xpopup.enums.PopupPosition;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.ThreadMode;



import app.base.ScreenUtils;

import utils.ImageSaver;
import utils.NetworkUtils;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.functions.Consumer;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements the fragment's listener interfaces so that chat actions needing an Activity land
 * here: permission prompts, dialogs, popups and starting other screens. fragment() hands this
 * instance to the fragment for each of those interfaces.
 */
public class PatientP2PActivity extends BaseMessageActivity implements MessageFragment.DataLoadingListener,
        MessageFragment.CallPhoneClickListener, MessageFragment.MessageFragmentAvatarClick,
        MessageFragment.MessageFragmentMessageLongPressClick, MessageFragment.MessageAitFunctionListener,
        MessageFragment.MessageEditTextExpandClick, MessageFragment.ImageRequestPermissionClickListener,
        MessageFragment.RequestAudioPermissionClickListener, MessageFragment.VideoClickPermissionListener,
        MessageFragment.MessageFeedBackClick, MessageFragment.AudioPermissionRequestListener,
        MessageFragment.MessageCommonPhrasesClick, MessageFragment.MessageCommonPhrasesEditClick {

    /**
     * Back arrow in the header; onCreate makes a click on it finish the activity.
     */
    @BindView(R.id.black)
    public ImageView black;
    /**
     * Title text. onCreate fills it with the IM user name of the "account" extra, or with
     * sessionName when the SDK has no cached user info.
     */
    @BindView(R.id.header_name)
    public TextView headerName;

    /**
     * Created and assigned in fragment(). The observers, callbacks and event handler here reach
     * the chat list and input box through this reference.
     */
    public MessageFragment  fragment;

    /**
     * Main-looper handler. The video download receiver uses it to post its final toast and popup
     * dismissal onto the UI thread.
     */
    public Handler  mHandler = new Handler(Looper.getMainLooper());

    /**
     * Holds at most one player: playAudio releases the old one before creating another, and
     * onDestroy stops, releases and nulls it.
     */
    public MediaPlayer  mediaPlayer;

    /**
     * Null until the common phrases panel is first opened. commonPhrasesClickListener replaces it
     * on each opening, and onMessageEvent refreshes whichever instance is current, skipping the
     * refresh while it is still null.
     */
    public CommonPhrasesListAdapter commonPhrasesAdapter;

    /**
     * Registered with the SDK's receive-message observer in registerTeamUpdateObserver. For each
     * incoming batch it reports a read mark to the server, and only for the newest message of this
     * session.
     */
    public Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.N)
        public void onEvent(List<IMMessage> messages) {
            // Collapses the batch into a map keyed by session id, keeping the later element when
            // keys collide, then picks this session's entry. Example: a batch [A1, B1, A2] gives
            // A→A2 and B→B1, so with sessionId A only A2 is used. A batch with no message of this
            // session yields null.
            final NIMMessage msg = messages.stream()
                    .collect(Collectors.toMap(IMMessage::getSessionId, message -> message, (previous, latest) -> latest))
                    .get(sessionId);
            if (msg != null) {
                // Only messages received from the peer are marked read; the user's own outgoing
                // messages are skipped.
                if (msg.getDirect() == MsgDirectionEnum.In) {
                    // Sends the message time and server id. Both the result and any error are
                    // ignored, so a failed mark-read is not retried.
                    DoctorRepository.getInstance().markMessageRead(msg.getTime(), String.valueOf(msg.getServerId())).subscribe(new Consumer<DataBean>() {
                        @Override
                        public void accept(@NonNull DataBean dataBean) throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {

                        }
                    });
                }
            }
        }
    };

    /**
     * Appends text pushed into the shared MessageLiveData to the fragment's input box. Empty
     * strings are ignored, and the reset to an empty value in onCreate depends on that.
     */
    public androidx.lifecycle.Observer<String> messageEditAppendObserver = new androidx.lifecycle.Observer<String>() {
        @Override
        public void onChanged(@Nullable String content) {
            if (!TextUtils.isEmpty(content)) {
                fragment.setMessageEditTextAppend(content);
            }
        }
    };

    /**
     * Acts as a play/stop toggle for file paths pushed into AudioMessageLiveData. A new path while
     * audio is playing only stops playback, and the next path starts it again. Empty values are
     * ignored.
     */
    public androidx.lifecycle.Observer<String> audioPlayObserver = new androidx.lifecycle.Observer<String>() {
        @Override
        public void onChanged(@Nullable String content) {
            if (!TextUtils.isEmpty(content)) {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        // The stopped player is not released here; playAudio releases it on the
                        // next play, and onDestroy releases it when the screen closes.
                        mediaPlayer.stop();
                    } else {
                        playAudio(content);
                    }
                } else {
                    playAudio(content);
                }
            }
        }
    };

    @Override
    public boolean enableSensor() {
        return false;
    }

    /**
     * 启动聊天界面
     *
     * @param context 上下文
     * @param account 对方帐号
     */
    public static void launch(Context context, String account, String name) {
        // Builds an explicit intent. fragment() and onCreate read the "account" extra back as the
        // session peer, and "name" travels along in the same extras bundle.
        Intent intent = new Intent();
        intent.setClass(context, PatientP2PActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("name",  name);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_patient_p2_pactivity;
    }

    @Override
    public void initToolBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();

    }

    @Override
    public MessageFragment fragment() {
        // Reuses the launch extras as the fragment's arguments, so the fragment receives "account"
        // and "name" from launch() unchanged.
        Bundle arguments = getIntent().getExtras();
        // Adds the session type so the fragment treats the conversation as one-to-one (P2P).
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        fragment = new MessageFragment();
        fragment.setArguments(arguments);
        // From here on, every fragment callback is wired to this activity.
        fragment.setDataLoadingListener(this);
        fragment.setContainerId(R.id.fragment_container);
        fragment.hidePatientRl("隐藏");
        fragment.setCallPhoneClickListener(this);
        fragment.setDataLoadingListener(this);
        fragment.setMessageFragmentAvatarClick(this);
        fragment.setMessageFragmentMessageLongPressClick(this);
        fragment.setAitFunctionListener(this);
        fragment.setMessageEditTextExpandClick(this);
        fragment.setImageRequestPermissionClickListener(this);
        fragment.setRequestAudioPermissionClickListener(this);
        fragment.setVideoClickPermissionListener(this);
        fragment.setMessageFeedBackClick(this);
        fragment.setAudioPermissionRequestListener(this);
        fragment.setMessageCommonPhrasesClick(this);
        fragment.setMessageCommonPhrasesEditClick(this);
        return fragment;
    }

    /**
     * 播放音频
     */
    public final void playAudio(String filePath) {
        // Asks for AUDIOFOCUS_GAIN on the music stream. If focus is refused the method does
        // nothing, and any existing player is left as it was.
        AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        int result = audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            // Every playback releases the previous player and creates a new one, and the field
            // always points at the most recent one.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                mediaPlayer.setDataSource(filePath);
                // Preparation is asynchronous; playback starts once the source is ready.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                // prepareAsync returns at once; playback begins later, in onPrepared above.
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                // An unreadable path is only logged. The new, unprepared player stays in the field
                // and is released on the next play or in onDestroy.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //添加到Activity管理器
        ActivityStackManager.getInstance().addActivity(this);
        // Guarded because EventBus throws when the same subscriber registers twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Adds the receive-message observer and both LiveData observers before the LiveData values
        // are reset below.
        registerTeamUpdateObserver(true);
        // The LiveData holders are singletons that keep their last value. Resetting them to an
        // empty string means the observers just attached first receive an empty value, which they
        // ignore. Without the reset they would receive text or an audio path left over from an
        // earlier screen.
        MessageLiveData.getInstance().setData("");
        AudioMessageLiveData.getInstance().setData("");
        // Looks up the cached IM profile of the peer account; a null result falls back to
        // sessionName.
        UserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(getIntent().getStringExtra("account"));
        if (userInfo != null) {
            headerName.setText(userInfo.getName());
        } else {
            headerName.setText(sessionName);
        }
        black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded registration in onCreate.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        // Stops and frees the player so audio does not continue after the screen closes.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Passing false removes the same observer instances that onCreate added. The SDK is given
        // the identical messageObserver object to unregister it.
        registerTeamUpdateObserver(false);
        ActivityStackManager.getInstance().removeActivity(this);
    }

    /**
     * Depending on the flag, adds or removes the SDK receive-message observer and the two LiveData
     * observers. onCreate calls it with true and onDestroy with false.
     */
    public void registerTeamUpdateObserver(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, register);
        if (register) {
            // These observers are bound to this activity's lifecycle. LiveData therefore delivers
            // to them only while the screen is started and also drops them itself on destroy,
            // alongside the explicit removal below.
            MessageLiveData.getInstance().observe(this, messageEditAppendObserver);
            AudioMessageLiveData.getInstance().observe(this, audioPlayObserver);
        } else {
            MessageLiveData.getInstance().removeObserver(messageEditAppendObserver);
            AudioMessageLiveData.getInstance().removeObserver(audioPlayObserver);
        }
    }

    @Override
    public void dataLoadingListener() {
        // Forwards the fragment's load-finished callback as a MESSAGE_DATA_LOADED code through
        // NetworkUtils.sendEvent.
        NetworkUtils.sendEvent(ResultCodes.MESSAGE_DATA_LOADED);
    }

    /**
     * 请求拨打电话
     */
    public final void requestCallPhone(ConsultEntity consultEntity) {
        // Second step of the call flow: binds a virtual number for the consult id, with the fixed
        // argument 7, and opens the call dialog with the returned entity. Errors go to
        // handleRequestError.
        DoctorRepository.getInstance().bindVirtualPhone(consultEntity.getId(), 7).subscribe(new Consumer<CallPhoneEntity>() {
            @Override
            public void accept(@NonNull final CallPhoneEntity callPhoneEntity) throws Exception {
                showCallPhoneDialog(callPhoneEntity);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                handleRequestError(throwable);
            }
        });
    }

    @Override
    public void CallPhoneClick() {
        // First step of the call flow: fetches the consult for this session, then requestCallPhone
        // binds the number. A null consult ends the flow silently.
        DoctorRepository.getInstance().getConsult(sessionId).subscribe(new Consumer<ConsultEntity>() {
            @Override
            public void accept(final @NonNull ConsultEntity consultEntity) throws Exception {
                if (consultEntity != null) {
                    requestCallPhone(consultEntity);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                handleRequestError(throwable);
            }
        });
    }

    @Override
    public void ClickListener() {

    }

    @Override
    public void avatarClickListener(IMMessage message) {

    }

    @Override
    public void messageLongPressClickListener(View longPressBackground, View longPressView, final IMMessage message, RecyclerView recyclerView, int position) {
        // Before showing the long-press menu, fetches the session-reference-hidden flag from
        // app.remote.DoctorRepository. isHidden is true only when a response exists and its result
        // is true.
        app.remote.DoctorRepository.getInstance().getSessionReferenceHidden().subscribe(new Consumer<DataBean>() {
            @Override
            public void accept(@NonNull DataBean dataBean) throws Exception {
                if (dataBean != null && dataBean.isResult()) {
                    showMessageLongPressMenu(longPressBackground, recyclerView, position, message, true);
                } else {
                    showMessageLongPressMenu(longPressBackground, recyclerView, position, message, false);
                }
            }
        }, new Consumer<Throwable>() {
            // On a request error no menu is shown, so a long press does nothing while this request
            // fails.
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {

            }
        });

    }

    @Override
    public void aitFunctionListener() {

    }

    @Override
    public void messageEditTextExpandClickListener(String content) {
        // Opens the expanded editor popup, seeded with the current input text.
        showChatExpandPopup(content);
    }

    @Override
    public void ImageClickListener() {
        // Image picking and the video path (onVideoPermissionRequest) share one check that wants
        // camera, storage and recording permissions together.
        checkCameraPermissions();
    }

    @Override
    public void onAudioPermissionClick() {
        // When recording is already granted, this method does nothing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
            // Time of the last recording permission request, saved by
            // requestRecordAudioPermission.
            long timeInSp = SpHelper.getInstance().getLong("record_audio_time");
            // 24*60*60*1000*2 = 172,800,000 ms, a 48-hour window that still fits in an int. If the
            // last system request was less than 48 hours ago, the user goes to the settings page
            // instead of being asked again. Example: a request 10 hours ago leads to settings,
            // while one 50 hours ago asks again.
            if (System.currentTimeMillis() - timeInSp < 24 * 60 * 60 * 1000 * 2) {
                ToastUtils.showHint(PatientP2PActivity.this, "请前往权限管理打开录音权限", Toast.LENGTH_SHORT);
                // Opens this app's details page in system settings; a failure to start it is only
                // logged.
                Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri mUri = Uri.fromParts("package", AppUtils.getPackageName(PatientP2PActivity.this), null);
                mIntent.setData(mUri);
                try {
                    startActivity(mIntent);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else {
                // requestRecordAudioPermission stores a new timestamp before asking, which starts
                // the next 48-hour window.
                requestRecordAudioPermission();
            }
        }
    }

    @Override
    public void onVideoPermissionRequest() {
        checkCameraPermissions();
    }

    @Override
    public void messageFeedBackClickListener() {
        // Taps while offline are dropped without any message.
        if (!NetworkUtils.isNetworkConnected()) {
            return;
        }
        ComplainActivity.launch(PatientP2PActivity.this, 1);
    }

    @Override
    public void commonPhrasesClickListener() {
        // Fills the fragment's phrases RecyclerView. Each opening installs a fresh layout manager
        // and adapter, replacing the adapter kept in the field.
        RecyclerView phrasesRecyclerView = fragment.getMessageCommonPhrasesRv();
        phrasesRecyclerView.setLayoutManager(new LinearLayoutManager(PatientP2PActivity.this));

        commonPhrasesAdapter = new CommonPhrasesListAdapter(R.layout.item_common_phrases_list_layout, null);
        phrasesRecyclerView.setAdapter(commonPhrasesAdapter);
        // Loads the phrase list with the argument 1, the same argument editCommonPhrases and
        // onMessageEvent use.
        app.remote.DoctorRepository.getInstance().getCommonPhrasesList(1).subscribe(new Consumer<List<CommonPhrasesListEntity>>() {
            @Override
            public void accept(@NonNull List<CommonPhrasesListEntity> commonPhrasesListEntities) throws Exception {
                // A null or empty list shows the empty-data layout. The adapter was just created
                // with null data, so nothing from an earlier opening remains.
                if (commonPhrasesListEntities != null && commonPhrasesListEntities.size() > 0) {
                    commonPhrasesAdapter.setNewData(commonPhrasesListEntities);
                    commonPhrasesAdapter.notifyDataSetChanged();
                } else {
                    View nullDataView = LayoutInflater.from(PatientP2PActivity.this).inflate(R.layout.common_phrases_null_data_layout, null);
                    commonPhrasesAdapter.setEmptyView(nullDataView);
                    commonPhrasesAdapter.notifyDataSetChanged();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                handleRequestError(throwable);
            }
        });

        // The child-click listener is attached right after the request starts, independent of when
        // its result arrives.
        commonPhrasesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.doctor_professional_tv:
                        fragment.onMessageHideCommonPhrases();
                        // Hides the phrases panel, then inserts the tapped phrase with every line
                        // break removed. For example, "Take\nrest" becomes "Takerest".
                        fragment.setOnMessageCommonPhrases(((CommonPhrasesListEntity) ((List)
                                commonPhrasesAdapter.getData()).get(position)).getPhraseText().replace("\n", ""));
                        break;

                    default:
                        break;
                }
            }
        });

    }

    @Override
    public void onMessageCommonPhrasesEditClickListener() {
        // Offline taps are dropped silently, as in messageFeedBackClickListener.
        if (!NetworkUtils.isNetworkConnected()) {
            return;
        }
        CommonPhrasesEditActivity.launch(PatientP2PActivity.this);
    }

    /**
     * 处理接口请求错误
     */
    public void handleRequestError(Throwable throwable) {
        // The server code is read from the cause's message. "3000" and "3001" both log the user
        // out.
        if (throwable.getCause().getMessage().equals("3000") | throwable.getCause().getMessage().equals("3001")) {
            ToastUtils.show(PatientP2PActivity.this, "您的登陆状态已过期，请重新登录", Toast.LENGTH_SHORT);
            // Clears the stored token and login flag before the login screen is started.
            SpHelper.getInstance().remove("user_token");
            SpHelper.getInstance().remove("user_login");
            Intent intent = new Intent();
            // The login screen is reached by an implicit intent with this action, the default
            // category and a MIME type. It resolves only to an activity whose intent filter
            // declares all three.
            intent.setAction("com.velderio.valmerio.login.LoginActivity");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setType("vnd.android.cursor.dir/vnd.google.note");
            startActivity(intent);
        } else if (!throwable.getCause().getMessage().equals("3002")
                && !throwable.getCause().getMessage().equals("50001")
                && throwable.getCause().getMessage().equals("50000")) {
            // Under the conditions above, the toast with the throwable's own message appears only
            // when the cause message is "50000". Any other code, including "3002" and "50001",
            // ends with no feedback.
            ToastUtils.show(PatientP2PActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * 显示拨打电话Dialog
     */
    public final void showCallPhoneDialog(CallPhoneEntity callPhoneEntity) {
        // Builds a bottom-anchored, full-width dialog. Because neither back nor an outside touch
        // closes it, the only ways out are a successful unbind via the cancel text or a placed
        // call.
        View view = LayoutInflater.from(this).inflate(R.layout.call_phone_tips_popup_layout, null);
        TextView textPopupTips = view.findViewById(R.id.popup_tips_tv);
        TextView patientPhone = view.findViewById(R.id.patient_phone_tv);
        Button bt_return_address = view.findViewById(R.id.call_phone_bt);
        TextView phoneCancel = view.findViewById(R.id.phone_cancel_tv);
        final Dialog dialog = new Dialog(PatientP2PActivity.this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Masks the login phone number in secretA. Characters 0–2 and 7–10 are kept with four
        // asterisks between them, so an 11-character value shows its first three and last four
        // characters.
        textPopupTips.setText(Html.fromHtml("请使用您登录的手机号" + "<font color='#0FC285'>" + callPhoneEntity.getSecretA().substring(0, 3) + "****" + callPhoneEntity.getSecretA().substring(7, 11) + "</font>" + "进行拨打，否则会打不通用户电话，我们将绝对保证您的隐私，不会对外展示您的手机号码，下方展示的为用户的虚拟号码"));
        // Shows the bound virtual number (secretNo) with a fixed +86 prefix; the call button dials
        // this same number.
        patientPhone.setText("+86  " + callPhoneEntity.getSecretNo());
        phoneCancel.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View v) {

                                               // Cancel releases the binding through
                                               // doctor.api.DoctorRepository using bindId. The
                                               // dialog closes only when the server reports
                                               // success, so a failed unbind leaves it open for
                                               // another try.
                                               doctor.api.DoctorRepository.getInstance().unbindCallPhone(callPhoneEntity.getBindId()).subscribe(new Consumer<DataBean>() {
                                                   @Override
                                                   public void accept(@NonNull DataBean dataBean) throws Exception {
                                                       if (dataBean.isResult()) {
                                                           dialog.dismiss();
                                                       }
                                                   }
                                               }, new Consumer<Throwable>() {
                                                   @Override
                                                   public void accept(@NonNull Throwable throwable) throws Exception {
                                                       handleRequestError(throwable);
                                                   }
                                               });
                                           }
                                       }
        );
        bt_return_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without CALL_PHONE the tap does not dial. Within 48 hours of the last request
                // (timestamp "call_phone_time") it opens the app settings; otherwise it asks
                // again. After granting, the user has to tap the button a second time.
                if (ContextCompat.checkSelfPermission(PatientP2PActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_DENIED) {
                    long timeInSp = SpHelper.getInstance().getLong("call_phone_time");
                    if (System.currentTimeMillis() - timeInSp < 24 * 60 * 60 * 1000 * 2) {
                        ToastUtils.showHint(PatientP2PActivity.this, "请前往权限管理打开拨打电话权限", Toast.LENGTH_SHORT);
                        Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri mUri = Uri.fromParts("package", AppUtils.getPackageName(PatientP2PActivity.this), null);
                        mIntent.setData(mUri);
                        try {
                            startActivity(mIntent);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    } else {
                        // The request stores a fresh "call_phone_time", so a denied tap within the
                        // next 48 hours goes to settings instead.
                        requestCallPhonePermission();
                    }
                } else {
                    // ACTION_CALL dials at once without a confirmation screen, and it needs the
                    // CALL_PHONE permission checked above.
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    // 指定拨打的电话号码
                    intent.setData(Uri.parse("tel:" + callPhoneEntity.getSecretNo()));
                    // 开启activity
                    startActivity(intent);
                    // The dialog closes after dialing starts; on this path the binding is not
                    // released.
                    dialog.dismiss();
                }
            }
        });
        dialog.show();

    }

    /**
     * 显示聊天拓展Popup
     */
    public final void showChatExpandPopup(String content) {
        // The popup dims the background, opens the soft keyboard and ignores outside touches, so
        // the retract callback below is the way text comes back.
        final ChatExpandPopupView customAttachPopup = new ChatExpandPopupView(this, content);
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .autoOpenSoftInput(true)
                .dismissOnTouchOutside(false)
                .asCustom(customAttachPopup)
                .show();
        customAttachPopup.setRetractClick(new ChatExpandPopupView.RetractClickListener() {
            @Override
            public void onRetract(String content) {
                // Closes the popup and writes the edited content back into the fragment's input
                // box.
                customAttachPopup.dismiss();
                fragment.setMessageEditText(content);
            }
        });
    }

    public final void showMessageLongPressMenu(View longPressBackground, RecyclerView recyclerView, int position, final IMMessage msg, Boolean isHidden) {
        // Calls the fragment's MessageHideLayout first. It then looks up the pressed item's view,
        // which the text-placement checks below measure.
        fragment.MessageHideLayout();
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //得到长按条目的视图
        View imgView = layoutManager.findViewByPosition(position);
        // Role codes for the popup: your own messages are 2; other senders get A→3, B→1, E→2 from
        // the "roleCode" extension. Anything else, or no user info or extension map, stays 0.
        int senderRole = 0;
        // Compares the sender with the logged-in IM account. The resulting role and the type code
        // below are both passed to CommonMessageLongPopupView.
        if (!msg.getFromAccount().equals(NimUIKit.getAccount())) {
            UserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(msg.getFromAccount());
            Map<String, Object> ext = userInfo == null ? null : userInfo.getExtensionMap();
            if (ext != null) {
                if ("A".equals(ext.get("roleCode"))) {
                    senderRole = 3;
                } else if ("B".equals(ext.get("roleCode"))) {
                    senderRole = 1;
                } else if ("E".equals(ext.get("roleCode"))) {
                    senderRole = 2;
                }
            }
        } else {
            senderRole = 2;
        }
        //发出超过两分钟的语音不显示菜单
        if (msg.getDirect() != MsgDirectionEnum.In
                && System.currentTimeMillis() - msg.getTime() > 2 * 60 * 1000 && msg.getMsgType() == MsgTypeEnum.audio) {
            // Outgoing audio older than 120,000 ms (two minutes) gets no menu. For example, a
            // voice note sent three minutes ago returns here.
            return;
        }
        // Menu type code. It stays 0 for types not listed, such as a custom message without
        // attachment text.
        int typeNumber = 0;
        //定义1：文字 2：语音 3：图片 4：视频
        if (msg.getMsgType() == MsgTypeEnum.text) {
            typeNumber = 1;
        } else if (msg.getMsgType() == MsgTypeEnum.audio) {
            if (msg.getDirect() == MsgDirectionEnum.In) {
                // Incoming audio never gets a menu, whatever its age.
                return;
            } else {
                typeNumber = 2;
            }
        } else if (msg.getMsgType() == MsgTypeEnum.image) {
            typeNumber = 3;
        } else if (msg.getMsgType() == MsgTypeEnum.video) {
            typeNumber = 4;
        } else if (msg.getMsgType() == MsgTypeEnum.custom) {
            if (!TextUtils.isEmpty(msg.getAttachStr())) {
                // Custom messages are classified by the integer "type" in their attachment JSON. A
                // quote counts as text (1); raw types 7, 3 and 4 map to 7, 8 and 9;
                // recommend-doctor maps to 10 and patient to 11. Any other type leaves 0.
                JSONObject jo = JSON.parseObject(msg.getAttachStr());
                if (jo.getInteger("type") != null && jo.getInteger("type") == CustomAttachParser.TYPE_QUOTE) {
                    typeNumber = 1;
                } else if (jo.getInteger("type") != null && jo.getInteger("type") == 7) {
                    typeNumber = 7;
                } else if (jo.getInteger("type") != null && jo.getInteger("type") == 3) {
                    typeNumber = 8;
                } else if (jo.getInteger("type") != null && jo.getInteger("type") == 4) {
                    typeNumber = 9;
                } else if (jo.getInteger("type") != null && jo.getInteger("type") == CustomAttachParser.TYPE_RECOMMEND_DOCTOR) {
                    typeNumber = 10;
                } else if (jo.getInteger("type") != null && jo.getInteger("type") == CustomAttachParser.TYPE_PATIENT) {
                    typeNumber = 11;
                }
            }
        }
        // The default anchor is the pressed bubble's background view.
        View anchorView = longPressBackground;
        //是否需要优先显示在输入框上面
        boolean isAttachInput = false;
        if (msg.getMsgType() == MsgTypeEnum.text) {
            // Text bubbles that span most of the screen (top under 100 dp and bottom over 500 dp)
            // anchor to the input bar instead. Example: top 40 dp and bottom 620 dp switches to
            // the input bar, while top 40 dp and bottom 300 dp keeps the bubble.
            if (ScreenUtils.pxToDp(this, imgView.getTop()) < 100 &&
                    ScreenUtils.pxToDp(this, imgView.getBottom()) > 500) {
                anchorView = fragment.MessageFragmentMessageInputBar();
                isAttachInput = true;
            }
        }
        // isHidden is the session-reference flag fetched by the long-press listener.
        CommonMessageLongPopupView longPressPopup = new CommonMessageLongPopupView(this, senderRole, typeNumber, msg, isHidden);
        XPopup.Builder builder = new XPopup.Builder(this);
        // Builds and shows the menu at the chosen anchor, without a shadow background or a focus
        // request.
        builder.hasShadowBg(false).isRequestFocus(false).atView(anchorView).asCustom(longPressPopup).show();
        // Placement for text: centered above the input bar when anchored there. Otherwise the menu
        // goes above the bubble with an 85 x-offset when its top is more than 100 dp down, and
        // below it when nearer the top.
        if (msg.getMsgType() == MsgTypeEnum.text) {
            if (isAttachInput) {
                builder.popupPosition(PopupPosition.Top);
                builder.isCenterHorizontal(true);
                builder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter);
            } else {
                if (ScreenUtils.pxToDp(this, imgView.getTop()) > 100) {
                    builder.offsetX(85);
                    builder.popupPosition(PopupPosition.Top);
                } else {
                    builder.popupPosition(PopupPosition.Bottom);
                }
            }
        }
        // Copy puts the plain text of a text message, or data.msg from a quote's attachment, on
        // the clipboard. For other custom types no branch dismisses, so the popup stays open.
        longPressPopup.setLongCopy(new CommonMessageLongPopupView.CopyCallback() {
            @Override
            public void onCopy() {
                if (msg.getMsgType() == MsgTypeEnum.text) {
                    ((ClipboardManager) PatientP2PActivity.this.getSystemService(Context.CLIPBOARD_SERVICE)).setText(msg.getContent());
                    ToastUtils.show(PatientP2PActivity.this, "复制成功", Toast.LENGTH_SHORT);
                    longPressPopup.dismiss();
                } else if (msg.getMsgType() == MsgTypeEnum.custom) {
                    if (!TextUtils.isEmpty(msg.getAttachStr())) {
                        JSONObject jo = JSON.parseObject(msg.getAttachStr());
                        if (jo.getInteger("type") == CustomAttachParser.TYPE_QUOTE) {
                            String content = jo.getJSONObject("data").getString("msg");
                            ((ClipboardManager) PatientP2PActivity.this.getSystemService(Context.CLIPBOARD_SERVICE)).setText(content);
                            ToastUtils.show(PatientP2PActivity.this, "复制成功", Toast.LENGTH_SHORT);
                            longPressPopup.dismiss();
                        }
                    }
                } else {
                    // Messages that are neither text nor custom only close the popup; nothing is
                    // copied.
                    longPressPopup.dismiss();
                }
            }
        });

        longPressPopup.setLongQuote(new CommonMessageLongPopupView.QuoteCallback() {
            @Override
            public void onQuote() {
                // Closes the menu, then hands the message to the fragment as the quote for the
                // next reply.
                longPressPopup.dismiss();
                fragment.setMessageQuoteData(msg, false);
            }
        });

        longPressPopup.setLongSaveImage(new CommonMessageLongPopupView.SaveImageCallback() {
            @Override
            public void onSaveImage() {
                // Both branches below take the attachment url, so mp4 and other extensions are
                // treated alike. An empty attachment passes an empty path to ImageSaver.
                String imagePath = "";
                if (!TextUtils.isEmpty(msg.getAttachStr())) {
                    AttachStrEntity attachStrEntity = new Gson().fromJson(msg.getAttachStr(), AttachStrEntity.class);
                    if (attachStrEntity.getExt().equals("mp4")) {
                        imagePath = attachStrEntity.getUrl();
                    } else {
                        imagePath = attachStrEntity.getUrl();
                    }
                } else {
                    imagePath = "";
                }
                ImageSaver.saveImage(PatientP2PActivity.this, imagePath);
                longPressPopup.dismiss();
            }
        });

        longPressPopup.setLongSaveVideo(new CommonMessageLongPopupView.SaveVideoCallback() {
            @Override
            public void onSaveVideo() {
                // Same url extraction as the image save; an empty attachment leaves an empty path
                // for the download request.
                String videoPath = "";
                if (!TextUtils.isEmpty(msg.getAttachStr())) {
                    AttachStrEntity attachStrEntity = new Gson().fromJson(msg.getAttachStr(), AttachStrEntity.class);
                    if (attachStrEntity.getExt().equals("mp4")) {
                        videoPath = attachStrEntity.getUrl();
                    } else {
                        videoPath = attachStrEntity.getUrl();
                    }
                } else {
                    videoPath = "";
                }
                //下载视频
                DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                // Queues a system download of the attachment url into the public Downloads
                // directory under the fixed name myvideo.mp4, so every saved video uses that name.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(videoPath));
                // The download may run over Wi-Fi or mobile data and posts a notification when it
                // completes.
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                request.setTitle("My Video");
                request.setDescription("Downloading");
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "myvideo.mp4");
                // Keeps the id returned by enqueue, so the receiver below can ignore completions
                // of other downloads.
                long downloadId = downloadManager.enqueue(request);
                // Registered right after enqueue. It stays registered until the matching
                // completion arrives, then unregisters itself.
                BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // -1 is the fallback when the broadcast carries no download id.
                        long reference = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                        if (reference == downloadId) {
                            // Moves the file from the public Downloads directory to the
                            // public Movies directory. The MediaStore entry is written only when
                            // the rename succeeds.
                            unregisterReceiver(this);
                            File downloadedFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "myvideo.mp4");
                            File publicFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "myvideo.mp4");
                            // When renameTo returns false, no MediaStore row is written and the
                            // file stays in Downloads. The posted toast below runs in both cases.
                            if (downloadedFile.renameTo(publicFile)) {
                                ContentValues values = new ContentValues();
                                values.put(MediaStore.Video.Media.DISPLAY_NAME, "myvideo.mp4");
                                values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                                // MediaStore date columns are in seconds, hence the division by
                                // 1000.
                                values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                                values.put(MediaStore.Video.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000);
                                values.put(MediaStore.Video.Media.SIZE, publicFile.length());
                                // RELATIVE_PATH places the entry under Movies/myvideos.
                                values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/myvideos");

                                Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                                MediaScannerConnection.scanFile(context, new String[]{uri.toString()}, null, null);
                                ToastUtils.show(PatientP2PActivity.this, "下载成功，已保存到相册", Toast.LENGTH_SHORT);
                            }
                            // Posts the final toast and popup dismissal through the main-thread
                            // handler.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show(PatientP2PActivity.this, "保存视频成功", Toast.LENGTH_SHORT);
                                    longPressPopup.dismiss();
                                }
                            });
                        }
                    }
                };
                // ACTION_DOWNLOAD_COMPLETE is broadcast for every finished download, which is why
                // the id check above is needed.
                registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            }
        });

        longPressPopup.setLongCommonPhrases(new CommonMessageLongPopupView.CommonPhrasesCallback() {
            @Override
            public void onAddCommonPhrases() {
                // Sends the message content to editCommonPhrases with 1 and a null second
                // argument. Success shows a toast and closes the menu; a response whose result is
                // false leaves the menu open.
                app.remote.DoctorRepository.getInstance().editCommonPhrases(1, null, msg.getContent()).subscribe(new Consumer<DataBean>() {
                    @Override
                    public void accept(@NonNull DataBean dataBean) throws Exception {
                        if (dataBean != null) {
                            if (dataBean.isResult()) {
                                ToastUtils.show(PatientP2PActivity.this, "添加成功", Toast.LENGTH_SHORT);
                                longPressPopup.dismiss();
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Only server codes "50000" and "50001" show the throwable's message, but
                        // every failure closes the menu.
                        if (throwable.getCause().getMessage().equals("50000") || throwable.getCause().getMessage().equals("50001")) {
                            ToastUtils.show(PatientP2PActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT);
                        }
                        longPressPopup.dismiss();
                    }
                });
            }
        });

        longPressPopup.setLongWithdraw(new CommonMessageLongPopupView.WithdrawCallback() {
            @Override
            public void onWithdraw() {
                // The menu closes before the confirmation dialog opens, so only one of them is on
                // screen.
                longPressPopup.dismiss();
                showWithdrawDialog(msg);
            }
        });
    }

    /**
     * 弹窗提示是否撤回消息
     */
    public final void showWithdrawDialog(IMMessage message) {
        // Bottom, full-width-styled confirmation dialog that neither back nor an outside touch
        // closes. Only the cancel text or a successful revoke dismisses it.
        View view = LayoutInflater.from(this).inflate(R.layout.team_withdraw_message_layout, null);
        TextView withdrawTv = view.findViewById(R.id.withdraw_tv);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        withdrawTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The push payload comes from the custom push content provider when one is
                // configured; otherwise null is passed.
                CustomPushContentProvider customConfig = NimUIKitImpl.getCustomPushContentProvider();
                Map<String, Object> map = customConfig != null ? customConfig.getPushPayload(message) : null;
                // Revokes the message on the server with the given notice text and payload. The
                // callback decides what changes locally.
                NIMClient.getService(MsgService.class).revokeMessageEx(message, "撤回一条消息", map)
                        .setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void v) {
                                // On success: close the dialog, remove the item from the
                                // fragment's list, let MessageHelper record the revoke for the
                                // current account, then schedule the list refresh.
                                dialog.dismiss();
                                fragment.setFragementDeleteItem(message, false);
                                MessageHelper.getInstance().onRevokeMessage(message, NimUIKit.getAccount());
                                // The list refresh runs on the main thread after a 200 ms wait on a
                                // separate thread. An interrupt during the wait skips the refresh.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Thread.sleep(200);
                                            runOnUiThread(() -> fragment.setNotify());
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            }

                            @Override
                            public void onFailed(int code) {
                                // Only failure code 508 shows the revoke_failed string. Other
                                // codes and exceptions leave the dialog open with no message.
                                if (code == 508) {
                                    ToastUtils.show(PatientP2PActivity.this,
                                            getResources().getString(R.string.revoke_failed), Toast.LENGTH_SHORT);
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
     * 检查拍摄权限状态
     */
    public final void checkCameraPermissions() {
        // Each of the three flags is true when that permission is denied. The storage check tests
        // WRITE_EXTERNAL_STORAGE.
        boolean isCameraHasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED;
        boolean isReadStorageHasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED;
        boolean isRecordHasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED;
        // If any of the three is denied, the 48-hour rule on
        // "camera_and_read_external_storage_time" chooses between the settings page and a new
        // request. When all three are granted, nothing happens here.
        if (isCameraHasPermission | isReadStorageHasPermission | isRecordHasPermission) {
            long timeInSp = SpHelper.getInstance().getLong("camera_and_read_external_storage_time");
            if (System.currentTimeMillis() - timeInSp < 24 * 60 * 60 * 1000 * 2) {
                ToastUtils.showHint(PatientP2PActivity.this, "请前往权限管理打开相机、存储及录音权限", Toast.LENGTH_SHORT);
                Intent mIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri mUri = Uri.fromParts("package", AppUtils.getPackageName(this), null);
                mIntent.setData(mUri);
                try {
                    startActivity(mIntent);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else {
                // requestCameraPermissions saves a new timestamp, so a denied tap within the
                // following 48 hours opens settings instead.
                requestCameraPermissions();
            }
        }
    }

    /**
     * 请求拍摄权限
     */
    public final void requestCameraPermissions() {
        RxPermissions permissionRequester = new RxPermissions(this);
        // The timestamp is saved before the request is shown, so the 48-hour window counts from
        // the moment of asking, whatever the answer.
        SpHelper.getInstance().putLong("camera_and_read_external_storage_time", System.currentTimeMillis());
        // requestEach emits one result per requested permission, including READ_EXTERNAL_STORAGE,
        // to onCameraPermissionResult. Stream errors go to the empty ignoreCallbackError.
        permissionRequester.requestEach(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
                .subscribe((event) -> onCameraPermissionResult(event), (throwable) -> ignoreCallbackError(throwable));
    }

    /**
     * Reads the permission name and nothing else, so camera, storage and recording results leave
     * no stored state.
     */
    public static void onCameraPermissionResult(Permission event) throws Exception {
        String permissionName = event.name;
    }

    /**
     * 请求拨打电话权限
     */
    public final void requestCallPhonePermission() {
        RxPermissions permissionRequester = new RxPermissions(this);
        // Saves "call_phone_time" before asking. This starts the 48-hour window that the call
        // button's check reads.
        SpHelper.getInstance().putLong("call_phone_time", System.currentTimeMillis());
        // Requests CALL_PHONE together with ANSWER_PHONE_CALLS; only the CALL_PHONE result is
        // recorded.
        permissionRequester.requestEach(Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS)
                .subscribe((permission) -> onCallPhonePermissionResult(permission), (throwable) -> ignoreCallPhoneError(throwable));
    }

    /**
     * Stores the boolean carried by the call permission's result under "is_call_phone_permission".
     */
    public static void onCallPhonePermissionResult(Permission permission) throws Exception {
        // requestEach also emits the ANSWER_PHONE_CALLS result, which returns here without storing
        // anything.
        if (!Manifest.permission.CALL_PHONE.equals(permission.name)) {
            return;
        }
        if (permission.granted) {
            SpHelper.getInstance().putBoolean("is_call_phone_permission", true);
        } else {
            SpHelper.getInstance().putBoolean("is_call_phone_permission", false);
        }
    }

    /**
     * 请求录音权限
     */
    public final void requestRecordAudioPermission() {
        RxPermissions permissionRequester = new RxPermissions(this);
        // Saves "record_audio_time" before asking. onAudioPermissionClick reads it to choose
        // between asking and opening settings.
        SpHelper.getInstance().putLong("record_audio_time", System.currentTimeMillis());
        permissionRequester.requestEach(Manifest.permission.RECORD_AUDIO)
                .subscribe((event) -> onRecordAudioPermissionResult(event), (throwable) -> ignoreRecordAudioError(throwable));
    }

    /**
     * Only reads the permission name; nothing is stored for the recording result.
     */
    public static void onRecordAudioPermissionResult(Permission event) throws Exception {
        String permissionName = event.name;
    }

    /**
     * Error consumers for the three permission streams. Each one is empty, so a failure in a
     * request stream is dropped.
     */
    public static void ignoreCallbackError(Throwable throwable) throws Exception {
    }

    public static void ignoreRecordAudioError(Throwable throwable) throws Exception {
    }

    public static void ignoreCallPhoneError(Throwable throwable) throws Exception {
    }

    /**
     * EventBus delivers these events on the main thread, so the fragment and adapter can be
     * updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if(messageEvent.getCode() == ResultCodes.REFRESH_MESSAGE_LIST){
            // REFRESH_MESSAGE_LIST carries a session id as its extra. Only a match with this
            // screen's session refreshes the list, so events for other chats are ignored.
            if(sessionId.equals(messageEvent.getExtra())){
                fragment.setNotify();
            }
        }else if(messageEvent.getCode() == ResultCodes.COMMON_PHRASES_ADDED
                || messageEvent.getCode() == ResultCodes.COMMON_PHRASES_UPDATED){
            // An added or updated phrase reloads the list only if the panel has been opened,
            // because the adapter field is null before that.
            if(commonPhrasesAdapter != null){
                app.remote.DoctorRepository.getInstance().getCommonPhrasesList(1).subscribe(new Consumer<List<CommonPhrasesListEntity>>() {
                    @Override
                    public void accept(@NonNull List<CommonPhrasesListEntity> commonPhrasesListEntities) throws Exception {
                        if (commonPhrasesListEntities != null && commonPhrasesListEntities.size() > 0) {
                            commonPhrasesAdapter.setNewData(commonPhrasesListEntities);
                            commonPhrasesAdapter.notifyDataSetChanged();
                        } else {
                            // Unlike the first load, the adapter may still hold phrases here.
                            // Clearing its data lets the empty view replace the old rows.
                            commonPhrasesAdapter.setNewData(null);
                            View nullDataView = LayoutInflater.from(PatientP2PActivity.this).inflate(R.layout.common_phrases_null_data_layout, null);
                            commonPhrasesAdapter.setEmptyView(nullDataView);
                            commonPhrasesAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        handleRequestError(throwable);
                    }
                });
            }
        }
    }

}
