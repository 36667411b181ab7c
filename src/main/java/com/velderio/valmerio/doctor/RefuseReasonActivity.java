package com.velderio.valmerio.doctor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.doctor.constants.ResultCodes;
import app.presenter.RefuseReasonPresenterImpl;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;

import contract.ConsultChatContract;
import toast.ToastUtils;
import utils.NetworkUtils;

/**
 * 拒诊原因：the doctor picks one reason (or writes another) and refuses the consultation. A
 * refusal closes the consultation chat that opened this screen.
 */
public class RefuseReasonActivity extends BaseActivity<ConsultChatContract.RefuseReasonPresenter> implements ConsultChatContract.RefuseReasonView {
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.complicated_condition_cb)
    public CheckBox complicatedConditionCb;
    @BindView(R.id.complicated_condition_tv)
    public TextView complicatedConditionTv;
    @BindView(R.id.not_in_scope_cb)
    public CheckBox notInScopeCb;
    @BindView(R.id.not_in_scope_tv)
    public TextView notInScopeTv;
    @BindView(R.id.other_cb)
    public CheckBox otherCb;
    @BindView(R.id.reason_et)
    public EditText reasonEt;
    @BindView(R.id.commint_bt)
    public Button commintBt;

    public Integer receptId;

    public static void start(Context context, Integer receptId) {
        Intent intent = new Intent();
        intent.setClass(context, RefuseReasonActivity.class);
        intent.putExtra("recept_id", receptId);
        context.startActivity(intent);
    }

    public static void launch(Context context, Integer receptId) {
        start(context, receptId);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_refuse_reason;
    }

    @Override
    public void initData() {
        receptId = getIntent().getIntExtra("recept_id", 0);
        presenter = new RefuseReasonPresenterImpl(this);
    }

    @Override
    public void initView() {
        barTitle.setText("拒诊原因");
        reasonEt.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.back, R.id.complicated_condition_cb, R.id.not_in_scope_cb, R.id.other_cb, R.id.commint_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.complicated_condition_cb:
            case R.id.not_in_scope_cb:
            case R.id.other_cb:
                // One reason at a time: checking a box clears the other two.
                CheckBox checked = (CheckBox) view;
                boolean isChecked = checked.isChecked();
                complicatedConditionCb.setChecked(false);
                notInScopeCb.setChecked(false);
                otherCb.setChecked(false);
                checked.setChecked(isChecked);
                reasonEt.setVisibility(otherCb.isChecked() ? View.VISIBLE : View.GONE);
                break;
            case R.id.commint_bt:
                String reason = selectedReason();
                if (reason == null) {
                    ToastUtils.show(this, "请选择拒诊原因", 0);
                    return;
                }
                if (TextUtils.isEmpty(reason.trim())) {
                    ToastUtils.show(this, "请输入拒诊原因", 0);
                    return;
                }
                presenter.refuseReception(receptId, reason.trim());
                break;
        }
    }

    /** The chosen reason's text, the typed text for "other", or null when nothing is chosen. */
    public final String selectedReason() {
        if (complicatedConditionCb.isChecked()) {
            return complicatedConditionTv.getText().toString();
        } else if (notInScopeCb.isChecked()) {
            return notInScopeTv.getText().toString();
        } else if (otherCb.isChecked()) {
            return reasonEt.getText().toString();
        }
        return null;
    }

    @Override
    public void onRefused(DataBean dataBean) {
        if (dataBean != null && dataBean.isResult()) {
            ToastUtils.show(this, "已拒诊", 0);
            NetworkUtils.postEvent(ResultCodes.CLOSE_CHAT);
            finish();
        }
    }

    @Override
    public void onRefuseError(Throwable throwable) {
        handleRequestError(throwable);
    }
}
