/*
 * Lists one team's members page by page and lets the user tick rows, then sends the ticked account
 * ids to the presenter in one call. initData reads teamNo and doctorAccid from the launching
 * intent and asks for page 1. Pull-to-refresh and load-more change pageNo and ask again, and
 * showTeamMembers replaces or appends rows depending on pageNo. Ticks live on the row objects, so
 * the completion button just scans the adapter data. A true delete result posts CODE_103 and
 * closes the screen.
 */
package com.velderio.valmerio.patientmanagement;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.TeamPageMembersEntity;
import com.velderio.valmerio.patientmanagement.adapter.RemoveTeamAdapter;
import com.netease.nim.uikit.api.NimUIKit;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import contract.FlockContract;

import app.presenter3.TeamMembersPresenter;

import app.doctor.constants.ResultCodes;

import utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import toast.ToastUtils;

public class RemoveTeamActivity extends BaseActivity<FlockContract.TeamMembersPresenter> implements FlockContract.TeamMembersView {

    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.bar_complete)
    TextView barComplete;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Each row's tick is stored on its RecordsDTO through setChoice, not in the adapter, so rows
     * appended by addData keep their own state.
     */
    private RemoveTeamAdapter adapter;
    /**
     * The current 1-based page is shared by both listeners, showTeamMembers and onLoadFailed. The
     * last two step it back when a page comes back empty or fails, so the next load-more asks for
     * the same page again.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    //团队id
    private String teamNo;
    //医生账号
    private String doctorAccid;

    /**
     * Puts the two values under the keys initData reads back; getStringExtra gives null for any
     * key that was not supplied.
     */
    public static void start(Context context, String teamNo, String doctorAccid) {
        Intent intent = new Intent();
        intent.setClass(context, RemoveTeamActivity.class);
        intent.putExtra("teamNo", teamNo);
        intent.putExtra("doctorAccid", doctorAccid);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_remove_team;
    }

    @Override
    public void initData() {
        teamNo = getIntent().getStringExtra("teamNo");
        doctorAccid = getIntent().getStringExtra("doctorAccid");
        presenter = new TeamMembersPresenter(this);
        presenter.loadTeamMembers(pageNo, pageSize, teamNo);
    }

    @Override
    public void initView() {
        barTitle.setText("移出成员");
        barComplete.setText("完成");
        barComplete.setTextColor(getResources().getColor(R.color.green_new));
        barComplete.setVisibility(View.VISIBLE);
        initRv();
    }

    private void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RemoveTeamAdapter(R.layout.item_new_classify_patientlayout, null);
        recyclerView.setAdapter(adapter);
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, so its response goes through setNewData and drops
                // rows and ticks from later pages.
                pageNo = 1;
                presenter.loadTeamMembers(pageNo, pageSize, teamNo);
                // The header closes after a fixed 500 ms delay, whether or not the response has
                // arrived by then.
                smartRefresh.finishRefresh(500);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request is sent. If that page comes back empty
                // or fails, showTeamMembers or onLoadFailed decrements it again.
                pageNo++;
                presenter.loadTeamMembers(pageNo, pageSize, teamNo);
                smartRefresh.finishLoadMore(500);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click parameter named adapter shadows the field, so the field is reached
                // through RemoveTeamActivity.this. The tick is flipped on the row object and only
                // that position is redrawn.
                RemoveTeamActivity.this.adapter.getData().get(position)
                        .setChoice(!RemoveTeamActivity.this.adapter.getData().get(position).isChoice());
                RemoveTeamActivity.this.adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    public void initListener() {

    }


    @OnClick({R.id.back, R.id.bar_complete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bar_complete:
                // With no network the tap is ignored and nothing is sent.
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                // Collects the account id of every ticked row in list order. With none ticked, no
                // request is made and the screen stays open.
                List<Integer> userAccountIds = new ArrayList<>();
                for (TeamPageMembersEntity.RecordsDTO recordsDTO : adapter.getData()) {
                    if (recordsDTO.isChoice()) {
                        userAccountIds.add(recordsDTO.getUserAccountId());
                    }
                }
                if (userAccountIds.size() > 0) {
                    presenter.addTeamMembers(teamNo, userAccountIds);
                }


                break;
            default:
                break;
        }
    }


    @Override
    public void showTeamMembers(TeamPageMembersEntity teamPageMembersEntity) {
        if (teamPageMembersEntity != null) {
            if (teamPageMembersEntity.getRecords() != null && teamPageMembersEntity.getRecords().size() > 0) {
                // Removes from the response list, in place, any record whose accid matches
                // doctorAccid and any record matching the account NimUIKit reports. This runs
                // after the size check, so a page whose records are all removed still takes this
                // branch and gives the adapter an empty list.
                Iterator<TeamPageMembersEntity.RecordsDTO> iterator = teamPageMembersEntity.getRecords().iterator();
                while (iterator.hasNext()) {
                    TeamPageMembersEntity.RecordsDTO recordsDTO = iterator.next();
                    if (recordsDTO.getAccid().equals(doctorAccid)) {
                        iterator.remove();
                    } else {
                        if (recordsDTO.getAccid().equals(NimUIKit.getAccount())) {
                            iterator.remove();
                        }
                    }
                }

                // Page 1 replaces the adapter data and later pages append. Example: after a
                // refresh pageNo is 1 and 20 rows replace the list; one load-more sets pageNo to 2
                // and its rows are added below.
                if (pageNo <= 1) {
                    adapter.setNewData(teamPageMembersEntity.getRecords());
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.addData(teamPageMembersEntity.getRecords());
                    adapter.notifyDataSetChanged();
                }
            } else {
                // The empty view is only set for an empty first page. An empty later page leaves
                // the rows already shown untouched and steps the page back.
                if (pageNo == 1) {
                    View emptyView = LayoutInflater.from(this).inflate(R.layout.common_null_data_layout, null);
                    TextView tips = emptyView.findViewById(R.id.tips_tv);
                    tips.setText("暂无数据");
                    adapter.setEmptyView(emptyView);
                } else {
                    pageNo--;
                }
            }
        }
    }

    @Override
    public void onLoadFailed(Throwable throwable) {
        // A failed later page steps pageNo back: at 3, a failure returns it to 2, and the next
        // load-more asks for 3 again. Page 1 is never taken below 1.
        if (pageNo > 1) {
            pageNo--;
        }
        // A cause whose message equals "50000" shows the throwable's own message as a toast; any
        // other cause goes to handleLoginError.
        if (throwable.getCause().getMessage().equals("50000")) {
            ToastUtils.show(this, throwable.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(throwable.getCause());
        }
    }


    @Override
    public void onDeleteSuccess(DataBean dataBean) {
        // Only a non-null bean with a true result posts CODE_103 and closes. Otherwise the screen
        // stays open with its ticks kept and no message.
        if (dataBean != null) {
            if (dataBean.isResult()) {
                NetworkUtils.sendEvent(ResultCodes.CODE_103);
                finish();
            }
        }
    }

    @Override
    public void onDeleteFailed(Throwable throwable) {
        if (throwable.getCause().getMessage().equals("50000")) {
            ToastUtils.show(this, throwable.getMessage(), Toast.LENGTH_SHORT);
        } else {
            handleLoginError(throwable.getCause());
        }
    }
}
