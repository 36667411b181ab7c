/*
 * Searches one team chat session's message history by text and opens the matching team chat at the
 * tapped message. Each edit of the search box starts an asynchronous NIM message search. Its
 * callback either fills the adapter or shows a highlighted no-results line. Tapping a row stores
 * its position and asks the presenter for team details. The presenter's onDetailLoaded callback
 * then picks a chat screen by team type and passes it the tapped message's uuid. The sessionId and
 * teamNo extras read in initData drive both the search and the detail query; startChatRecords is
 * the method here that supplies them.
 */
package com.velderio.valmerio.patientmanagement;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.PatientTeamChatDetailEntity;
import com.velderio.valmerio.im.FlockTeamChatRecordActivity;
import com.velderio.valmerio.im.PatientManagetmentTeamRecordActivity;
import com.velderio.valmerio.patientmanagement.adapter.HistoricalMessagesAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MsgSearchOption;
import com.netease.nimlib.sdk.msg.model.SearchOrderEnum;

import presenters.NewPatientPresenter;
import utils.NetworkUtils;
import contract.FlockContract;
import util.SpHelper;
import toast.ToastUtils;

import java.util.List;

/**
 * 查看聊天记录界面
 */
public class ChatRecordsActivity extends BaseActivity<FlockContract.Presenter> implements FlockContract.View {

    @BindView(R.id.patient_iv)
    public ImageView patientIv;
    @BindView(R.id.patient_search_et)
    public EditText patientSearchEt;
    @BindView(R.id.patient_eliminate_iv)
    public ImageView patientEliminateIv;
    @BindView(R.id.cancel_tv)
    public TextView cancelTv;
    @BindView(R.id.rl)
    public RelativeLayout rl;
    @BindView(R.id.record_rv)
    public RecyclerView recordRv;
    @BindView(R.id.record_rl)
    public LinearLayout recordRl;
    @BindView(R.id.image_video_tv)
    public TextView imageVideoTv;
    @BindView(R.id.ll)
    public LinearLayout ll;
    @BindView(R.id.no_data_tv)
    public TextView noDataTv;

    /**
     * Holds the current search hits as IMMessage items; onDetailLoaded indexes its data with
     * selectedPosition to get the uuid of the tapped message.
     */
    public HistoricalMessagesAdapter historyAdapter; //历史消息adapter

    /**
     * Set on row click and read in onDetailLoaded to pick the message uuid. It is null until a
     * row has been clicked and is cleared when the search text changes, so onDetailLoaded opens
     * nothing without a click on the current results.
     */
    public Integer selectedPosition; //位置

    /**
     * NIM team session searched by searchMessages and forwarded to the image/video screen.
     */
    public String sessionId;
    /**
     * Team number sent to presenter.queryTeamDetail on every row tap, and forwarded to the
     * image/video screen.
     */
    public String teamNo;

    /**
     * Puts the two extras that initData reads under the keys "sessionId" and "teamNo"; if an
     * intent lacks them, both fields end up null.
     */
    public static void startChatRecords(Context context, String sessionId, String teamNo) {
        Intent intent = new Intent();
        intent.setClass(context, ChatRecordsActivity.class);
        intent.putExtra("sessionId", sessionId);
        intent.putExtra("teamNo", teamNo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_chat_records;
    }

    @Override
    public void initData() {
        // The presenter must exist before any row tap, because the click listener calls it
        // directly.
        presenter = new NewPatientPresenter(this);
        sessionId = getIntent().getStringExtra("sessionId");
        teamNo = getIntent().getStringExtra("teamNo");
    }

    //初始化recyclerview
    public final void initRv() {
        recordRv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows appear only after a search returns hits.
        historyAdapter = new HistoricalMessagesAdapter(R.layout.itemt_historical_messages_layout, null);
        recordRv.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                // The position is saved before the asynchronous detail request so that
                // onDetailLoaded can still find the tapped message when the response arrives.
                selectedPosition = position;
                presenter.queryTeamDetail(teamNo);
            }
        });
    }

    @Override
    public void initView() {
        initRv();
        patientSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears the tapped position because the result list is about to be
                // replaced; a detail response still in flight then opens nothing.
                selectedPosition = null;
                if (!TextUtils.isEmpty(s.toString())) {
                    searchMessages(s.toString());
                } else {
                    // Empty text clears the results and restores the initial ll panel instead of
                    // searching for an empty string.
                    historyAdapter.setNewData(null);
                    historyAdapter.notifyDataSetChanged();
                    ll.setVisibility(android.view.View.VISIBLE);
                    recordRl.setVisibility(android.view.View.GONE);
                }
            }
        });
    }

    @Override
    public void initListener() {
    }

    //搜索消息
    public final void searchMessages(String searchContent) {
        MsgSearchOption option = new MsgSearchOption();
        option.setLimit(0);
        // Hits are requested in descending order.
        option.setOrder(SearchOrderEnum.DESC);
        option.setAllMessageTypes(false);
        option.setSearchContent(searchContent);
        option.setEnableContentTransfer(true);
        // The search runs asynchronously, and only its callbacks change the views.
        NIMClient.getService(MsgService.class).searchMessage(SessionTypeEnum.Team, sessionId, option).setCallback(new RequestCallback<List<IMMessage>>() {

            @Override
            public void onSuccess(List<IMMessage> param) {
                // A null list and an empty list both fall through to the no-results branch.
                if (param != null && param.size() > 0) {
                    recordRl.setVisibility(android.view.View.VISIBLE);
                    ll.setVisibility(android.view.View.GONE);
                    recordRv.setVisibility(android.view.View.VISIBLE);
                    noDataTv.setVisibility(android.view.View.GONE);
                    historyAdapter.setNewData(param);
                    historyAdapter.notifyDataSetChanged();
                } else {
                    ll.setVisibility(android.view.View.GONE);
                    recordRl.setVisibility(android.view.View.VISIBLE);
                    recordRv.setVisibility(android.view.View.GONE);
                    noDataTv.setVisibility(android.view.View.VISIBLE);
                    // Builds HTML so that the query stands out in its own colour between the two
                    // fixed text pieces. For example, searching "abc" shows the fixed prefix, then
                    // abc in the second colour, then the fixed suffix.
                    String s = "<font color='#333333'>"
                            + "没有找到“"
                            + "</font>"
                            + "<font color='#0FC285'>"
                            + searchContent
                            + "</font>"
                            + "<font color = '#333333'>"
                            + "”相关结果"
                            + "</font>";
                    noDataTv.setText(Html.fromHtml(s));
                }
            }

            @Override
            public void onFailed(int code) {
                // A failure only shows a toast, so the previous results and panel visibility stay
                // as they were.
                ToastUtils.show(ChatRecordsActivity.this, "搜索失败", 0);
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtils.show(ChatRecordsActivity.this, "搜索失败", 0);
            }
        });
    }

    @Override
    public void onDataLoaded(DataBean dataBean) {
    }

    @Override
    public void onDetailLoaded(PatientTeamChatDetailEntity patientTeamChatDetailEntity) {
        // A response that arrives with no selected row is ignored, for example after the search
        // text has changed.
        if (patientTeamChatDetailEntity != null && selectedPosition != null) {
            // Chooses the chat title. Type 1 uses the doctor's remark for the user if one is set,
            // and the user name otherwise. Type 2 uses the team name. Any other type leaves the
            // title empty and opens no screen below.
            String teamName = "";
            if (patientTeamChatDetailEntity.getTeamType() == 1) {
                if (TextUtils.isEmpty(patientTeamChatDetailEntity.getDoctorRemarkUser())) {
                    teamName = patientTeamChatDetailEntity.getUserName();
                } else {
                    teamName = patientTeamChatDetailEntity.getDoctorRemarkUser();
                }
            } else if (patientTeamChatDetailEntity.getTeamType() == 2) {
                teamName = patientTeamChatDetailEntity.getTeamName();
            }
            // These preferences are written before either screen is launched, even for team types
            // that open nothing.
            SpHelper.getInstance().putInt("messageBizType", patientTeamChatDetailEntity.getBizType());
            SpHelper.getInstance().put("messageBizNo", patientTeamChatDetailEntity.getTeamNo());
            // The assistant accid preference is overwritten only when the new value is non-empty,
            // so an earlier stored value otherwise survives.
            if (!TextUtils.isEmpty(patientTeamChatDetailEntity.getAssisAccid())) {
                SpHelper.getInstance().put("assistant_doctor_yunxin_accid", patientTeamChatDetailEntity.getAssisAccid());
            }
            if (patientTeamChatDetailEntity.getTeamType() == 1) {
                // This unread query runs asynchronously and does not delay the launch below; its
                // result only feeds presenter.queryUnread.
                NIMClient.getService(MsgService.class).queryUnreadMessageList(patientTeamChatDetailEntity.getYxTeamId(), SessionTypeEnum.Team).setCallback(new RequestCallback<List<IMMessage>>() {

                    @Override
                    public void onSuccess(List<IMMessage> param) {
                        if (param != null && param.size() > 0) {
                            // Uses the last unread message. For a list of 3 messages, that is
                            // index 2, and its time and server id go to the presenter.
                            presenter.queryUnread(param.get(param.size() - 1).getTime(), String.valueOf(param.get(param.size() - 1).getServerId()));
                        }
                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
                // Passes the tapped message's uuid to the team record screen; selectedPosition
                // must still index the adapter's current data.
                PatientManagetmentTeamRecordActivity.launchTeamRecord(this, patientTeamChatDetailEntity.getYxTeamId(), teamName, patientTeamChatDetailEntity.getTeamNo(), patientTeamChatDetailEntity.getDoctorAccountId(), patientTeamChatDetailEntity.getDoctorAccid(), patientTeamChatDetailEntity.getAssisAccid(), patientTeamChatDetailEntity.getAssisAccountId(), patientTeamChatDetailEntity.getUserAccid(), patientTeamChatDetailEntity.getUserAccountId(), patientTeamChatDetailEntity.getTeamStatus(), false, historyAdapter.getData().get(selectedPosition).getUuid());
            } else if (patientTeamChatDetailEntity.getTeamType() == 2) {
                // With no assistant, meaning an empty accid or a null account id, the launch
                // passes "" and 0 in place of the assistant's accid and account id. Both branches
                // set business_status to "1".
                if (TextUtils.isEmpty(patientTeamChatDetailEntity.getAssisAccid()) || patientTeamChatDetailEntity.getAssisAccountId() == null) {
                    SpHelper.getInstance().put("business_status", "1");//没有助理医生
                    FlockTeamChatRecordActivity.launchTeamChat(this, patientTeamChatDetailEntity.getYxTeamId(), teamName, patientTeamChatDetailEntity.getTeamNo(), patientTeamChatDetailEntity.getDoctorAccid(), patientTeamChatDetailEntity.getDoctorAccountId(), "", 0, patientTeamChatDetailEntity.getTeamStatus(), false, historyAdapter.getData().get(selectedPosition).getUuid(), patientTeamChatDetailEntity.getAnnouncementTime());
                } else {
                    SpHelper.getInstance().put("business_status", "1");
                    FlockTeamChatRecordActivity.launchTeamChat(this, patientTeamChatDetailEntity.getYxTeamId(), teamName, patientTeamChatDetailEntity.getTeamNo(), patientTeamChatDetailEntity.getDoctorAccid(), patientTeamChatDetailEntity.getDoctorAccountId(), patientTeamChatDetailEntity.getAssisAccid(), patientTeamChatDetailEntity.getAssisAccountId(), patientTeamChatDetailEntity.getTeamStatus(), false, historyAdapter.getData().get(selectedPosition).getUuid(), patientTeamChatDetailEntity.getAnnouncementTime());
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // When the cause's message is "50000" or "50001", the outer exception's message is shown
        // as a toast; any other cause goes to handleLoginError.
        if (e.getCause().getMessage().equals("50000") || e.getCause().getMessage().equals("50001")) {
            ToastUtils.show(this, e.getMessage(), 0);
        } else {
            handleLoginError(e.getCause());
        }
    }

    @Override
    public void onLoadError(Throwable e) {
        // Handles load failures the same way onError handles request failures.
        if (e.getCause().getMessage().equals("50000") || e.getCause().getMessage().equals("50001")) {
            ToastUtils.show(this, e.getMessage(), 0);
        } else {
            handleLoginError(e.getCause());
        }
    }

    /**
     * The generated binding wires these three ids to this handler through debouncing listeners.
     */
    @OnClick({R.id.cancel_tv, R.id.image_video_tv, R.id.patient_eliminate_iv})
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.image_video_tv:
                // When offline, a tap does nothing and shows no message.
                if (!NetworkUtils.isConnected()) {
                    return;
                } else {
                    ChatRecordsImageVideoActivity.startImageVideo(this, teamNo, sessionId);
                }
                break;
            case R.id.patient_eliminate_iv:
                // Clearing the text fires afterTextChanged, which resets the result panels and
                // selectedPosition.
                patientSearchEt.setText("");
                break;
        }
    }
}
