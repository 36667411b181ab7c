/*
 * Searchable, paged list of patients: typing in the search box, pulling to refresh, loading more
 * and clearing the box each set pageNum and call presenter.onImageUploaded with the page, page
 * size and current text. Replies come back through onPatientList, which replaces the list on page
 * 1, appends on later pages, and shows a no-match message when a non-empty query finds nothing.
 * onListError rolls the page back and either toasts or closes the screen. pageNum is the shared
 * state that ties each request to how its reply is applied, so any new request path must set it
 * before calling the presenter, which initData creates.
 */
package com.velderio.valmerio.patient;

import app.api.callback.DoctorApiCallbacks;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.MinePatientPagePresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.MainApplication;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.MinePatientListEntity;
import com.velderio.valmerio.patient.adapter.MinePatientListAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import util.SpHelper;
import toast.ToastUtils;

public class MinePatientSearchActivity extends BaseActivity<DoctorApiCallbacks.ImageUploadCallback> implements DoctorApiCallbacks.MinePatientListCallback {
    @BindView(R.id.patient_search_et)
    public EditText patientSearchEt;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.smartRefreshlayout)
    public SmartRefreshLayout smartRefreshlayout;
    @BindView(R.id.patient_eliminate_iv)
    public ImageView patientEliminateIv;
    @BindView(R.id.null_data_tv)
    public TextView nullDataTv;
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    public MinePatientListAdapter adapter;
    /**
     * pageNum is the 1-based page of the latest request; each request asks for pageSize (20)
     * items.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MinePatientSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mine_patient_search;
    }

    public final void initRefresh() {
        smartRefreshlayout.setRefreshHeader(new ClassicsHeader(MainApplication.getInstance()));
        smartRefreshlayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshlayout.setEnableLoadMore(true);
        //刷新方法
        smartRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 so that onPatientList replaces the list rather than
                // appending to it.
                pageNum = 1;
                presenter.onImageUploaded(pageNum,pageSize,patientSearchEt.getText().toString());
                // The spinner stops after a fixed 500 ms, whether or not the reply has arrived by
                // then.
                refreshlayout.finishRefresh(500);
            }
        });
        //加载更多方法
        smartRefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advances before the request is sent; if that page comes back empty or fails, it
                // is stepped back. For example, going from 2 to 3 and getting nothing returns
                // pageNum to 2, so the next load-more asks for page 3 again.
                pageNum++;
                presenter.onImageUploaded(pageNum,pageSize,patientSearchEt.getText().toString());
                refreshlayout.finishLoadMore(500);
            }
        });
    }

    @Override
    public void initListener() {
        patientSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit resets to page 1 and searches again; empty text sends "" and hides
                // the clear icon.
                if (!TextUtils.isEmpty(s.toString())) {
                    pageNum = 1;
                    patientEliminateIv.setVisibility(View.VISIBLE);
                    presenter.onImageUploaded(pageNum,pageSize,s.toString());
                } else {
                    pageNum = 1;
                    patientEliminateIv.setVisibility(View.GONE);
                    presenter.onImageUploaded(pageNum,pageSize,"");
                }
            }
        });
    }

    @Override
    public void initData() {
        presenter = new MinePatientPagePresenter(MinePatientSearchActivity.this);
    }

    public final void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(MinePatientSearchActivity.this));
        adapter = new MinePatientListAdapter(R.layout.item_mine_patient_layout, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter parameter shadows the field, so the outer adapter's data is read
                // explicitly; the chosen patient id is stored through SpHelper under "patientId"
                // and also passed to InformationActivity.
                SpHelper.getInstance().putString("patientId", String.valueOf(MinePatientSearchActivity.this.adapter.getData().get(position).getPatientId()));
                InformationActivity.launch(MinePatientSearchActivity.this, String.valueOf(MinePatientSearchActivity.this.adapter.getData().get(position).getPatientId()), "");
            }
        });
    }

    @Override
    public void initView() {
        barTitle.setText("我的患者");
        initRefresh();
        initRv();
        // Focus and the soft keyboard are requested 500 ms later, so the request runs after the
        // window has been laid out.
        patientSearchEt.postDelayed(new Runnable() {
            @Override
            public void run() {
                patientSearchEt.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(patientSearchEt, 0);             //显示软键盘
            }
        }, 500);
    }

    @OnClick({R.id.back, R.id.patient_cancel_tv, R.id.patient_eliminate_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.patient_cancel_tv:
                finish();
                break;
            // setText("") also runs through the TextWatcher above, which makes its own page-1
            // request with an empty query.
            case R.id.patient_eliminate_iv:
                pageNum = 1;
                patientEliminateIv.setVisibility(View.GONE);
                patientSearchEt.setText("");
                nullDataTv.setVisibility(View.GONE);
                presenter.onImageUploaded(pageNum,pageSize,"");
                break;
        }
    }
    @Override
    public void onPatientList(MinePatientListEntity minePatientListEntity) {
        // A non-empty result: page 1 replaces the list and later pages append to it.
        if (minePatientListEntity != null && minePatientListEntity.getRecords() != null && minePatientListEntity.getRecords().size() > 0) {
            if (pageNum == 1) {
                if (!TextUtils.isEmpty(patientSearchEt.getText().toString())) {
                    smartRefreshlayout.setVisibility(View.VISIBLE);
                    nullDataTv.setVisibility(View.GONE);
                    adapter.setNewData(minePatientListEntity.getRecords());
                } else {
                    smartRefreshlayout.setVisibility(View.VISIBLE);
                    adapter.setNewData(null);
                    nullDataTv.setText("");
                    nullDataTv.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }
            } else {
                adapter.addData(minePatientListEntity.getRecords());
            }
            adapter.notifyDataSetChanged();
        } else {
            if (pageNum == 1) {
                if (!TextUtils.isEmpty(patientSearchEt.getText().toString())) {
                    smartRefreshlayout.setVisibility(View.GONE);
                    // Builds the no-match message from three font-tagged pieces; the query is
                    // HTML-escaped, so characters such as < or & in it display literally instead
                    // of being parsed as markup.
                    String Color = "<font color='#333333'>" + "未找到与" + "“" + "</font>";
                    String textRed = "<font color='#0FC285'>" + TextUtils.htmlEncode(patientSearchEt.getText().toString()) + "</font>";
                    String Color1 = "<font color = '#333333'>" + "”相匹配的患者" + "</font>";
                    nullDataTv.setVisibility(View.VISIBLE);
                    nullDataTv.setText(Html.fromHtml(Color + textRed + Color1));
                } else {
                    smartRefreshlayout.setVisibility(View.VISIBLE);
                    adapter.setNewData(null);
                    nullDataTv.setText("");
                    nullDataTv.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // An empty later page undoes the increment made in onLoadMore, so pageNum stays at
                // the last page that had data.
                pageNum--;
            }

        }
    }

    @Override
    public void onListError(Throwable e) {
        // Undoes a failed load-more; page 1 stays at 1.
        if (pageNum > 1) {
            pageNum--;
        }
        // Only a cause message of "50000" or "50001" shows e.getMessage() as a toast and keeps the
        // screen open; any other cause goes to handleLoginError and the activity finishes.
        if (e.getCause().getMessage().equals("50000") || e.getCause().getMessage().equals("50001")) {
            ToastUtils.show(this, e.getMessage(), 0);
        } else {
            handleLoginError(e.getCause());
            finish();
        }
    }
}
