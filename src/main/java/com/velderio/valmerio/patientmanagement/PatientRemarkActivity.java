/*
 * Edits a patient's note within a group. start() passes the existing note, the account id and the
 * group number. initData reads the id and number and creates the presenter, and initView prefills
 * the note and sets whether save is active. A save calls submitAction with the current text, id
 * and number, but only when the network is available. The result arrives in onRemarkSaved, which
 * posts the new text with CODE_93 and closes the screen, or in onRemarkError.
 */
package com.velderio.valmerio.patientmanagement;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import utils.NetworkUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;

import contract.FlockContract;

import app.presenter3.SubmitActionPresenter;

import toast.ToastUtils;

import app.doctor.constants.ResultCodes;

/**
 * 患者备注
 */
public class PatientRemarkActivity extends BaseActivity<FlockContract.PatientRemarkPresenter> implements FlockContract.PatientRemarkView  {

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.bar_complete)
    public TextView barComplete;
    @BindView(R.id.patient_notes_et)
    public EditText patientNotesEt;
    /**
     * Filled by getIntExtra with a default of 0, so a missing or null extra becomes 0, not null.
     */
    public Integer userAccountId;
    public String teamNo;

    /**
     * notes may be null or empty. In that case the screen opens with save greyed out and not
     * clickable.
     */
    public static void start(Context context,String notes,Integer userAccountId, String teamNo) {
        Intent intent = new Intent();
        intent.setClass(context, PatientRemarkActivity.class);
        intent.putExtra("notes",notes);
        intent.putExtra("userAccountId",userAccountId);
        intent.putExtra("teamNo",teamNo);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_patient_notes;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        userAccountId = getIntent().getIntExtra("userAccountId",0);
        teamNo = getIntent().getStringExtra("teamNo");
        presenter = new SubmitActionPresenter(this);
    }

    @Override
    public void initView() {
        barTitle.setText("备注");
        barComplete.setText("保存");
        barComplete.setVisibility(View.VISIBLE);
        barComplete.setTextColor(getResources().getColor(R.color.green_new));
        // A non-empty note keeps the green, clickable save set above. An empty or absent note
        // leaves the field blank and disables save until the first edit.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("notes"))){
            patientNotesEt.setText(getIntent().getStringExtra("notes"));
        }else {
            barComplete.setClickable(false);
            barComplete.setTextColor(getResources().getColor(R.color.grey_99));
        }
        // The watcher is added after the prefill, so setting the initial note does not run it, but
        // the first edit by the user does.
        patientNotesEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both branches set save clickable and green. After any edit, even one that clears
                // the field, save stays active, so an empty note can be submitted.
                if (!TextUtils.isEmpty(editable.toString())){
                    barComplete.setClickable(true);
                    barComplete.setTextColor(getResources().getColor(R.color.green_new));
                }else {
                    barComplete.setClickable(true);
                    barComplete.setTextColor(getResources().getColor(R.color.green_new));
                }
            }
        });
    }

    @OnClick({R.id.back, R.id.bar_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bar_complete:
                // With no network, the tap is dropped silently: no toast is shown and the
                // presenter is not called.
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                presenter.submitAction(patientNotesEt.getText().toString(),userAccountId,teamNo);
                break;
        }
    }

    @Override
    public void onRemarkSaved(DataBean dataBean) {
        if (dataBean!=null){
            if (dataBean.isResult()) {
                ToastUtils.show(PatientRemarkActivity.this, "修改备注成功", 0);
                // The event carries the text now in the field, which is the submitted note unless
                // it was edited while the request was running.
                NetworkUtils.postEvent(ResultCodes.CODE_93,patientNotesEt.getText().toString());
                finish();
            }
        }
    }

    @Override
    public void onRemarkError(Throwable throwable) {
        // Same split as the group-name screen: a cause message of "50000" shows the outer message,
        // and any other cause goes to handleLoginError. A cause with a non-null message is needed.
        if (throwable.getCause().getMessage().equals("50000")) {
            ToastUtils.show(PatientRemarkActivity.this, throwable.getMessage(), 0);
        } else {
            handleLoginError(throwable.getCause());
        }
    }
}
