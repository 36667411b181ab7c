/*
 * Shows and edits one patient's chat profile in a team session: remark, avatar, sex and age,
 * assistant doctor, reply window, do-not-disturb, stick-top and muzzle state. initData reads the
 * account id, session id and team number from the intent, builds a ChatPresenter bound to this
 * view and requests the user index. The FlockContract view callbacks implemented here then fill
 * the screen and keep doctorChatUserInfo, which most row clicks need before they act. Setting
 * changes go to the presenter or the NIM SDK, and successes are broadcast with
 * NetworkUtils.postEvent. Incoming MessageEvents for user, team, prohibition or remark changes
 * trigger a reload, and the team lookup in initView hides the management rows when Team.isMyTeam()
 * is false.
 */
package com.velderio.valmerio.patientmanagement;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import utils.DateUtils2;
import utils.NetworkUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.AitTeamMumberEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.DoctorChatUserIndexEntity;
import com.velderio.valmerio.bean.ProhibitionDetailEntity;
import com.velderio.valmerio.patientmanagement.patient.UserPatientListActivity;
import com.liys.dialoglib.LDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import contract.FlockContract;

import app.presenter3.ChatPresenter;

import com.bumptech.glide.Glide;
import event.MessageEvent;

import util.SpHelper;
import toast.ToastUtils;

import app.doctor.constants.ResultCodes;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * <p>个人档案</p>
 */
public class PersonalDataActivity extends BaseActivity<FlockContract.Presenter> implements FlockContract.PersonalDataView {

    @BindView(R.id.patient_remarks_tv)
    public TextView patientRemarksTv;
    @BindView(R.id.patient_remarks_rl)
    public RelativeLayout patientRemarksRl;
    @BindView(R.id.user_remarks_tv)
    public TextView userRemarksTv;
    @BindView(R.id.patient_avatar_iv)
    public RoundedImageView patientAvatarIv;
    @BindView(R.id.patient_sex_age_tv)
    public TextView patientSexAgeTv;
    @BindView(R.id.online_or_not)
    public TextView onlineOrNot;
    @BindView(R.id.topping_chat_switch)
    public Switch toppingChatSwitch;
    @BindView(R.id.assis_head_iv)
    public RoundedImageView assisHeadIv;
    @BindView(R.id.assistant_doctor_tv)
    public TextView assistantDoctorTv;
    @BindView(R.id.reply_time_slot_tv)
    public TextView replyTimeSlotTv;
    @BindView(R.id.message_disturb_switch)
    public Switch messageDisturbSwitch;
    @BindView(R.id.prohibition_tv)
    public TextView prohibitionTv;
    @BindView(R.id.assistant_doctor_rl)
    public RelativeLayout assistantDoctorRl;
    @BindView(R.id.reply_time_slot_rl)
    public RelativeLayout replyTimeSlotRl;
    @BindView(R.id.message_disturb_rl)
    public RelativeLayout messageDisturbRl;
    @BindView(R.id.complaint_rl)
    public RelativeLayout complaintRl;
    @BindView(R.id.prohibition_rl)
    public RelativeLayout prohibitionRl;
    public int selectedIndex = -1;
    /**
     * Stays -1 until showUserInfo gets an entity with both an assistant account id and name; a
     * later entity without an assistant does not reset it.
     */
    public Integer assistantAccountId = -1;
    /**
     * Read from the intent in initData and passed to the presenter loads and to most of the
     * screens opened from here.
     */
    public Integer userAccountId;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.iv)
    public ImageView iv;
    /**
     * NIM team session id, used for stick-top, the team lookup, chat search and clearing history.
     */
    public String sessionId;
    /**
     * Null until showUserInfo receives a non-null entity; search, reply time, prohibition,
     * complaint and do-not-disturb return early while it is null.
     */
    public DoctorChatUserIndexEntity doctorChatUserInfo;
    public String userRemark;
    public String teamNo;
    /**
     * Set by showUserInfo from whether both muzzle times are present.
     */
    public boolean isMuzzled;
    public LDialog dialog;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_personal_data;
    }

    /**
     * Back and send_message_bt both just close the screen. Each action that opens another screen
     * or calls the presenter first checks the network and returns silently when it is down;
     * clearing history and the two switches skip that check.
     */
    @OnClick({R.id.back, R.id.rl, R.id.send_message_bt,
            R.id.patient_remarks_rl, R.id.seek_char_content_rl,R.id.clear_record_rl,R.id.topping_chat_switch,
            R.id.reply_time_slot_rl, R.id.message_disturb_switch, R.id.complaint_rl, R.id.prohibition_rl,
            2131296929, 2131297282, 2131298104})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.patient_remarks_rl://备注
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                PatientRemarkActivity.start(this, userRemark, userAccountId,teamNo);
                break;
            case R.id.rl://选择医生
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                UserPatientListActivity.start(this, userAccountId, 2);
                break;
            case R.id.seek_char_content_rl://搜索聊天内容
                if (!NetworkUtils.isNetworkAvailable() || doctorChatUserInfo == null) {
                    return;
                }
                ChatRecordsActivity.startChatRecords(this, sessionId, doctorChatUserInfo.getTeamNo());
                break;
            case R.id.send_message_bt:
                finish();
                break;
            case R.id.reply_time_slot_rl:
                if (!NetworkUtils.isNetworkAvailable() || doctorChatUserInfo == null) {
                    return;
                }
                MessageReplyDateActivity.start(this, doctorChatUserInfo.getTeamNo(), doctorChatUserInfo.getMsgDealStartTime(),
                        doctorChatUserInfo.getMsgDealEndTime());
                break;
            case R.id.prohibition_rl://禁言设置
                if (!NetworkUtils.isNetworkAvailable() || doctorChatUserInfo == null) {
                    return;
                }
                presenter.loadProhibitionDetail(teamNo, userAccountId);
                break;
            case R.id.complaint_rl://申诉
                if (!NetworkUtils.isNetworkAvailable() || doctorChatUserInfo == null) {
                    return;
                }
                DoctorComplaintUserActivity.start(this, doctorChatUserInfo.getTeamNo(), userAccountId);
                break;
            case R.id.clear_record_rl://清空聊天记录
                showClearChatDialog();
                break;
            case R.id.message_disturb_switch://消息免打扰
                if (doctorChatUserInfo == null) {
                    // A Switch flips its checked state before the click is delivered, so with no
                    // loaded info the flip is undone here and the switch keeps its old state.
                    messageDisturbSwitch.setChecked(!messageDisturbSwitch.isChecked());
                    return;
                }
                Integer messageDisturb;
                // isChecked already holds the new state: checked maps to 1 and unchecked to 2.
                // showUserInfo checks the switch only for 1, so a reload shows the same state that
                // was sent.
                if (messageDisturbSwitch.isChecked()) {
                    messageDisturb = 1;
                } else {
                    messageDisturb = 2;
                }
                // Only the do-not-disturb value and the team number are filled in; every other
                // setting is passed as null.
                presenter.updateChatSettings(null, null, null, messageDisturb, null, null, doctorChatUserInfo.getTeamNo(), null);
                break;
            case R.id.topping_chat_switch://聊天置顶

                // Unchecked after the click means unstick the session, checked means stick it. On
                // success a TOP_CHAT_CHANGED event is posted; on failure or exception the switch
                // is set back to its previous state.
                if (!toppingChatSwitch.isChecked()) {
                    NIMClient.getService(MsgService.class).removeStickTopSession(sessionId, SessionTypeEnum.Team, "")
                            .setCallback(new RequestCallback<Void>() {
                                @Override
                                public void onSuccess(Void param) {
                                    NetworkUtils.postEvent(ResultCodes.TOP_CHAT_CHANGED);
                                }

                                @Override
                                public void onFailed(int code) {
                                    toppingChatSwitch.setChecked(true);
                                }

                                @Override
                                public void onException(Throwable exception) {
                                    toppingChatSwitch.setChecked(true);
                                }
                            });
                } else {
                    NIMClient.getService(MsgService.class).addStickTopSession(sessionId, SessionTypeEnum.Team, "")
                            .setCallback(new RequestCallback<StickTopSessionInfo>() {
                                @Override
                                public void onSuccess(StickTopSessionInfo param) {
                                    NetworkUtils.postEvent(ResultCodes.TOP_CHAT_CHANGED);
                                }

                                @Override
                                public void onFailed(int code) {
                                    toppingChatSwitch.setChecked(false);
                                }

                                @Override
                                public void onException(Throwable exception) {
                                    toppingChatSwitch.setChecked(false);
                                }
                            });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initListener() {
        // The listener does nothing; toggles are acted on in onClick instead.
        toppingChatSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
    }

    @Override
    public void initData() {
        // A missing extra reads as 0. The three keys must match those written by start.
        userAccountId = getIntent().getIntExtra("userAccountId", 0);
        sessionId = getIntent().getStringExtra("sessionId");
        teamNo = getIntent().getStringExtra("teamNo");
        presenter = new ChatPresenter(this);
        // Initial load of the patient data shown by showUserInfo.
        presenter.loadChatUserIndex(userAccountId,teamNo);
    }

    @Override
    public void initView() {
        // The title is held to half the screen width on one line, ending in an ellipsis for long
        // names.
        barTitle.setMaxWidth(DateUtils2.getScreenWidth(this) / 2);
        barTitle.setMaxLines(1);
        barTitle.setEllipsize(TextUtils.TruncateAt.END);
        // The stick-top state is read locally from the NIM SDK, not from the presenter data.
        toppingChatSwitch.setChecked(NIMClient.getService(MsgService.class).isStickTopSession(sessionId, SessionTypeEnum.Team));
        // The team lookup is asynchronous; rows are hidden only when a non-null team reports
        // isMyTeam false. A null team, a failure or an exception leaves every row visible.
        NIMClient.getService(TeamService.class).queryTeam(sessionId).setCallback(new RequestCallback<Team>() {
            @Override
            public void onSuccess(Team team) {
                if(team != null){
                    if(!team.isMyTeam()){//非本团队
                        replyTimeSlotRl.setVisibility(View.GONE);
                        messageDisturbRl.setVisibility(View.GONE);
                        assistantDoctorRl.setVisibility(View.GONE);
                        prohibitionRl.setVisibility(View.GONE);
                        complaintRl.setVisibility(View.GONE);
                        // The remark row stays visible but no longer responds to taps.
                        patientRemarksRl.setClickable(false);
                        iv.setVisibility(View.GONE);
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
    }

    /**
     * List.forEach needs API 24, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onTeamMembers(List<AitTeamMumberEntity> list) {
        // A null or empty list leaves the stored member map as it was; otherwise the whole map is
        // rebuilt and replaces the string stored under patient_management_team_mumber.
        if (list != null && list.size() >0){
            JSONObject sp = new JSONObject();
            list.forEach(obj -> {
                putMemberInfo(sp,obj);
            });
            SpHelper.getInstance().putString("patient_management_team_mumber",sp.toString());
        }
    }

    /**
     * Writes two entries per member: accid to display name, and accid joined with that name to a
     * role label. Example: accid abc, empty remark, user name Ann, role E gives abc to Ann and
     * abcAnn to 助理医生. Any role other than B or E is labelled 患者, and a repeated accid overwrites
     * the earlier entries.
     */
    public static void putMemberInfo(JSONObject sp, AitTeamMumberEntity obj){
        String name = "";
        if (!TextUtils.isEmpty(obj.getRemark())){
            name = obj.getRemark();
        } else {
            name = obj.getUserName();
        }
        String role = "";
        if (obj.getRole().equals("B")){
            role = "咨询医生";
        }else if(obj.getRole().equals("E")){
            role = "助理医生";
        }else{
            role = "患者";
        }
        sp.put(obj.getAccid(),name);
        sp.put(obj.getAccid()+name,role);
    }


    @Override
    public void onLoadError(Throwable throwable) {
        // A cause message of 50000 shows the outer throwable's message as a toast; anything else
        // is passed to handleLoginError with the cause.
        if (throwable.getCause().getMessage().equals("50000")) {
            ToastUtils.show(PersonalDataActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(throwable.getCause());
        }
    }

    @Override
    public void showUserInfo(DoctorChatUserIndexEntity doctorChatUserIndexEntity) {
        // A null entity is ignored, leaving the previous screen and doctorChatUserInfo in place.
        if (doctorChatUserIndexEntity != null) {
            doctorChatUserInfo = doctorChatUserIndexEntity;
            // An empty remark falls back to the user name for both titles and shows a placeholder.
            // userRemark, which is passed to the remark editor, is assigned in both branches.
            if (TextUtils.isEmpty(doctorChatUserIndexEntity.getUserRemark())) {
                userRemark = doctorChatUserIndexEntity.getUserRemark();
                barTitle.setText(doctorChatUserIndexEntity.getUserName());
                patientRemarksTv.setText(doctorChatUserIndexEntity.getUserName());
                userRemarksTv.setText("暂无备注");
            } else {
                barTitle.setText(doctorChatUserIndexEntity.getUserRemark());
                patientRemarksTv.setText(doctorChatUserIndexEntity.getUserRemark());
                userRemarksTv.setText(doctorChatUserIndexEntity.getUserRemark());
                userRemark = doctorChatUserIndexEntity.getUserRemark();
            }
            //患者头像
            Glide.with(PersonalDataActivity.this).load(doctorChatUserIndexEntity.getHeadImg()).into(patientAvatarIv);
            //性别年龄
            patientSexAgeTv.setText(doctorChatUserIndexEntity.getUserSex() + "  " + doctorChatUserIndexEntity.getUserAge());
            //助理医生
            if (doctorChatUserIndexEntity.getAssisAccountId() == null || TextUtils.isEmpty(doctorChatUserIndexEntity.getAssisName())) {
                // No assistant is shown when the account id is null or the name is empty: the
                // avatar is hidden and 不需要 is shown.
                assisHeadIv.setVisibility(View.GONE);
                assistantDoctorTv.setText("不需要");
            } else {
                // The only place assistantAccountId is updated.
                assistantAccountId = doctorChatUserIndexEntity.getAssisAccountId();
                assistantDoctorTv.setText(doctorChatUserIndexEntity.getAssisName() + "助理医生");
                assisHeadIv.setVisibility(View.VISIBLE);
                Glide.with(PersonalDataActivity.this).load(doctorChatUserIndexEntity.getAssisHeadImg()).into(assisHeadIv);
            }
            //回复时段
            if (TextUtils.isEmpty(doctorChatUserIndexEntity.getMsgDealStartTime()) || TextUtils.isEmpty(doctorChatUserIndexEntity.getMsgDealEndTime())) {
                // Both times are needed; with either empty the slot reads 未设置. Otherwise they are
                // joined by a hyphen, so 08:00 and 18:00 give 08:00-18:00.
                replyTimeSlotTv.setText("未设置");
            } else {
                replyTimeSlotTv.setText(doctorChatUserIndexEntity.getMsgDealStartTime() + "-" + doctorChatUserIndexEntity.getMsgDealEndTime());
            }
            //消息免打扰
            if (doctorChatUserIndexEntity.getMuteNotifications() != null && doctorChatUserIndexEntity.getMuteNotifications() == 1) {
                // Only a value of 1 checks the switch; null or any other value unchecks it.
                // setChecked does not deliver a click, so no update is sent from here.
                messageDisturbSwitch.setChecked(true);
            } else {
                messageDisturbSwitch.setChecked(false);
            }
            //禁言设置
            if (doctorChatUserIndexEntity.getMuzzleEndTime() != null && doctorChatUserIndexEntity.getMuzzleStartTime() != null) {
                // Both muzzle times must be non-null; each is formatted as yyyy-MM-dd HH:mm and
                // the two are joined by 至.
                prohibitionTv.setText(DateUtils2.formatTime(doctorChatUserIndexEntity.getMuzzleStartTime(), "yyyy-MM-dd HH:mm") + "至" +
                        DateUtils2.formatTime(doctorChatUserIndexEntity.getMuzzleEndTime(), "yyyy-MM-dd HH:mm"));
                isMuzzled = true;
            } else {
                isMuzzled = false;
                prohibitionTv.setText("未设置");
            }
        }
    }

    @Override
    public void onProhibitionDetail(ProhibitionDetailEntity prohibitionDetailEntity) {
        // Only a non-null detail opens ProhibitionDetailActivity. Its own fields are not read; the
        // arguments come from doctorChatUserInfo, which the prohibition click checks is loaded.
        // The user tag is the remark if set, else the user name.
        if (prohibitionDetailEntity != null) {
            String userTag = "";
            if (!TextUtils.isEmpty(doctorChatUserInfo.getUserRemark())) {
                userTag = doctorChatUserInfo.getUserRemark();
            } else {
                userTag = doctorChatUserInfo.getUserName();
            }
            ProhibitionDetailActivity.start(this, doctorChatUserInfo.getTeamNo(), doctorChatUserInfo.getHeadImg(),
                    userTag, doctorChatUserInfo.getUserSex(), doctorChatUserInfo.getUserAge(),
                    doctorChatUserInfo.getUserAccountId());
        }
    }

    @Override
    public void onCommonError(Throwable throwable) {
        // Same split as onLoadError: 50000 becomes a toast, anything else goes to
        // handleLoginError.
        if (throwable.getCause().getMessage().equals("50000")) {
            ToastUtils.show(PersonalDataActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(throwable.getCause());
        }
    }

    @Override
    public void onPatientError(Throwable throwable) {
        // A cause message of 21001 opens UserProhibitionActivity with the same remark-or-name tag
        // and reloads the user index right away.
        if (throwable.getCause().getMessage().equals("21001")) {
            String userTag = "";
            if (!TextUtils.isEmpty(doctorChatUserInfo.getUserRemark())) {
                userTag = doctorChatUserInfo.getUserRemark();
            } else {
                userTag = doctorChatUserInfo.getUserName();
            }
            UserProhibitionActivity.start(this, doctorChatUserInfo.getUserAccountId(), doctorChatUserInfo.getTeamNo(), null,
                    userTag, doctorChatUserInfo.getUserAge(), doctorChatUserInfo.getUserSex(),doctorChatUserInfo.getAccid(),doctorChatUserInfo.getHeadImg());
            presenter.loadChatUserIndex(userAccountId,teamNo);
        }else if (throwable.getCause().getMessage().equals("50000") || throwable.getCause().getMessage().equals("50001")) {
            ToastUtils.show(PersonalDataActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(throwable.getCause());
        }
    }

    /**
     * <p>清空聊天记录弹窗</p>
     */
    public final void showClearChatDialog() {
        // A bottom sheet with a half-opacity mask and the action sheet animation.
        final LDialog clearDialog = LDialog.newInstance(this, R.layout.personal_data_clean_up_chat_record_dialog_layout);
        clearDialog.setGravity(Gravity.BOTTOM);
        clearDialog.setMaskValue(0.5f);
        clearDialog.setAnimationsStyle(R.style.ActionSheetDialogAnimation);
        // 设置点击外部和返回键不影响Dialog 但可以通过代码去取消或者显示
        clearDialog.setCancelable(false);
        clearDialog.setCancelableOutside(false);
        TextView emptyView = clearDialog.getView(R.id.empty_tv);
        TextView cancelView = clearDialog.getView(R.id.cancel_tv);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing runs in order: local NIM history for the team session, then the open
                // message list is told to drop its messages, then CHAT_HISTORY_CLEARED is posted
                // for other screens, then the toast and dismiss.
                NIMClient.getService(MsgService.class).clearChattingHistory(getSessionId(PersonalDataActivity.this), SessionTypeEnum.Team, true);
                MessageListPanelHelper.getInstance().notifyClearMessages(getSessionId(PersonalDataActivity.this));
                NetworkUtils.postEvent(ResultCodes.CHAT_HISTORY_CLEARED);
                ToastUtils.show(PersonalDataActivity.this, "清空聊天记录成功", Toast.LENGTH_SHORT);
                clearDialog.dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearDialog.dismiss();
            }
        });
        clearDialog.show();
    }

    /**
     * Static accessor the dialog listener uses to read sessionId from the activity.
     */
    public static String getSessionId(PersonalDataActivity activity) {
        return activity.sessionId;
    }

    /**
     * Puts the three extras under the keys initData reads; a key changed here must change there
     * too.
     */
    public static void start(Context context, Integer userAccountId, String sessionId,String teamNo) {
        Intent intent = new Intent();
        intent.setClass(context, PersonalDataActivity.class);
        intent.putExtra("userAccountId", userAccountId);
        intent.putExtra("sessionId", sessionId);
        intent.putExtra("teamNo",teamNo);
        context.startActivity(intent);
    }

    @Override
    public void handleMessageEvent(MessageEvent event) {
        // USER_INFO_CHANGED, TEAM_SETTINGS_CHANGED and PROHIBITION_CHANGED reload the user index.
        // PATIENT_REMARK_CHANGED also requests the team members first, and any other code is
        // ignored.
        if (event.getCode() != ResultCodes.USER_INFO_CHANGED && event.getCode() != ResultCodes.TEAM_SETTINGS_CHANGED
                && event.getCode() != ResultCodes.PROHIBITION_CHANGED) {
            if (event.getCode() == ResultCodes.PATIENT_REMARK_CHANGED) {//患者备注
                presenter.loadAitMembers(teamNo);
                presenter.loadChatUserIndex(userAccountId,teamNo);
            }
        } else {
            presenter.loadChatUserIndex(userAccountId,teamNo);
        }
    }

    @Override
    public void onResult(DataBean bean) {
        // Only a non-null bean whose isResult is true counts as success: CHAT_SETTINGS_CHANGED is
        // posted and the user index reloaded, so the screen shows the saved values.
        if (bean != null && bean.isResult()){
            NetworkUtils.postEvent(ResultCodes.CHAT_SETTINGS_CHANGED);
            presenter.loadChatUserIndex(userAccountId,teamNo);
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Same split as onLoadError, with the toast shown on this activity.
        if (throwable.getCause().getMessage().equals("50000")) {
            ToastUtils.show(this, throwable.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(throwable.getCause());
        }
    }



}
