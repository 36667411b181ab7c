/*
 * Shows one online medical record. start puts the record id in the intent as text. initData parses
 * it and asks RecordDetailPresenter for the record through onPositionChanged, and the answer
 * arrives at onRecordDetail or onError. onRecordDetail writes each labelled section, using orNone
 * to fill empty values; OfflineMedicalRecordDatailActivity reuses orNone for its own rows.
 */
package com.velderio.valmerio.patient;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.RecordDetailEntity;

import app.api.callback.DoctorApiCallbacks;
import app.presenter.RecordDetailPresenter;

/**
 * One online medical record (a consultation's record): the patient, the doctor and the record's
 * sections.
 */
public class RecordDetailActivity extends BaseActivity<DoctorApiCallbacks.PositionCallback> implements DoctorApiCallbacks.RecordDetailCallback {
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.record_patient_tv)
    public TextView recordPatientTv;
    @BindView(R.id.record_time_tv)
    public TextView recordTimeTv;
    @BindView(R.id.record_doctor_tv)
    public TextView recordDoctorTv;
    @BindView(R.id.chief_complaint_tv)
    public TextView chiefComplaintTv;
    @BindView(R.id.present_history_tv)
    public TextView presentHistoryTv;
    @BindView(R.id.past_history_tv)
    public TextView pastHistoryTv;
    @BindView(R.id.allergy_history_tv)
    public TextView allergyHistoryTv;
    @BindView(R.id.physical_examination_tv)
    public TextView physicalExaminationTv;
    @BindView(R.id.diagnose_tv)
    public TextView diagnoseTv;
    @BindView(R.id.treatment_opinions_tv)
    public TextView treatmentOpinionsTv;

    /**
     * @param id the record's id as decimal text
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, RecordDetailActivity.class);
        intent.putExtra("medicalRecordId", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_record_detail;
    }

    @Override
    public void initData() {
        presenter = new RecordDetailPresenter(this);
        // A null or non-decimal extra makes Integer.parseInt throw NumberFormatException here.
        presenter.onPositionChanged(Integer.parseInt(getIntent().getStringExtra("medicalRecordId")));
    }

    @Override
    public void initView() {
        barTitle.setText("病历详情");
    }

    @Override
    public void initListener() {
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @Override
    public void onRecordDetail(RecordDetailEntity entity) {
        // A null answer leaves the rows as the layout had them.
        if (entity == null) {
            return;
        }
        recordPatientTv.setText(entity.getPatientName() + "  " + orNone(entity.getPatientSex()) + "  "
                + (entity.getPatientAge() == null ? "" : entity.getPatientAge() + "岁"));
        // The descriptive time is preferred; the raw time is used only when the description is
        // null or empty. orNone covers the case where both are empty.
        recordTimeTv.setText("就诊时间：" + orNone(TextUtils.isEmpty(entity.getMedTimeDesc()) ? entity.getMedTime() : entity.getMedTimeDesc()));
        // Doctor and department share one row, and either one that is missing shows the
        // placeholder in its place.
        recordDoctorTv.setText("接诊医生：" + orNone(entity.getDoctorName()) + "  " + orNone(entity.getInquiryDept()));
        chiefComplaintTv.setText("主诉：" + orNone(entity.getChiefComplaint()));
        presentHistoryTv.setText("现病史：" + orNone(entity.getPresentHistory()));
        pastHistoryTv.setText("既往史：" + orNone(entity.getPastHistory()));
        allergyHistoryTv.setText("过敏史：" + orNone(entity.getAllergyHistory()));
        physicalExaminationTv.setText("体格检查：" + orNone(entity.getPhysicalExamination()));
        diagnoseTv.setText("诊断：" + orNone(entity.getDiagnoseDesc()));
        treatmentOpinionsTv.setText("诊疗意见：" + orNone(entity.getTreatmentOpinions()));
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. Any other text, even text made only of
     * spaces, comes back unchanged.
     */
    public static String orNone(String text) {
        return TextUtils.isEmpty(text) ? "无" : text;
    }

    @Override
    public void onError(Throwable throwable) {
        handleRequestError(throwable);
    }
}
