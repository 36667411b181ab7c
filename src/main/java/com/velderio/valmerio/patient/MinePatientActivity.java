/*
 * Shows the doctor's patients as a paged list and lets the doctor add a patient.
 * MinePatientPresenter fetches one page for each onRangeChanged call and answers through
 * onPatientList or onListError. BeanQueryPresenterImpl saves a new patient through onSaved and
 * answers through onData or onError. Every path shares the field pageNum. Pull-to-refresh and a
 * successful save set it to 1 and load-more raises it. The callbacks lower it again when a later
 * page comes back empty or fails, so after each answer it names the last page whose rows are on
 * screen.
 */
package com.velderio.valmerio.patient;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.MinePatientListEntity;
import com.velderio.valmerio.patient.adapter.MinePatientListAdapter;

import app.api.callback.DoctorApiCallbacks;
import app.presenter.BeanQueryPresenterImpl;
import app.presenter.MinePatientPresenter;
import toast.ToastUtils;

/**
 * The doctor's patients, a page at a time. The search row opens MinePatientSearchActivity, a row
 * opens the patient's details, and the add button saves a new patient and reloads the list.
 */
public class MinePatientActivity extends BaseActivity<DoctorApiCallbacks.RangeCallback>
        implements DoctorApiCallbacks.MinePatientListErrorCallback, DoctorApiCallbacks.DataResultCallback {
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.smartRefreshlayout)
    public SmartRefreshLayout smartRefreshlayout;
    @BindView(R.id.hospital_search_et)
    public TextView hospitalSearchEt;
    @BindView(R.id.hospital_eliminate_iv)
    public ImageView hospitalEliminateIv;
    /**
     * Holds every loaded row, with the pages in the order they were fetched.
     */
    public MinePatientListAdapter adapter;
    /**
     * Sends the add-patient form. It is kept apart from presenter, which the base class types for
     * the paging calls.
     */
    public DoctorApiCallbacks.ThreeFieldCallback savePresenter;
    /**
     * The add-patient dialog most recently built. showAddPatientDialog replaces it on each call,
     * and onData dismisses it once a save succeeds.
     */
    public Dialog addPatientDialog;
    /** onPatientList replaces the rows for page 1 and appends them for later pages. */
    public int pageNum = 1;
    /**
     * Rows asked for per request. A page counts as past the end only when it returns no rows at
     * all, not when it returns fewer than this.
     */
    public int pageSize = 20;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mine_patient;
    }

    @Override
    public void initData() {
        // Both presenters report back to this activity through the callback interfaces it
        // implements.
        presenter = new MinePatientPresenter(this);
        savePresenter = new BeanQueryPresenterImpl(this);
    }

    @Override
    public void initView() {
        barTitle.setText("我的患者");
        hospitalSearchEt.setText("搜索患者姓名");
        // The search row only leads to MinePatientSearchActivity, so the clear icon starts hidden
        // and the hint is set as plain text.
        hospitalEliminateIv.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; the first onPatientList fills it.
        adapter = new MinePatientListAdapter(R.layout.item_mine_patient_layout, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes adapter.getData(), which holds every page loaded so far in
                // order. The patient id is passed as text, with an empty second argument.
                InformationActivity.launch(MinePatientActivity.this,
                        String.valueOf(MinePatientActivity.this.adapter.getData().get(position).getPatientId()), "");
            }
        });
        // First request: page 1. Every request from this screen passes an empty third argument.
        presenter.onRangeChanged(pageNum, pageSize, "");
    }

    @Override
    public void initListener() {
        smartRefreshlayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshlayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshlayout.setEnableLoadMore(true);
        smartRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over at page 1 so that onPatientList replaces the rows instead of
                // appending them.
                pageNum = 1;
                presenter.onRangeChanged(pageNum, pageSize, "");
                // The header closes after 500 ms whatever the request's outcome. The list only
                // changes later, when onPatientList runs.
                refreshLayout.finishRefresh(500);
            }
        });
        smartRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request so that onPatientList sees a page above 1
                // and appends. For example, at page 2 this asks for page 3, which holds rows 41 to
                // 60.
                pageNum++;
                presenter.onRangeChanged(pageNum, pageSize, "");
                refreshLayout.finishLoadMore(500);
            }
        });
    }

    @OnClick({R.id.back, R.id.hospital_eliminate_iv, R.id.add_patient_bt, R.id.hospital_rl})
    public void onClick(View view) {
        // hospital_rl is the whole search row. Both it and the clear icon lead to the search
        // screen.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.hospital_rl:
            case R.id.hospital_eliminate_iv:
                MinePatientSearchActivity.start(this);
                break;
            case R.id.add_patient_bt:
                showAddPatientDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Asks for the new patient's name, ID card number and latest diagnosis; only the name is
     * required.
     */
    public final void showAddPatientDialog() {
        // A new view and a new dialog are built on every call, so the fields never carry text over
        // from an earlier attempt.
        View content = LayoutInflater.from(this).inflate(R.layout.dialog_add_patient_layout, null);
        EditText nameEt = content.findViewById(R.id.add_patient_name_et);
        EditText idCardEt = content.findViewById(R.id.add_patient_id_card_et);
        EditText diagnoseEt = content.findViewById(R.id.add_patient_diagnose_et);
        Button confirmBt = content.findViewById(R.id.add_patient_confirm_bt);
        addPatientDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        addPatientDialog.setContentView(content);
        content.findViewById(R.id.add_patient_cancel_tv).setOnClickListener(v -> addPatientDialog.dismiss());
        confirmBt.setOnClickListener(v -> {
            // The name is trimmed first, so a name made only of spaces is rejected just like an
            // empty one.
            if (TextUtils.isEmpty(nameEt.getText().toString().trim())) {
                ToastUtils.show(this, "请输入患者姓名", Toast.LENGTH_SHORT);
                return;
            }
            // The ID card and diagnosis may be empty strings. The dialog stays open until onData
            // dismisses it, so a failed save keeps what was typed.
            savePresenter.onSaved(nameEt.getText().toString().trim(), idCardEt.getText().toString().trim(),
                    diagnoseEt.getText().toString().trim());
        });
        addPatientDialog.show();
    }

    @Override
    public void onPatientList(MinePatientListEntity entity) {
        // There are three cases. Rows came back: replace them on page 1, append them on later
        // pages. Page 1 came back empty: clear and show the empty view. A later page came back
        // empty: step pageNum back.
        if (entity != null && entity.getRecords() != null && entity.getRecords().size() > 0) {
            if (pageNum == 1) {
                adapter.setNewData(entity.getRecords());
            } else {
                adapter.addData(entity.getRecords());
            }
        } else if (pageNum == 1) {
            // Clearing the rows lets the empty view appear with its own tip text.
            adapter.setNewData(null);
            View emptyView = LayoutInflater.from(this).inflate(R.layout.common_null_data_layout, null);
            TextView tipsTv = emptyView.findViewById(R.id.tips_tv);
            tipsTv.setText("暂无患者");
            adapter.setEmptyView(emptyView);
        } else {
            // Past the last page: stay on the last page that had rows.
            pageNum--;
        }
        // Redraws after each of the three cases, including the one that only moves pageNum.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onListError(Throwable e) {
        // A failed load-more is undone, so the next pull asks for the same page again. pageNum
        // never drops below 1.
        if (pageNum > 1) {
            pageNum--;
        }
        handleRequestError(e);
    }

    @Override
    public void onData(DataBean dataBean) {
        // The null check covers onData arriving before any dialog was built.
        if (addPatientDialog != null) {
            addPatientDialog.dismiss();
        }
        // Reloading from page 1 replaces every loaded row with a fresh first page, which can
        // include the new patient.
        pageNum = 1;
        presenter.onRangeChanged(pageNum, pageSize, "");
    }

    @Override
    public void onError(Throwable e) {
        // Unlike onListError, this leaves pageNum unchanged and the dialog open.
        handleRequestError(e);
    }
}
