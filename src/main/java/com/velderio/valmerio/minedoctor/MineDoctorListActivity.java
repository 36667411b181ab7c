/*
 * Shows a pull-to-refresh list of doctor entries and opens a doctor's home page when a row is
 * tapped. The presenter is created in initData and its loadData call delivers results back through
 * showDoctorList, or a failure through showError. The refresh listener calls loadData on that same
 * presenter field. The adapter starts with no data, and each result replaces its contents.
 */
package com.velderio.valmerio.minedoctor;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.MainApplication;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.MineDoctorListEntity;
import com.velderio.valmerio.doctor.DoctorHomePageActivity;
import com.velderio.valmerio.minedoctor.adapter.MineDoctorListAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import contract.MineDoctorListContract;

import presenter.MineDoctorListPresenter;

public class MineDoctorListActivity extends BaseActivity<MineDoctorListContract.Presenter> implements MineDoctorListContract.View {

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.smartLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Created in initRv with no data; showDoctorList replaces its contents on each load.
     */
    public MineDoctorListAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mine_doctor_list;
    }

    @Override
    public void initView() {
        initRefresh();
        initRv();
        barTitle.setText("我的医生");
    }

    @Override
    public void initData() {
        // The refresh listener calls loadData through this field, so it reads whatever presenter
        // is assigned here.
        presenter = new MineDoctorListPresenter(this);
        presenter.loadData();
    }

    @Override
    public void initListener() {

    }

    public final void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A null list leaves the adapter empty until the first showDoctorList call.
        adapter = new MineDoctorListAdapter(R.layout.item_mine_doctor_layout, null);
        recyclerView.setAdapter(adapter);
        // The callback parameter named adapter hides the field, so the click body reads the data
        // through the qualified outer field instead.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                // The tapped position indexes straight into the adapter's current data list to get
                // the doctor account id; the remaining arguments are passed through as fixed
                // values.
                DoctorHomePageActivity.start(MineDoctorListActivity.this, MineDoctorListActivity.this.adapter.getData().get(position).getDoctorAccountId(), false, 1, "", 20, 10304);
            }
        });

    }

    public static void start(Context context) {
        // No extras are attached, so the screen always fetches its list through the presenter.
        Intent intent = new Intent();
        intent.setClass(context, MineDoctorListActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @Override
    public void showError(Throwable throwable) {
        // Only the cause is forwarded, which is null when the throwable was created without one.
        handleLoginError(throwable.getCause());
    }

    @Override
    public void showDoctorList(List<MineDoctorListEntity> list) {
        // A null or empty result clears the adapter's data and sets the empty layout.
        if (list != null && list.size() > 0) {
            adapter.setNewData(list);
            // setNewData already swaps the list; this additional call redraws every row.
            adapter.notifyDataSetChanged();
        } else {
            // With no data rows left, the empty layout set on the next line is what the list
            // shows.
            adapter.setNewData(null);
            adapter.setEmptyView(R.layout.none_doctor_data_layout, recyclerView);
        }
    }

    public final void initRefresh() {
        //设置 Header
        refreshLayout.setRefreshHeader(new ClassicsHeader(MainApplication.getInstance()));
        //设置 Footer
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Only pull-down refresh is active; the footer never triggers a load-more.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadData();
                // The refresh indicator closes after a fixed 500 ms whether or not loadData has
                // returned, so it does not track the request.
                refreshLayout.finishRefresh(500);
            }
        });
    }
}
