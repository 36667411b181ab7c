/*
 * Shows a combined search result page with up to three matching patients and up to three matching
 * chats. Each section gets a more row when its list holds over three entries. newInstance stores
 * the result entity and search key in the arguments; initView reads them back and creates the
 * presenter with this fragment as its callback; initListener then fills both lists or shows a
 * no-results message. Tapping a row while online sends that row's team number to the presenter,
 * and onTeamChatDetail turns a chat detail into saved preferences and a launch of a team or group
 * chat screen.
 */
package com.velderio.valmerio.patient.fragment;

import app.api.callback.DoctorApiCallbacks.PatientNoteCallback;
import app.api.callback.DoctorApiCallbacks.TeamChatDetailCallback;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.TeamChatPresenterImpl;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.base.BaseFragment;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.DoctorCreateUserCommonConsultEntity;
import com.velderio.valmerio.bean.PatientTeamChatDetailEntity;
import com.velderio.valmerio.bean.SearchSynthesizeEntity;
import com.velderio.valmerio.im.FlockTeamChatActivity;
import com.velderio.valmerio.im.PatientManagetmentTeamActivity;
import com.velderio.valmerio.patient.adapter.SearchPatientAdapter;
import com.velderio.valmerio.patient.adapter.SearchPatientChatAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

import util.SpHelper;
import toast.ToastUtils;

import app.doctor.constants.ResultCodes;

import utils.NetworkUtils;

public class ComprehensiveFragment extends BaseFragment<PatientNoteCallback> implements TeamChatDetailCallback {
    /**
     * Fully qualified class name, also used as the argument key for the search entity, so
     * newInstance and initView agree on it.
     */
    public static final String TAG = ComprehensiveFragment.class.getName();

    @BindView(R.id.patient_recyclerView)
    public RecyclerView patientRecyclerView;
    @BindView(R.id.patient_more_rl)
    public RelativeLayout patientMoreRl;
    @BindView(R.id.patient_ll)
    public LinearLayout patientLl;
    @BindView(R.id.chat_recyclerView)
    public RecyclerView chatRecyclerView;
    @BindView(R.id.chat_more_rl)
    public RelativeLayout chatMoreRl;
    @BindView(R.id.patient_chat_ll)
    public LinearLayout patientChatLl;
    @BindView(R.id.data_tv)
    public TextView dataTv;
    @BindView(R.id.father_ll)
    public LinearLayout fatherLl;

    /**
     * Search result read from the arguments in initView; its user and team lists drive both
     * sections, so initView must run before initListener uses it.
     */
    public SearchSynthesizeEntity searchEntity;
    public SearchPatientAdapter patientAdapter;
    /**
     * The shown patients: either the whole user list or a three-item subList view of it, which
     * shares storage with the entity's own list.
     */
    public List<SearchSynthesizeEntity.UserListDTO> userList;
    public SearchPatientChatAdapter chatAdapter;
    /**
     * The shown chats, chosen from the team list the same way userList is chosen from the user
     * list.
     */
    public List<SearchSynthesizeEntity.TeamListDTO> teamList;
    public String searchKey;


    /**
     * Puts the result under TAG and the key under "key", the same keys initView reads back.
     */
    public static ComprehensiveFragment newInstance(SearchSynthesizeEntity entity, String key) {
        ComprehensiveFragment fragment = new ComprehensiveFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TAG, entity);
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        //接收数据
        Bundle bundle = getArguments();
        // Relies on arguments set by newInstance; a fragment built any other way has none to read
        // here.
        searchEntity = (SearchSynthesizeEntity) bundle.getSerializable(TAG);
        searchKey = bundle.getString("key");
        // The presenter gets this fragment, whose TeamChatDetailCallback methods below handle its
        // results and errors.
        presenter = new TeamChatPresenterImpl(this);
    }


    /**
     * Each more row only posts its own event code, 126 for chats and 125 for patients, and does
     * nothing else here.
     */
    @OnClick({R.id.chat_more_rl, R.id.patient_more_rl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chat_more_rl:
                NetworkUtils.sendEvent(ResultCodes.CODE_126);
                break;
            case R.id.patient_more_rl:
                NetworkUtils.sendEvent(ResultCodes.CODE_125);
                break;
            default:
                break;
        }
    }

    @Override
    public void initListener() {
        // Counts the non-empty sections, from 0 to 2, and only 0 changes anything. For example, a
        // null user list and an empty team list give 0 and the no-results message.
        int length = 0;
        if (searchEntity.getUserList() != null && searchEntity.getUserList().size() > 0) {
            length += 1;
        }
        if (searchEntity.getTeamList() != null && searchEntity.getTeamList().size() > 0) {
            length += 1;
        }
        // With no results, the container turns white and the text view shows a no-results line
        // built as HTML, with the search key in a different color from the text around it.
        if (length == 0) {
            fatherLl.setBackground(getResources().getDrawable(R.color.white));
            dataTv.setVisibility(View.VISIBLE);
            String tips = "<font color='#333333'>没有找到“</font><font color='#0FC285'>" + searchKey + "</font><font color = '#333333'>”相关结果</font>";
            dataTv.setText(Html.fromHtml(tips));
        }
        // Both lists are still set up when empty, so their adapters and click listeners always
        // exist; visibility isn't set here for an empty section.
        initPatientList();
        initChatList();
    }

    /**
     * 初始化会话列表，最多显示3条
     */
    public final void initChatList() {
        // The adapter starts with no data and receives teamList only when the team list is
        // non-empty.
        chatRecyclerView.setLayoutManager(new LinearLayoutManager(hostContext));
        chatAdapter = new SearchPatientChatAdapter(R.layout.item_search_patient_chat_layout, null);
        chatRecyclerView.setAdapter(chatAdapter);
        if (searchEntity.getTeamList() != null && searchEntity.getTeamList().size() > 0) {
            patientChatLl.setVisibility(View.VISIBLE);
            // Over three teams shows the more row and keeps the first three; for example, five
            // teams give subList(0, 3), indices 0 to 2. Three or fewer hides the more row and
            // shows them all.
            if (searchEntity.getTeamList().size() > 3) {
                chatMoreRl.setVisibility(View.VISIBLE);
                teamList = searchEntity.getTeamList().subList(0, 3);
            } else {
                chatMoreRl.setVisibility(View.GONE);
                teamList = searchEntity.getTeamList();
            }
            chatAdapter.setNewData(teamList);
            chatAdapter.notifyDataSetChanged();
        }
        chatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored offline. The position indexes the adapter's current data, which
                // is teamList.
                if (NetworkUtils.isNetworkAvailable()) {
                    presenter.onDeleted(chatAdapter.getData().get(position).getTeamNo());
                }
            }
        });
    }

    /**
     * 初始化病患数据，最多显示3条
     */
    public final void initPatientList() {
        // Applies the same three-item cap as initChatList, here to the user list and the patient
        // more row.
        patientRecyclerView.setLayoutManager(new LinearLayoutManager(hostContext));
        patientAdapter = new SearchPatientAdapter(R.layout.item_search_patient_layout, null);
        patientRecyclerView.setAdapter(patientAdapter);
        if (searchEntity.getUserList() != null && searchEntity.getUserList().size() > 0) {
            patientLl.setVisibility(View.VISIBLE);
            if (searchEntity.getUserList().size() > 3) {
                patientMoreRl.setVisibility(View.VISIBLE);
                userList = searchEntity.getUserList().subList(0, 3);
            } else {
                patientMoreRl.setVisibility(View.GONE);
                userList = searchEntity.getUserList();
            }
            patientAdapter.setNewData(userList);
            patientAdapter.notifyDataSetChanged();

        }
        patientAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (NetworkUtils.isNetworkAvailable()) {
                    // A patient row also yields a team number, so patient and chat taps go through
                    // the same presenter call.
                    presenter.onDeleted(patientAdapter.getData().get(position).getTeamNo());
                }
            }
        });
    }

    @Override
    public void onTeamChatError(Throwable e) {
        // When the cause's message is 50000 or 50001, the outer exception's message is shown as a
        // short toast; any other cause goes to handleLoginError. onLoadError and onSaveError
        // follow the same rule.
        if (e.getCause().getMessage().equals("50000") || e.getCause().getMessage().equals("50001")) {
            ToastUtils.show(hostContext, e.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(e.getCause());
        }
    }

    @Override
    public void onTeamChatDetail(PatientTeamChatDetailEntity entity) {
        if (entity != null) {
            // Chat title: for team type 1, the doctor's remark for the user, or the user name when
            // the remark is empty; for type 2, the team name. Other types keep an empty title and
            // launch nothing.
            String chatName = "";
            if (entity.getTeamType() == 1) {
                chatName = TextUtils.isEmpty(entity.getDoctorRemarkUser()) ? entity.getUserName() : entity.getDoctorRemarkUser();
            } else if (entity.getTeamType() == 2) {
                chatName = entity.getTeamName();
            }
            // These preference writes run for every non-null entity, before the type branch, and
            // overwrite values left by an earlier chat: bizType and messageBizNo are set, and
            // bizNo is removed.
            SpHelper.getInstance().putInt("bizType", entity.getBizType());
            SpHelper.getInstance().remove("bizNo");
            SpHelper.getInstance().putString("messageBizNo", entity.getTeamNo());
            //保存助手的云信accid
            if (!TextUtils.isEmpty(entity.getAssisAccid())) {
                SpHelper.getInstance().putString("assistant_doctor_yunxin_accid", entity.getAssisAccid());
            }
            if (entity.getTeamType() == 1) {
                // Type 1 asks the NIM message service for the team session's unread messages. The
                // reply arrives later; a non-empty success list sends the last entry's time and
                // server id to presenter.onSaved, and failures are ignored.
                NIMClient.getService(MsgService.class).queryUnreadMessageList(entity.getYxTeamId(), SessionTypeEnum.Team).setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> param) {
                        if (param != null && param.size() > 0) {
                            //保存最后一条未读消息的时间和服务器id
                            presenter.onSaved(param.get(param.size() - 1).getTime(), String.valueOf(param.get(param.size() - 1).getServerId()));
                        }
                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
                // The screen opens right away rather than after the unread query returns. Here the
                // doctor account id comes before the doctor accid, the reverse of the
                // FlockTeamChatActivity calls below.
                PatientManagetmentTeamActivity.launch(hostContext, entity.getYxTeamId(), chatName, entity.getTeamNo(),
                        entity.getDoctorAccountId(), entity.getDoctorAccid(), entity.getAssisAccid(), entity.getAssisAccountId(), entity.getUserAccid(),
                        entity.getUserAccountId(), 1, false, "");
            } else if (entity.getTeamType() == 2) {
                // For type 2, the assistant's ids are passed only when its accid is non-empty and
                // its account id is non-null; otherwise "" and 0 are passed for them.
                // business_status is set to "1" on both paths.
                if (!TextUtils.isEmpty(entity.getAssisAccid()) && entity.getAssisAccountId() != null) {
                    SpHelper.getInstance().putString("business_status", "1");
                    FlockTeamChatActivity.launch(hostContext, entity.getYxTeamId(), chatName, entity.getTeamNo(),
                            entity.getDoctorAccid(), entity.getDoctorAccountId(), entity.getAssisAccid(), entity.getAssisAccountId(),
                            1, false, "", entity.getAnnouncementTime());
                } else {
                    SpHelper.getInstance().putString("business_status", "1");
                    FlockTeamChatActivity.launch(hostContext, entity.getYxTeamId(), chatName, entity.getTeamNo(), entity.getDoctorAccid(), entity.getDoctorAccountId(),
                            "", 0, 1, false, "", entity.getAnnouncementTime());
                }
            }
        }

    }

    @Override
    public void onConsultCreated(DoctorCreateUserCommonConsultEntity bean) {
        if (bean != null) {
            //根据teamNo查询会话详情
            presenter.onDeleted(bean.getTeamNo());
        }
    }

    @Override
    public void onLoadError(Throwable e) {
        if (e.getCause().getMessage().equals("50000") || e.getCause().getMessage().equals("50001")) {
            ToastUtils.show(hostContext, e.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(e.getCause());
        }
    }

    @Override
    public void onSaveError(Throwable e) {
        if (e.getCause().getMessage().equals("50000") || e.getCause().getMessage().equals("50001")) {
            ToastUtils.show(hostContext, e.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(e.getCause());
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_comprehensive;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onData(DataBean dataBean) {

    }


}
