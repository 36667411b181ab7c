/*
 * Shows the consultations for one reception status, filling each row with the latest message, time
 * and unread count from the IM SDK's recent contacts and sorting the rows newest first. initView
 * reads the PageEntity argument, takes a snapshot of recent contacts, creates the presenter and
 * asks it for consultations. The presenter answers through showConsultations, openReceptDetail or
 * an error handler. Tapping a row asks for reception detail, and openReceptDetail stores session
 * values in SpHelper and opens a one-to-one or team chat. Pull-to-refresh and message events ask
 * for the list again, and the adapter must exist (initRecyclerView) before any list arrives.
 */
package com.velderio.valmerio.home.ui;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.velderio.valmerio.bean.NewConsultationEntity;
import com.velderio.valmerio.bean.PageEntity;
import com.velderio.valmerio.bean.ReceptDetailV3Entity;
import com.velderio.valmerio.home.InquiriesActivity;
import com.velderio.valmerio.home.adapter.NewHomePageAdapter;
import com.velderio.valmerio.im.MyP2PActivity;
import com.velderio.valmerio.im.MyTeamMessageActivity;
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

import app.contract.DoctorContracts.ReceptPresenterContract;
import app.contract.DoctorContracts.ReceptViewContract;

import app.presenter2.ReceptPresenter;

import app.base.Subscribable;

import utils.NetworkUtils;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import util.SpHelper;
import toast.ToastUtils;

import app.doctor.constants.ResultCodes;

import event.MessageEvent;

public class NewHomePageFragment extends BaseFragment<ReceptPresenterContract> implements ReceptViewContract {
    /**
     * Bundle key for the PageEntity; it is the fully qualified class name, so it is unique to this
     * fragment.
     */
    public static final String pageArgKey = NewHomePageFragment.class.getName();
    public static final String unreadListKey = "unread_list_key";

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout smartRefreshLayout;

    public NewHomePageAdapter adapter;
    public PageEntity page;
    /**
     * Snapshot of recent contacts used to fill rows; it is replaced only in initView and on a
     * CODE_50 event, so newer messages show only after one of those runs.
     */
    public List<RecentContact> recentContacts;

    /**
     * The cast needs content to be a Serializable List implementation, or it throws
     * ClassCastException; page is read back in initView.
     */
    public static NewHomePageFragment newInstance(PageEntity page, List<RecentContact> content) {
        NewHomePageFragment fragment = new NewHomePageFragment();
        Bundle args = new Bundle();
        args.putSerializable(pageArgKey, page);
        args.putSerializable(unreadListKey, (Serializable) content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDataLoaded(DataBean dataBean) {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_home_page;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void initView() {
        // getArguments is only set by newInstance, so a fragment built any other way has no
        // arguments here.
        page = (PageEntity) getArguments().getSerializable(pageArgKey);
        // This is the SDK's blocking query: it returns the contacts synchronously on the calling
        // thread.
        recentContacts = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
        presenter = new ReceptPresenter(this);
        // The receptStatus of this page decides which consultations the presenter loads; the
        // result arrives later in showConsultations.
        presenter.loadNewConsultations(page.getReceptStatus());
    }

    /**
     * Identity mapper used as the value function when contacts are collected into a map.
     */
    public static RecentContact identityContact(RecentContact contact) {
        return contact;
    }

    @Override
    public void handleRequestError(Throwable e) {
        // A cause message of "50000" or "50001" shows the outer exception's message as a toast;
        // any other cause goes to handleLoginError.
        if (e.getCause().getMessage().equals("50000") || e.getCause().getMessage().equals("50001")) {
            ToastUtils.showToast(hostContext, e.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(e.getCause());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void showConsultations(List<NewConsultationEntity> consultationEntityList) {
        // On a null or empty list the rows are cleared and the empty view is set.
        if (consultationEntityList != null && consultationEntityList.size() > 0) {
            // Collectors.toMap keys each contact by contact id and throws IllegalStateException if
            // two contacts share an id.
            Map<String, RecentContact> map = recentContacts.stream().collect(Collectors.toMap(RecentContact::getContactId, contact -> identityContact(contact)));

            for (NewConsultationEntity newConsultationEntity : consultationEntityList) {
                // A consultation is matched by its yxTeamId; a row with no matching contact keeps
                // its existing message, time and unread values.
                RecentContact recentContact = map.get(newConsultationEntity.getYxTeamId());
                if (recentContact != null) {
                    newConsultationEntity.setMessageContent(recentContact.getContent());
                    newConsultationEntity.setMessageTime(recentContact.getTime());
                    newConsultationEntity.setUnreadNumber(recentContact.getUnreadCount());
                }
            }

            // Newest message first, with rows that have no message time placed last.
            Collections.sort(consultationEntityList, (entity1, entity2) -> compareByMessageTime(entity1, entity2));

            // setNewData replaces the adapter's rows with this list.
            adapter.setNewData(consultationEntityList);
        } else {
            // Rows are cleared in place before the empty layout is attached to recyclerView.
            adapter.getData().clear();
            adapter.setEmptyView(R.layout.item_home_page_empty_adapter_layout, recyclerView);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Descending by messageTime with nulls last. Example: times 200 and 100 give Long.compare(100,
     * 200) = -1, so the 200 entity sorts first, and a null time returns 1 against any non-null
     * time.
     */
    public static int compareByMessageTime(NewConsultationEntity entity1, NewConsultationEntity entity2) {
        // 检查messageTime是否为null
        if (entity1.getMessageTime() == null && entity2.getMessageTime() == null) {
            return 0;
        } else if (entity1.getMessageTime() == null) {
            return 1; // 如果entity1的messageTime为null，则认为它更大（最后）
        } else if (entity2.getMessageTime() == null) {
            return -1; // 如果entity2的messageTime为null，则认为它更大（最后）
        }

        // 比较messageTime，较大的时间戳放前面
        return Long.compare(entity2.getMessageTime(), entity1.getMessageTime());
    }


    @Override
    public void handleConsultError(Throwable e) {
        if (e.getCause().getMessage().equals("50000") || e.getCause().getMessage().equals("50001")) {
            ToastUtils.showToast(hostContext, e.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(e.getCause());
        }
    }

    @Override
    public void handleReadMarkError(Throwable e) {
        if (e.getCause().getMessage().equals("50000") || e.getCause().getMessage().equals("50001")) {
            ToastUtils.showToast(hostContext, e.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(e.getCause());
        }
    }

    @Override
    public void openReceptDetail(ReceptDetailV3Entity receptDetailV3Entity) {
        if (receptDetailV3Entity != null) {
            // Stores InquiriesActivity's current position and the detail's ids for later screens
            // to read from SpHelper.
            SpHelper.getInstance().putInt("scrolled_position", InquiriesActivity.getCurrentPosition());
            SpHelper.getInstance().putInt("patient_detail_id", receptDetailV3Entity.getServerId());
            SpHelper.getInstance().putString("patientId", String.valueOf(receptDetailV3Entity.getPatientId()));
            // The recommending doctor's accid is stored when present and otherwise removed, so an
            // old value never carries over to this patient.
            if (receptDetailV3Entity.getMembersBo().getRecommendDoctor() != null) {
                SpHelper.getInstance().putString("recommend_doctor", receptDetailV3Entity.getMembersBo().getRecommendDoctor().getAccid());
            } else {
                if (!TextUtils.isEmpty(SpHelper.getInstance().getString("recommend_doctor"))) {
                    SpHelper.getInstance().remove("recommend_doctor");
                }
            }

            SpHelper.getInstance().remove("patient_management_team_mumber");
            // Asynchronous unread query for the team session. On success the last message's time
            // and server id go to the presenter's loadData. Failures and exceptions do nothing,
            // and an empty list sends nothing.
            NIMClient.getService(MsgService.class).queryUnreadMessageList(receptDetailV3Entity.getYxTeamId(), SessionTypeEnum.Team).setCallback(new RequestCallback<List<IMMessage>>() {
                @Override
                public void onSuccess(List<IMMessage> param) {
                    if (param != null && param.size() > 0) {
                        IMMessage lastMessage = param.get(param.size() - 1);
                        ((ReceptPresenterContract) getMessageCallbackPresenter(NewHomePageFragment.this)).loadData(param.get(param.size() - 1).getTime(), String.valueOf(lastMessage.getServerId()));
                    }
                }

                @Override
                public void onFailed(int code) {

                }

                @Override
                public void onException(Throwable exception) {

                }
            });
            //判断单聊/群聊
            if (page.getReceptStatus() == 1 || receptDetailV3Entity.getStatus() == 2 || receptDetailV3Entity.getStatus() == 6) {
                //单聊
                SpHelper.getInstance().putString("patient_yx_account_id", receptDetailV3Entity.getMembersBo().getPatient().getAccid());
                // One-to-one branch: taken when the page status is 1 or the detail status is 2 or
                // 6; every other case opens the team chat.
                SpHelper.getInstance().putString("patient_yx_name", receptDetailV3Entity.getPatientName());
                SpHelper.getInstance().putBoolean("is_team_and_toaccid", true);
                // Uses the first entry of getDoctorList, so the list must not be empty.
                MyP2PActivity.launchWithReceptDetails(hostContext, receptDetailV3Entity.getYxTeamId(), receptDetailV3Entity.getPatientName(), receptDetailV3Entity.getHasImage(), String.valueOf(receptDetailV3Entity.getPatientId()), String.valueOf(receptDetailV3Entity.getStatus()), String.valueOf(receptDetailV3Entity.getMembersBo().getDoctorList().get(0).getUserAccountId()), String.valueOf(receptDetailV3Entity.getServerId()), 4, receptDetailV3Entity.getServerId(), receptDetailV3Entity.getServerId(), 100);
            } else {
                //群聊
                SpHelper.getInstance().putString("patient_yx_account_id", receptDetailV3Entity.getMembersBo().getPatient().getAccid());
                SpHelper.getInstance().putString("patient_yx_name", receptDetailV3Entity.getPatientName());
                // uid stays empty when there is no recommending doctor.
                String uid = "";
                if (receptDetailV3Entity.getMembersBo().getRecommendDoctor() != null) {
                    uid = receptDetailV3Entity.getMembersBo().getRecommendDoctor().getAccid();
                }
                MyTeamMessageActivity.start(hostContext, receptDetailV3Entity.getYxTeamId(), String.valueOf(receptDetailV3Entity.getPatientId()), String.valueOf(receptDetailV3Entity.getMembersBo().getDoctorList().get(0).getUserAccountId()), receptDetailV3Entity.getServerId(), 4, receptDetailV3Entity.getMembersBo().getAssis().getUid(), receptDetailV3Entity.getInquiryStartTime() / 1000, receptDetailV3Entity.getServerId(), 100, receptDetailV3Entity.getStatus(), uid);
            }
        }
    }

    public final void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(hostContext));
        // The adapter starts with null data; rows come from showConsultations.
        adapter = new NewHomePageAdapter(R.layout.item_new_home_page_layout, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored while offline. Otherwise the tapped row's serverNo is sent to
                // loadReceptDetail, whose result arrives in openReceptDetail.
                if (!NetworkUtils.isNetworkConnected()) {
                    return;
                }
                ((ReceptPresenterContract) getItemClickPresenter(NewHomePageFragment.this)).loadReceptDetail(getAdapter(NewHomePageFragment.this).getData().get(position).getServerNo());
            }
        });

    }

    public final void initRefreshLayout() {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(hostContext));
        smartRefreshLayout.setEnableRefresh(true);
        // Only pull-down refresh is enabled; there is no paging.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((ReceptPresenterContract) getRefreshPresenter(NewHomePageFragment.this)).loadNewConsultations(getPage(NewHomePageFragment.this).getReceptStatus());
                // The header closes after 500 ms whether or not the load has finished.
                smartRefreshLayout.finishRefresh(500);
            }
        });
    }

    @Override
    public void initListener() {
        // The recycler is set up first so the adapter exists before any refresh can deliver rows.
        initRecyclerView();
        initRefreshLayout();
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void handleMessageEvent(MessageEvent messageEvent) {
        // Codes 34, 13, 38 and 8 call autoRefresh, which shows the header and runs the refresh
        // listener. The next group reloads without the animation. CODE_50 first takes a new
        // snapshot of recent contacts so rows pick up new messages.
        if (messageEvent.getCode() == ResultCodes.CODE_34 | messageEvent.getCode() == ResultCodes.CODE_13) {
            smartRefreshLayout.autoRefresh();
        } else if (messageEvent.getCode() == ResultCodes.CODE_38 | messageEvent.getCode() == ResultCodes.CODE_8) {
            smartRefreshLayout.autoRefresh();
        } else if (messageEvent.getCode() == ResultCodes.CODE_44 | messageEvent.getCode() == ResultCodes.CODE_45 | messageEvent.getCode() == ResultCodes.CODE_46 | messageEvent.getCode() == ResultCodes.CODE_47
                | messageEvent.getCode() == ResultCodes.RECEPTION_STARTED | messageEvent.getCode() == ResultCodes.RECEPT_ACCEPTED
                | messageEvent.getCode() == ResultCodes.CLOSE_CHAT) {
            presenter.loadNewConsultations(page.getReceptStatus());
        } else if (messageEvent.getCode() == ResultCodes.CODE_50) {
            // 重新读取最近会话后刷新列表
            recentContacts = NIMClient.getService(MsgService.class).queryRecentContactsBlock();
            presenter.loadNewConsultations(page.getReceptStatus());
        }
    }

    /**
     * Static accessors that let the anonymous listeners and callbacks reach the fragment's
     * presenter, page and adapter.
     */
    public static Subscribable getRefreshPresenter(NewHomePageFragment fragment) {
        return fragment.presenter;
    }

    public static PageEntity getPage(NewHomePageFragment fragment) {
        return fragment.page;
    }

    public static Subscribable getItemClickPresenter(NewHomePageFragment fragment) {
        return fragment.presenter;
    }

    public static NewHomePageAdapter getAdapter(NewHomePageFragment fragment) {
        return fragment.adapter;
    }

    public static Subscribable getMessageCallbackPresenter(NewHomePageFragment fragment) {
        return fragment.presenter;
    }
}
