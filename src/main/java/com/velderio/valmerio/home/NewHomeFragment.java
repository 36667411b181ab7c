package com.velderio.valmerio.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.velderio.base.base.BaseFragment;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.ConsultCustomerServiceEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.PrivateDoctorApplyListEntity;
import com.velderio.valmerio.bean.SessionBizStatusEntity;
import com.velderio.valmerio.bean.UnreadAccidEntity;
import com.velderio.valmerio.bean.WorkStatisEntity;
import com.velderio.valmerio.im.CustomerServiceChatActivity;
import com.velderio.valmerio.minedoctor.MineDoctorListActivity;
import com.velderio.valmerio.patient.MinePatientActivity;
import com.velderio.valmerio.patient.PatientConsultingActivity;
import com.velderio.valmerio.privatedoctor.PrivateDoctorApplyActivity;
import com.velderio.valmerio.publishvideo.MineAndDoctorActivity;
import com.velderio.valmerio.recommendeddoctor.StayRecommendActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.contract.DoctorContracts.WorkbenchPresenterContract;
import app.contract.DoctorContracts.WorkbenchViewContract;
import app.doctor.constants.ResultCodes;
import app.presenter2.WorkbenchPresenter;
import event.MessageEvent;
import util.SpHelper;
import utils.NetworkUtils;

/**
 * The workbench tab: the consultation counters by reception status, the pending recommendations
 * and private-doctor applications, each with the unread messages of its sessions, and the rows to
 * the doctor's other screens; the consulting row counts the unread one-to-one consultations. The
 * unread total goes to the tab badge (CODE_127). Changed IM sessions are posted as CODE_50.
 */
public class NewHomeFragment extends BaseFragment<WorkbenchPresenterContract> implements WorkbenchViewContract {
    /** Session business of a consultation; its status is the reception status. */
    public static final int BIZ_INQUIRY = 1;
    /** Session business of a private-doctor service. */
    public static final int BIZ_PRIVATE_DOCTOR = 2;
    /** Private-doctor applications waiting for an answer. */
    public static final int APPLY_WAITING = 1;

    @BindView(R.id.head_portrait_iv)
    public RoundedImageView headPortraitIv;
    @BindView(R.id.doctor_name_tv)
    public TextView doctorNameTv;
    @BindView(R.id.mine_doctor_ll)
    public LinearLayout mineDoctorLl;
    @BindView(R.id.mine_patient_ll)
    public LinearLayout minePatientLl;
    @BindView(R.id.popular_science_ll)
    public LinearLayout zalleLiaLl;
    @BindView(R.id.consulting_servicer_number_tv)
    public TextView consultingServicerNumberTv;
    @BindView(R.id.consulting_servicer_tip_tv)
    public TextView consultingServicerTipTv;
    @BindView(R.id.consulting_servicer_rl)
    public RelativeLayout consultingServicerRl;
    @BindView(R.id.recommend_doctor_number_tv)
    public TextView recommendDoctorNumberTv;
    @BindView(R.id.recommend_doctor_tip_tv)
    public TextView recommendDoctorTipTv;
    @BindView(R.id.recommend_doctor_rl)
    public RelativeLayout recommendDoctorRl;
    @BindView(R.id.tobe_received_number_tv)
    public TextView tobeReceivedNumberTv;
    @BindView(R.id.tobe_received_tip_tv)
    public TextView tobeReceivedTipTv;
    @BindView(R.id.to_be_received_rl)
    public RelativeLayout toBeReceivedRl;
    @BindView(R.id.not_started_number_tv)
    public TextView notStartedNumberTv;
    @BindView(R.id.not_started_tip_tv)
    public TextView notStartedTipTv;
    @BindView(R.id.not_started_rl)
    public RelativeLayout notStartedRl;
    @BindView(R.id.have_in_hand_number_tv)
    public TextView haveInHandNumberTv;
    @BindView(R.id.have_in_hand_tip_tv)
    public TextView haveInHandTipTv;
    @BindView(R.id.have_in_hand_rl)
    public RelativeLayout haveInHandRl;
    @BindView(R.id.closed_number_tv)
    public TextView closedNumberTv;
    @BindView(R.id.closed_tip_tv)
    public TextView closedTipTv;
    @BindView(R.id.closed_rl)
    public RelativeLayout closedRl;
    @BindView(R.id.private_doctor_tip_tv)
    public TextView privateDoctorTipTv;
    @BindView(R.id.private_doctor_number_tv)
    public TextView privateDoctorNumberTv;
    @BindView(R.id.contact_costomer_service_ll)
    public LinearLayout contactCostomerServiceLl;
    @BindView(R.id.user_list_ll)
    public LinearLayout userListLl;

    public WorkStatisEntity workStatis;

    /** New messages or sessions read: the workbench and the consultation lists count again. */
    public Observer<List<RecentContact>> recentContactObserver = contacts -> NetworkUtils.postEvent(ResultCodes.CODE_50);

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_home;
    }

    @Override
    public void initView() {
        presenter = new WorkbenchPresenter(this);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, true);
        refresh();
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, false);
        super.onDestroyView();
    }

    @Override
    public void initData() {

    }

    /** Loads the counters, the waiting applications and the unread state of the sessions. */
    public final void refresh() {
        presenter.loadWorkStatis();
        presenter.loadPrivateDoctorApplies(APPLY_WAITING);
        loadUnreadSessions();
    }

    /** Asks which business and status each session with unread messages belongs to. */
    public final void loadUnreadSessions() {
        List<UnreadAccidEntity> sessions = unreadSessions();
        if (sessions.isEmpty()) {
            showSessionStatus(new ArrayList<>());
        } else {
            presenter.loadSessionStatus(sessions);
        }
    }

    /** The IM sessions that have unread messages. */
    public static List<UnreadAccidEntity> unreadSessions() {
        List<UnreadAccidEntity> sessions = new ArrayList<>();
        for (RecentContact contact : recentContacts()) {
            if (contact.getUnreadCount() > 0) {
                UnreadAccidEntity session = new UnreadAccidEntity();
                session.setTo(contact.getContactId());
                session.setSessionType(contact.getSessionType() == SessionTypeEnum.Team ? 1 : 0);
                sessions.add(session);
            }
        }
        return sessions;
    }

    public static List<RecentContact> recentContacts() {
        List<RecentContact> contacts = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        return contacts == null ? new ArrayList<>() : contacts;
    }

    /** The unread messages of the one-to-one consultations: the P2P sessions but the system notices'. */
    public static int consultingUnread() {
        int unread = 0;
        String systemNotices = SpHelper.getInstance().getString("system_notification_accid");
        for (RecentContact contact : recentContacts()) {
            if (contact.getSessionType() == SessionTypeEnum.P2P && !contact.getContactId().equals(systemNotices)) {
                unread += contact.getUnreadCount();
            }
        }
        return unread;
    }

    /** The unread messages of the sessions in each business and status, keyed "belongBiz_status". */
    public static Map<String, Integer> unreadByBizStatus(List<SessionBizStatusEntity> list) {
        Map<String, Integer> unreadBySession = new HashMap<>();
        for (RecentContact contact : recentContacts()) {
            unreadBySession.put(contact.getContactId(), contact.getUnreadCount());
        }
        Map<String, Integer> unread = new HashMap<>();
        if (list != null) {
            for (SessionBizStatusEntity status : list) {
                int sum = 0;
                if (status.getSessionList() != null) {
                    for (SessionBizStatusEntity.SessionListDTO session : status.getSessionList()) {
                        Integer count = unreadBySession.get(session.getTo());
                        sum += count == null ? 0 : count;
                    }
                }
                String key = status.getBelongBiz() + "_" + status.getStatus();
                unread.put(key, unread.getOrDefault(key, 0) + sum);
            }
        }
        return unread;
    }

    @Override
    public void showWorkStatis(WorkStatisEntity entity) {
        if (entity == null) {
            return;
        }
        workStatis = entity;
        doctorNameTv.setText(entity.getName());
        Glide.with(this).load(entity.getHeadImg()).placeholder(R.mipmap.morentouxiang).into(headPortraitIv);
        tobeReceivedNumberTv.setText(count(entity.getWaitReceptCnt()));
        haveInHandNumberTv.setText(count(entity.getProcessingInquiryCnt()));
        closedNumberTv.setText(count(entity.getEndInquiryCnt()));
        recommendDoctorNumberTv.setText(count(entity.getWaitRecommendCnt()));
        privateDoctorNumberTv.setText(count(entity.getPrivateDoctorWaitCnt()));
        // The next consultation's start time is what the not-started row has to tell.
        if (entity.getLastestInquiryStartTime() != null && entity.getLastestInquiryStartTime() > 0) {
            notStartedNumberTv.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
                    .format(new Date(entity.getLastestInquiryStartTime())));
        } else {
            notStartedNumberTv.setText("--");
        }
    }

    public static String count(Integer value) {
        return String.valueOf(value == null ? 0 : value);
    }

    @Override
    public void showWorkStatisError(Throwable t) {
        handleRequestError(t);
    }

    /**
     * Sums the unread messages of the sessions in each business and status into the row tips,
     * and the whole, with the one-to-one consultations', into the workbench badge.
     */
    @Override
    public void showSessionStatus(List<SessionBizStatusEntity> list) {
        Map<String, Integer> unread = unreadByBizStatus(list);
        int total = 0;
        int privateDoctorUnread = 0;
        for (Map.Entry<String, Integer> entry : unread.entrySet()) {
            total += entry.getValue();
            if (entry.getKey().startsWith(BIZ_PRIVATE_DOCTOR + "_")) {
                privateDoctorUnread += entry.getValue();
            }
        }
        int consultingUnread = consultingUnread();
        showTip(consultingServicerTipTv, consultingUnread, "咨询服务");
        showTip(tobeReceivedTipTv, unread.get(BIZ_INQUIRY + "_1"), "待接诊");
        showTip(notStartedTipTv, unread.get(BIZ_INQUIRY + "_2"), "未开始");
        showTip(haveInHandTipTv, unread.get(BIZ_INQUIRY + "_3"), "进行中");
        showTip(closedTipTv, unread.get(BIZ_INQUIRY + "_4"), "已结束");
        if (privateDoctorUnread > 0) {
            showTip(privateDoctorTipTv, privateDoctorUnread, "");
        }
        consultingServicerNumberTv.setText(String.valueOf(consultingUnread));
        NetworkUtils.postEvent(ResultCodes.CODE_127, total + consultingUnread);
    }

    public static void showTip(TextView tipTv, Integer unread, String empty) {
        tipTv.setText(unread != null && unread > 0 ? unread + "条新消息" : empty);
    }

    @Override
    public void showSessionStatusError(Throwable t) {
        handleRequestError(t);
    }

    /** The workbench marks no messages read. */
    @Override
    public void showData(DataBean dataBean) {

    }

    @Override
    public void showDataError(Throwable t) {
        handleRequestError(t);
    }

    @Override
    public void showPrivateDoctorApplies(List<PrivateDoctorApplyListEntity> list) {
        if (list != null && list.size() > 0) {
            privateDoctorTipTv.setText(list.get(0).getUserName() + "申请了私人医生服务");
        } else {
            privateDoctorTipTv.setText("暂无新的申请");
        }
    }

    @Override
    public void showPrivateDoctorAppliesError(Throwable t) {
        handleRequestError(t);
    }

    @Override
    public void showCustomerService(ConsultCustomerServiceEntity entity) {
        if (entity != null && !TextUtils.isEmpty(entity.getCsYxAccid())) {
            CustomerServiceChatActivity.launch(hostContext, entity.getCsYxAccid(), entity.getId());
        }
    }

    @Override
    public void showCustomerServiceError(Throwable t) {
        handleRequestError(t);
    }

    @OnClick({R.id.mine_doctor_ll, R.id.mine_patient_ll, R.id.popular_science_ll, R.id.consulting_servicer_rl,
            R.id.recommend_doctor_rl, R.id.to_be_received_rl, R.id.not_started_rl, R.id.have_in_hand_rl,
            R.id.closed_rl, R.id.contact_costomer_service_ll, R.id.user_list_ll, R.id.private_doctor_rl})
    public void onClick(View view) {
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        switch (view.getId()) {
            case R.id.mine_doctor_ll:
                MineDoctorListActivity.start(hostContext);
                break;
            case R.id.mine_patient_ll:
                startActivity(new Intent(hostContext, MinePatientActivity.class));
                break;
            case R.id.popular_science_ll:
                MineAndDoctorActivity.start(hostContext);
                break;
            case R.id.consulting_servicer_rl:
                PatientConsultingActivity.start(hostContext);
                break;
            case R.id.recommend_doctor_rl:
                StayRecommendActivity.start(hostContext);
                break;
            case R.id.to_be_received_rl:
                InquiriesActivity.start(hostContext, InquiriesActivity.TAB_WAIT_RECEPT);
                break;
            case R.id.not_started_rl:
                InquiriesActivity.start(hostContext, InquiriesActivity.TAB_NOT_STARTED);
                break;
            case R.id.have_in_hand_rl:
                InquiriesActivity.start(hostContext, InquiriesActivity.TAB_PROCESSING);
                break;
            case R.id.closed_rl:
                InquiriesActivity.start(hostContext, InquiriesActivity.TAB_ENDED);
                break;
            case R.id.contact_costomer_service_ll:
                presenter.loadCustomerService();
                break;
            case R.id.user_list_ll:
                UserListActivity.start(hostContext);
                break;
            case R.id.private_doctor_rl:
                PrivateDoctorApplyActivity.start(hostContext);
                break;
        }
    }

    @Override
    public void handleMessageEvent(MessageEvent event) {
        int code = event.getCode();
        if (code == ResultCodes.IM_LOGIN_SUCCESS || code == ResultCodes.CODE_50) {
            loadUnreadSessions();
        } else if (code == ResultCodes.CODE_34 || code == ResultCodes.CODE_43 || code == ResultCodes.INQUIRY_WAIT_RECEPT
                || code == ResultCodes.CODE_45 || code == ResultCodes.CODE_46 || code == ResultCodes.CODE_47
                || code == ResultCodes.CODE_86 || code == ResultCodes.CODE_87 || code == ResultCodes.CODE_88
                || code == ResultCodes.CODE_89 || code == ResultCodes.CODE_90 || code == ResultCodes.RECEPTION_STARTED
                || code == ResultCodes.RECEPT_ACCEPTED || code == ResultCodes.CLOSE_CHAT) {
            refresh();
        }
    }
}
