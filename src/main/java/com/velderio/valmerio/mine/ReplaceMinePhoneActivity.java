/*
 * Lets the user replace the account's phone number in two steps: send a verification code to the
 * new number, then submit the number and code together. Clicks reach onClick through the binding
 * class, and onClick calls the presenter. The presenter answers the code request through
 * onSaveSuccess or onSaveError, and the change request through onLoadSuccess or onLoadError. One
 * 60-second CountDownTimer, built in initListener, locks the send button after a code goes out and
 * unlocks it when it ends. On success the number is stored in SpHelper under "user_phone" and
 * event CODE_30 is posted, which also closes ReplacePhoneActivity.
 */
package com.velderio.valmerio.mine;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import utils.NetworkUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.DataBean;
import com.velderio.valmerio.login.fragment.LoginSmsNewFragment;

import app.contract3.ViewContracts;

import util.SpHelper;
import toast.ToastUtils;

import app.presenter6.RecordPresenter;

import app.doctor.constants.ResultCodes;

public class ReplaceMinePhoneActivity extends BaseActivity<ViewContracts.PasswordView> implements ViewContracts.GroupMemberView {

    /**
     * Starts the screen with an intent that carries no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ReplaceMinePhoneActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.new_phone_et)
    public EditText newPhoneEt;
    @BindView(R.id.new_phone_code_et)
    public EditText newPhoneCodeEt;
    @BindView(R.id.send_code_bt)
    public Button sendCodeBt;
    /**
     * Built once by createCountDownTimer and started only after the server confirms a code was
     * sent; cancelled on success and in onDestroy.
     */
    public CountDownTimer countDownTimer;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_replace_mine_phone;
    }

    @Override
    public void initListener() {
        // The timer must exist before onSaveSuccess runs, because that method starts it without a
        // null check.
        createCountDownTimer();
    }

    @Override
    public void initData() {
        presenter = new RecordPresenter(this);

    }

    @Override
    public void initView() {
        barTitle.setText("更改手机号");
    }

    @Override
    public void onLoadSuccess(DataBean dataBean) {
        // Only a true result flag acts; with false the screen stays open and no message is shown.
        if (dataBean.isResult()) {
            // Reads the field when the reply arrives, so the saved value is whatever the field
            // holds at that moment.
            SpHelper.getInstance().putString("user_phone", newPhoneEt.getText().toString());
            // ReplacePhoneActivity finishes on this code, so both screens close together.
            NetworkUtils.postEvent(ResultCodes.CODE_30);
            hideLoading();
            // Stops the countdown before leaving, so its ticks no longer update the button.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            finish();
        }
    }

    @Override
    public void onLoadError(Throwable throwable) {

        // Only the cause is inspected. A cause whose message is the string "50000" shows the outer
        // throwable's message as a toast, any other cause goes to handleLoginError, and a null
        // cause is ignored.
        Throwable cause = throwable.getCause();
        if (cause != null && "50000".equals(cause.getMessage())) {
            ToastUtils.show(this, throwable.getMessage(), Toast.LENGTH_SHORT);
        } else if (cause != null) {
            handleLoginError(cause);
        }
    }

    @Override
    public void onSaveSuccess(DataBean dataBean) {
        if (dataBean.isResult()) {
            ToastUtils.show(this, "验证码已发送", Toast.LENGTH_SHORT);
            //验证码倒计时
            sendCodeBt.setClickable(false);
            // Clicks stay disabled from here until the timer's onFinish re-enables them, which
            // blocks repeat code requests for the full minute.
            countDownTimer.start();
        }
    }

    @Override
    public void onSaveError(Throwable throwable) {
        // Clears the loading indicator, then routes the error the same way onLoadError does.
        hideLoading();

        Throwable cause = throwable.getCause();

        if (cause != null && "50000".equals(cause.getMessage())) {
            ToastUtils.show(this, throwable.getMessage(), Toast.LENGTH_SHORT);
        } else if (cause != null) {
            handleLoginError(cause);
        }
    }

    /**
     * A leading 1, a second digit from 3, 4, 5, 6, 7 or 8, then nine digits.
     */
    public static final String PHONE_PATTERN = "^1[345687][0-9]{9}";

    @OnClick(value = {R.id.back, R.id.new_phone_commit_bt, R.id.send_code_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.new_phone_commit_bt:
                // Submission only requires both fields to be non-empty; the pattern check below is
                // on the send-code path.
                if (TextUtils.isEmpty(newPhoneEt.getText().toString())) {
                    ToastUtils.show(this, "请输入手机号码", Toast.LENGTH_SHORT);
                    return;
                }
                if (TextUtils.isEmpty(newPhoneCodeEt.getText().toString())) {
                    ToastUtils.show(this, "请输入验证码", Toast.LENGTH_SHORT);
                    return;
                }
                requestPermissions();
                presenter.onPasswordVerified(newPhoneEt.getText().toString(), newPhoneCodeEt.getText().toString());

                break;
            case R.id.send_code_bt:
                if (TextUtils.isEmpty(newPhoneEt.getText().toString())) {
                    ToastUtils.show(this, getResources().getString(R.string.login_toast_phone), Toast.LENGTH_SHORT);
                    return;
                }
                // A number that fails PHONE_PATTERN, for example one whose second digit is 2, gets
                // the same toast as an empty field.
                if (!LoginSmsNewFragment.matchesRegex(PHONE_PATTERN, newPhoneEt.getText().toString())) {
                    ToastUtils.show(this, getResources().getString(R.string.login_toast_phone), Toast.LENGTH_SHORT);
                    return;
                }
                // Asks the presenter to send a code to the new number; the reply arrives in
                // onSaveSuccess or onSaveError.
                presenter.onPasswordChanged(newPhoneEt.getText().toString(), "g");
                break;
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from running once the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public final void createCountDownTimer() {
        // The guard keeps a single timer even if initListener runs again.
        if (countDownTimer != null) {
            return;
        }

        // Runs 60 seconds in total, with one tick per second.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!TextUtils.isEmpty(String.valueOf(millisUntilFinished))) {
                    try {
                        sendCodeBt.setTextColor(getResources().getColor(R.color.grey_99));
                        // Shows whole seconds by integer division by 1001: a first tick near 59999
                        // ms shows 59, and 1500 ms shows 1.
                        sendCodeBt.setText("(" + millisUntilFinished / 1001 + "S)" + "后重新获取");
                    } catch (Exception e) {
                    }

                }

            }

            @Override
            public void onFinish() {
                // The binding's unbind sets sendCodeBt to null, so the finish callback skips the
                // update once the views are released.
                if (sendCodeBt == null) {
                    return;
                }

                sendCodeBt.setClickable(true);
                sendCodeBt.setTextColor(getResources().getColor(R.color.green_new));
                sendCodeBt.setText("重新获取验证码");

            }
        };
    }

}
