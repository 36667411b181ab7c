/*
 * Shows a consultation's inquiry form and, in edit mode, saves it back. initData reads the
 * reception id and edit flag, and creates the presenter. initView finds the views by hand,
 * installs an adapter with no data and asks the presenter for the form, passing the isAfterArchive
 * extra. The answer fills the header and replaces the adapter's list. Save sends the adapter's
 * whole current list as JSON. Both callback interfaces lead to the same handlers.
 */
package com.velderio.valmerio.patient;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataArrangementEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.patient.adapter.DataArrangementAdapter;

import app.api.callback.DoctorApiCallbacks;
import app.presenter.DataArrangementPresenter;
import toast.ToastUtils;

/**
 * A consultation's inquiry form, item by item, as the assistant arranged it. With is_edit the
 * items can be changed and archived. Started by {@link #start} or by the action
 * "com.velderio.valmerio.patient.DataArrangementActivity" with the extras patient_recept_id,
 * is_edit and isAfterArchive.
 */
public class DataArrangementActivity extends BaseActivity<DoctorApiCallbacks.PatientRangeCallback> implements DoctorApiCallbacks.DataArrangeResultCallback {

    public TextView patientNameTv;
    public TextView patientSexTv;
    public TextView patientAgeTv;
    public TextView patientDiseaseTv;
    public RecyclerView recyclerView;
    public Button saveBt;
    public DataArrangementAdapter adapter;
    public Integer receptId;
    public boolean isEdit;

    public static void start(Context context, Integer receptId, boolean isEdit) {
        Intent intent = new Intent();
        intent.setClass(context, DataArrangementActivity.class);
        intent.putExtra("patient_recept_id", receptId);
        intent.putExtra("is_edit", isEdit);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_data_arrangement;
    }

    @Override
    public void initData() {
        // Defaults to 0 when the extra is absent, and that 0 is what gets sent to the presenter.
        receptId = getIntent().getIntExtra("patient_recept_id", 0);
        isEdit = getIntent().getBooleanExtra("is_edit", false);
        presenter = new DataArrangementPresenter(this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.bar_title)).setText("问诊资料整理");
        patientNameTv = findViewById(R.id.patient_name_tv);
        patientSexTv = findViewById(R.id.patient_sex_tv);
        patientAgeTv = findViewById(R.id.patient_age_tv);
        patientDiseaseTv = findViewById(R.id.patient_disease_tv);
        recyclerView = findViewById(R.id.recyclerView);
        saveBt = findViewById(R.id.save_bt);
        // Without edit mode there is no save button, so the screen is read-only.
        saveBt.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no items. The edit flag is passed on, so the adapter decides whether items
        // can be changed.
        adapter = new DataArrangementAdapter(null, isEdit);
        recyclerView.setAdapter(adapter);
        // Sent after the adapter is installed, so the answer always has a list to fill.
        // isAfterArchive also defaults to 0.
        presenter.onRangeUpdated(getIntent().getIntExtra("isAfterArchive", 0), receptId);
    }

    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        // Serializes every item the adapter holds, edited or not, into a single JSON array sent
        // with the reception id.
        saveBt.setOnClickListener(v -> presenter.onChanged(new Gson().toJson(adapter.getData()), receptId));
    }

    @Override
    public void onArranged(DataArrangementEntity data) {
        patientNameTv.setText(data.getPatientName());
        patientSexTv.setText(data.getPatientSex());
        patientAgeTv.setText(data.getPatientAge());
        patientDiseaseTv.setText(data.getPatientDisease());
        // setNewData swaps in the form items; the explicit notify then redraws the whole list.
        adapter.setNewData(data.getInquiryFormData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onData(DataBean dataBean) {
        // Only a true result closes the screen. A false or null answer leaves it open with no
        // message, so edits are kept.
        if (dataBean != null && dataBean.isResult()) {
            ToastUtils.show(this, "保存成功", Toast.LENGTH_SHORT);
            finish();
        }
    }

    /**
     * Both error callbacks end in handleRequestError, so load and save failures are reported the
     * same way.
     */
    @Override
    public void onArrangeError(Throwable t) {
        onError(t);
    }

    @Override
    public void onError(Throwable t) {
        handleRequestError(t);
    }

    /**
     * The second callback interface's success and error methods forward to the handlers above, so
     * either interface leads to one behaviour.
     */
    @Override
    public void onDataArrangementSuccess(DataArrangementEntity dataArrangementEntity) {
        onArranged(dataArrangementEntity);
    }

    @Override
    public void onSaveDataArrangementSuccess(DataBean dataBean) {
        onData(dataBean);
    }

    @Override
    public void onDataArrangementError(Throwable e) {
        onError(e);
    }

    @Override
    public void onSaveDataArrangementError(Throwable throwable) {
        onError(throwable);
    }
}
