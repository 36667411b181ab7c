/*
 * Lets a doctor view or edit the medical record for one reception. A true status extra gives a
 * read-only page: the record detail is requested and every text field is locked. Otherwise the
 * current record is requested through loadWriteQuery; onRecordDataLoaded fills the eleven fields
 * and stores their JSON snapshot in savedSnapshot, and isContentUnchanged compares against that
 * snapshot. Back, the physical back key and patient selection set actionType and submitRequested,
 * then either act directly or show the save prompt. A save goes through presenter.submitRecord,
 * and onSubmitResult finishes or opens patient selection according to actionType. Event-bus
 * messages can replace the fields from a history record or switch to another patient.
 */
package com.velderio.valmerio.doctor.assistant;

import presenter.DoctorHomePresenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.doctor.constants.ResultCodes;

import utils.NetworkUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.RecordDetailEntity;
import com.velderio.valmerio.bean.SendRecordEntity;
import com.velderio.valmerio.bean.ThePatientListEntity;
import com.velderio.valmerio.bean.WriteQueryEntity;
import com.velderio.valmerio.patient.OnlineListActivity;
import com.lxj.xpopup.core.BasePopupView;

import com.google.gson.Gson;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import com.bumptech.glide.Glide;
import event.MessageEvent;

import toast.ToastUtils;

import contract.DoctorHomeContract;

/**
 * 发送病历
 */

public class SendRecordActivity extends BaseActivity<DoctorHomeContract.Presenter> implements DoctorHomeContract.View2 {
    /**
     * Views injected by ButterKnife from activity_send_record; they are non-private because
     * ButterKnife assigns them directly.
     */
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.bar_complete)
    public TextView barComplete;
    @BindView(R.id.select_ll)
    public LinearLayout selectLl;
    @BindView(R.id.patient_name_tv)
    public TextView patientNameTv;
    @BindView(R.id.patient_sex_tv)
    public TextView patientSexTv;
    @BindView(R.id.patient_age_tv)
    public TextView patientAgeTv;
    @BindView(R.id.department_tv)
    public TextView departmentTv;
    @BindView(R.id.number_tv)
    public TextView numberTv;
    @BindView(R.id.time_tv)
    public TextView timeTv;
    /**
     * The eleven EditTexts from here to allergyHistoryEt hold the record text. submitRecord, the
     * snapshot and isContentUnchanged all read them in the same order, so a field added here must
     * be added in every one of those places.
     */
    @BindView(R.id.patient_narration_et)
    public EditText patientNarrationEt;
    @BindView(R.id.current_diseases_et)
    public EditText currentDiseasesEt;
    @BindView(R.id.past_history_et)
    public EditText pastHistoryEt;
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
    @BindView(R.id.allergy_history_et)
    public EditText allergyHistoryEt;
    @BindView(R.id.send_patient_bt)
    public Button sendPatientBt;
    /**
     * Both signature images are filled by Glide in onWriteQueryLoaded.
     */
    @BindView(R.id.doctorSign_iv)
    public ImageView doctorSignIv;
    @BindView(R.id.hospital_signature_iv)
    public ImageView hospitalSignatureIv;
    @BindView(R.id.tv16)
    public TextView tv16;
    /**
     * numberTimeLl, tv16, doctorNameTv and doctorSignLl are made visible only in
     * onWriteQueryLoaded.
     */
    @BindView(R.id.number_time_ll)
    public LinearLayout numberTimeLl;
    @BindView(R.id.doctor_name_tv)
    public TextView doctorNameTv;
    @BindView(R.id.doctorSign_ll)
    public LinearLayout doctorSignLl;
    /**
     * Shown in place of rl when the serverNo extra is non-empty, with name on one line and sex and
     * age on the other.
     */
    @BindView(R.id.private_patient_rl)
    public RelativeLayout privatePatientRl;
    @BindView(R.id.private_patient_name_tv)
    public TextView privatePatientNameTv;
    @BindView(R.id.private_patient_sex_age_tv)
    public TextView privatePatientSexAgeTv;
    @BindView(R.id.scrollview)
    public ScrollView scrollview;
    /**
     * Hidden when the loaded rediagnoseMed equals 1. Nothing in this class shows it again.
     */
    @BindView(R.id.hide_rl)
    public RelativeLayout hideRl;
    @BindView(R.id.rl)
    public RelativeLayout rl;

    /**
     * Packs the four arguments as extras. status chooses read-only or edit mode. receptId is read
     * back with a default of 0. patientId must be empty or a numeric string, because it is later
     * parsed with Integer.valueOf. serverNo picks the private-patient header and is passed on to
     * SelectPatientSendRecordActivity.
     */
    public static void launch(Context from, boolean status, Integer receptId, String patientId, String serverNo) {
        Intent i = new Intent();
        i.setClass(from, SendRecordActivity.class);
        i.putExtra("status", status);
        i.putExtra("receptId", receptId);
        i.putExtra("patientId", patientId);
        i.putExtra("serverNo", serverNo);
        from.startActivity(i);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_send_record;
    }

    @Override
    public void initListener() {

    }

    /**
     * Built once by showUnsavedDialog in initData, so it already exists when back or select_ll
     * tries to show it.
     */
    public BasePopupView popupView;

    /**
     * Last patient delivered by a CODE_82 event; its id replaces patientId.
     */
    public ThePatientListEntity patient;

    /**
     * Last history record delivered by a CODE_76 event, copied into the fields.
     */
    public RecordDetailEntity recordDetail;

    /**
     * 1 means finish and 2 means open SelectPatientSendRecordActivity. The value is read after a
     * successful save in onSubmitResult, or after "don't save" in the popup's cancel listener.
     */
    public int actionType;

    /**
     * String form of the patient id. When empty, submitRecord receives null as the patient. It is
     * set from the extra, from loaded data, or from a CODE_82 event.
     */
    public String patientId;

    /**
     * Copied from each loaded WriteQueryEntity and sent back unchanged with every submitRecord
     * call.
     */
    public int rediagnoseMed;
    /**
     * 快照 JSON
     */
    public String savedSnapshot;
    /**
     * 是否已触发过保存/下一步
     */
    public boolean submitRequested;

    /**
     * Order matters here: the presenter and the popup are created before any request, so callbacks
     * and clicks find both ready.
     */
    @Override
    public void initData() {
        presenter = new DoctorHomePresenter(this);
        showUnsavedDialog();
        // status为true把其他按钮隐藏
        if (getIntent().getBooleanExtra("status", false)) {
            // Read-only mode: request the detail, hide the send button, and lock each field
            // against both editing and focus.
            barTitle.setText("");
            //获取详情
            presenter.loadRecordDetail(getIntent().getIntExtra("receptId", 0));
            sendPatientBt.setVisibility(View.GONE);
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
        } else {
            // Edit mode. An empty patientId extra sends null as the patient. Otherwise the string
            // is stored and parsed, so "25" is sent as 25.
            barTitle.setText("");

            //写病历查询
            if (TextUtils.isEmpty(getIntent().getStringExtra("patientId"))) {
                presenter.loadWriteQuery(getIntent().getIntExtra("receptId", 0), null);
            } else {
                patientId = getIntent().getStringExtra("patientId");
                presenter.loadWriteQuery(getIntent().getIntExtra("receptId", 0), Integer.valueOf(getIntent().getStringExtra("patientId")));
            }
        }
    }

    @Override
    public void initView() {
        hideStatusBar(false);//隐藏状态栏
        if (getIntent().getBooleanExtra("status", false)) {
        } else {
        }
    }

    /**
     * The four handled ids each set up state before acting. Back and select_ll consult
     * isContentUnchanged, and the send button always saves.
     */
    @OnClick({R.id.back, R.id.bar_complete, R.id.select_ll, R.id.send_patient_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // status为true不弹框
                if (getIntent().getBooleanExtra("status", false)) {
                    finish();
                } else {
                    // No edits since the snapshot, so leave. With edits, remember to finish after
                    // saving and let the popup decide between saving and discarding.
                    if (isContentUnchanged()) {
                        finish();
                    } else {
                        actionType = 1;
                        submitRequested = true;
                        popupView.show();
                    }
                }
                break;
            case R.id.bar_complete:
                // Without a network the click does nothing and shows no message.
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                // Opens the history list for the current patient, parsing patientId as an integer.
                OnlineListActivity.start(this, Integer.valueOf(patientId));
                break;
            case R.id.select_ll:
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                // submitRequested is set before the change check. If the popup's save path is
                // taken, onSubmitResult then opens the patient selection.
                submitRequested = true;
                actionType = 2;
                // Unchanged content skips the prompt and opens selection directly. The trailing 1
                // is passed as is.
                if (isContentUnchanged()) {
                    SelectPatientSendRecordActivity.launch(this, getIntent().getStringExtra("serverNo"), 1);
                } else {
                    popupView.show();
                }
                break;
            case R.id.send_patient_bt:
                // A successful save with actionType 1 shows a toast and finishes in
                // onSubmitResult; a failed one leaves the page open.
                submitRequested = true;
                actionType = 1;
                // Same patient rule as in initData: an empty patientId sends null, otherwise the
                // parsed integer.
                if (TextUtils.isEmpty(patientId)) {
                    presenter.submitRecord(getIntent().getIntExtra("receptId", 0),
                            patientNarrationEt.getText().toString(),
                            currentDiseasesEt.getText().toString(),
                            pastHistoryEt.getText().toString(),
                            personalHistoryEt.getText().toString(),
                            marriageHistoryEt.getText().toString(),
                            familyHistoryEt.getText().toString(),
                            physicalExaminationEt.getText().toString(),
                            supplementaryExaminationEt.getText().toString(),
                            diagnosisEt.getText().toString(),
                            treatmentOpinionsEt.getText().toString(),
                            allergyHistoryEt.getText().toString(),
                            null,
                            rediagnoseMed);
                } else {
                    presenter.submitRecord(getIntent().getIntExtra("receptId", 0),
                            patientNarrationEt.getText().toString(),
                            currentDiseasesEt.getText().toString(),
                            pastHistoryEt.getText().toString(),
                            personalHistoryEt.getText().toString(),
                            marriageHistoryEt.getText().toString(),
                            familyHistoryEt.getText().toString(),
                            physicalExaminationEt.getText().toString(),
                            supplementaryExaminationEt.getText().toString(),
                            diagnosisEt.getText().toString(),
                            treatmentOpinionsEt.getText().toString(),
                            allergyHistoryEt.getText().toString(),
                            Integer.valueOf(patientId),
                            rediagnoseMed);
                }
                break;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Only the cause of the throwable is handed to handleLoginError.
        handleLoginError(throwable.getCause());
    }

    @Override
    public void onRequestError(Throwable throwable) {
        // When the cause's message equals "50000", the outer throwable's message is shown as a
        // toast. Any other cause goes to handleLoginError.
        Throwable cause = throwable.getCause();
        if (cause.getMessage().equals("50000")) {
            ToastUtils.show(this, throwable.getMessage(), 0);
        } else {
            handleLoginError(cause);
        }
    }

    @Override
    public void onRecordDataLoaded(WriteQueryEntity writeQueryBean) {
        // Fills the editable form from a loaded record. A null entity leaves the page untouched.
        if (writeQueryBean != null) {
            // A non-empty serverNo extra swaps the header to privatePatientRl, joining sex and age
            // with " / ". For example, sex "F" and age "30" show as "F / 30".
            if (!TextUtils.isEmpty(getIntent().getStringExtra("serverNo"))) {//自建患者有编号
                rl.setVisibility(View.GONE);
                privatePatientRl.setVisibility(View.VISIBLE);
                privatePatientNameTv.setText(writeQueryBean.getPatientName());
                privatePatientSexAgeTv.setText(writeQueryBean.getPatientSex() + " / " + writeQueryBean.getPatientAge());
            } else {
                patientNameTv.setText(writeQueryBean.getPatientName());
                patientSexTv.setText(writeQueryBean.getPatientSex());
                patientAgeTv.setText(writeQueryBean.getPatientAge());
                departmentTv.setText(writeQueryBean.getInquiryDept());
            }
            // The loaded patient id replaces whatever came from the extra, so later submits use
            // it.
            patientId = String.valueOf(writeQueryBean.getPatientId());
            rediagnoseMed = writeQueryBean.getRediagnoseMed();
            if (writeQueryBean.getRediagnoseMed() == 1) {
                hideRl.setVisibility(View.GONE);
            }
            //填写已填信息
            if (!TextUtils.isEmpty(writeQueryBean.getChiefComplaint())) {
                patientNarrationEt.setText(writeQueryBean.getChiefComplaint());
            }
            if (!TextUtils.isEmpty(writeQueryBean.getPresentHistory())) {
                currentDiseasesEt.setText(writeQueryBean.getPresentHistory());
            }
            if (!TextUtils.isEmpty(writeQueryBean.getPastHistory())) {
                pastHistoryEt.setText(writeQueryBean.getPastHistory());
            }
            if (!TextUtils.isEmpty(writeQueryBean.getPersonalHistory())) {
                personalHistoryEt.setText(writeQueryBean.getPersonalHistory());
            }
            if (!TextUtils.isEmpty(writeQueryBean.getObstericalHistory())) {
                marriageHistoryEt.setText(writeQueryBean.getObstericalHistory());
            }
            if (!TextUtils.isEmpty(writeQueryBean.getFamilyHistory())) {
                familyHistoryEt.setText(writeQueryBean.getFamilyHistory());
            }
            if (!TextUtils.isEmpty(writeQueryBean.getPhysicalExamination())) {
                physicalExaminationEt.setText(writeQueryBean.getPhysicalExamination());
            }
            if (!TextUtils.isEmpty(writeQueryBean.getAssistantExamination())) {
                supplementaryExaminationEt.setText(writeQueryBean.getAssistantExamination());
            }
            if (!TextUtils.isEmpty(writeQueryBean.getDiagnoseDesc())) {
                diagnosisEt.setText(writeQueryBean.getDiagnoseDesc());
            }
            if (!TextUtils.isEmpty(writeQueryBean.getTreatmentOpinions())) {
                treatmentOpinionsEt.setText(writeQueryBean.getTreatmentOpinions());
            }
            if (!TextUtils.isEmpty(writeQueryBean.getAllergyHistory())) {
                allergyHistoryEt.setText(writeQueryBean.getAllergyHistory());
            }
            {
                // The snapshot is taken after the fields are filled, so it records the loaded
                // state. If it were taken earlier, the loaded text itself would count as an
                // unsaved change.
                SendRecordEntity record = new SendRecordEntity();
                record.setPatientNarrationEt(patientNarrationEt.getText().toString());
                record.setCurrentDiseasesEt(currentDiseasesEt.getText().toString());
                record.setPastHistoryEt(pastHistoryEt.getText().toString());
                record.setPersonalHistoryEt(personalHistoryEt.getText().toString());
                record.setMarriageHistoryEt(marriageHistoryEt.getText().toString());
                record.setFamilyHistoryEt(familyHistoryEt.getText().toString());
                record.setPhysicalExaminationEt(physicalExaminationEt.getText().toString());
                record.setSupplementaryExaminationEt(supplementaryExaminationEt.getText().toString());
                record.setDiagnosisEt(diagnosisEt.getText().toString());
                record.setTreatmentOpinionsEt(treatmentOpinionsEt.getText().toString());
                record.setAllergyHistoryEt(allergyHistoryEt.getText().toString());
                savedSnapshot = new Gson().toJson(record);
            }

            //是否有历史病历
            if (writeQueryBean.isHasHistoryMedicalRecord()) {
                barComplete.setVisibility(View.VISIBLE);
                barComplete.setText("");
                barComplete.setTextColor(getResources().getColor(R.color.green_new));
            } else {
                barComplete.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoadError(Throwable throwable) {
        handleLoginError(throwable.getCause());
    }

    /**
     * Every save path ends here, and both guards must pass before the page acts.
     */
    @Override
    public void onSubmitResult(DataBean regScrollBean) {
        // 保存/下一步均依赖「保存成功」后再执行跳转或关闭
        if (!regScrollBean.isResult()) {
            return;
        }
        // Ignores results that no click or key press asked for.
        if (!submitRequested) {
            return;
        }
        // actionType 1 shows a toast and closes the page. actionType 2 shows a toast and opens
        // patient selection while keeping this page.
        if (actionType == 1) {
            ToastUtils.show(this, "", 0);
            finish();
        } else if (actionType == 2) {
            ToastUtils.show(this, "", 0);
            SelectPatientSendRecordActivity.launch(this, getIntent().getStringExtra("serverNo"), 1);
        }
    }

    /**
     * Builds the save prompt. Confirm saves the eleven fields, and the result arrives in
     * onSubmitResult. Cancel skips saving and acts on actionType at once.
     */
    private void showUnsavedDialog() {
        popupView = new XPopup.Builder(this)
                .asConfirm("", "是否要保存已经填写的内容，如不保存内容将丢失。\n", "", "", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Same null-or-parsed patient rule as the send button.
                        if (TextUtils.isEmpty(patientId)) {
                            presenter.submitRecord(getIntent().getIntExtra("receptId", 0),
                                    patientNarrationEt.getText().toString(),
                                    currentDiseasesEt.getText().toString(),
                                    pastHistoryEt.getText().toString(),
                                    personalHistoryEt.getText().toString(),
                                    marriageHistoryEt.getText().toString(),
                                    familyHistoryEt.getText().toString(),
                                    physicalExaminationEt.getText().toString(),
                                    supplementaryExaminationEt.getText().toString(),
                                    diagnosisEt.getText().toString(),
                                    treatmentOpinionsEt.getText().toString(),
                                    allergyHistoryEt.getText().toString(),
                                    null,
                                    rediagnoseMed);
                        } else {
                            presenter.submitRecord(getIntent().getIntExtra("receptId", 0),
                                    patientNarrationEt.getText().toString(),
                                    currentDiseasesEt.getText().toString(),
                                    pastHistoryEt.getText().toString(),
                                    personalHistoryEt.getText().toString(),
                                    marriageHistoryEt.getText().toString(),
                                    familyHistoryEt.getText().toString(),
                                    physicalExaminationEt.getText().toString(),
                                    supplementaryExaminationEt.getText().toString(),
                                    diagnosisEt.getText().toString(),
                                    treatmentOpinionsEt.getText().toString(),
                                    allergyHistoryEt.getText().toString(),
                                    Integer.valueOf(patientId),
                                    rediagnoseMed);
                        }
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        // Discard path: no request is made, so onSubmitResult is not involved
                        // here.
                        if (actionType == 1) {
                            finish();
                        } else if (actionType == 2) {
                            SelectPatientSendRecordActivity.launch(SendRecordActivity.this, getIntent().getStringExtra("serverNo"), 1);
                        }
                    }
                }, false);
    }


    /**
     * Fills the full record view, including doctor name, signatures, record number and time. A
     * null entity changes nothing.
     */
    @Override
    public void onWriteQueryLoaded(WriteQueryEntity writeQueryBean) {
        if (writeQueryBean != null) {
            patientNameTv.setText(writeQueryBean.getPatientName());
            patientSexTv.setText(writeQueryBean.getPatientSex());
            patientAgeTv.setText(writeQueryBean.getPatientAge());
            departmentTv.setText(writeQueryBean.getInquiryDept());
            doctorNameTv.setText(writeQueryBean.getDoctorName());

            numberTimeLl.setVisibility(View.VISIBLE);
            tv16.setVisibility(View.VISIBLE);
            doctorNameTv.setVisibility(View.VISIBLE);
            doctorSignLl.setVisibility(View.VISIBLE);

            // Glide loads each signature URL asynchronously into its ImageView.
            Glide.with(this).load(writeQueryBean.getDoctorSignUrl()).into(doctorSignIv);
            Glide.with(this).load(writeQueryBean.getCompanySignUrl()).into(hospitalSignatureIv);

            // Appending "" turns the value into a String, so setText treats it as text even when
            // the getter returns a number, which setText(int) would take as a resource id.
            numberTv.setText(writeQueryBean.getMedNo() + "");
            timeTv.setText(writeQueryBean.getMedTimeDesc() + "");

            // Stored so any later submit sends it back. A value of 1 hides hideRl.
            rediagnoseMed = writeQueryBean.getRediagnoseMed();
            if (writeQueryBean.getRediagnoseMed() == 1) {
                hideRl.setVisibility(View.GONE);
            }
            //填写已填信息
            if (!TextUtils.isEmpty(writeQueryBean.getChiefComplaint())) {
                patientNarrationEt.setText(writeQueryBean.getChiefComplaint());
            } else {
                // In read-only mode an empty server value still overwrites the field. In edit mode
                // the field keeps what it had.
                if (getIntent().getBooleanExtra("status", false)) {
                    patientNarrationEt.setText("");
                }
            }
            if (!TextUtils.isEmpty(writeQueryBean.getPresentHistory())) {
                currentDiseasesEt.setText(writeQueryBean.getPresentHistory());
            } else {
                if (getIntent().getBooleanExtra("status", false)) {
                    currentDiseasesEt.setText("");
                }
            }
            if (!TextUtils.isEmpty(writeQueryBean.getPastHistory())) {
                pastHistoryEt.setText(writeQueryBean.getPastHistory());
            } else {
                if (getIntent().getBooleanExtra("status", false)) {
                    pastHistoryEt.setText("");
                }
            }
            if (!TextUtils.isEmpty(writeQueryBean.getPersonalHistory())) {
                personalHistoryEt.setText(writeQueryBean.getPersonalHistory());
            } else {
                if (getIntent().getBooleanExtra("status", false)) {
                    personalHistoryEt.setText("");
                }
            }
            if (!TextUtils.isEmpty(writeQueryBean.getObstericalHistory())) {
                marriageHistoryEt.setText(writeQueryBean.getObstericalHistory());
            } else {
                if (getIntent().getBooleanExtra("status", false)) {
                    marriageHistoryEt.setText("");
                }
            }
            if (!TextUtils.isEmpty(writeQueryBean.getFamilyHistory())) {
                familyHistoryEt.setText(writeQueryBean.getFamilyHistory());
            } else {
                if (getIntent().getBooleanExtra("status", false)) {
                    familyHistoryEt.setText("");
                }
            }
            if (!TextUtils.isEmpty(writeQueryBean.getPhysicalExamination())) {
                physicalExaminationEt.setText(writeQueryBean.getPhysicalExamination());
            } else {
                if (getIntent().getBooleanExtra("status", false)) {
                    physicalExaminationEt.setText("");
                }
            }
            if (!TextUtils.isEmpty(writeQueryBean.getAssistantExamination())) {
                supplementaryExaminationEt.setText(writeQueryBean.getAssistantExamination());
            } else {
                if (getIntent().getBooleanExtra("status", false)) {
                    supplementaryExaminationEt.setText("");
                }
            }
            if (!TextUtils.isEmpty(writeQueryBean.getDiagnoseDesc())) {
                diagnosisEt.setText(writeQueryBean.getDiagnoseDesc());
            } else {
                if (getIntent().getBooleanExtra("status", false)) {
                    diagnosisEt.setText("");
                }
            }
            if (!TextUtils.isEmpty(writeQueryBean.getTreatmentOpinions())) {
                treatmentOpinionsEt.setText(writeQueryBean.getTreatmentOpinions());
            } else {
                if (getIntent().getBooleanExtra("status", false)) {
                    treatmentOpinionsEt.setText("");
                }
            }
            if (!TextUtils.isEmpty(writeQueryBean.getAllergyHistory())) {
                allergyHistoryEt.setText(writeQueryBean.getAllergyHistory());
            } else {
                if (getIntent().getBooleanExtra("status", false)) {
                    allergyHistoryEt.setText("");
                }
            }
            //是否有历史病历
            if (writeQueryBean.isHasHistoryMedicalRecord()) {
                barComplete.setVisibility(View.VISIBLE);
                barComplete.setText("");
                barComplete.setTextColor(getResources().getColor(R.color.green_new));
            } else {
                barComplete.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 是否离开页面（是否未修改）
     */
    public final boolean isContentUnchanged() {
        // Builds the same entity as the snapshot from the current texts and compares the Gson JSON
        // strings. The result is true only when each of the eleven fields matches. While
        // savedSnapshot is still null, because no data has loaded, equals fails and the content
        // counts as changed.
        SendRecordEntity s = new SendRecordEntity();
        s.setPatientNarrationEt(patientNarrationEt.getText().toString());
        s.setCurrentDiseasesEt(currentDiseasesEt.getText().toString());
        s.setPastHistoryEt(pastHistoryEt.getText().toString());
        s.setPersonalHistoryEt(personalHistoryEt.getText().toString());
        s.setMarriageHistoryEt(marriageHistoryEt.getText().toString());
        s.setFamilyHistoryEt(familyHistoryEt.getText().toString());
        s.setPhysicalExaminationEt(physicalExaminationEt.getText().toString());
        s.setSupplementaryExaminationEt(supplementaryExaminationEt.getText().toString());
        s.setDiagnosisEt(diagnosisEt.getText().toString());
        s.setTreatmentOpinionsEt(treatmentOpinionsEt.getText().toString());
        s.setAllergyHistoryEt(allergyHistoryEt.getText().toString());

        String cj = new Gson().toJson(s);
        if (!cj.equals(savedSnapshot)) {
            return false;
        }

        return true;
    }

    /**
     * 是否离开页面（是否未修改）：重写 onKeyDown 处理物理返回键
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (getIntent().getBooleanExtra("status", false)) {
            return super.onKeyDown(keyCode, event);
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK && !isContentUnchanged()) {
                actionType = 1;
                submitRequested = true;
                popupView.show();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
    }

    /**
     * Handles two event codes. Any other code is ignored.
     */
    @Override
    public void handleMessageEvent(MessageEvent event) {
        if (event.getCode() == ResultCodes.CODE_76) {
            //刷新历史病历数据
            recordDetail = (RecordDetailEntity) event.getData();
            if (!TextUtils.isEmpty(recordDetail.getChiefComplaint())) {
                patientNarrationEt.setText(recordDetail.getChiefComplaint());
            } else {
                patientNarrationEt.setText("");
            }
            if (!TextUtils.isEmpty(recordDetail.getPresentHistory())) {
                currentDiseasesEt.setText(recordDetail.getPresentHistory());
            } else {
                currentDiseasesEt.setText("");
            }
            if (!TextUtils.isEmpty(recordDetail.getPastHistory())) {
                pastHistoryEt.setText(recordDetail.getPastHistory());
            } else {
                pastHistoryEt.setText("");
            }
            if (!TextUtils.isEmpty(recordDetail.getPersonalHistory())) {
                personalHistoryEt.setText(recordDetail.getPersonalHistory());
            } else {
                personalHistoryEt.setText("");
            }
            if (!TextUtils.isEmpty(recordDetail.getObstericalHistory())) {
                marriageHistoryEt.setText(recordDetail.getObstericalHistory());
            } else {
                marriageHistoryEt.setText("");
            }
            if (!TextUtils.isEmpty(recordDetail.getFamilyHistory())) {
                familyHistoryEt.setText(recordDetail.getFamilyHistory());
            } else {
                familyHistoryEt.setText("");
            }
            if (!TextUtils.isEmpty(recordDetail.getPhysicalExamination())) {
                physicalExaminationEt.setText(recordDetail.getPhysicalExamination());
            } else {
                physicalExaminationEt.setText("");
            }
            if (!TextUtils.isEmpty(recordDetail.getAssistantExamination())) {
                supplementaryExaminationEt.setText(recordDetail.getAssistantExamination());
            } else {
                supplementaryExaminationEt.setText("");
            }
            if (!TextUtils.isEmpty(recordDetail.getDiagnoseDesc())) {
                diagnosisEt.setText(recordDetail.getDiagnoseDesc());
            } else {
                diagnosisEt.setText("");
            }
            if (!TextUtils.isEmpty(recordDetail.getTreatmentOpinions())) {
                treatmentOpinionsEt.setText(recordDetail.getTreatmentOpinions());
            } else {
                treatmentOpinionsEt.setText("");
            }
            if (!TextUtils.isEmpty(recordDetail.getAllergyHistory())) {
                allergyHistoryEt.setText(recordDetail.getAllergyHistory());
            } else {
                allergyHistoryEt.setText("");
            }
        } else if (event.getCode() == ResultCodes.CODE_82) {
            //选中患者回调刷新数据
            patient = (ThePatientListEntity) event.getData();
            patientId = String.valueOf(patient.getPatientId());
            patientNarrationEt.setText("");
            currentDiseasesEt.setText("");
            pastHistoryEt.setText("");
            personalHistoryEt.setText("");
            marriageHistoryEt.setText("");
            familyHistoryEt.setText("");
            physicalExaminationEt.setText("");
            supplementaryExaminationEt.setText("");
            diagnosisEt.setText("");
            treatmentOpinionsEt.setText("");
            allergyHistoryEt.setText("");
            presenter.loadWriteQuery(getIntent().getIntExtra("receptId", 0), Integer.valueOf(patientId));
        }
    }
}
