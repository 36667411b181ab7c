/*
 * Shows one online consultation's medical record read-only and lets the doctor forward it to the
 * patient. start puts the reception id in the intent, and initData reads it and asks
 * MedicalRecordPresenter2 to load that record. onRecordDetail then fills the header views and the
 * eleven history and examination fields, and keeps the entity in recordDetail. The send button
 * acts only after recordDetail is set: it posts the record as a SEND_RECORD_TO_PATIENT event and
 * closes the screen. OnlineListActivity closes on that same event, so one send closes both
 * screens.
 */
package com.velderio.valmerio.patient;

import app.api.callback.DoctorApiCallbacks;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import utils.NetworkUtils;

import butterknife.BindView;
import butterknife.OnClick;

import app.presenter.MedicalRecordPresenter2;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.RecordDetailEntity;
import com.velderio.valmerio.bean.WriteQueryEntity;

import toast.ToastUtils;

import app.doctor.constants.ResultCodes;

/**
 * 在线接诊详情页面
 */
public class OnLineListDetailActivity extends BaseActivity<DoctorApiCallbacks.IndexCallback> implements DoctorApiCallbacks.WriteQueryCallback {


    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.line_number_tv)
    public TextView numberTv;
    @BindView(R.id.time_tv)
    public TextView timeTv;
    @BindView(R.id.number_time_ll)
    public LinearLayout numberTimeLl;
    @BindView(R.id.patient_name_tv)
    public TextView patientNameTv;
    @BindView(R.id.patient_sex_tv)
    public TextView patientSexTv;
    @BindView(R.id.patient_age_tv)
    public TextView patientAgeTv;
    @BindView(R.id.department_tv)
    public TextView departmentTv;
    @BindView(R.id.doctor_name_tv)
    public TextView doctorNameTv;
    @BindView(R.id.patient_narration_et)
    public EditText patientNarrationEt;
    @BindView(R.id.current_diseases_et)
    public EditText currentDiseasesEt;
    @BindView(R.id.past_history_et)
    public EditText pastHistoryEt;
    @BindView(R.id.allergy_history_et)
    public EditText allergyHistoryEt;
    @BindView(R.id.personal_history_et)
    public EditText personalHistoryEt;
    @BindView(R.id.marriage_history_et)
    public EditText marriageHistoryEt;
    @BindView(R.id.family_history_et)
    public EditText familyHistoryEt;
    @BindView(R.id.physical_examination_et)
    public EditText physicalExaminationEt;
    @BindView(R.id.supplementary_examination_et)
    public EditText supplementaryExaminationEt;
    @BindView(R.id.diagnosis_et)
    public EditText diagnosisEt;
    @BindView(R.id.treatment_opinions_et)
    public EditText treatmentOpinionsEt;
    @BindView(R.id.send_patient_bt)
    public Button sendPatientBt;
    @BindView(R.id.hide_rl)
    public RelativeLayout hideRl;


    /**
     * The id goes under the key "receptId", the same key initData reads back, so the two must be
     * kept in step.
     */
    public static void start(Context context,Integer receptId) {
        Intent intent = new Intent();
        intent.setClass(context, OnLineListDetailActivity.class);
        intent.putExtra("receptId",receptId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_on_line_list_detail;
    }

    @Override
    public void onError(Throwable throwable) {
        // Only causes whose message is exactly "50000" or "50001" show the throwable's own message
        // as a toast. Every other cause is handed to handleLoginError.
        if (throwable.getCause().getMessage().equals("50000") || throwable.getCause().getMessage().equals("50001")){
            ToastUtils.showToast(this,throwable.getMessage(),0);
        }else {
            handleLoginError(throwable.getCause());
        }

    }

    @Override
    public void onFailure(Throwable throwable) {
        // Failures skip the code check and always route the cause to handleLoginError.
        handleLoginError(throwable.getCause());
    }

    @Override
    public void initData() {
        presenter = new MedicalRecordPresenter2(this);
        // If the extra is missing, the id defaults to 0 and is still sent to the presenter.
        int receptId = getIntent().getIntExtra("receptId",0);
        presenter.onIndexChanged(receptId);
    }

    @Override
    public void initView() {
        // Each EditText is both disabled and made unfocusable, so the record can be read but
        // neither typed into nor given a cursor. All eleven fields are covered.
        barTitle.setText("");
        patientNarrationEt.setEnabled(false);
        patientNarrationEt.setFocusable(false);
        currentDiseasesEt.setEnabled(false);
        currentDiseasesEt.setFocusable(false);
        pastHistoryEt.setEnabled(false);
        pastHistoryEt.setFocusable(false);
        personalHistoryEt.setEnabled(false);
        personalHistoryEt.setFocusable(false);
        marriageHistoryEt.setEnabled(false);
        marriageHistoryEt.setFocusable(false);
        familyHistoryEt.setEnabled(false);
        familyHistoryEt.setFocusable(false);
        physicalExaminationEt.setEnabled(false);
        physicalExaminationEt.setFocusable(false);
        supplementaryExaminationEt.setEnabled(false);
        supplementaryExaminationEt.setFocusable(false);
        diagnosisEt.setEnabled(false);
        diagnosisEt.setFocusable(false);
        treatmentOpinionsEt.setEnabled(false);
        treatmentOpinionsEt.setFocusable(false);
        allergyHistoryEt.setEnabled(false);
        allergyHistoryEt.setFocusable(false);
    }

    @Override
    public void initListener() {

    }


    /**
     * The generated binding routes both the back icon and the send button here through debounced
     * listeners, so the view id picks the action.
     */
    @OnClick({R.id.back, R.id.send_patient_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.send_patient_bt:
                // Until onRecordDetail has stored a non-null record, tapping send does nothing and
                // the screen stays open.
                if (recordDetail != null){
                    // The record itself travels as the event payload. OnlineListActivity finishes
                    // when it sees this code, so after one tap the detail screen and the list
                    // behind it both close.
                    NetworkUtils.postEvent(ResultCodes.SEND_RECORD_TO_PATIENT,recordDetail);
                    ToastUtils.showTipToast(OnLineListDetailActivity.this,"",1);
                    finish();
                }

                break;
        }
    }

    /**
     * Set only in onRecordDetail and only for a non-null entity, and read by the send button to
     * decide whether sending is possible.
     */
    public RecordDetailEntity recordDetail;

    @Override
    public void onRecordDetail(RecordDetailEntity recordDetail) {
        if (recordDetail != null ){
            this.recordDetail = recordDetail;
            patientNameTv.setText(recordDetail.getPatientName());
            patientSexTv.setText(recordDetail.getPatientSex());
            // Appending "" turns the argument into a String, so setText takes the text overload
            // whatever type the age has.
            patientAgeTv.setText(recordDetail.getPatientAge()+"");
            departmentTv.setText(recordDetail.getInquiryDept());
            doctorNameTv.setText(recordDetail.getDoctorName());
            //有编号则显示编号，否则置空
            if (!TextUtils.isEmpty(recordDetail.getMedNo())){
                numberTv.setText(""+recordDetail.getMedNo());
            }else {
                numberTv.setText("");
            }
            timeTv.setText(""+recordDetail.getMedTimeDesc());

            //如果rediagnoseMed为1则隐藏
            if (recordDetail.getRediagnoseMed()!= null && recordDetail.getRediagnoseMed().intValue() == 1){
                hideRl.setVisibility(View.GONE);
            }
            //病人叙述
            if (!TextUtils.isEmpty(recordDetail.getChiefComplaint())){
                patientNarrationEt.setText(recordDetail.getChiefComplaint());
            }else {
                patientNarrationEt.setText("");
            }
            //现病史
            if (!TextUtils.isEmpty(recordDetail.getPresentHistory())){
                currentDiseasesEt.setText(recordDetail.getPresentHistory());
            }else {
                currentDiseasesEt.setText("");
            }
            //既往史
            if (!TextUtils.isEmpty(recordDetail.getPastHistory())){
                pastHistoryEt.setText(recordDetail.getPastHistory());
            }else {
                pastHistoryEt.setText("");
            }
            //个人史
            if (!TextUtils.isEmpty(recordDetail.getPersonalHistory())){
                personalHistoryEt.setText(recordDetail.getPersonalHistory());
            }else {
                personalHistoryEt.setText("");
            }
            //婚育史
            if (!TextUtils.isEmpty(recordDetail.getObstericalHistory())){
                marriageHistoryEt.setText(recordDetail.getObstericalHistory());
            }else {
                marriageHistoryEt.setText("");
            }
            //家族史
            if (!TextUtils.isEmpty(recordDetail.getFamilyHistory())){
                familyHistoryEt.setText(recordDetail.getFamilyHistory());
            }else {
                familyHistoryEt.setText("");
            }
            //体格检查
            if (!TextUtils.isEmpty(recordDetail.getPhysicalExamination())){
                physicalExaminationEt.setText(recordDetail.getPhysicalExamination());
            }else {
                physicalExaminationEt.setText("");
            }
            //辅助检查
            if (!TextUtils.isEmpty(recordDetail.getAssistantExamination())){
                supplementaryExaminationEt.setText(recordDetail.getAssistantExamination());
            }else {
                supplementaryExaminationEt.setText("");
            }
            //初步诊断
            if (!TextUtils.isEmpty(recordDetail.getDiagnoseDesc())){
                diagnosisEt.setText(recordDetail.getDiagnoseDesc());
            }else {
                diagnosisEt.setText("");
            }
            //治疗意见
            if (!TextUtils.isEmpty(recordDetail.getTreatmentOpinions())){
                treatmentOpinionsEt.setText(recordDetail.getTreatmentOpinions());
            }else {
                treatmentOpinionsEt.setText("");
            }
            //过敏史
            if (!TextUtils.isEmpty(recordDetail.getAllergyHistory())){
                allergyHistoryEt.setText(recordDetail.getAllergyHistory());
            }else {
                allergyHistoryEt.setText("");
            }

        }

    }

    public WriteQueryEntity writeQuery;
    /**
     * The body is empty, so WriteQuery callbacks leave the screen and writeQuery unchanged.
     */
    @Override
    public void onWriteQuery(WriteQueryEntity writeQuery) {

    }
}
