/*
 * Shows one patient consultation record: a header with name, sex, age and disease, and below it a
 * list of form entries. launch passes the record id as "findId". initData reads that id, creates
 * an InquiryDetailPresenter with this activity and calls onHeightChanged with it. initView sets
 * the title and builds the list. onInquiriesDetail and onError are the callback methods this class
 * implements for the reply: the first fills the header and the list, and the second hides the
 * loading indicator and passes the error's cause to handleLoginError.
 */
package com.velderio.valmerio.patient;

import app.api.callback.DoctorApiCallbacks;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.InquiryDetailPresenter;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.InquiriesInformationDetailEntity;
import com.velderio.valmerio.patient.adapter.InquiriesInformationDetailAdapter;

public class PatientInformationDetailActivity extends BaseActivity<DoctorApiCallbacks.HeightCallback> implements DoctorApiCallbacks.InquiriesDetailCallback {
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.patient_name_tv)
    public TextView patientNameTv;
    @BindView(R.id.patient_sex_tv)
    public TextView patientSexTv;
    @BindView(R.id.patient_age_tv)
    public TextView patientAgeTv;
    @BindView(R.id.patient_pathogeny_tv)
    public TextView patientDiseaseTv;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    /**
     * Record id from the launch Intent; it is 0 when the extra is missing.
     */
    public int findId;
    /**
     * Created in initRv with no data. onInquiriesDetail writes to it, so initView must have run
     * before a reply is delivered.
     */
    public InquiriesInformationDetailAdapter adapter;

    public static final String TAG = PatientInformationDetailActivity.class.getName();


    public static void launch(Context context, Integer findId) {
        Intent intent = new Intent();
        intent.setClass(context, PatientInformationDetailActivity.class);
        intent.putExtra("findId", findId);
        context.startActivity(intent);
    }

    @Override
    public void onInquiriesDetail(InquiriesInformationDetailEntity inquiriesInformationDetailEntity) {
        // A null entity leaves the screen as it is, including the loading indicator.
        if (inquiriesInformationDetailEntity != null) {
            hideLoading();
            patientNameTv.setText(inquiriesInformationDetailEntity.getPatientName());
            patientAgeTv.setText(inquiriesInformationDetailEntity.getPatientAge());
            patientSexTv.setText(inquiriesInformationDetailEntity.getPatientSex());
            patientDiseaseTv.setText(inquiriesInformationDetailEntity.getPatientDisease());
            // Only a non-empty form list replaces the adapter's data; an empty list keeps what the
            // list already shows. getInquiryFormData must not return null here.
            if (inquiriesInformationDetailEntity.getInquiryFormData().size() > 0){
                adapter.setNewData(inquiriesInformationDetailEntity.getInquiryFormData());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        handleLoginError(e.getCause());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_patient_information_detail;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        findId = getIntent().getIntExtra("findId", 0);
        presenter = new InquiryDetailPresenter(this);
        presenter.onHeightChanged(findId);
        requestPermissions();
    }

    public final void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts without data and is filled later through setNewData.
        adapter = new InquiriesInformationDetailAdapter(null);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView() {

        barTitle.setText("患者问诊信息");
        initRv();
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
