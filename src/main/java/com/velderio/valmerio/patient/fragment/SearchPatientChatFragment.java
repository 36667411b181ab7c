/*
 * Lists every chat that matches a search, with no cap, or shows an empty view carrying a
 * no-results message for the search key. initView reads the arguments set by newInstance and
 * creates the presenter with this fragment as its callback; initListener then builds the list. A
 * tapped row's team number goes to the presenter, and onTeamChatDetail saves chat context to
 * preferences and opens the team or group chat screen, the same way ComprehensiveFragment does.
 */
package com.velderio.valmerio.patient.fragment;

import app.api.callback.DoctorApiCallbacks.PatientNoteCallback;
import app.api.callback.DoctorApiCallbacks.TeamChatDetailCallback;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.velderio.valmerio.patient.adapter.SearchPatientChatAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

import util.SpHelper;
import toast.ToastUtils;

import utils.NetworkUtils;

public class SearchPatientChatFragment extends BaseFragment<PatientNoteCallback> implements TeamChatDetailCallback {
    /**
     * The class name, used as the Bundle key for the search entity.
     */
    public static String TAG = SearchPatientChatFragment.class.getName();
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public SearchPatientChatAdapter chatAdapter;
    /**
     * Read from the arguments in initView; initChatList needs it to be set first.
     */
    public SearchSynthesizeEntity searchEntity;
    public String searchKey;


    /**
     * Stores the result under TAG and the key under "key", the keys initView reads back.
     */
    public static SearchPatientChatFragment newInstance(SearchSynthesizeEntity entity, String key) {
        SearchPatientChatFragment fragment = new SearchPatientChatFragment();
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
        searchEntity = (SearchSynthesizeEntity) bundle.getSerializable(TAG);
        searchKey = bundle.getString("key");
        // The presenter reports back through this fragment's callback methods.
        presenter = new TeamChatPresenterImpl(this);
    }

    @Override
    public void initListener() {
        // Only the chat list is built; this fragment has no patient section.
        initChatList();
    }

    /**
     * 初始化会话列表，无数据时显示空布局
     */
    public final void initChatList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(hostContext));
        chatAdapter = new SearchPatientChatAdapter(R.layout.item_search_patient_chat_layout, null);
        recyclerView.setAdapter(chatAdapter);
        // A non-empty team list is shown in full. For a null or empty one, an inflated empty
        // layout becomes the adapter's empty view; its tips text holds the HTML no-results
        // message, with the key set off in its own color.
        if (searchEntity.getTeamList() != null && searchEntity.getTeamList().size() > 0) {
            chatAdapter.setNewData(searchEntity.getTeamList());
        } else {
            View view = LayoutInflater.from(hostContext).inflate(R.layout.common_null_data_layout, null);
            TextView textView = view.findViewById(R.id.tips_tv);
            String tips = "<font color='#333333'>没有找到“</font><font color='#0FC285'>" + searchKey + "</font><font color = '#333333'>”相关结果</font>";
            textView.setText(Html.fromHtml(tips));
            chatAdapter.setEmptyView(view);
        }
        chatAdapter.notifyDataSetChanged();
        chatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Offline taps are ignored. The position indexes the adapter's data, which is the
                // full team list.
                if (NetworkUtils.isNetworkAvailable()) {
                    presenter.onDeleted(chatAdapter.getData().get(position).getTeamNo());
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onData(DataBean dataBean) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search_patient_chat;
    }

    @Override
    public void onLoadError(Throwable e) {
        // All three error callbacks share this rule: a cause message of 50000 or 50001 shows the
        // outer message as a short toast, and anything else sends the cause to handleLoginError.
        if (e.getCause().getMessage().equals("50000") || e.getCause().getMessage().equals("50001")) {
            ToastUtils.show(hostContext, e.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(e.getCause());
        }
    }

    @Override
    public void onTeamChatError(Throwable e) {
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

    /**
     * Empty here, unlike ComprehensiveFragment, which forwards the consult's team number to the
     * presenter.
     */
    @Override
    public void onConsultCreated(DoctorCreateUserCommonConsultEntity bean) {

    }

    @Override
    public void onTeamChatDetail(PatientTeamChatDetailEntity entity) {
        if (entity != null) {
            // The title depends on the team type. Type 1 uses the doctor's remark for the user,
            // falling back to the user name when the remark is empty; type 2 uses the team name;
            // any other type leaves the title empty and opens nothing.
            String chatName = "";
            if (entity.getTeamType() == 1) {
                chatName = TextUtils.isEmpty(entity.getDoctorRemarkUser()) ? entity.getUserName() : entity.getDoctorRemarkUser();
            } else if (entity.getTeamType() == 2) {
                chatName = entity.getTeamName();
            }
            // Written for every non-null entity before the type branch, overwriting the earlier
            // chat's context; bizNo is removed rather than set.
            SpHelper.getInstance().putInt("bizType", entity.getBizType());
            SpHelper.getInstance().remove("bizNo");
            SpHelper.getInstance().putString("messageBizNo", entity.getTeamNo());
            //保存助手的云信accid
            if (!TextUtils.isEmpty(entity.getAssisAccid())) {
                SpHelper.getInstance().putString("assistant_doctor_yunxin_accid", entity.getAssisAccid());
            }
            if (entity.getTeamType() == 1) {
                // Asynchronous unread query for the team session. Only a non-empty success result
                // reaches presenter.onSaved, with the last message's time and server id; errors
                // are dropped.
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
                // Opened without waiting for the unread query. The doctor account id comes before
                // the doctor accid here, while the group launches below take the accid first.
                PatientManagetmentTeamActivity.launch(hostContext, entity.getYxTeamId(), chatName, entity.getTeamNo(),
                        entity.getDoctorAccountId(), entity.getDoctorAccid(), entity.getAssisAccid(), entity.getAssisAccountId(), entity.getUserAccid(),
                        entity.getUserAccountId(), 1, false, "");
            } else if (entity.getTeamType() == 2) {
                // The assistant's ids are passed only when both are present; otherwise "" and 0
                // are sent. business_status is set to "1" on both paths.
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
}
