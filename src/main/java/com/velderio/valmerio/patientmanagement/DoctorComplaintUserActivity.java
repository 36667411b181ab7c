/*
 * Lets the doctor write and submit a complaint about one group member, with a live count of
 * characters typed. The group and member ids arrive as intent extras in initData. Tapping the
 * bar's submit button checks the network and a non-blank text, then hands the trimmed text and
 * both ids to the presenter. The presenter reports back through showFeedbackResult, which closes
 * the screen on success, or through showFeedbackError.
 */
package com.velderio.valmerio.patientmanagement;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;

import app.presenter3.DoctorComplaintPresenter;
import contract.FlockContract;
import toast.ToastUtils;
import utils.NetworkUtils;

/**
 * 投诉: the doctor reports a group member's behaviour to the platform.
 */
public class DoctorComplaintUserActivity extends BaseActivity<FlockContract.ComplaintPresenter> implements FlockContract.ComplaintView {

    /**
     * Used only as the denominator in the counter text; this class does not shorten the input to
     * this length.
     */
    public static final int MAX_WORDS = 200;

    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.bar_complete)
    public TextView barComplete;
    @BindView(R.id.feed_back_et)
    public EditText feedBackEt;
    @BindView(R.id.words_number_tv)
    public TextView wordsNumberTv;

    /**
     * Identifies the group and, with userAccountId, the member being reported; both are sent
     * unchanged with the complaint.
     */
    public String teamNo;
    public Integer userAccountId;

    public static void start(Context context, String teamNo, Integer userAccountId) {
        Intent intent = new Intent();
        intent.setClass(context, DoctorComplaintUserActivity.class);
        intent.putExtra("teamNo", teamNo);
        intent.putExtra("userAccountId", userAccountId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_doctor_complaint_user;
    }

    @Override
    public void initData() {
        teamNo = getIntent().getStringExtra("teamNo");
        // An absent id reads as 0.
        userAccountId = getIntent().getIntExtra("userAccountId", 0);
        presenter = new DoctorComplaintPresenter(this);
    }

    @Override
    public void initView() {
        // Reuses the shared title bar's right-hand text as the green submit button.
        barTitle.setText("投诉");
        barComplete.setText("提交");
        barComplete.setVisibility(View.VISIBLE);
        barComplete.setTextColor(getResources().getColor(R.color.green_new));
    }

    @Override
    public void initListener() {
        feedBackEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts raw characters, spaces included, so typing twelve characters shows
                // "12/200".
                wordsNumberTv.setText(s.length() + "/" + MAX_WORDS);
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
                // The network check comes before the content check, so with no connection an empty
                // form gets no hint.
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                // Whitespace-only text counts as empty.
                if (TextUtils.isEmpty(feedBackEt.getText().toString().trim())) {
                    ToastUtils.show(this, "请填写投诉内容", Toast.LENGTH_SHORT);
                    return;
                }
                // The text is trimmed again here, so leading and trailing blanks are never sent.
                presenter.submitFeedback(feedBackEt.getText().toString().trim(), teamNo, userAccountId);
                break;
            default:
                break;
        }
    }

    @Override
    public void showFeedbackResult(DataBean dataBean) {
        // Only a successful result shows the toast and closes the screen; a false result leaves
        // the form open as typed.
        if (dataBean != null && dataBean.isResult()) {
            ToastUtils.show(this, "投诉已提交", Toast.LENGTH_SHORT);
            finish();
        }
    }

    @Override
    public void showFeedbackError(Throwable throwable) {
        // Errors go to the base activity's shared handling, and the form stays open.
        handleRequestError(throwable);
    }
}
