package com.velderio.valmerio.privatedoctor;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;

import app.doctor.constants.ResultCodes;
import app.presenter4.DoctorReviewPresenter;

import contracts.PrivateDoctorContract;

import toast.ToastUtils;
import utils.NetworkUtils;

/**
 * 拒绝申请: the doctor gives the reason for refusing a patient's private-doctor application.
 */
public class PrivateDoctorServerApplyrefuseActivity extends BaseActivity<PrivateDoctorContract.DoctorReviewActions> implements PrivateDoctorContract.DoctorReviewView {

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.reason_et)
    public EditText reasonEt;
    @BindView(R.id.commit_bt)
    public Button commitBt;

    public static void start(Context context, Integer id) {
        Intent intent = new Intent();
        intent.setClass(context, PrivateDoctorServerApplyrefuseActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_private_doctor_server_apply_refuse;
    }

    @Override
    public void initData() {
        presenter = new DoctorReviewPresenter(this);
    }

    @Override
    public void initView() {
        barTitle.setText("拒绝申请");
    }

    @Override
    public void initListener() {
    }

    @OnClick({R.id.back, R.id.commit_bt})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.commit_bt) {
            if (!NetworkUtils.isNetworkAvailable()) {
                return;
            }
            presenter.updateStatus(getIntent().getIntExtra("id", 0), reasonEt.getText().toString().trim());
        }
    }

    /** A refused application closes this screen and its detail, and the lists reload. */
    @Override
    public void onStatusUpdated(DataBean dataBean) {
        if (dataBean != null && dataBean.isResult()) {
            ToastUtils.show(this, "已拒绝该申请", 0);
            NetworkUtils.postEvent(ResultCodes.CODE_81);
            finish();
        }
    }

    @Override
    public void onStatusUpdateFailed(Throwable e) {
        handleRequestError(e);
    }
}
