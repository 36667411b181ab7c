/*
 * Shows one prescription in full: number, status, date, patient data, department, histories, cost
 * category, diagnosis, advice, drug list, and signature and stamp images. launch passes a
 * prescription id string and a tag. initData converts the id to an Integer and calls onCount on a
 * PrescribingDetailPresenterImpl, and onPrescription writes the returned entity into the views.
 * When the tag equals MedicalRecordFragment.TAG, initListener hides the rl section, and for a
 * rejected prescription the status branch hides it again instead of showing the rejection.
 * initView builds the drug list that onPrescription fills.
 */
package com.velderio.valmerio.patient;

import app.api.callback.DoctorApiCallbacks;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import util.ImageLoader;
import utils.NetworkUtils;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.PrescribingDetailPresenterImpl;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.PrescribingDetailEntity;
import com.velderio.valmerio.patient.adapter.PrescribingDetailAdapter;
import com.velderio.valmerio.patient.ui.MedicalRecordFragment;

import java.util.ArrayList;
import java.util.List;

public class PrescribingDetailActivity extends BaseActivity<DoctorApiCallbacks.ItemCountCallback> implements DoctorApiCallbacks.PrescriptionCallback {
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.prescribing_number_tv)
    public TextView prescribingNumberTv;
    @BindView(R.id.prescribing_state_tv)
    public TextView prescribingStateTv;
    @BindView(R.id.refuseReason_tv)
    public TextView refuseReasonTv;
    @BindView(R.id.prescribing_time_tv)
    public TextView prescribingTimeTv;
    @BindView(R.id.patient_name_tv)
    public TextView patientNameTv;
    @BindView(R.id.patient_sex_tv)
    public TextView patientSexTv;
    @BindView(R.id.patient_age_tv)
    public TextView patientAgeTv;
    @BindView(R.id.deploy_iv)
    public ImageView deployIv;
    @BindView(R.id.department_tv)
    public TextView departmentTv;
    @BindView(R.id.allergy_tv)
    public TextView allergyTv;
    @BindView(R.id.clinical_tv)
    public TextView clinicalTv;
    @BindView(R.id.medical_advice_tv)
    public TextView medicalAdviceTv;
    @BindView(R.id.disease_tv)
    public TextView diseaseTv;
    @BindView(R.id.cost_tv)
    public TextView costTv;
    @BindView(R.id.drugs_rv)
    public RecyclerView drugsRv;
    @BindView(R.id.doctor_autograph_iv)
    public ImageView doctorAutographIv;
    @BindView(R.id.prescribing_title_tv)
    public TextView prescribingTitleTv;
    @BindView(R.id.dispensing_iv)
    public ImageView dispensingIv;
    @BindView(R.id.practice_pharmacist_iv)
    public ImageView practicePharmacistIv;
    @BindView(R.id.hospital_pharmacist_iv)
    public ImageView hospitalPharmacistIv;
    @BindView(R.id.hospital_signature_iv)
    public ImageView hospitalSignatureIv;
    @BindView(R.id.rl)
    public RelativeLayout rl;
    @BindView(R.id.edit_bt)
    public Button editBt;
    /**
     * Created in initRv. onPrescription writes to it, so initView must have run before a reply is
     * delivered.
     */
    public PrescribingDetailAdapter adapter;
    public String prescribeId;

    /**
     * Receives each entry of getMedRecordVoList whose getOffline is false. onPrescription appends
     * without clearing, so a second reply adds to the first.
     */
    public List<PrescribingDetailEntity.MedRecordVoListDTO> medRecordList;
    /**
     * Both start empty and are replaced by the diagnosis text and code of each reply.
     */
    public String diagnoseDesc = "";
    public String diagnoseCode = "";


    public static void launch(Context context, String prescribeId, String tag) {
        Intent intent = new Intent();
        intent.setClass(context, PrescribingDetailActivity.class);
        intent.putExtra("prescribeId", prescribeId);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }


    @Override
    public void onPrescription(PrescribingDetailEntity prescribingDetailEntity) {
        if (prescribingDetailEntity != null) {
            // For example, three records with offline false, true and false leave two entries in
            // medRecordList. getMedRecordVoList must not be null here.
            for (PrescribingDetailEntity.MedRecordVoListDTO li : prescribingDetailEntity.getMedRecordVoList()) {
                if (!li.getOffline()){
                    medRecordList.add(li);
                }
            }
            diagnoseDesc = prescribingDetailEntity.getDiagnoseDesc();
            diagnoseCode = prescribingDetailEntity.getDiagnoseCode();
            // Status codes map to the state text: 1 under review; 2, 3 and 4 approved; 5 rejected;
            // 6 expired. Any other code leaves the layout's text unchanged.
            if (prescribingDetailEntity.getPrescribeStatus() == 1) {
                prescribingStateTv.setText("审核中");
            } else if (prescribingDetailEntity.getPrescribeStatus() == 2 | prescribingDetailEntity.getPrescribeStatus() == 3 | prescribingDetailEntity.getPrescribeStatus() == 4) {
                prescribingStateTv.setText("审核通过");
            } else if (prescribingDetailEntity.getPrescribeStatus() == 5) {
                // For status 5 the tag decides what happens. MedicalRecordFragment.TAG hides rl,
                // any other non-empty tag changes nothing, and only an empty or missing tag shows
                // the rejection text and reason.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("tag"))) {
                    if (getIntent().getStringExtra("tag").equals(MedicalRecordFragment.TAG)) {
                        rl.setVisibility(View.GONE);

                    }
                } else {
                    prescribingStateTv.setText("审核未通过");
                    // The cast requires prescribingStateTv's parent to be a RelativeLayout. The
                    // top and left margins are computed by NetworkUtils.dpToPx with this activity
                    // as context, and the bottom margin is set to zero.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) prescribingStateTv.getLayoutParams();
                    layoutParams.topMargin = NetworkUtils.dpToPx(this, 15);
                    layoutParams.leftMargin = NetworkUtils.dpToPx(this, 16);
                    layoutParams.bottomMargin = 0;
                    prescribingStateTv.setLayoutParams(layoutParams);
                    refuseReasonTv.setVisibility(View.VISIBLE);
                    refuseReasonTv.setText("原因：" + prescribingDetailEntity.getRefuseReason());
                }

            } else if (prescribingDetailEntity.getPrescribeStatus() == 6) {
                prescribingStateTv.setText("已失效");
            }
            //处方编号
            prescribingNumberTv.setText("处方编号：" + prescribingDetailEntity.getPrescribeNo());
            prescribingTimeTv.setText("开方日期：" + prescribingDetailEntity.getPrescribeDateDesc());
            //患者名字
            patientNameTv.setText(prescribingDetailEntity.getPatientName());
            //患者性别
            patientSexTv.setText(prescribingDetailEntity.getPatientSex());
            //患者年龄
            patientAgeTv.setText(prescribingDetailEntity.getPatientAge() + "岁");
            //科室
            departmentTv.setText(prescribingDetailEntity.getDepartment());

            // TextUtils.isEmpty treats null and "" alike, so either shows the fixed "none" text
            // instead of a blank.
            if (TextUtils.isEmpty(prescribingDetailEntity.getAllergyHistory())) {
                allergyTv.setText("无");
            } else {
                allergyTv.setText(prescribingDetailEntity.getAllergyHistory());
            }

            // The past history gets the same empty-to-"none" handling.
            if (TextUtils.isEmpty(prescribingDetailEntity.getPastHistory())) {
                diseaseTv.setText("无");
            } else {
                diseaseTv.setText(prescribingDetailEntity.getPastHistory());
            }
            costTv.setText(prescribingDetailEntity.getCostCategory());
            //诊断
            clinicalTv.setText(prescribingDetailEntity.getDiagnoseDesc());
            //医嘱
            medicalAdviceTv.setText(prescribingDetailEntity.getDoctorAdvice());

            // The drug list is replaced only by a non-null, non-empty list. Otherwise it keeps
            // what it already showed, which on first load is nothing.
            if (prescribingDetailEntity.getMedRecordDescList() != null && prescribingDetailEntity.getMedRecordDescList().size() > 0) {
                adapter.setNewData(prescribingDetailEntity.getMedRecordDescList());
                adapter.notifyDataSetChanged();
            }


            // Each image loads only when its URL is non-empty. A missing URL leaves that view with
            // the image from the layout.
            if (!TextUtils.isEmpty(prescribingDetailEntity.getDoctorPharmacistSignUrl())) {
                //药师签名
                ImageLoader.load(hospitalPharmacistIv, prescribingDetailEntity.getDoctorPharmacistSignUrl());
            }

            if (!TextUtils.isEmpty(prescribingDetailEntity.getHospitalStampUrl())) {
                //医院印章
                ImageLoader.load(hospitalSignatureIv, prescribingDetailEntity.getHospitalStampUrl());
            }

            if (!TextUtils.isEmpty(prescribingDetailEntity.getPrescribeDoctorSignUrl())) {
                //医生签名
                ImageLoader.load(doctorAutographIv, prescribingDetailEntity.getPrescribeDoctorSignUrl());
            }

        }

    }

    @Override
    public void onError(Throwable e) {
        // handleLoginError receives the cause of the error, not the error itself.
        handleLoginError(e.getCause());
    }

    @Override
    public void initListener() {
        // The isEmpty check rules out a null tag before equals is called on it.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("tag"))) {
            if (getIntent().getStringExtra("tag").equals(MedicalRecordFragment.TAG)) {
                rl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_prescribing_detail;
    }

    @Override
    public void initData() {
        // The id must be a decimal integer string, because Integer.valueOf throws
        // NumberFormatException on null or on text such as "A1". From PatientPrescribingActivity
        // it is String.valueOf of the item's id, so "42" becomes 42.
        prescribeId = getIntent().getStringExtra("prescribeId");
        presenter = new PrescribingDetailPresenterImpl(this);
        presenter.onCount(Integer.valueOf(prescribeId));
        // Allocated here for onPrescription, which appends to it.
        medRecordList = new ArrayList<>();
    }

    public final void initRv() {
        drugsRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PrescribingDetailAdapter(R.layout.item_prescribing_deail_layout, null);
        drugsRv.setAdapter(adapter);
    }

    @Override
    public void initView() {
        barTitle.setText("处方详情");
        initRv();
    }

    @OnClick({R.id.back, R.id.edit_bt})
    public void onClick(View view) {
        // Tapping back finishes the activity.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }


    }
}
