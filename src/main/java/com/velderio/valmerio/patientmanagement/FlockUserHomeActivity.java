/*
 * Shows one member's profile inside a team. It loads the data through FlockUserHomePresenter and
 * receives the results on the FlockView callbacks. initData reads the team number, account id and
 * session id from the intent, then starts the first profile load. The loaded entity is kept in
 * userInfo, which the complaint, remark and mute actions need before they can run. The "send
 * message" action fetches chat details and stores business keys in SpHelper, then opens one of two
 * chat screens depending on the team type. Profile reloads are triggered by three event codes and
 * after the mute-setup redirect.
 */
package com.velderio.valmerio.patientmanagement;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import utils.DateUtils2;
import utils.NetworkUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.FlockUserHomeEntity;
import com.velderio.valmerio.bean.PatientTeamChatDetailEntity;
import com.velderio.valmerio.bean.ProhibitionDetailEntity;
import com.velderio.valmerio.im.FlockTeamChatActivity;
import com.velderio.valmerio.im.PatientManagetmentTeamActivity;
import com.velderio.valmerio.patientmanagement.patient.UserPatientListActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import contract.FlockContract;

import app.presenter3.FlockUserHomePresenter;

import java.util.List;

import com.bumptech.glide.Glide;
import event.MessageEvent;

import util.SpHelper;
import toast.ToastUtils;

import app.doctor.constants.ResultCodes;

public class FlockUserHomeActivity extends BaseActivity<FlockContract.Presenter> implements FlockContract.FlockView {

    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.iv)
    public ImageView iv;

    @BindView(R.id.complaint_rl)
    public RelativeLayout complaintRl;
    @BindView(R.id.patient_avatar_iv)
    public RoundedImageView patientAvatarIv;
    @BindView(R.id.patient_remarks_tv)
    public TextView patientRemarksTv;
    @BindView(R.id.user_remarks_tv)
    public TextView userRemarksTv;
    @BindView(R.id.patient_remarks_rl)
    public RelativeLayout patientRemarksRl;
    @BindView(R.id.patient_sex_age_tv)
    public TextView patientSexAgeTv;
    @BindView(R.id.prohibition_remarks_tv)
    public TextView prohibitionRemarksTv;
    @BindView(R.id.prohibition_remarks_rl)
    public RelativeLayout prohibitionRemarksRl;
    @BindView(R.id.online_or_not)
    public TextView onlineOrNot;
    /**
     * Holds the user's remark. It is set only when the loaded remark is non-empty, so it keeps its
     * earlier value otherwise.
     */
    public String remark = "";
    public String teamNo;
    public Integer userAccountId;
    /**
     * True only when the loaded profile has both a mute start and a mute end time.
     */
    public Boolean muzzled;
    /**
     * Stays null until onUserHomeLoaded receives a non-null entity. The remark, complaint and mute
     * clicks return early until then.
     */
    public FlockUserHomeEntity userInfo;
    public String sessionId;

    public static void start(Context context, String teamNo, Integer userAccountId,String sessionId) {
        Intent intent = new Intent();
        intent.setClass(context, FlockUserHomeActivity.class);
        intent.putExtra("teamNo", teamNo);
        intent.putExtra("userAccountId", userAccountId);
        intent.putExtra("sessionId",sessionId);
        context.startActivity(intent);
    }

    @Override
    public void initListener() {
        // Reads sessionId, which initData sets from the intent. For a team where isMyTeam is
        // false, it hides the mute, complaint and arrow views and makes the remark row
        // unclickable. Query failures leave every row as the layout defined it.
        NIMClient.getService(TeamService.class).queryTeam(sessionId)
                .setCallback(new RequestCallback<Team>() {
                    @Override
                    public void onSuccess(Team team) {
                              if (team.isMyTeam()){
                              }else {
                                  patientRemarksRl.setClickable(false);
                                  prohibitionRemarksRl.setVisibility(View.GONE);
                                  complaintRl.setVisibility(View.GONE);
                                  iv.setVisibility(View.GONE);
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

    @Override
    public void initData() {

        teamNo = getIntent().getStringExtra("teamNo");
        // A missing extra gives account id 0.
        userAccountId = getIntent().getIntExtra("userAccountId", 0);
        sessionId = getIntent().getStringExtra("sessionId");
        presenter = new FlockUserHomePresenter(this);

        presenter.loadUserHome(teamNo, userAccountId);

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_folck_prohibition;
    }

    @OnClick({R.id.back, R.id.complaint_rl, R.id.patient_remarks_rl, R.id.prohibition_remarks_rl, R.id.send_message_bt, R.id.rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_message_bt:
                if (!NetworkUtils.isNetworkConnected()) {
                    return;
                }
                // Opening a chat runs through onChatDetailLoaded, which picks the chat screen from
                // the returned team type.
                presenter.loadChatDetail(teamNo);
                break;
            case R.id.rl:
                if (!NetworkUtils.isNetworkConnected()) {
                    return;
                }
                UserPatientListActivity.start(this, userAccountId, 2);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.complaint_rl:
                if (!NetworkUtils.isNetworkConnected()) {
                    return;
                }
                if (userInfo == null) {
                    return;
                }
                DoctorComplaintUserActivity.start(this, userInfo.getTeamNo(), userAccountId);
                break;
            case R.id.patient_remarks_rl:
                if (!NetworkUtils.isNetworkConnected()) {
                    return;
                }
                if (userInfo == null) {
                    return;
                }
                PatientRemarkActivity.start(this, userInfo.getUserRemark(), userInfo.getUserAccountId(), teamNo);
                break;
            case R.id.prohibition_remarks_rl:
                if (!NetworkUtils.isNetworkConnected()) {
                    return;
                }
                if (userInfo == null) {
                    return;
                }
                // The mute screen opens only after the presenter answers.
                // onProhibitionDetailLoaded and the 21001 case in onProhibitionDetailFailed each
                // open a different screen.
                presenter.loadProhibitionDetail(teamNo, userAccountId);
                break;

        }

    }

    @Override
    public void handleMessageEvent(MessageEvent messageEvent) {
        // Codes 93, 100 and 101 all cause the same profile reload, so the page shows changes made
        // on the screens it launched.
        if (messageEvent.getCode() == ResultCodes.CODE_93) {
            presenter.loadUserHome(teamNo, userAccountId);
        }
        if (messageEvent.getCode() == ResultCodes.CODE_100) {
            presenter.loadUserHome(teamNo, userAccountId);

        }
        if (messageEvent.getCode() == ResultCodes.CODE_101) {
            presenter.loadUserHome(teamNo, userAccountId);
        }
    }

    @Override
    public void onProhibitionDetailLoaded(ProhibitionDetailEntity responseBody) {
        if (responseBody != null) {
            String userName;
            // The remark is shown in place of the user name when one is set. This rule matches the
            // title and the mute-setup path.
            if (!TextUtils.isEmpty(userInfo.getUserRemark())) {
                userName = userInfo.getUserRemark();
            } else {
                userName = userInfo.getUserName();
            }
            ProhibitionDetailActivity.start(this, userInfo.getTeamNo(), userInfo.getHeadImg(), userName, userInfo.getUserSex(), userInfo.getUserAge(), userInfo.getUserAccountId());
        }
    }

    @Override
    public void onReadReportFailed(Throwable th) {
        // When the cause's message is 50000 or 50001, the outer message is shown as a toast. Any
        // other cause goes to handleLoginError. A throwable with no cause would fail at
        // getCause().getMessage().
        if (th.getCause().getMessage().equals("50000")||th.getCause().getMessage().equals("50001")) {
            ToastUtils.show(this, th.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(th.getCause());
        }
    }

    @Override
    public void onProhibitionDetailFailed(Throwable th) {
        // 21001：尚未设置禁言，进入禁言设置页
        if (th.getCause().getMessage().equals("21001")) {
            String userName;
            if (!TextUtils.isEmpty(userInfo.getUserRemark())) {
                userName = userInfo.getUserRemark();
            } else {
                userName = userInfo.getUserName();
            }
            UserProhibitionActivity.start(this, userInfo.getUserAccountId(), teamNo, userInfo, userName, userInfo.getUserAge(), userInfo.getUserSex(), userInfo.getAccid(), userInfo.getHeadImg());
            // The profile is reloaded right after the setup screen is started.
            presenter.loadUserHome(teamNo, userAccountId);
        } else {
            if (th.getCause().getMessage().equals("50000")||th.getCause().getMessage().equals("50001")) {
                ToastUtils.show(this, th.getMessage(), Toast.LENGTH_SHORT);
            } else {
                handleLoginError(th.getCause());
            }
        }
    }

    @Override
    public void onUserHomeLoaded(FlockUserHomeEntity responseBody) {
        if (responseBody != null) {
            this.userInfo = responseBody;
            Glide.with(this).load(responseBody.getHeadImg()).into(patientAvatarIv);

            // With a remark, the remark fills the title and both remark labels. Without one, the
            // title and main label show the user name and the remark label shows placeholder text.
            if (!TextUtils.isEmpty(responseBody.getUserRemark())) {
                remark = responseBody.getUserRemark();
                patientRemarksTv.setText(responseBody.getUserRemark());
                userRemarksTv.setText(responseBody.getUserRemark());
                barTitle.setText(responseBody.getUserRemark());
            } else {
                patientRemarksTv.setText(responseBody.getUserName());
                userRemarksTv.setText("暂无设置");
                barTitle.setText( responseBody.getUserName());
            }
            patientSexAgeTv.setText(responseBody.getUserSex() + " / " + responseBody.getUserAge());
            // The mute period appears only when both times are present, formatted like "2024-01-01
            // 08:00" on each side of the joining character. If either time is missing, the period
            // counts as unset.
            if (responseBody.getMuzzleEndTime() != null && responseBody.getMuzzleStartTime() != null) {
                prohibitionRemarksTv.setText(DateUtils2.formatTime(responseBody.getMuzzleStartTime(), "yyyy-MM-dd HH:mm") + "至" + DateUtils2.formatTime(responseBody.getMuzzleEndTime(), "yyyy-MM-dd HH:mm"));
                muzzled = true;
            } else {
                muzzled = false;
                prohibitionRemarksTv.setText("未设置");
            }
        }

    }

    @Override
    public void onChatDetailLoaded(PatientTeamChatDetailEntity responseBody) {
        if (responseBody != null) {
            String name = "";
            if (responseBody.getTeamType().intValue() == 1) {
                name = responseBody.getUserName();
            } else if (responseBody.getTeamType().intValue() == 2) {
                name = responseBody.getTeamName();
            }

            // These preference keys are read elsewhere; FlockNoticeActivity reads "messageBizType"
            // when it publishes an announcement.
            SpHelper.getInstance().put("messageBizType", responseBody.getBizType());
            SpHelper.getInstance().putString("messageBizNo", responseBody.getTeamNo());
            if (!TextUtils.isEmpty(responseBody.getAssisAccid())) {

                SpHelper.getInstance().putString("assistant_doctor_yunxin_accid", responseBody.getAssisAccid());
            }
            // Team type 1 opens the one-to-one patient team chat under the doctor's remark for the
            // user, falling back to the user name. Team type 2 opens the group chat under the team
            // name. Any other type stores the keys but opens no screen.
            if (responseBody.getTeamType() == 1) {
                String remarkName;
                if (!TextUtils.isEmpty(responseBody.getDoctorRemarkUser())) {
                    remarkName = responseBody.getDoctorRemarkUser();
                } else {
                    remarkName = responseBody.getUserName();
                }

                // Reports the newest unread message as read, using the time and server id of the
                // last list entry. This query is asynchronous, so the chat screen below launches
                // without waiting for it.
                NIMClient.getService(MsgService.class).queryUnreadMessageList(responseBody.getYxTeamId(), SessionTypeEnum.Team).setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> param) {
                        if (param != null && param.size() > 0) {
                            presenter.reportRead(param.get(param.size() - 1).getTime(), String.valueOf(param.get(param.size() - 1).getServerId()));
                        }
                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });


                PatientManagetmentTeamActivity.launch(this, responseBody.getYxTeamId(), remarkName, responseBody.getTeamNo(), responseBody.getDoctorAccountId(), responseBody.getDoctorAccid(),  responseBody.getAssisAccid(), responseBody.getAssisAccountId(), responseBody.getUserAccid(), responseBody.getUserAccountId(), 1, false, "");
            } else if (responseBody.getTeamType() == 2) {

                SpHelper.getInstance().putString("business_status", "1");
                FlockTeamChatActivity.launch(this, responseBody.getYxTeamId(), name, responseBody.getTeamNo(), responseBody.getDoctorAccid(), responseBody.getDoctorAccountId(), responseBody.getAssisAccid(), responseBody.getAssisAccountId(), 1, false, "", responseBody.getAnnouncementTime());
            }

        }

    }

    @Override
    public void onUserHomeFailed(Throwable th) {
        // Unlike the other failure handlers, only code 50000 produces a toast here; 50001 goes to
        // handleLoginError.
        if (th.getCause().getMessage().equals("50000")) {
            ToastUtils.show(this, th.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(th.getCause());
        }
    }

    @Override
    public void onChatDetailFailed(Throwable th) {
        if (th.getCause().getMessage().equals("50000")||th.getCause().getMessage().equals("50001")) {
            ToastUtils.show(this, th.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(th.getCause());
        }
    }

    /**
     * A successful read report needs no screen change.
     */
    @Override
    public void onReadReported(DataBean dataBean) {

    }
}
