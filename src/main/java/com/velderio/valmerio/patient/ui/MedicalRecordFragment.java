/*
 * Shows a patient's medical records and sends each row's buttons to the matching screens. initView
 * reads the BasicsEntity from the arguments, creates the presenter and requests the records by
 * patient id. onRecords either fills the adapter or sets an empty view with a tips text. A
 * MEDICAL_RECORD_ADDED event repeats the same request, so a record added elsewhere shows up here.
 * initListener builds the adapter, which stays empty until onRecords runs.
 */
package com.velderio.valmerio.patient.ui;

import app.api.callback.DoctorApiCallbacks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.doctor.constants.ResultCodes;

import utils.NetworkUtils;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.MedicalRecordPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velderio.base.base.BaseFragment;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.BasicsEntity;
import com.velderio.valmerio.bean.MedicalRecordEntity;
import com.velderio.valmerio.bean.MedicalRecordV2Entity;
import com.velderio.valmerio.patient.AddMedicalRecordActivity;
import com.velderio.valmerio.patient.DataArrangementActivity;
import com.velderio.valmerio.patient.OfflineMedicalRecordDatailActivity;
import com.velderio.valmerio.patient.PatientPrescribingActivity;
import com.velderio.valmerio.patient.PrescribingDetailActivity;
import com.velderio.valmerio.patient.RecordDetailActivity;
import com.velderio.valmerio.patient.adapter.MedicalRecordV2Adapter;

import java.util.List;

import event.MessageEvent;

import toast.ToastUtils;

public class MedicalRecordFragment extends BaseFragment<DoctorApiCallbacks.TextCallback> implements DoctorApiCallbacks.MedicalRecordMultiCallback {
    /**
     * Also serves as the Bundle key for the BasicsEntity, and is passed to
     * PrescribingDetailActivity as its last argument.
     */
    public static final String TAG = MedicalRecordFragment.class.getName();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.add_medical_record_bt)
    Button addMedicalRecordBt;
    private BasicsEntity entity;
    private MedicalRecordV2Adapter adapter;

    public static MedicalRecordFragment newInstance(BasicsEntity entity) {
        MedicalRecordFragment fragment = new MedicalRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TAG, entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        entity = (BasicsEntity) getArguments().getSerializable(TAG);
        presenter = new MedicalRecordPresenter(this);
        presenter.onStatusChanged(entity.getPatientId());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(hostContext));
        // The adapter starts with no data; onRecords supplies the rows.
        adapter = new MedicalRecordV2Adapter(R.layout.item_medical_record_item_layout, null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.inquiries_data_bt:
                        DataArrangementActivity.start(hostContext, ((MedicalRecordV2Entity) adapter.getData().get(position)).getReceptId(), false);

                        break;
                    case R.id.see_prescription_bt:
                        // More than one prescription opens a list screen with all of them;
                        // otherwise the detail of the first one opens. For example, a list of size
                        // 1 passes the id of element 0 as a string.
                        if (((MedicalRecordV2Entity) adapter.getData().get(position)).getPrescribeList().size() > 1) {

                            PatientPrescribingActivity.launch(hostContext, ((MedicalRecordV2Entity) adapter.getData().get(position)).getPrescribeList());

                        } else {
                            PrescribingDetailActivity.launch(hostContext, String.valueOf(((MedicalRecordV2Entity) adapter.getData().get(position)).getPrescribeList().get(0).getId()), TAG);

                        }


                        break;
                    case R.id.see_medical_record_bt:
                        // medType 1 goes to RecordDetailActivity with the id turned into a string;
                        // any other value goes to OfflineMedicalRecordDatailActivity with the id
                        // as is.
                        if (((MedicalRecordV2Entity) adapter.getData().get(position)).getMedType() == 1) {
                            RecordDetailActivity.start(hostContext, String.valueOf(((MedicalRecordV2Entity) adapter.getData().get(position)).getId()));

                        } else {
                            OfflineMedicalRecordDatailActivity.start(hostContext, ((MedicalRecordV2Entity) adapter.getData().get(position)).getId());
                        }
                        break;
                }

            }
        });

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_medical_record;
    }


    @Override
    public void onRecords(List<MedicalRecordV2Entity> list) {
        // Null or empty input sets an empty view instead of clearing the adapter, and that view is
        // inflated anew on each such call.
        if (list != null && list.size() > 0) {
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        } else {
            View empty_view = LayoutInflater.from(hostContext).inflate(R.layout.common_null_data_layout, null);
            TextView tips_tv = empty_view.findViewById(R.id.tips_tv);
            tips_tv.setText("暂无病历");
            adapter.setEmptyView(empty_view);
        }

    }


    @OnClick(R.id.add_medical_record_bt)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_medical_record_bt:
                if (!NetworkUtils.isAvailable()) {
                    return;
                }
                AddMedicalRecordActivity.start(hostContext, entity.getPatientId());
                break;
        }
    }

    @Override
    public void handleMessageEvent(MessageEvent messageEvent) {
        // Only MEDICAL_RECORD_ADDED reloads the records.
        if (messageEvent.getCode() == ResultCodes.MEDICAL_RECORD_ADDED) {
            presenter.onStatusChanged(entity.getPatientId());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // A cause message of "50000" shows the throwable's own message as a short toast; any other
        // cause goes to handleLoginError.
        if (throwable.getCause().getMessage().equals("50000")) {
            ToastUtils.show(hostContext, throwable.getMessage(), Toast.LENGTH_SHORT);

        } else {

            handleLoginError(throwable.getCause());
        }
    }

    @Override
    public void onRecordList(List<MedicalRecordEntity> list) {

    }

    @Override
    public void onFailure(Throwable throwable) {
        // Passes on only the cause, like the fallback branch of onError.
        handleLoginError(throwable.getCause());
    }
}
