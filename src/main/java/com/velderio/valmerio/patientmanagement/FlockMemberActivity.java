/*
 * Shows a team's members as a five-column grid, loads them page by page through
 * FlockMemberPresenterImpl and opens a different screen for each kind of tile tapped. The page
 * counter pageNo is shared by the pull-to-refresh, load-more and member-change paths. Each of
 * these paths sets or bumps pageNo before asking the presenter. showMembers or showError then
 * reads it to decide whether to replace the list, append to it or step the counter back. On the
 * last page two extra tiles are appended, and the click listener maps their userName values "1"
 * and "2" to the invite and remove screens.
 */
package com.velderio.valmerio.patientmanagement;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.TeamPageMembersEntity;
import com.velderio.valmerio.doctor.DoctorHomePageActivity;
import com.velderio.valmerio.patientmanagement.adapter.FlockMemberAdapter;
import com.netease.nim.uikit.api.NimUIKit;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.doctor.constants.ResultCodes;
import contract.FlockContract;
import event.MessageEvent;
import app.presenter3.FlockMemberPresenterImpl;
import toast.ToastUtils;

/**
 * 群成员
 */
public class FlockMemberActivity extends BaseActivity<FlockContract.FlockMemberPresenter> implements FlockContract.FlockMemberView {

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    public SmartRefreshLayout smartRefresh;
    /**
     * Team id read from the launching intent in initData; it is passed to the presenter and to the
     * invite and remove screens.
     */
    public String teamNo;
    public String doctorAccid;
    /**
     * One-based page index, moved forward before a load-more request and moved back when that page
     * turns out empty or fails.
     */
    public Integer pageNo = 1;
    public Integer pageSize = 20;
    public FlockMemberAdapter adapter;

    /**
     * Puts teamNo and doctorAccid under the same keys that initData reads back, so the keys must
     * change together.
     */
    public static void start(Context context, String teamNo, String doctorAccid) {
        Intent intent = new Intent();
        intent.setClass(context, FlockMemberActivity.class);
        intent.putExtra("teamNo", teamNo);
        intent.putExtra("doctorAccid", doctorAccid);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_flock_member;
    }

    @Override
    public void initData() {
        teamNo = getIntent().getStringExtra("teamNo");
        doctorAccid = getIntent().getStringExtra("doctorAccid");
        // The presenter is created here, before the first request; the refresh and member-change
        // handlers reuse it, so they depend on initData having run.
        presenter = new FlockMemberPresenterImpl(this);
        presenter.getTeamPageMembers(pageNo, pageSize, teamNo);
    }

    @Override
    public void handleMessageEvent(MessageEvent event) {
        // Any member added or removed reloads from page one, which replaces the whole list in
        // showMembers instead of appending to it.
        if (event.getCode() == ResultCodes.TEAM_MEMBER_ADDED || event.getCode() == ResultCodes.TEAM_MEMBER_REMOVED) {
            pageNo = 1;
            presenter.getTeamPageMembers(pageNo, pageSize, teamNo);
        }
    }

    /**
     * 初始化RecyclerView
     */
    public final void initRv() {
        // Five columns; the add and remove tiles take the next two cells after the last member.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        //实例化适配器
        adapter = new FlockMemberAdapter(R.layout.item_flock_data_personal_layout, null);
        recyclerView.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));//设置Header
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));//设置Footer
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                presenter.getTeamPageMembers(pageNo, pageSize, teamNo);
                // finishRefresh(500) closes the header after 500 ms whatever the request returns;
                // the list updates later, when showMembers runs.
                smartRefresh.finishRefresh(500);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: with pages 1 and 2 shown, pageNo becomes 3; if page 3 comes back empty
                // or fails, pageNo returns to 2, so the next pull asks for page 3 again.
                pageNo++;
                presenter.getTeamPageMembers(pageNo, pageSize, teamNo);
                smartRefresh.finishLoadMore(500);
            }
        });
        // replaced by the click listener set below
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                if (!adapter.getData().get(position).getUserName().equals("1")
                        && !adapter.getData().get(position).getUserName().equals("2")
                        && !adapter.getData().get(position).getRole().equals("A")) {
                    adapter.getData().get(position).getAccid().equals(NimUIKit.getAccount());
                }
            }
        });
        //单击事件的监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Tiles are matched in order: first the two marker tiles, then role "E" or the
                // signed-in account, then role "A"; a member matching none of these does nothing.
                if (adapter.getData().get(position).getUserName().equals("1")) {
                    InviteJoinTeamActivity.start(FlockMemberActivity.this, teamNo);
                } else if (adapter.getData().get(position).getUserName().equals("2")) {
                    RemoveTeamActivity.start(FlockMemberActivity.this, teamNo, doctorAccid);
                } else if (adapter.getData().get(position).getRole().equals("E") || adapter.getData().get(position).getAccid().equals(NimUIKit.getAccount())) {
                    AssistantDoctorHomePageActivity.start(FlockMemberActivity.this, adapter.getData().get(position).getUserAccountId());
                } else if (adapter.getData().get(position).getRole().equals("A")) {
                    DoctorHomePageActivity.start(FlockMemberActivity.this, adapter.getData().get(position).getUserAccountId(), false, 0, "", 20, 0);
                }

            }
        });
    }

    @Override
    public void initView() {
        barTitle.setText("全部成员");
        initRv();
    }

    @Override
    public void showMembers(TeamPageMembersEntity data) {
        // A null or empty page changes nothing but the page number, which steps back, so no add or
        // remove tiles are shown from an empty result.
        if (data != null && data.getRecords() != null && data.getRecords().size() > 0) {
            // Example: with getPages() equal to 3, the tiles are added only when pageNo is 3, so
            // they follow the very last member; a one-page team gets them on page 1.
            if (pageNo == data.getPages()) {
                data.getRecords().add(new TeamPageMembersEntity.RecordsDTO("", "", "", R.mipmap.flock_data_add_personal_icon, "1"));
                data.getRecords().add(new TeamPageMembersEntity.RecordsDTO("", "", "", R.mipmap.flock_data_delete_personal_icon, "2"));
            }
            // Page 1 replaces the list, so refreshes and member changes never stack duplicate
            // rows; later pages are appended.
            if (pageNo == 1) {
                adapter.setNewData(data.getRecords());
            } else if (pageNo > 1) {
                adapter.addData(data.getRecords());
            }
            adapter.notifyDataSetChanged();

        } else if (pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void showError(Throwable e) {
        // A failed request undoes the load-more step, leaving pageNo at the last page actually
        // shown.
        if (pageNo > 1) {
            pageNo--;
        }
        // A cause whose message is "50000" is shown as a toast of the exception's own message; any
        // other cause goes to handleLoginError.
        if (e.getCause().getMessage().equals("50000")) {
            ToastUtils.show(this, e.getMessage(), 0);
        } else {
            handleLoginError(e.getCause());
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * Bound to the back view by the binding class; closing the screen is all it does.
     */
    @OnClick({R.id.back})
    public void onClick() {
        finish();
    }
}
