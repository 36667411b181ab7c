/*
 * Shows a patient's past medical records and opens their details. initData reads patientId and
 * asks MedicalRecordV2Presenter for the records. onRecords fills the list or shows an empty-state
 * view, and pull-to-refresh sends the same request again. Each row has buttons that open the
 * record, its prescriptions or its inquiry data, with the screen chosen from the row's fields.
 */
package com.velderio.valmerio.patient;

import app.api.callback.DoctorApiCallbacks;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.MedicalRecordV2Presenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.MedicalRecordV2Entity;
import com.velderio.valmerio.patient.adapter.MedicalRecordV2Adapter;
import com.velderio.valmerio.patient.ui.MedicalRecordFragment;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import toast.ToastUtils;

public class HistoricalMedicalRecordActivity extends BaseActivity<DoctorApiCallbacks.VisitStatusCallback> implements DoctorApiCallbacks.MedicalRecordV2Callback {


    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    public SmartRefreshLayout smartRefresh;
    public Integer patientId;
    public MedicalRecordV2Adapter adapter;

    public static void start(Context context,Integer patientId){

        Intent intent = new Intent();
        intent.setClass(context,HistoricalMedicalRecordActivity.class);
        intent.putExtra("patientId",patientId);
        context.startActivity(intent);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_historical_medical_record;
    }

    @Override
    public void initData() {

        // A missing patientId becomes 0, which is still sent to the presenter.
        patientId = getIntent().getIntExtra("patientId",0);
        presenter = new MedicalRecordV2Presenter(this);

        // initRefresh repeats this call with the same patientId.
        presenter.onStatusChanged(patientId);

    }

    @Override
    public void initView() {
        
        barTitle.setText("历史病历");

        initRv();

        initRefresh();

    }

    @Override
    public void initListener() {

    }


    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @Override
    public void onRecords(List<MedicalRecordV2Entity> data) {

        // On a null or empty result, rows already shown are cleared and the empty view is set.
        if (data!=null&&data.size()>0){

            adapter.setNewData(data);

            adapter.notifyDataSetChanged();

        }else {

            // A new empty-state view is inflated on each empty result and replaces the earlier
            // one.
            View view = LayoutInflater.from(this).inflate(R.layout.common_null_data_layout,null);

            TextView tipsTv = view.findViewById(R.id.tips_tv);

            tipsTv.setText("暂无历史病历");

            adapter.setEmptyView(view);

            // Clearing the data with null makes the adapter show the empty view set just above.
            adapter.setNewData(null);

        }

    }

    @Override
    public void onError(Throwable throwable) {
        // Only "50000" in the cause's message gives a toast here. Every other cause goes to
        // handleLoginError.
        if (throwable.getCause().getMessage().equals("50000")){

            ToastUtils.show(this,throwable.getMessage(),0);

        }else {

            handleLoginError(throwable.getCause());

        }
    }

    public final void initRv(){

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new MedicalRecordV2Adapter(R.layout.item_medical_record_item_layout,null);

        recyclerView.setAdapter(adapter);

        // The adapter parameter hides the field of the same name, so the listener reaches the
        // typed list through HistoricalMedicalRecordActivity.this.adapter.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()){

                    case R.id.see_medical_record_bt:

                        // medType 1 opens RecordDetailActivity with the id turned into a String.
                        // Any other medType opens the offline detail screen with the id as it is.
                        if (HistoricalMedicalRecordActivity.this.adapter.getData().get(position).getMedType()==1) {

                            RecordDetailActivity.start(HistoricalMedicalRecordActivity.this, String.valueOf(HistoricalMedicalRecordActivity.this.adapter.getData().get(position).getId()));
                        } else {

                            OfflineMedicalRecordDatailActivity.start(HistoricalMedicalRecordActivity.this, HistoricalMedicalRecordActivity.this.adapter.getData().get(position).getId());

                        }

                        break;
                    case R.id.see_prescription_bt:

                        // More than one prescription opens the list screen. Otherwise the first
                        // prescription's detail opens directly, tagged with
                        // MedicalRecordFragment.TAG.
                        if (HistoricalMedicalRecordActivity.this.adapter.getData().get(position).getPrescribeList().size() > 1) {

                            PatientPrescribingActivity.launch(HistoricalMedicalRecordActivity.this, HistoricalMedicalRecordActivity.this.adapter.getData().get(position).getPrescribeList());

                        } else {

                            PrescribingDetailActivity.launch(HistoricalMedicalRecordActivity.this, String.valueOf(HistoricalMedicalRecordActivity.this.adapter.getData().get(position).getPrescribeList().get(0).getId()), MedicalRecordFragment.TAG);

                        }

                        break;

                    case R.id.inquiries_data_bt:

                        // Opens the row's inquiry data by receptId, passing false as the flag.
                        DataArrangementActivity.start(HistoricalMedicalRecordActivity.this, HistoricalMedicalRecordActivity.this.adapter.getData().get(position).getReceptId(), false);

                        break;

                }

            }
        });

    }

    public final void initRefresh() {

        smartRefresh.setRefreshHeader(new ClassicsHeader(this));

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header is closed after 500 ms whether or not the request has finished. The
                // list is then redrawn when onRecords arrives.
                smartRefresh.finishRefresh(500);
                presenter.onStatusChanged(patientId);
            }
        });

    }
}
