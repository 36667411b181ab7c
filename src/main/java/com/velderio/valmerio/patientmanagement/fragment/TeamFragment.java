/*
 * Lists the doctor's team chats by joining each team from the server with its IM recent contact,
 * found by yxTeamId. initView registers a recent-contact observer and calls presenter.onCleared(),
 * which the listed events in handleMessageEvent also call. The list arrives in onTeamList, which
 * refills the static recentContactMap from the IM client, builds the rows, sorts pinned teams
 * first and then the newest, and posts the unread total. A tap sends the team number to the
 * presenter. onTeamChatDetail stores the team's business info in SpHelper and opens the
 * patient-management chat or the group chat depending on the team type. The observer updates the
 * shared map and posts CODE_48, which this fragment handles by calling onCleared again.
 */
package com.velderio.valmerio.patientmanagement.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.velderio.base.base.BaseFragment;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.AitTeamMumberEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.MyTeamChatEntity;
import com.velderio.valmerio.bean.NewTeamListEntity;
import com.velderio.valmerio.bean.PatientTeamChatDetailEntity;
import com.velderio.valmerio.im.FlockTeamChatActivity;
import com.velderio.valmerio.im.PatientManagetmentTeamActivity;
import com.velderio.valmerio.patient.ComprehensiveSearchActivity;
import com.velderio.valmerio.patientmanagement.adapter.TeamAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.callback.DoctorApiCallbacks;
import app.doctor.constants.ResultCodes;
import app.presenter3.TeamChatPresenter;
import event.MessageEvent;
import util.SpHelper;
import utils.NetworkUtils;

/**
 * The doctor's team chats (patient-management teams and patient groups), each with its last
 * message, unread count and @-mark from the IM recent contacts; pinned teams first, then the
 * newest. The unread total goes to the patients-tab badge (CODE_92). A tap opens the team's chat.
 * Changed IM sessions are posted as CODE_48.
 */
public class TeamFragment extends BaseFragment<DoctorApiCallbacks.TeamChatCallback> implements DoctorApiCallbacks.TeamListCallback {
    /** Team type of a patient-management team (one user); 2 is a patient group. */
    public static final int TEAM_TYPE_PATIENT = 1;
    public static final int TEAM_TYPE_GROUP = 2;
    /** Mute flag of a team whose notifications are on. */
    public static final int NOTIFY_ON = 2;

    /**
     * The recent team sessions by team id, as last loaded or changed. The team chats clear an
     * entry's extension (its @-mark) once they have shown the session.
     */
    public static Map<String, RecentContact> recentContactMap = new HashMap<>();

    /** A changed team session is kept for the chats; the team and patient lists load again. */
    public Observer<List<RecentContact>> recentContactObserver = contacts -> {
        // Only team sessions are kept, keyed by contact id, which is the id onTeamList looks up as
        // yxTeamId. A newer entry replaces the older one.
        for (RecentContact contact : contacts) {
            if (contact.getSessionType() == SessionTypeEnum.Team) {
                recentContactMap.put(contact.getContactId(), contact);
            }
        }
        // Posted once per batch, even when the batch held no team session.
        NetworkUtils.postEvent(ResultCodes.CODE_48);
    };

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.hospital_rl)
    public RelativeLayout hospitalRl;

    public TeamAdapter adapter;

    public static TeamFragment newInstance() {
        return new TeamFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_team;
    }

    @Override
    public void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(hostContext));
        adapter = new TeamAdapter(R.layout.item_team_layout, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only the team number is passed; which chat opens is decided in onTeamChatDetail.
                presenter.onChanged(adapter.getData().get(position).getTeamNo());
            }
        });
        // The click listener reads presenter only when tapped, so creating it after setting the
        // listener is enough. The observer is registered before the first request.
        presenter = new TeamChatPresenter(this);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, true);
        presenter.onCleared();
    }

    @Override
    public void onDestroyView() {
        // This undoes the registration in initView, so the observer stops when the view is gone.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, false);
        super.onDestroyView();
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.hospital_rl)
    public void onClick() {
        // When no network is reported, the search screen is not opened.
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }
        ComprehensiveSearchActivity.launch(hostContext);
    }

    @Override
    public void onTeamList(List<NewTeamListEntity> list) {
        // Cleared and refilled from the blocking query, so sessions no longer among the IM recent
        // contacts do not linger. The query holds the calling thread until it returns.
        recentContactMap.clear();
        List<RecentContact> contacts = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        if (contacts != null) {
            for (RecentContact contact : contacts) {
                if (contact.getSessionType() == SessionTypeEnum.Team) {
                    recentContactMap.put(contact.getContactId(), contact);
                }
            }
        }
        List<MyTeamChatEntity> rows = new ArrayList<>();
        int unread = 0;
        if (list != null) {
            for (NewTeamListEntity team : list) {
                // A team with no recent contact gets a null contact, so it has 0 unread and no
                // content, sender or time.
                MyTeamChatEntity row = toRow(team, recentContactMap.get(team.getYxTeamId()));
                rows.add(row);
                // Unread counts are summed over all rows; for example, 3, 0 and 5 post 8 with
                // CODE_92.
                unread += row.getUnreadCount();
            }
        }
        // Higher stickOnTop comes first, and ties go newest first. For example, A (stick 1, time
        // 100), B (stick 0, time 500) and C (stick 0, time 900) sort as A, C, B.
        rows.sort((a, b) -> a.getStickOnTop() != b.getStickOnTop()
                ? Long.compare(b.getStickOnTop(), a.getStickOnTop()) : Long.compare(b.getTime(), a.getTime()));
        adapter.setNewData(rows);
        if (rows.isEmpty()) {
            // The empty view is only set when there are no rows.
            adapter.setEmptyView(R.layout.common_null_data_layout, recyclerView);
        }
        adapter.notifyDataSetChanged();
        NetworkUtils.postEvent(ResultCodes.CODE_92, unread);
    }

    public static MyTeamChatEntity toRow(NewTeamListEntity team, RecentContact contact) {
        MyTeamChatEntity row = new MyTeamChatEntity();
        row.setTeamNo(team.getTeamNo());
        row.setTeamName(team.getTeamName());
        row.setTeamType(team.getTeamType());
        row.setTeamStatus(team.getTeamStatus());
        row.setYxTeamId(team.getYxTeamId());
        row.setUserName(team.getUserName());
        row.setUserAccid(team.getUserAccid());
        row.setUserHeadImg(team.getUserHeadImg());
        row.setDoctorRemarkUser(team.getDoctorRemarkUser());
        // Nulls from the server get defaults here: an empty image list, NOTIFY_ON, and stickOnTop
        // 0 so the sort has a number.
        row.setMemberHeadImgList(team.getMemberHeadImgList() == null ? new ArrayList<>() : team.getMemberHeadImgList());
        row.setMuteNotifications(team.getMuteNotifications() == null ? NOTIFY_ON : team.getMuteNotifications());
        row.setStickOnTop(team.getStickOnTop() == null ? 0 : team.getStickOnTop());
        row.setMyTeam(team.getMyTeam());
        row.setUnreadCount(contact == null ? 0 : contact.getUnreadCount());
        if (contact != null) {
            row.setContent(contact.getContent());
            row.setFromNick(contact.getFromNick());
            row.setTime(contact.getTime());
            // The @-mark is on when the contact's extension map has any entry. The team chats
            // clear that entry once shown, which turns the mark off on the next load.
            row.setAit(contact.getExtension() != null && !contact.getExtension().isEmpty());
        }
        return row;
    }

    @Override
    public void onLoadError(Throwable t) {
        handleRequestError(t);
    }

    @Override
    public void onTeamChatDetail(PatientTeamChatDetailEntity data) {
        if (data == null) {
            return;
        }
        // A null bizType is stored as 0. These keys are written before either chat opens.
        SpHelper.getInstance().putInt("messageBizType", data.getBizType() == null ? 0 : data.getBizType());
        SpHelper.getInstance().putString("messageBizNo", data.getTeamNo());
        // The assistant id is only written when present, so an earlier stored value is kept
        // otherwise.
        if (!TextUtils.isEmpty(data.getAssisAccid())) {
            SpHelper.getInstance().putString("assistant_doctor_yunxin_accid", data.getAssisAccid());
        }
        RecentContact contact = recentContactMap.get(data.getYxTeamId());
        // Uses the same @-mark rule as toRow, read from the shared map at tap time.
        boolean ait = contact != null && contact.getExtension() != null && !contact.getExtension().isEmpty();
        // Comparing through Integer.valueOf handles a null teamType; for null or any other type,
        // no chat opens.
        if (Integer.valueOf(TEAM_TYPE_PATIENT).equals(data.getTeamType())) {
            PatientManagetmentTeamActivity.launch(hostContext, data.getYxTeamId(), data.getUserName(), data.getTeamNo(),
                    data.getDoctorAccountId(), data.getDoctorAccid(), data.getAssisAccid(), data.getAssisAccountId(),
                    data.getUserAccid(), data.getUserAccountId(), data.getTeamStatus(), ait, "");
        } else if (Integer.valueOf(TEAM_TYPE_GROUP).equals(data.getTeamType())) {
            // business_status is only written for patient groups.
            SpHelper.getInstance().putString("business_status", "1");
            // For the group chat, a missing assistant is passed as "" and 0. The
            // patient-management launch passes those fields as they are.
            FlockTeamChatActivity.launch(hostContext, data.getYxTeamId(), data.getTeamName(), data.getTeamNo(),
                    data.getDoctorAccid(), data.getDoctorAccountId(), TextUtils.isEmpty(data.getAssisAccid()) ? "" : data.getAssisAccid(),
                    data.getAssisAccountId() == null ? 0 : data.getAssisAccountId(), data.getTeamStatus(), ait, "",
                    data.getAnnouncementTime());
        }
    }

    @Override
    public void onSaveError(Throwable throwable) {
        handleRequestError(throwable);
    }

    /** Rows are not marked read from this list. */
    @Override
    public void onData(DataBean dataBean) {

    }

    @Override
    public void onError(Throwable t) {
        handleRequestError(t);
    }

    /** This list asks for no members. */
    @Override
    public void onMembers(List<AitTeamMumberEntity> list) {

    }

    @Override
    public void onMembersError(Throwable t) {
        handleRequestError(t);
    }

    // The callbacks below belong to the other screens that share TeamListCallback.

    @Override
    public void onListError(Throwable t) {
    }

    @Override
    public void onTeamChatDetailSuccess(PatientTeamChatDetailEntity patientTeamChatDetailEntity) {
    }

    @Override
    public void onSaveSuccess(DataBean dataBean) {
    }

    @Override
    public void onListSuccess(List<NewTeamListEntity> newTeamListEntity) {
    }

    @Override
    public void onAitMembersSuccess(List<AitTeamMumberEntity> list) {
    }

    @Override
    public void onDetailError(Throwable throwable) {
    }

    @Override
    public void onAitMembersError(Throwable t) {
    }

    /**
     * New messages, a team read in its chat, or a team changed elsewhere: the list is loaded
     * again.
     */
    @Override
    public void handleMessageEvent(MessageEvent event) {
        // Any other code is ignored.
        int code = event.getCode();
        if (code == ResultCodes.IM_LOGIN_SUCCESS || code == ResultCodes.CODE_TEAM_MESSAGE_READ
                || code == ResultCodes.TEAM_DATA_LOADED || code == ResultCodes.CODE_48 || code == ResultCodes.CODE_114) {
            presenter.onCleared();
        }
    }
}
