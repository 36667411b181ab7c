package com.velderio.valmerio.privatedoctor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import utils.NetworkUtils;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import butterknife.BindView;
import butterknife.OnClick;

import app.doctor.constants.ResultCodes;
import app.presenter4.PatientApplyPresenter;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.CallPhoneEntity;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.bean.PatientApplyServerDetailEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import contract.PatientApplyContract;

import com.bumptech.glide.Glide;
import event.MessageEvent;

import tools.AppUtils;
import util.SpHelper;
import toast.ToastUtils;

/**
 * 申请服务详情
 */
public class PatientApplyServerDetailActivity extends BaseActivity<PatientApplyContract.Presenter>
        implements PatientApplyContract.ApplyView {
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.server_status_iv)
    public ImageView serverStatusIv;
    @BindView(R.id.server_status_tv)
    public TextView serverStatusTv;
    @BindView(R.id.server_status_tips_tv)
    public TextView serverStatusTipsTv;
    @BindView(R.id.server_type_tv)
    public TextView serverTypeTv;
    @BindView(R.id.server_duration_tv)
    public TextView serverDurationTv;
    @BindView(R.id.server_cost_tv)
    public TextView serverCostTv;
    @BindView(R.id.apply_time_tv)
    public TextView applyTimeTv;
    @BindView(R.id.patient_name_tv)
    public TextView patientNameTv;
    @BindView(R.id.refuse_apply_bt)
    public Button refuseApplyBt;
    @BindView(R.id.accept_apply_bt)
    public Button acceptApplyBt;
    @BindView(R.id.ll4)
    public LinearLayout ll4;
    @BindView(R.id.doctor_head_iv)
    public RoundedImageView doctorHeadIv;
    @BindView(R.id.doctor_name_tv)
    public TextView doctorNameTv;
    @BindView(R.id.doctor_department_title_tv)
    public TextView doctorDepartmentTitleTv;
    @BindView(R.id.doctor_hospital_tv)
    public TextView doctorHospitalTv;
    @BindView(R.id.view5)
    public View view5;
    @BindView(R.id.status_time_tip_tv)
    public TextView statusTimeTipTv;
    @BindView(R.id.status_time_tv)
    public TextView statusTimeTv;

    public Integer renewalId;
    public PatientApplyServerDetailEntity detail;
    public Dialog callPhoneDialog;

    public static final String DATE_FORMAT = "yyyy-MM-dd  HH:mm:ss";

    /**
     * Formats in the device's default time zone, with two spaces between date and time. A new
     * SimpleDateFormat is built per call because instances are not thread-safe.
     */
    @SuppressLint("NewApi")
    public static String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * initData reads the id with getIntExtra, so a null id ends up as 0 and is loaded as is.
     */
    public static void start(Context context, Integer renewalId) {
        Intent starter = new Intent();
        starter.setClass(context, PatientApplyServerDetailActivity.class);
        starter.putExtra("renewalId", renewalId);
        context.startActivity(starter);
    }

    /**
     * A null or false result leaves the screen as it is, including the loading indicator.
     */
    @Override
    public void onAcceptSuccess(DataBean dataBean) {
        if (dataBean != null && dataBean.isResult()) {
            hideLoading();
            ToastUtils.show(this, "申请接受成功", 0);
            NetworkUtils.postEvent(ResultCodes.CODE_80, String.valueOf(SpHelper.getInstance().getInt("scrolled_position")));
            finish();
        }
    }

    /**
     * When the cause's message is "50000", the outer exception's message is shown. Any other cause
     * goes to handleLoginError. getCause() must not be null.
     */
    @Override
    public void onRefuseError(Throwable e) {
        if (e.getCause().getMessage().equals("50000")) {
            ToastUtils.show(this, e.getMessage(), 0);
        } else {
            handleLoginError(e.getCause());
        }

    }

    @Override
    public void onAcceptError(Throwable e) {
        // Loading is hidden on every error, because showLoading ran before acceptApply.
        hideLoading();
        if (e.getCause().getMessage().equals("50000")) {
            ToastUtils.show(this, e.getMessage(), 0);
        } else {
            handleLoginError(e.getCause());
        }

    }

    @Override
    public void showDetail(PatientApplyServerDetailEntity patientApplyServerDetailEntity) {
        if (patientApplyServerDetailEntity != null) {
            this.detail = patientApplyServerDetailEntity;
            // Only statuses 1 and 3 change the status views; any other value leaves them as the
            // layout or an earlier call set them. ll4 is hidden for status 3 and never made
            // visible here.
            if (patientApplyServerDetailEntity.getStatus() == 1) {
                view5.setVisibility(View.GONE);
                statusTimeTipTv.setVisibility(View.GONE);
                statusTimeTv.setVisibility(View.GONE);
                serverStatusTv.setText("待接受");
                serverStatusIv.setImageDrawable(getResources().getDrawable(R.mipmap.server_to_be_treated_icon));
                serverStatusTipsTv.setText("有患者向" + patientApplyServerDetailEntity.getDoctorName() + "医生发起了私人医生服务申请，请及时处理");
            } else if (patientApplyServerDetailEntity.getStatus() == 3) {
                view5.setVisibility(View.VISIBLE);
                statusTimeTipTv.setVisibility(View.VISIBLE);
                statusTimeTv.setVisibility(View.VISIBLE);
                ll4.setVisibility(View.GONE);
                serverStatusTv.setText("已拒绝");
                statusTimeTipTv.setText("拒绝时间");
                serverStatusIv.setImageDrawable(getResources().getDrawable(R.mipmap.server_apply_rejected_icon));
                serverStatusTipsTv.setText("拒绝原因：" + patientApplyServerDetailEntity.getRefuseReason());
                // The refuse time is taken as epoch milliseconds.
                Date date = new Date(patientApplyServerDetailEntity.getRefuseTime());
                statusTimeTv.setText(formatDate(date));
            }
            Glide.with(this).load(patientApplyServerDetailEntity.getDoctorHeadImg()).into(doctorHeadIv);
            doctorNameTv.setText(patientApplyServerDetailEntity.getDoctorName());

            doctorDepartmentTitleTv.setText(patientApplyServerDetailEntity.getDoctorDept() + " / " + patientApplyServerDetailEntity.getDoctorTitle());
            doctorHospitalTv.setText(patientApplyServerDetailEntity.getDoctorHospital());

            serverTypeTv.setText("私人医生");
            // An empty unit, or any unit other than YEAR or MONTH, leaves serverDurationTv
            // unchanged. For example, 6 with MONTH shows "6个月".
            if (!TextUtils.isEmpty(patientApplyServerDetailEntity.getServerDurationUnit())) {
                if (patientApplyServerDetailEntity.getServerDurationUnit().equals("YEAR")) {
                    serverDurationTv.setText(patientApplyServerDetailEntity.getServerDuration() + "年");
                } else if (patientApplyServerDetailEntity.getServerDurationUnit().equals("MONTH")) {
                    serverDurationTv.setText(patientApplyServerDetailEntity.getServerDuration() + "个月");
                }
            }
            // compareTo ignores scale, so 0, 0.0 and 0.00 all show "0元". Any other amount uses
            // BigDecimal's text, e.g. 199.00 shows "199.00元". getOrderAcount must not be null
            // here.
            if (patientApplyServerDetailEntity.getOrderAcount().compareTo(BigDecimal.ZERO) == 0) {
                serverCostTv.setText("0元");
            } else {
                serverCostTv.setText(patientApplyServerDetailEntity.getOrderAcount() + "元");
            }
            // The apply time is optional; when it is null, applyTimeTv keeps its previous text.
            if (patientApplyServerDetailEntity.getApplyTime() != null) {
                Date date = new Date(patientApplyServerDetailEntity.getApplyTime());
                applyTimeTv.setText(formatDate(date));
            }

            patientNameTv.setText(patientApplyServerDetailEntity.getUserName());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_patient_apply_server_detail;
    }

    @Override
    public void initData() {
        renewalId = getIntent().getIntExtra("renewalId", 0);
        presenter = new PatientApplyPresenter(this);
        presenter.loadApplyDetail(renewalId);
    }

    @Override
    public void initView() {
        barTitle.setText("详情");
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.back, R.id.refuse_apply_bt, R.id.accept_apply_bt, R.id.patient_phone_tv})
    public void onClick(View view) {
        // The refuse, accept and phone cases read detail, which is set only after showDetail has
        // received a non-null entity. When offline, or before the detail has loaded, these taps
        // return without any message.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.refuse_apply_bt:
                if (!NetworkUtils.isNetworkConnected() || detail == null) {
                    return;
                }
                PrivateDoctorServerApplyrefuseActivity.start(this, detail.getId());
                break;
            case R.id.accept_apply_bt:
                if (!NetworkUtils.isNetworkConnected() || detail == null) {
                    return;
                }
                requestPermissions();
                presenter.acceptApply(detail.getId());
                break;
            case R.id.patient_phone_tv:
                if (!NetworkUtils.isNetworkConnected() || detail == null) {
                    return;
                }
                presenter.callPhone(detail.getId(), 111);
                break;
            default:
                break;
        }

    }

    @Override
    public void handleMessageEvent(MessageEvent event) {
        // Only CODE_81 is acted on; every other event code is ignored.
        if (event.getCode() == ResultCodes.CODE_81) {
            finish();
        }

    }

    @Override
    public void onCallPhoneReady(CallPhoneEntity callPhoneEntity) {
        // A null entity shows no dialog.
        if (callPhoneEntity != null) {
            showCallPhoneDialog(callPhoneEntity);

        }
    }

    public final void showCallPhoneDialog(final CallPhoneEntity callPhoneEntity) {
        View callPhoneLayout = LayoutInflater.from(this).inflate(R.layout.call_phone_tips_popup_layout, null);

        TextView tipsTv = callPhoneLayout.findViewById(R.id.popup_tips_tv);
        TextView patientPhoneNumberTv = callPhoneLayout.findViewById(R.id.patient_phone_tv);
        Button callBt = callPhoneLayout.findViewById(R.id.call_phone_bt);
        TextView cancelTv = callPhoneLayout.findViewById(R.id.phone_cancel_tv);

        callPhoneDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        callPhoneDialog.setContentView(callPhoneLayout);
        // Back and outside taps are both disabled, so the dialog leaves only through a placed call
        // or a successful unbind.
        callPhoneDialog.setCancelable(false); // 点击屏幕，是否消失
        callPhoneDialog.setCanceledOnTouchOutside(false);//点击外部，是否消失
        Window window = callPhoneDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        String showPhoneNumber = callPhoneEntity.getSecretA();
        // getSecretA must hold at least 11 characters, or substring throws. Only characters 0–2
        // and 7–10 are shown, so "12345678901" appears as "123****8901".
        tipsTv.setText(Html.fromHtml("请使用您登录的手机号<font color='#0FC285'>" + showPhoneNumber.substring(0, 3) + "****" + showPhoneNumber.substring(7, 11) + "</font>进行拨打，否则会打不通患者电话，我们将绝对保证您的隐私，不会对外展示您的手机号码，下方展示的为患者 的虚拟号码"));
        patientPhoneNumberTv.setText("+86  " + callPhoneEntity.getSecretNo());
        //取消按钮
        cancelTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Cancel does not dismiss directly; the dialog closes only in onUnbindSuccess,
                // when the unbind reports a true result.
                presenter.unbindPhone(callPhoneEntity.getBindId());
            }
        });
        //拨打
        callBt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // On the denied path the dialog stays open; it is dismissed only after a call has
                // been started.
                if (ContextCompat.checkSelfPermission(PatientApplyServerDetailActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_DENIED) {
                    long firstCallPhoneTime = SpHelper.getInstance().getLong("call_phone_time");
                    // within two days of the last request, send the user to the app settings instead of asking again
                    if (System.currentTimeMillis() - firstCallPhoneTime < 1000 * 60 * 60 * 24 * 2L) {
                        ToastUtils.showWarning(PatientApplyServerDetailActivity.this, "请前往权限管理打开拨打电话权限", 0);

                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", AppUtils.getPackageName(PatientApplyServerDetailActivity.this), null);
                        intent.setData(uri);
                        // If no activity handles the settings intent, the failure is only logged;
                        // the warning toast has already been shown.
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        requestCallPermission();
                    }
                } else {
                    // ACTION_CALL dials without asking the user and needs CALL_PHONE, which the
                    // branch above has just found granted.
                    Uri uri = Uri.parse("tel:" + callPhoneEntity.getSecretNo());
                    Intent intent = new Intent(Intent.ACTION_CALL, uri);
                    startActivity(intent);
                    callPhoneDialog.dismiss();
                }
            }
        });

        callPhoneDialog.show(); // 弹出Dialog
    }

    public final void requestCallPermission() {
        RxPermissions request = new RxPermissions(this);
        // The timestamp is saved before the request, so the two-day window counts from the request
        // whatever the user answers.
        SpHelper.getInstance().putLong("call_phone_time", System.currentTimeMillis());

        request.requestEach(Manifest.permission.CALL_PHONE, Manifest.permission.ANSWER_PHONE_CALLS)
                .subscribe(permission -> onCallPhonePermissionResult(permission),
                        error -> onCallPhonePermissionError(error));
    }

    public static void onCallPhonePermissionResult(Permission permission) {
        if (permission.granted) {
            // Every delivered result overwrites is_call_phone_permission, so with two permissions
            // requested the flag holds whichever result arrived last.
            SpHelper.getInstance().putBoolean("is_call_phone_permission", true);
        } else {
            SpHelper.getInstance().putBoolean("is_call_phone_permission", false);
        }
    }

    public static void onCallPhonePermissionError(Throwable error) {

    }

    @Override
    public void onUnbindSuccess(DataBean dataBean) {
        // Dismissal requires a true result. callPhoneDialog is already set, because unbindPhone is
        // only called from that dialog's cancel button.
        if (dataBean != null && dataBean.isResult()) {
            callPhoneDialog.dismiss();
        }
    }

    @Override
    public void onUnbindError(Throwable e) {
        // Same "50000" rule as onRefuseError.
        if (e.getCause().getMessage().equals("50000")) {
            ToastUtils.show(this, e.getMessage(), 0);
        } else {
            handleLoginError(e.getCause());
        }
    }

    @Override
    public void onBindError(Throwable e) {
        // Same "50000" rule as onRefuseError.
        if (e.getCause().getMessage().equals("50000")) {
            ToastUtils.show(this, e.getMessage(), 0);
        } else {
            handleLoginError(e.getCause());
        }
    }
}
