/*
 * Shows one tab of private-doctor team conversations. initView reads the PageEntity and creates a
 * PrivateDoctorDetailPresenter. initListener sets up the list and pull-to-refresh, then calls
 * loadRecentContacts, which reads team sessions from the NIM SDK and asks the presenter for this
 * tab's progress list. showTeamList merges each session's last message, time and unread count into
 * the matching rows, sorts them newest first and displays them. teamRecentContacts carries the
 * sessions from loadRecentContacts to showTeamList. Tapping a row records selectedPosition and
 * loads the server detail. showServerDetail then saves patient data to SpHelper, reports unread
 * messages through acceptService and opens the team chat screen.
 */
package com.velderio.valmerio.privatedoctor.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.base.BaseFragment;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.PageEntity;
import com.velderio.valmerio.bean.PrivateDoctorPatientListEntity;
import com.velderio.valmerio.bean.PrivateDoctorProgressFinishEntity;
import com.velderio.valmerio.bean.PrivateDoctorServerDetailEntity;
import com.velderio.valmerio.im.PrivateDoctorTeamActivity;
import com.velderio.valmerio.privatedoctor.PrivateDoctorApplyActivity;
import com.velderio.valmerio.privatedoctor.adapter.PrivateDoctorTeamListAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.doctor.constants.ResultCodes;

import app.presenter4.PrivateDoctorDetailPresenter;

import contracts.PrivateDoctorContract;

import event.MessageEvent;

import utils.NetworkUtils;

import util.SpHelper;

import toast.ToastUtils;

/**
 * 私人医生团队列表
 */

public class PrivateDoctorTeamListFragment extends BaseFragment<PrivateDoctorContract.TeamListPresenter> implements PrivateDoctorContract.TeamListView  {

    /**
     * The class name serves as the Bundle key for the PageEntity.
     */
    public static final String ARG_PAGE_KEY = PrivateDoctorTeamListFragment.class.getName();

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    public SmartRefreshLayout smartRefresh;


    public PageEntity page;
    public PrivateDoctorTeamListAdapter teamAdapter;
    /**
     * The full recent-contact list from the NIM SDK, replaced on every load.
     */
    public List<RecentContact> recentContacts;
    /**
     * Contact ids of team sessions, rebuilt on every load.
     */
    public List<String> teamIds;
    /**
     * Team-only sessions, which showTeamList indexes by contact id.
     */
    public List<RecentContact> teamRecentContacts;
    /**
     * Index of the last tapped row, read when the server detail arrives asynchronously.
     */
    public int selectedPosition = 0;
    public List<PrivateDoctorPatientListEntity> patientList;

    public static PrivateDoctorTeamListFragment newInstance(PageEntity page) {
        PrivateDoctorTeamListFragment fragment = new PrivateDoctorTeamListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_PAGE_KEY, page);
        fragment.setArguments(bundle);
        return fragment;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initView() {
        // Throws if the fragment was not created through newInstance, because the arguments would
        // then be null.
        page = (PageEntity) getArguments().getSerializable(ARG_PAGE_KEY);
        presenter = new PrivateDoctorDetailPresenter(this);
        patientList = new ArrayList<>();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_private_doctor_team_list;
    }

    @Override
    public void initData() {

    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initListener() {
        initRecyclerView();
        initRefresh();
        loadRecentContacts();
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void handleMessageEvent(MessageEvent messageEvent) {
        // Codes 80, 88, 89 and 90 start the pull-to-refresh animation, whose listener reloads the
        // contacts. Code 91 reloads the contacts directly without the animation.
        if(messageEvent.getCode() == ResultCodes.CODE_80 || messageEvent.getCode() == ResultCodes.CODE_88
                || messageEvent.getCode() == ResultCodes.CODE_89 || messageEvent.getCode() == ResultCodes.CODE_90){
            smartRefresh.autoRefresh();
        } else if(messageEvent.getCode() == ResultCodes.CODE_91){
            loadRecentContacts();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void loadRecentContacts(){
        // teamIds is created on first use and emptied on later calls, so ids never pile up across
        // reloads.
        if(teamIds == null){
            teamIds = new ArrayList<>();
        } else {
            if(teamIds.size() > 0){
                teamIds.clear();
            }
        }
        if(recentContacts != null && recentContacts.size() > 0){
            recentContacts.clear();
        }
        try {
            // The blocking query returns the list directly rather than through a callback. That is
            // why the progress request can follow immediately.
            recentContacts = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
            if(recentContacts != null){
                // Only team sessions are kept. Their contact ids are what showTeamList matches
                // against each row's yxTeamId.
                teamRecentContacts = recentContacts.stream().filter(o -> o.getSessionType() == SessionTypeEnum.Team).collect(Collectors.toList());
                for (RecentContact recentContact : teamRecentContacts) {
                    if(recentContact.getSessionType() == SessionTypeEnum.Team){
                        teamIds.add(recentContact.getContactId());
                    }
                }
                // The progress list for this tab's receptStatus is requested only after the
                // contacts are known, so showTeamList has sessions to merge. A null contact list
                // means no request is made.
                if(teamIds.size() > 1){
                    presenter.loadProgressList(page.getReceptStatus());
                } else {
                    presenter.loadProgressList(page.getReceptStatus());
                }
            }
        } catch (Exception e){}
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void showTeamList(List<PrivateDoctorProgressFinishEntity> progressList) {
        if(progressList != null && progressList.size() > 0){
            // Indexes the team sessions by contact id. Collectors.toMap throws
            // IllegalStateException if two sessions share an id.
            Map<String, RecentContact> convert  = teamRecentContacts.stream().collect(Collectors.toMap(RecentContact::getContactId, o->o));
            progressList.forEach(item -> {
                // Rows with no matching team session keep their own content, time and unread
                // count.
                if(convert.containsKey(item.getYxTeamId())){
                    RecentContact recent = convert.get(item.getYxTeamId());
                    if(recent != null){
                        item.setContent(recent.getContent());
                        item.setTime(recent.getTime());
                        item.setUnreadCount(recent.getUnreadCount());
                    }
                }
            });
            // Rows with a time come first, newest first, and rows with a null time go last. Times
            // 100, null and 300 sort to 300, 100, null. Collections.sort is stable, so rows
            // without a time keep their relative order.
            Collections.sort(progressList, (o1,o2) -> {
                if(o1.getTime() == null){
                    return o2.getTime() == null ? 0 : 1;
                }else if (o2.getTime() == null){
                    return -1;
                }else{
                    return o2.getTime().compareTo(o1.getTime());
                }
            });
            teamAdapter.setNewData(progressList);
            teamAdapter.notifyDataSetChanged();
        } else {
            // An empty or null result shows a placeholder with a fixed tip and clears the rows.
            View nullData = LayoutInflater.from(hostContext).inflate(R.layout.common_null_data_layout, null);
            TextView tipsTv = nullData.findViewById(R.id.tips_tv);
            tipsTv.setText("暂无患者咨询内容");

            teamAdapter.setNewData(null);
            teamAdapter.setEmptyView(nullData);
        }
    }

    public final void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(hostContext));
        teamAdapter = new PrivateDoctorTeamListAdapter(R.layout.item_private_doctor_patient_list_layout, null);
        recyclerView.setAdapter(teamAdapter);
        teamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap is ignored when there is no network, so no detail request starts.
                if(!NetworkUtils.isNetworkAvailable()){
                    return;
                }
                //开启私人医生组诊
                selectedPosition = position;
                // The row's serverNo selects the server detail, which arrives in showServerDetail.
                presenter.loadServerDetail(teamAdapter.getData().get(position).getServerNo());
            }
        });

    }

    public final void initRefresh() {
        // Pulling reloads the contacts, which leads to a new progress request. The spinner is
        // closed after a 500 ms delay, whether or not the presenter has answered.
        smartRefresh.setRefreshHeader(new ClassicsHeader(hostContext));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadRecentContacts();
                smartRefresh.finishRefresh(500);
            }
        });
    }


    @Override
    public void showServerDetail(PrivateDoctorServerDetailEntity serverDetail) {
        if(serverDetail != null){
            // Patient name, scroll position and patient id are written to SpHelper before the chat
            // screen opens.
            SpHelper.getInstance().putString("patient_yx_name",serverDetail.getPatientName());
            SpHelper.getInstance().putInt("scrolled_position",PrivateDoctorApplyActivity.getScrollPosition());
            SpHelper.getInstance().putString("patientId",String.valueOf(serverDetail.getPatientId()));
            // The name stored above is overwritten here: the detail's patient name if it isn't
            // empty, otherwise the tapped row's user name.
            if(!TextUtils.isEmpty(serverDetail.getPatientName())){
                SpHelper.getInstance().putString("patient_yx_name",serverDetail.getPatientName());
            } else {
                SpHelper.getInstance().putString("patient_yx_name",teamAdapter.getData().get(selectedPosition).getUserName());
            }
            //获取消息最后一句的时间
            NIMClient.getService(MsgService.class).queryUnreadMessageList(serverDetail.getYxTeamId(), SessionTypeEnum.Team).setCallback(new RequestCallback<List<IMMessage>>() {
                @Override
                public void onSuccess(List<IMMessage> imMessages) {
                    // On success, the time and server id of the last element in the returned list
                    // are passed to acceptService. A null or empty list makes no call, and the
                    // failure and exception callbacks do nothing.
                    if(imMessages != null && imMessages.size() > 0){
                        presenter.acceptService(imMessages.get(imMessages.size() - 1).getTime(),String.valueOf(imMessages.get(imMessages.size() - 1).getServerId()));
                    }
                }

                @Override
                public void onFailed(int i) {

                }

                @Override
                public void onException(Throwable throwable) {

                }
            });
            // Business type 103 and the detail id are stored as bizType and bizNo.
            SpHelper.getInstance().putInt("bizType",103);
            SpHelper.getInstance().putInt("bizNo",serverDetail.getId());
            // The launch does not wait for the unread query, so acceptService may run after the
            // chat screen has opened. The doctor values come from the first entry of the doctor
            // list, so the detail must have membersBo with at least one doctor, a patient and an
            // assistant.
            PrivateDoctorTeamActivity.launch(hostContext,serverDetail.getYxTeamId(), teamAdapter.getData().get(selectedPosition).getUserName(),serverDetail.getPatientId(),
                    serverDetail.getServerNo(),serverDetail.getServerEndTime(),serverDetail.getId(),serverDetail.getMembersBo().getDoctorList().get(0).getUserAccountId(),
                    103,serverDetail.getId(), serverDetail.getMembersBo().getDoctorList().get(0).getUid(), serverDetail.getId(), serverDetail.getMembersBo().getDoctorList().get(0).getAccid(),
                    serverDetail.getMembersBo().getPatient().getAccid(), serverDetail.getMembersBo().getAssis().getUserAccountId());
        }
    }

    @Override
    public void onDataLoaded(DataBean data) {}

    @Override
    public void onLoadError(Throwable throwable) {
        // Causes with message "50000" or "50001" show the outer message as a toast. Any other
        // cause goes to handleLoginError.
        if(throwable.getCause().getMessage().equals("50000") || throwable.getCause().getMessage().equals("50001")){
            ToastUtils.show(hostContext,throwable.getMessage(),Toast.LENGTH_SHORT);
        } else {
            handleLoginError(throwable.getCause());
        }
    }

    @Override
    public void onRefreshError(Throwable throwable) {
        // Same split as onLoadError, applied to refresh failures.
        if(throwable.getCause().getMessage().equals("50000") || throwable.getCause().getMessage().equals("50001")){
            ToastUtils.show(hostContext,throwable.getMessage(),Toast.LENGTH_SHORT);
        } else {
            handleLoginError(throwable.getCause());
        }
    }

    @Override
    public void onNetError(Throwable throwable) {
        // Only "50000" shows a toast here. "50001" and every other cause go to handleLoginError.
        if(throwable.getCause().getMessage().equals("50000")){
            ToastUtils.show(hostContext,throwable.getMessage(),Toast.LENGTH_SHORT);
        } else {
            handleLoginError(throwable.getCause());
        }
    }
}
