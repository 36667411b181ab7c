/*
 * Shows a patient group's settings: members, name, announcement, reply hours, assistant doctor,
 * do-not-disturb and pin. Two sources feed the page. initData asks the presenter for the server's
 * team record, which comes back through showTeamIndex. initView queries the IM SDK team for the
 * announcement and the owner. These can finish in either order, so loadTeam re-renders the stored
 * server record once ownership is known, which adds the owner-only tiles. Rows open the matching
 * editor screens. The mute switch goes through the presenter and the pin switch through the IM
 * SDK, and events posted by other screens trigger reloads.
 */
package com.velderio.valmerio.patientmanagement;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.StickTopSessionInfo;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.FlockDataEntity;
import com.velderio.valmerio.patientmanagement.adapter.FlockDataPersonalAdapter;

import java.util.ArrayList;
import java.util.List;

import app.doctor.constants.ResultCodes;
import app.presenter3.FlockDataPresenter;
import contract.FlockContract;
import event.MessageEvent;
import toast.ToastUtils;
import utils.NetworkUtils;

/**
 * 群聊信息: the patient group's members, name, announcement, reply window, do-not-disturb and
 * pin, each row leading to the screen that changes it. Only the group owner sees the invite and
 * remove tiles and may open the name and announcement editors.
 */
public class FlockDataActivity extends BaseActivity<FlockContract.FlockDataPresenter> implements FlockContract.FlockDataView {

    /** Members shown on this page; the rest are on the member list. */
    public static final int SHOWN_MEMBERS = 8;
    /** userName of the invite and remove tiles, as on the member list. */
    public static final String ADD_TILE = "1";
    /**
     * Tiles are told apart from real members by this userName together with an empty accid.
     */
    public static final String REMOVE_TILE = "2";

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.flock_member_ll)
    public LinearLayout flockMemberLl;
    @BindView(R.id.flock_name_tv)
    public TextView flockNameTv;
    @BindView(R.id.flock_notice_tv)
    public TextView flockNoticeTv;
    @BindView(R.id.reply_time_slot_tv)
    public TextView replyTimeSlotTv;
    @BindView(R.id.topping_chat_switch)
    public Switch toppingChatSwitch;
    @BindView(R.id.message_disturb_switch)
    public Switch messageDisturbSwitch;
    @BindView(R.id.reply_time_slot_rl)
    public RelativeLayout replyTimeSlotRl;
    @BindView(R.id.message_disturb_rl)
    public RelativeLayout messageDisturbRl;
    @BindView(R.id.delete_bt)
    public Button deleteBt;
    @BindView(R.id.flock_name_Rl)
    public RelativeLayout flockNameRl;
    @BindView(R.id.flock_notice_rl)
    public RelativeLayout flockNoticeRl;
    @BindView(R.id.assistant_doctor_tv)
    public TextView assistantDoctorTv;
    @BindView(R.id.assis_head_iv)
    public RoundedImageView assisHeadIv;
    @BindView(R.id.assistant_doctor_rl)
    public RelativeLayout assistantDoctorRl;
    @BindView(R.id.iv2)
    public ImageView iv2;
    @BindView(R.id.iv)
    public ImageView iv;
    @BindView(R.id.number_tv)
    public TextView numberTv;

    /**
     * Server-side group number used for every presenter call, while sessionId is the IM team id
     * used with the SDK.
     */
    public String teamNo;
    public String sessionId;
    /**
     * Passed on to the member list and remove screens.
     */
    public String doctorAccid;
    /**
     * The IM announcement, cached so it can be handed to the notice editor.
     */
    public String notice;
    /**
     * False until loadTeam's callback finds the current IM account is the team creator.
     */
    public boolean isOwner;
    /**
     * The last server record; it stays null until the first load and is needed to open the
     * reply-hours editor.
     */
    public FlockDataEntity flockData;
    public FlockDataPersonalAdapter adapter;

    public static void start(Context context, String teamNo, String sessionId, String doctorAccid) {
        Intent intent = new Intent();
        intent.setClass(context, FlockDataActivity.class);
        intent.putExtra("teamNo", teamNo);
        intent.putExtra("sessionId", sessionId);
        intent.putExtra("doctorAccid", doctorAccid);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_flock_data;
    }

    @Override
    public void initData() {
        teamNo = getIntent().getStringExtra("teamNo");
        sessionId = getIntent().getStringExtra("sessionId");
        doctorAccid = getIntent().getStringExtra("doctorAccid");
        presenter = new FlockDataPresenter(this);
        // The result arrives through showTeamIndex or showTeamIndexError.
        presenter.loadTeamIndex(teamNo);
    }

    @Override
    public void initView() {
        barTitle.setText("群聊信息");
        // No endpoint dismisses or leaves a group, so the delete button is not offered.
        deleteBt.setVisibility(View.GONE);
        // Five columns, so up to eight members plus the two owner tiles fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        // Starts with no rows; showTeamIndex fills it.
        adapter = new FlockDataPersonalAdapter(R.layout.item_flock_data_personal_layout, null);
        recyclerView.setAdapter(adapter);
        // The pin state is read from the IM SDK's local sessions, not from the server record.
        toppingChatSwitch.setChecked(NIMClient.getService(MsgService.class).isStickTopSession(sessionId, SessionTypeEnum.Team));
        loadTeam();
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                FlockDataEntity.MembersDTO member = adapter.getData().get(position);
                // Matching both the userName and an empty accid keeps a real member with that name
                // from opening the invite or remove screen.
                if (ADD_TILE.equals(member.getUserName()) && TextUtils.isEmpty(member.getAccid())) {
                    InviteJoinTeamActivity.start(FlockDataActivity.this, teamNo);
                } else if (REMOVE_TILE.equals(member.getUserName()) && TextUtils.isEmpty(member.getAccid())) {
                    RemoveTeamActivity.start(FlockDataActivity.this, teamNo, doctorAccid);
                } else if ("C".equals(member.getRole())) {
                    FlockUserHomeActivity.start(FlockDataActivity.this, teamNo, member.getUserAccountId(), sessionId);
                }
            }
        });
    }

    /** Owner and announcement come from the IM team, which FlockNoticeActivity edits. */
    public final void loadTeam() {
        // The team is looked up by its IM id, not by teamNo.
        NIMClient.getService(TeamService.class).queryTeam(sessionId).setCallback(new RequestCallbackWrapper<Team>() {
            @Override
            public void onResult(int code, Team team, Throwable exception) {
                // With no team nothing changes, so isOwner stays false and the owner-only tiles
                // and editors stay hidden.
                if (team == null) {
                    return;
                }
                notice = team.getAnnouncement();
                flockNoticeTv.setText(TextUtils.isEmpty(notice) ? "未设置" : notice);
                // A null current account counts as not the owner.
                isOwner = NimUIKit.getAccount() != null && NimUIKit.getAccount().equals(team.getCreator());
                iv.setVisibility(isOwner ? View.VISIBLE : View.GONE);
                iv2.setVisibility(isOwner ? View.VISIBLE : View.GONE);
                // The rows are made unclickable for non-owners, and onClick checks isOwner as
                // well.
                flockNameRl.setClickable(isOwner);
                flockNoticeRl.setClickable(isOwner);
                // If the server record arrived first, this re-render adds the owner tiles it
                // skipped.
                if (flockData != null) {
                    showTeamIndex(flockData);
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.flock_member_ll, R.id.topping_chat_switch, R.id.message_disturb_switch,
            R.id.reply_time_slot_rl, R.id.flock_notice_rl, R.id.delete_bt, R.id.flock_name_Rl,
            R.id.seek_char_content_rl, R.id.clear_record_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.flock_member_ll:
                FlockMemberActivity.start(this, teamNo, doctorAccid);
                break;
            case R.id.flock_name_Rl:
                if (isOwner && NetworkUtils.isNetworkAvailable()) {
                    // The name currently on screen is passed as the editor's starting text.
                    ModifyFlockNameActivity.start(this, teamNo, flockNameTv.getText().toString());
                }
                break;
            case R.id.flock_notice_rl:
                if (isOwner && NetworkUtils.isNetworkAvailable()) {
                    FlockNoticeActivity.start(this, sessionId, notice, teamNo);
                }
                break;
            case R.id.reply_time_slot_rl:
                // The editor needs the current start and end times, so it stays closed until the
                // server record has loaded.
                if (flockData != null && NetworkUtils.isNetworkAvailable()) {
                    MessageReplyDateActivity.start(this, teamNo, flockData.getMsgDealStartTime(), flockData.getMsgDealEndTime());
                }
                break;
            case R.id.message_disturb_switch:
                // The click comes after the toggle: checked sends 1 (on), unchecked 2 (off).
                presenter.updateMuteNotifications(teamNo, messageDisturbSwitch.isChecked() ? 1 : 2);
                break;
            case R.id.topping_chat_switch:
                // The switch has already flipped when this runs. A failed call flips it back, so
                // the switch always matches the SDK's pin state.
                if (toppingChatSwitch.isChecked()) {
                    NIMClient.getService(MsgService.class).addStickTopSession(sessionId, SessionTypeEnum.Team, "")
                            .setCallback(new RequestCallbackWrapper<StickTopSessionInfo>() {
                                @Override
                                public void onResult(int code, StickTopSessionInfo info, Throwable exception) {
                                    if (code != ResponseCode.RES_SUCCESS || exception != null) {
                                        toppingChatSwitch.setChecked(false);
                                        return;
                                    }
                                    // Other screens listen for this code to re-sort their chat
                                    // lists.
                                    NetworkUtils.postEvent(ResultCodes.TOP_CHAT_CHANGED);
                                }
                            });
                } else {
                    NIMClient.getService(MsgService.class).removeStickTopSession(sessionId, SessionTypeEnum.Team, "")
                            .setCallback(new RequestCallbackWrapper<Void>() {
                                @Override
                                public void onResult(int code, Void result, Throwable exception) {
                                    if (code != ResponseCode.RES_SUCCESS || exception != null) {
                                        toppingChatSwitch.setChecked(true);
                                        return;
                                    }
                                    NetworkUtils.postEvent(ResultCodes.TOP_CHAT_CHANGED);
                                }
                            });
                }
                break;
            case R.id.seek_char_content_rl:
                ChatRecordsActivity.startChatRecords(this, sessionId, teamNo);
                break;
            case R.id.clear_record_rl:
                // The history is cleared only when the user confirms; cancelling does nothing.
                new XPopup.Builder(this).asConfirm("", "确定清空该群的聊天记录吗?\n", "取消", "清空", () -> {
                    NIMClient.getService(MsgService.class).clearChattingHistory(sessionId, SessionTypeEnum.Team, true);
                    // Tells any open message list for this session to empty its view.
                    MessageListPanelHelper.getInstance().notifyClearMessages(sessionId);
                    NetworkUtils.postEvent(ResultCodes.CHAT_HISTORY_CLEARED);
                    ToastUtils.show(this, "清空聊天记录成功", Toast.LENGTH_SHORT);
                }, null, false).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void handleMessageEvent(MessageEvent event) {
        // CODE_93: renamed; CODE_98: new announcement; the others change members or settings.
        if (event.getCode() == ResultCodes.CODE_98) {
            loadTeam();
        } else if (event.getCode() == ResultCodes.CODE_93 || event.getCode() == ResultCodes.TEAM_MEMBER_ADDED
                || event.getCode() == ResultCodes.TEAM_MEMBER_REMOVED || event.getCode() == ResultCodes.TEAM_SETTINGS_CHANGED) {
            // Each of these codes leaves the IM team unchanged, so only the server record is
            // reloaded.
            presenter.loadTeamIndex(teamNo);
        }
    }

    @Override
    public void showTeamIndex(FlockDataEntity entity) {
        if (entity == null) {
            return;
        }
        // Stored so loadTeam can re-render and the reply-hours row can open its editor.
        flockData = entity;
        flockNameTv.setText(entity.getTeamName());
        // A null member list shows as zero members.
        List<FlockDataEntity.MembersDTO> members = entity.getMembers() == null ? new ArrayList<>() : entity.getMembers();
        numberTv.setText("共" + members.size() + "人");
        // Copies the first eight, because adding tiles to a subList view would insert them into
        // the entity's own member list. For example, 12 members show the first 8 and the text
        // "共12人".
        List<FlockDataEntity.MembersDTO> shown = new ArrayList<>(members.subList(0, Math.min(SHOWN_MEMBERS, members.size())));
        if (isOwner) {
            // Tiles have empty ids and carry their icon resource and tile name; non-owners never
            // get them.
            shown.add(new FlockDataEntity.MembersDTO("", "", "", R.mipmap.flock_data_add_personal_icon, ADD_TILE));
            shown.add(new FlockDataEntity.MembersDTO("", "", "", R.mipmap.flock_data_delete_personal_icon, REMOVE_TILE));
        }
        adapter.setNewData(shown);
        adapter.notifyDataSetChanged();
        // The window shows only when both times are present; otherwise the row shows "未设置".
        if (TextUtils.isEmpty(entity.getMsgDealStartTime()) || TextUtils.isEmpty(entity.getMsgDealEndTime())) {
            replyTimeSlotTv.setText("未设置");
        } else {
            replyTimeSlotTv.setText(entity.getMsgDealStartTime() + "-" + entity.getMsgDealEndTime());
        }
        // Only a value of 1 turns the switch on; null or any other value leaves it off.
        messageDisturbSwitch.setChecked(entity.getMuteNotifications() != null && entity.getMuteNotifications() == 1);
        // Without both an assistant id and a name, the avatar is hidden and the row reads "不需要".
        if (entity.getAssisAccountId() == null || TextUtils.isEmpty(entity.getAssisName())) {
            assisHeadIv.setVisibility(View.GONE);
            assistantDoctorTv.setText("不需要");
        } else {
            assisHeadIv.setVisibility(View.VISIBLE);
            assistantDoctorTv.setText(entity.getAssisName() + "助理医生");
            Glide.with(this).load(entity.getAssisHeadImg()).into(assisHeadIv);
        }
    }

    @Override
    public void showTeamIndexError(Throwable throwable) {
        handleRequestError(throwable);
    }

    @Override
    public void showMuteNotificationsResult(DataBean dataBean) {
        if (dataBean != null && dataBean.isResult()) {
            // Other screens listen for this code to refresh their chat settings.
            NetworkUtils.postEvent(ResultCodes.CHAT_SETTINGS_CHANGED);
        }
        // Reloading even after a failed result resets the switch to the server's stored value.
        presenter.loadTeamIndex(teamNo);
    }

    @Override
    public void showMuteNotificationsError(Throwable throwable) {
        handleRequestError(throwable);
        // On error the reload also puts the switch back to the server's value.
        presenter.loadTeamIndex(teamNo);
    }
}
