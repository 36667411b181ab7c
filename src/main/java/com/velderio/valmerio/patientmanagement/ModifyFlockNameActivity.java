/*
 * Lets the user rename a group chat. start() puts the group number and current name into the
 * intent; initData reads the number and creates the presenter; initView prefills the edit box and
 * opens the soft keyboard after a delay. A text watcher and explicit visibility calls keep the
 * delete icon shown only while the field has text. A save sends the raw text and number to the
 * presenter's updateRemark. The outcome comes back through onModifyResult, which posts CODE_93 and
 * closes the screen on success, or through onModifyError.
 */
package com.velderio.valmerio.patientmanagement;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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

import app.presenter3.PatientRemarkPresenter;

import toast.ToastUtils;

import app.doctor.constants.ResultCodes;

/**
 * 群名称修改
 */
public class ModifyFlockNameActivity extends BaseActivity<FlockContract.ModifyFlockNamePresenter> implements FlockContract.ModifyFlockNameView  {
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.bar_complete)
    public TextView barComplete;
    @BindView(R.id.patient_notes_et)
    public EditText patientNotesEt;
    @BindView(R.id.delete_iv)
    public ImageView deleteIv;
    /**
     * Read once in initData and sent unchanged with every save. It is null if the caller gave no
     * teamNo extra.
     */
    public String teamNo;

    /**
     * teamName only seeds the edit box in initView and is never stored in a field.
     */
    public static void start(Context context, String teamNo, String teamName) {
        Intent intent = new Intent();
        intent.setClass(context, ModifyFlockNameActivity.class);
        intent.putExtra("teamNo",teamNo);
        intent.putExtra("teamName",teamName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_modify_flock_name;
    }

    @Override
    public void initListener() {
        patientNotesEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This runs on every change, including the setText calls in initView and in the
                // delete click. So an empty text hides the icon and any character shows it.
                if (!TextUtils.isEmpty(editable.toString())){
                    deleteIv.setVisibility(View.VISIBLE);
                }else {
                    deleteIv.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void initData() {
        teamNo = getIntent().getStringExtra("teamNo");
        // The save path in onClick calls this presenter, so a click can only reach updateRemark
        // after initData has assigned it.
        presenter = new PatientRemarkPresenter(this);
    }

    @Override
    public void initView() {
        barTitle.setText("修改群聊名称");
        barComplete.setText("保存");
        barComplete.setVisibility(View.VISIBLE);
        barComplete.setTextColor(getResources().getColor(R.color.green_new));
        if (!TextUtils.isEmpty(getIntent().getStringExtra("teamName"))){
            patientNotesEt.setText(getIntent().getStringExtra("teamName"));
            // Puts the cursor after the last character. For example, a 6-character name gives
            // selection index 6.
            patientNotesEt.setSelection(getIntent().getStringExtra("teamName").length());
            deleteIv.setVisibility(View.VISIBLE);
        }
        // The 500 ms delay lets the window settle before focus is requested. showSoftInput may
        // have no effect if the view is not yet focused in a visible window.
        patientNotesEt.postDelayed(new Runnable() {
            @Override
            public void run() {
                patientNotesEt.requestFocus();
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(patientNotesEt, 0);
            }
        }, 500);
    }

    @OnClick({R.id.back, R.id.bar_complete,R.id.delete_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delete_iv:
                ToastUtils.show(ModifyFlockNameActivity.this, "请输入群聊名称", 0);
                patientNotesEt.setText("");
                deleteIv.setVisibility(View.GONE);
                break;
            case R.id.bar_complete:
                // Only a truly empty string is rejected here. A name made of spaces is passed to
                // the presenter as it is.
                if (TextUtils.isEmpty(patientNotesEt.getText().toString())){
                    ToastUtils.show(ModifyFlockNameActivity.this, "请输入群聊名称", 0);
                    return;
                }
                presenter.updateRemark(teamNo,patientNotesEt.getText().toString());
                break;
        }
    }

    @Override
    public void onModifyResult(DataBean dataBean) {
        // A null bean or a false result does nothing, leaving the screen open with no message.
        if (dataBean!=null){
            if (dataBean.isResult()) {
                ToastUtils.show(ModifyFlockNameActivity.this, "修改群名称成功", 0);
                // The event carries only the code, while PatientRemarkActivity also posts the new
                // text with the same code.
                NetworkUtils.postEvent(ResultCodes.CODE_93);
                finish();
            }
        }
    }

    @Override
    public void onModifyError(Throwable throwable) {
        // Branches on the cause's message. If it equals "50000", the outer throwable's own message
        // is shown. Otherwise the cause goes to handleLoginError. The throwable needs a cause with
        // a non-null message for this comparison to run.
        if (throwable.getCause().getMessage().equals("50000")) {
            ToastUtils.show(ModifyFlockNameActivity.this, throwable.getMessage(), 0);
        } else {
            handleLoginError(throwable.getCause());
        }
    }
}
