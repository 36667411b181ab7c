/*
 * Shows patient search results from a SearchSynthesizeEntity in a RecyclerView, or, when the user
 * list is empty, a message that highlights the search keyword. A tapped row goes to the presenter
 * in one of two ways: by its team number if it has one, otherwise by its user account id. The
 * presenter reports back through the callbacks below. onTeamChatDetail writes several SpHelper
 * values and then opens a one-to-one or a group chat screen, depending on the team type. initView
 * must run before initListener, because the list setup reads the arguments that initView unpacks.
 */
package com.velderio.valmerio.patient.fragment;

import app.api.callback.DoctorApiCallbacks;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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
import com.velderio.valmerio.patient.adapter.SearchPatientAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

import utils.NetworkUtils;

import util.SpHelper;
import toast.ToastUtils;

/**
 * The presenter is typed as PatientNoteCallback, and the fragment also implements
 * TeamChatDetailCallback, so the presenter built with this in initView can report results back to
 * it.
 */
public class SearchPatientFragment extends BaseFragment<DoctorApiCallbacks.PatientNoteCallback> implements
        DoctorApiCallbacks.TeamChatDetailCallback {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Created in initRecyclerView, so it is null until initListener has run.
     */
    public SearchPatientAdapter adapter;

    /**
     * Unpacked from the arguments in initView; initRecyclerView expects it to be non-null.
     */
    public SearchSynthesizeEntity searchEntity;

    /**
     * Only used to build the empty-result message.
     */
    public String keyword;

    /**
     * Also serves as the Bundle key for the search entity.
     */
    public static final String TAG = SearchPatientFragment.class.getName();

    /**
     * Both values go into the arguments Bundle, so the fragment can rebuild its state from them in
     * initView.
     */
    public static SearchPatientFragment newInstance(SearchSynthesizeEntity bean, String key) {
        SearchPatientFragment fragment = new SearchPatientFragment();
        Bundle b = new Bundle();
        b.putSerializable(TAG, bean);
        b.putString("key", key);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search_patient;
    }

    @Override
    public void initView() {
        Bundle b = getArguments();
        searchEntity = (SearchSynthesizeEntity) b.getSerializable(TAG);
        keyword = b.getString("key");
        // The presenter gets this fragment, and the fragment receives its result callbacks.
        presenter = new TeamChatPresenterImpl(this);

    }

    @Override
    public void initListener() {
        // Called from initListener so the views are bound and initView has already set
        // searchEntity and keyword.
        initRecyclerView();

    }

    /**
     * 初始化
     */
    public final void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(hostContext));
        // Starts with no data; the branch below either supplies the rows or an empty view.
        adapter = new SearchPatientAdapter(R.layout.item_search_patient_layout, null);
        recyclerView.setAdapter(adapter);

        // A null list and an empty list are both treated as no results and show the empty view.
        if (searchEntity.getUserList() != null && searchEntity.getUserList().size() > 0) {
            adapter.setNewData(searchEntity.getUserList());
        } else {
            View headView = LayoutInflater.from(hostContext).inflate(R.layout.common_null_data_layout, null);
            TextView tips_tv = headView.findViewById(R.id.tips_tv);
            // The text is split into three coloured spans with the keyword in the middle one; for
            // keyword "abc" only abc gets the highlight colour.
            tips_tv.setText(Html.fromHtml("<font color='#333333'>没有找到“</font><font color='#0FC285'>" + keyword + "" +
                    "</font><font color = '#333333'>”相关结果</font>"));
            adapter.setEmptyView(headView);
        }
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Taps while offline are dropped without any message.
                if (!NetworkUtils.isAvailable()) {
                    return;
                }

                // The item is read from the adapter's current data by position; rows with a team
                // number take the first path, the rest pass their user account id instead.
                if (!TextUtils.isEmpty(((SearchSynthesizeEntity.UserListDTO) SearchPatientFragment.this.adapter.getData().get(position)).getTeamNo())) {
                    presenter.onDeleted(((SearchSynthesizeEntity.UserListDTO) SearchPatientFragment.this.adapter.getData().get(position)).getTeamNo());
                } else {
                    ((DoctorApiCallbacks.PatientNoteCallback) presenter).onStatusChanged(((SearchSynthesizeEntity.UserListDTO) SearchPatientFragment.this.adapter.getData().get(position)).getUserAccountId());
                }

            }
        });
    }

    @Override
    public void onLoadError(Throwable error) {
        // Cause messages "50000" and "50001" show the outer error's message as a toast; every
        // other cause goes to handleLoginError.
        if (error.getCause().getMessage().equals("50000") || error.getCause().getMessage().equals("50001")) {
            ToastUtils.show(hostContext, error.getMessage(), 0);
        } else {
            handleLoginError(error.getCause());
        }
    }

    @Override
    public void onConsultCreated(DoctorCreateUserCommonConsultEntity infoBean) {
        // A null result is ignored; otherwise the new entity's team number goes to the same
        // presenter call used for rows that already have one.
        if (infoBean != null) {
            presenter.onDeleted(infoBean.getTeamNo());
        }
    }

    @Override
    public void onSaveError(Throwable error) {
        // Same split as onLoadError: "50000" or "50001" causes are toasted, the rest go to
        // handleLoginError.
        if (error.getCause().getMessage().equals("50000") || error.getCause().getMessage().equals("50001")) {
            ToastUtils.show(hostContext, error.getMessage(), 0);
        } else {
            handleLoginError(error.getCause());
        }
    }

    @Override
    public void onData(DataBean bean) {

    }

    @Override
    public void onTeamChatDetail(PatientTeamChatDetailEntity detailEntity) {
        // Team type 1 uses the doctor's remark for the user, or the user name if the remark is
        // empty. Type 2 uses the team name. Any other type keeps an empty title and opens no
        // screen, but the SpHelper writes below still happen.
        if (detailEntity != null) {
            String headName = "";
            if (detailEntity.getTeamType() == 1) {
                headName = TextUtils.isEmpty(detailEntity.getDoctorRemarkUser()) ? detailEntity.getUserName() : detailEntity.getDoctorRemarkUser();
            } else if (detailEntity.getTeamType() == 2) {
                headName = detailEntity.getTeamName();
            }
            // These shared preferences are written before any chat screen opens. bizNo is removed
            // and messageBizNo is set to this team number. The assistant accid is only overwritten
            // when the detail carries one, so a missing value leaves any earlier entry in place.
            SpHelper.getInstance().putInt("bizType", detailEntity.getBizType());
            SpHelper.getInstance().remove("bizNo");
            SpHelper.getInstance().putString("messageBizNo", detailEntity.getTeamNo());
            if (!TextUtils.isEmpty(detailEntity.getAssisAccid())) {
                SpHelper.getInstance().putString("assistant_doctor_yunxin_accid", detailEntity.getAssisAccid());
            }
            if (detailEntity.getTeamType() == 1) {
                // The unread query is asynchronous, and the activity below is launched right away
                // without waiting for it; failures and exceptions are ignored.
                NIMClient.getService(MsgService.class).queryUnreadMessageList(detailEntity.getYxTeamId(), SessionTypeEnum.Team).setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> param) {
                        // Only the newest unread message matters; with three unread messages,
                        // index 2 supplies the time and the server id, the id turned into a
                        // String.
                        if (param != null && param.size() > 0) {
                            ((DoctorApiCallbacks.PatientNoteCallback) presenter).onSaved(param.get(param.size() - 1).getTime(), param.get(param.size() - 1).getServerId() + "");
                        }
                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });
                PatientManagetmentTeamActivity.launch(hostContext, detailEntity.getYxTeamId(), headName,
                        detailEntity.getTeamNo(), detailEntity.getDoctorAccountId(),
                        detailEntity.getDoctorAccid(), detailEntity.getAssisAccid(), detailEntity.getAssisAccountId(),
                        detailEntity.getUserAccid(), detailEntity.getUserAccountId(), 1, false, "");
            } else if (detailEntity.getTeamType() == 2) {
                // TEAM
                if (TextUtils.isEmpty(detailEntity.getAssisAccid()) || detailEntity.getAssisAccountId() == null) {
                    SpHelper.getInstance().putString("business_status", "1");
                    FlockTeamChatActivity.launch(hostContext, detailEntity.getYxTeamId(), headName,
                            detailEntity.getTeamNo(), detailEntity.getDoctorAccid(),
                            detailEntity.getDoctorAccountId(), "",
                            0, 1, false, "", detailEntity.getAnnouncementTime());
                } else {
                    SpHelper.getInstance().putString("business_status", "1");
                    FlockTeamChatActivity.launch(hostContext, detailEntity.getYxTeamId(), headName,
                            detailEntity.getTeamNo(), detailEntity.getDoctorAccid(),
                            detailEntity.getDoctorAccountId(), detailEntity.getAssisAccid(), detailEntity.getAssisAccountId(),
                            1, false, "", detailEntity.getAnnouncementTime());
                }
            }


        }
    }

    @Override
    public void onTeamChatError(Throwable error) {
        // Same error split as the other two error callbacks.
        if (error.getCause().getMessage().equals("50000") || error.getCause().getMessage().equals("50001")) {
            ToastUtils.show(hostContext, error.getMessage(), 0);
        } else {
            handleLoginError(error.getCause());
        }
    }
}
