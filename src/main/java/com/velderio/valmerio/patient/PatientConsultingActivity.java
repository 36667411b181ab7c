/*
 * Shows a list of recent point-to-point IM sessions, pinned ones first and then newest first, and
 * opens the chat screen for a tapped row. loadRecentContacts is the one routine that fills the
 * list: it queries the SDK's recent contacts asynchronously, filters them into the shared
 * recentContacts list, sorts that list and hands it to the adapter. It runs from initView, from
 * pull-to-refresh, from a CODE_75 message event, and from two SDK observers that are registered in
 * initData and unregistered in onDestroy. The observers set refreshState to 1, and
 * loadRecentContacts reads it to choose between rebinding the list and only notifying the adapter.
 * A tap first reports the session's newest unread message through the presenter and then launches
 * the chat.
 */
package com.velderio.valmerio.patient;

import app.api.callback.DoctorApiCallbacks;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.doctor.constants.ResultCodes;
import app.presenter.DataPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.MainApplication;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.patient.adapter.PatientConsultingAdapter;
import com.velderio.valmerio.patient.im.PatientP2PActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import utils.NetworkUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import event.MessageEvent;
import util.SpHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 患者咨询信息列表
 */
public class PatientConsultingActivity extends BaseActivity<DoctorApiCallbacks.PatientSaveCallback> implements DoctorApiCallbacks.PatientSaveResultCallback {
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.smartRefreshlayout)
    public SmartRefreshLayout smartRefreshlayout;
    public PatientConsultingAdapter adapter;
    /**
     * Starts at 0 and is set to 1 by either observer or by the reload branch; no code here sets it
     * back to 0, so after the first incoming message or status change every later load takes the
     * refreshState == 1 path.
     */
    public int refreshState = 0;
    /**
     * Created lazily and then cleared and refilled in place rather than replaced, so once the
     * adapter holds this same reference a notifyDataSetChanged is enough to show new contents.
     */
    public List<RecentContact> recentContacts;

    /**
     * 监听消息状态变化
     */
    public Observer<IMMessage> messageStatusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            // Only a status change to success triggers a reload; messages still sending or failed
            // do not rebuild the list.
            if (message.getStatus() == MsgStatusEnum.success) {
                refreshState = 1;
                //刷新最近联系人列表
                loadRecentContacts();
            }
        }
    };
    /**
     * 监听收到新消息
     */
    public Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @RequiresApi(api = Build.VERSION_CODES.N)
        @Override
        public void onEvent(List<IMMessage> messages) {
            // Every incoming batch, whatever its session type, causes a full requery; the P2P and
            // system-account filtering happens later in loadRecentContacts.
            refreshState = 1;
            //刷新最近联系人列表
            loadRecentContacts();
        }
    };
    /**
     * 最近联系人排序：置顶会话优先，其次按时间倒序
     */
    public static Comparator<RecentContact> recentContactComparator = (r1, r2) ->
            compareRecentContacts(r1, r2);

    /**
     * Asks the SDK twice per comparison whether each session is pinned, so a sort over n contacts
     * makes on the order of n log n such calls.
     */
    public static int compareRecentContacts(RecentContact r1, RecentContact r2) {
        // 先比较是否置顶
        boolean top1 = NIMClient.getService(MsgService.class).isStickTopSession(r1.getContactId(), r1.getSessionType());
        boolean top2 = NIMClient.getService(MsgService.class).isStickTopSession(r2.getContactId(), r2.getSessionType());
        // XOR is true only when exactly one side is pinned; when both or neither are pinned the
        // order falls through to the timestamps.
        if (top1 ^ top2) {
            return top1 ? -1 : 1;
        }

        long time1 = r1.getTime();
        long time2 = r2.getTime();
        long delta = time1 - time2;
        // The sign is mapped by hand instead of casting the long difference to int, which could
        // wrap for large gaps; for times 200 and 100, delta is 100 > 0, so the result is -1 and
        // the newer contact sorts first.
        return delta == 0 ? 0 : (delta > 0 ? -1 : 1);
    }

    /**
     * Launches the list with no intent extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, PatientConsultingActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void onData(DataBean r) {

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void initData() {
        // The observers registered here are removed only in onDestroy with the same instances, so
        // the two calls must stay paired.
        presenter = new DataPresenter(this);
        //初始化消息观察者
        observeMessages(true);
    }


    /**
     * 初始化SmartRefresh
     */
    public final void initSmartRefresh() {
        smartRefreshlayout.setRefreshHeader(new ClassicsHeader(MainApplication.getInstance()));
        smartRefreshlayout.setRefreshFooter(new ClassicsFooter(this));
        //关闭加载更多
        smartRefreshlayout.setEnableLoadMore(false);
        //初始化刷新监听事件
        smartRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The query is asynchronous, so finishRefresh(500) closes the header after 500 ms
                // whether or not the contacts have arrived yet.
                loadRecentContacts();//拉取最近联系人列表
                //完成刷新
                refreshLayout.finishRefresh(500);
            }
        });
    }

    /**
     * 拉取最近联系人列表
     */
    public final void loadRecentContacts() {
        // The list is emptied before the query starts and again inside onSuccess, because a later
        // overlapping call can empty it while an earlier callback is still filling it.
        if (recentContacts != null) {
            if (recentContacts.size() > 0) {
                recentContacts.clear();
            }
        } else {
            recentContacts = new ArrayList<>();
        }
        // 查询最近联系人列表数据
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(
                new RequestCallback<List<RecentContact>>() {
                    @Override
                    public void onSuccess(List<RecentContact> recents) {
                        // A null or empty result returns at once, without touching the adapter or
                        // showing the empty view.
                        if (recents == null ||
                                (recents != null && recents.size() <= 0)) {
                            return;
                        }
                        // Cleared here as well, so a second load that overlapped this one doesn't
                        // leave each contact in the list twice.
                        recentContacts.clear();
                        // Keeps only P2P sessions whose contact id differs from the id stored
                        // under system_notification_accid; team and other session types are
                        // dropped.
                        for (RecentContact recent : recents) {
                            //只保留点对点会话，并过滤系统通知账号
                            if (recent.getSessionType() == SessionTypeEnum.P2P && !recent.getContactId().equals(SpHelper.getInstance().getString("system_notification_accid"))) {
                                recentContacts.add(recent);
                            }
                        }
                        // When filtering leaves nothing, the rows are cleared and an inflated tip
                        // layout becomes the empty view; the adapter null check covers a callback
                        // that arrives before initRv has run.
                        if (recentContacts.size() == 0) {
                            if (adapter != null) {
                                View view = LayoutInflater.from(PatientConsultingActivity.this).inflate(R.layout.common_null_data_layout, null);
                                TextView tipsTv = view.findViewById(R.id.tips_tv);
                                tipsTv.setText("\u6682\u65e0\u54a8\u8be2\u4fe1\u606f");
                                adapter.setNewData(null);
                                adapter.setEmptyView(view);
                            }
                        } else {
                            // Sorts in place, so the adapter, which may already hold this list,
                            // sees the new order once notified.
                            Collections.sort(recentContacts, getRecentContactComparator());
                            //适配器是第一次刷新数据的话（或适配器还没拿到这个列表）
                            if (refreshState != 1 || adapter.getData() != recentContacts) {
                                adapter.setNewData(recentContacts);
                                adapter.notifyDataSetChanged();
                            } else {
                                //不是第一次刷新，直接刷新适配器
                                refreshState = 1;
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                }
        );
    }

    /**
     * Returns the shared static comparator as a raw Comparator, which the unchecked
     * Collections.sort call above accepts.
     */
    public static Comparator getRecentContactComparator() {
        return recentContactComparator;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_patient_consulting;
    }

    @Override
    public void initView() {
        barTitle.setText("");
        //初始化SmartRefresh
        initSmartRefresh();
        //初始化RecyclerView
        initRv();
        //获取最近联系人
        loadRecentContacts();
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.back})
    public void onClick() {
        // The back button simply closes the screen.
        finish();
    }

    @Override
    public void onDestroy() {
        // Unregisters the same observer instances so the SDK stops calling loadRecentContacts on a
        // destroyed activity.
        super.onDestroy();
        //销毁消息监听
        observeMessages(false);
    }

    /**
     * 初始化RecyclerView
     */
    public final void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; loadRecentContacts supplies the list later.
        adapter = new PatientConsultingAdapter(R.layout.item_patient_consulting_list_layout, null);
        recyclerView.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a network the tap does nothing at all, neither the unread report nor the
                // chat launch.
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }

                //获取最新发送的未读消息数据
                NIMClient.getService(MsgService.class).queryUnreadMessageList(PatientConsultingActivity.this.adapter.getData().get(position).getContactId(), SessionTypeEnum.P2P).setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> param) {
                        // Nothing is reported when the session has no unread messages; otherwise
                        // the last element is taken as the newest, so with three unread messages
                        // index 2 supplies the time and the serverId, and the serverId is sent as
                        // a string.
                        if (param == null ||
                                (param != null && param.size() <= 0)) {
                            return;
                        }
                        //获取最新一条消息的时间、serverId，上传给后台
                        presenter.onSaved(param.get(param.size() - 1).getTime(), String.valueOf(param.get(param.size() - 1).getServerId()));
                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onException(Throwable exception) {

                    }
                });

                //保存记录参数
                SpHelper.getInstance().putInt("", getIntent().getIntExtra("", 0));
                // These preference writes and the chat launch below run at once, while the unread
                // query above finishes asynchronously, so onSaved can run after the chat screen
                // has opened.
                SpHelper.getInstance().putInt("", 102);
                //跳转到点对点聊天页
                PatientP2PActivity.launch(PatientConsultingActivity.this, PatientConsultingActivity.this.adapter.getData()
                        .get(position).getContactId(), PatientConsultingActivity.this.adapter.getData()
                        .get(position).getFromNick());
            }
        });
    }


    @Override
    public void handleMessageEvent(MessageEvent event) {
        // Any other event code is ignored here.
        if (event.getCode() == ResultCodes.CODE_75) {
            loadRecentContacts();
        }
    }

    //初始化观察者
    public final void observeMessages(boolean register) {
        // The same flag registers or removes both observers, so they are always active together.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, register);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageStatusObserver, register);
    }
}
