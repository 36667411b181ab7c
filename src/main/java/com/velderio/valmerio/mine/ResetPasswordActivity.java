/*
 * Sets or resets the account password with an SMS code. The phone field is filled and locked from
 * SpHelper's "user_phone" when a number is stored. The send button asks VerifyPresenter for a
 * code; the reply comes back through onDataLoaded or onDataError, which either starts the
 * 60-second countdown or restores the button's text colour. submitPasswordReset checks the form
 * and sends it to the presenter. That result arrives in onAccountLoaded, which stores the returned
 * token under "user_token", posts CODE_31 and closes the screen, or in onPatientsError. The text
 * colours captured in initListener are what every failure and the end of the countdown restore.
 */
package com.velderio.valmerio.mine;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import utils.NetworkUtils;
import util.PasswordValidator;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.AccontBean;
import com.velderio.valmerio.bean.DataBean;

import app.contract3.ViewContracts;

import util.SpHelper;
import toast.ToastUtils;

import app.presenter6.VerifyPresenter;

import app.doctor.constants.ResultCodes;

public class ResetPasswordActivity extends BaseActivity<ViewContracts.ConsultSubmitView> implements ViewContracts.MyPatientsView {

    /**
     * The extra key is the class's own name; launch stores the mode under it and initView reads it
     * back with a default of 0.
     */
    public static final String EXTRA_MODE = ResetPasswordActivity.class.getName();

    /**
     * An Integer argument selects putExtra's Serializable overload; getIntExtra still reads it,
     * and a null type reads back as the default 0.
     */
    public static void launch(Context context, Integer type) {
        Intent intent = new Intent();
        intent.setClass(context, ResetPasswordActivity.class);
        intent.putExtra(EXTRA_MODE, type);
        context.startActivity(intent);
    }

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.phone_et)
    public EditText phoneEt;
    @BindView(R.id.phone_clean_iv)
    public ImageView phoneCleanIv;
    @BindView(R.id.smscode_et)
    public EditText smscodeEt;
    @BindView(R.id.send_smscode_bt)
    public Button sendSmscodeBt;
    @BindView(R.id.new_display_iv)
    public ImageView newDisplayIv;
    @BindView(R.id.new_password_et)
    public EditText newPasswordEt;
    @BindView(R.id.again_diaplay_iv)
    public ImageView againDiaplayIv;
    @BindView(R.id.again_password_et)
    public EditText againPasswordEt;
    @BindView(R.id.reset_bt)
    public Button resetBt;

    /**
     * Toggle flags for the two password fields. Both start false, so the first tap on either eye
     * icon applies masking.
     */
    public boolean againPasswordVisible = false;
    public boolean newPasswordVisible = false;
    public CountDownTimer countDownTimer;
    /**
     * The send button's original text colours, captured before any grey is applied.
     */
    private ColorStateList smscodeTextColors;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initListener() {
        if (!TextUtils.isEmpty(SpHelper.getInstance().getString("user_phone"))) {
            phoneEt.setText(SpHelper.getInstance().getString("user_phone"));
            // With a stored number the field is filled and locked, so the user cannot edit the
            // number the code goes to.
            phoneEt.setEnabled(false);
            phoneEt.setClickable(false);
            phoneEt.setFocusable(false);
        }
        createCountDownTimer();
        // Captured before the first send greys the text, so every later restore returns to the
        // layout's colours.
        smscodeTextColors = sendSmscodeBt.getTextColors();
    }

    @Override
    public void initData() {
        immersionEnabled = false;
        presenter = new VerifyPresenter(this);

    }

    @Override
    public void initView() {
        // Mode 1 gives the reset title; any other value, including the default 0 when the extra is
        // missing, gives the set title.
        int mode = getIntent().getIntExtra(EXTRA_MODE, 0);

        if (mode == 1) {
            barTitle.setText("重置密码");
        } else {
            barTitle.setText("设置密码");
        }
    }

    public static final String PHONE_PATTERN = "^1[345687][0-9]{9}";

    @OnClick(value = {R.id.back, R.id.phone_clean_iv, R.id.send_smscode_bt, R.id.again_diaplay_iv, R.id.reset_bt, R.id.new_display_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.phone_clean_iv:

                break;
            case R.id.send_smscode_bt:
                if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                    ToastUtils.show(this, getResources().getString(R.string.login_toast_phone2), Toast.LENGTH_SHORT);
                    return;
                }
                // Uses the same pattern as the phone-change screen; a number that fails it gets a
                // different toast from an empty field.
                if (!NetworkUtils.matchesRegex(PHONE_PATTERN, phoneEt.getText().toString())) {
                    ToastUtils.show(this, getResources().getString(R.string.login_toast_phone), Toast.LENGTH_SHORT);
                    return;
                }
                // Greys the text at once as feedback. onDataLoaded or onDataError restores it, or
                // onFinish does once the countdown has run.
                sendSmscodeBt.setTextColor(getResources().getColor(R.color.grey_99));
                // Requests a code; the reply arrives in onDataLoaded or onDataError.
                presenter.onFieldsChecked(phoneEt.getText().toString(),"d");
                break;
            case R.id.new_display_iv:
                // Each tap flips the flag and swaps both the icon and the transformation method.
                if (!newPasswordVisible) {
                    newPasswordVisible = true;
                    newDisplayIv.setImageDrawable(getDrawable(R.mipmap.login_password_hide));
                    newPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    newPasswordVisible = false;
                    newDisplayIv.setImageDrawable(getDrawable(R.mipmap.login_password_show));
                    newPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // Puts the caret after the last character once the display mode has changed.
                newPasswordEt.setSelection(newPasswordEt.getText().toString().length());
                break;
            case R.id.again_diaplay_iv:

                if (!againPasswordVisible) {
                    againPasswordVisible = true;
                    againDiaplayIv.setImageDrawable(getDrawable(R.mipmap.login_password_hide));
                    againPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    againPasswordVisible = false;
                    againDiaplayIv.setImageDrawable(getDrawable(R.mipmap.login_password_show));
                    againPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                againPasswordEt.setSelection(againPasswordEt.getText().toString().length());
                break;
            case R.id.reset_bt:
                submitPasswordReset();
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Cancels and drops the timer, so no tick or finish callback touches the button after
            // destruction.
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }

    @Override
    public void onDataError(Throwable throwable) {
        // Restores the colour that was greyed when the request was sent; a null cause shows
        // nothing further.
        sendSmscodeBt.setTextColor(smscodeTextColors);
        Throwable cause = throwable.getCause();
        if (cause != null) {
            handleLoginError(cause);
        }
    }

    public final void createCountDownTimer() {
        if (countDownTimer != null) {
            return;
        }

        // Runs 60 seconds with one tick per second, as on the phone-change screen.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division by 1001: 59999 ms shows "59s" and 999 ms shows "0s".
                sendSmscodeBt.setText(millisUntilFinished / 1001 + "s" + "后重新获取");

            }

            @Override
            public void onFinish() {
                // Restores clicks, the captured colours, the ready text and the ready background.
                sendSmscodeBt.setClickable(true);
                sendSmscodeBt.setTextColor(smscodeTextColors);
                sendSmscodeBt.setText("重新获取验证码");
                sendSmscodeBt.setBackground(getDrawable(R.drawable.button_new_bg));
            }
        };
    }

    @Override
    public void onDataLoaded(DataBean dataBean) {
        if (dataBean.isResult()) {
            ToastUtils.show(this, "验证码发送成功", Toast.LENGTH_SHORT);
            //验证码倒计时
            sendSmscodeBt.setClickable(false);
            // The timer exists because initListener created it; the button stays unclickable until
            // onFinish.
            countDownTimer.start();
        } else {
            // A false result restores the colour, so the button no longer looks busy.
            sendSmscodeBt.setTextColor(smscodeTextColors);
        }
    }

    /**
     * Reads all four fields once and stops at the first failed check with a toast. If every check
     * passes, it sends the phone, the fixed value 1, the code and both passwords to the presenter,
     * whose reply goes to onAccountLoaded or onPatientsError.
     */
    public final void submitPasswordReset() {
        String phone = phoneEt.getText().toString();
        String smscode = smscodeEt.getText().toString();
        String newPass = newPasswordEt.getText().toString();
        String againPass = againPasswordEt.getText().toString();

        // Checks run in this order: phone, code, both passwords empty, password format, then
        // match.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, "请输入手机号码", Toast.LENGTH_SHORT);
            return;
        }
        // The code needs at least six characters, so "12345" is rejected with the fill-in prompt.
        if (TextUtils.isEmpty(smscode) || smscode.length() < 6) {
            ToastUtils.show(this, "请填写验证码", Toast.LENGTH_SHORT);
            return;
        }

        // The non-short-circuit & evaluates both sides, and only two empty fields trigger this
        // toast. A single empty field falls through to the format or match checks.
        if (TextUtils.isEmpty(newPass) & TextUtils.isEmpty(againPass)) {
            ToastUtils.show(this, "密码不可为空", Toast.LENGTH_SHORT);
            return;
        }
        if (!PasswordValidator.isValidPassword(newPass)) {
            ToastUtils.show(this, "密码格式有误", Toast.LENGTH_SHORT);
            return;
        }
        if (!newPass.equals(againPass)) {
            ToastUtils.show(this, "密码不一致，请检查后重新输入", Toast.LENGTH_SHORT);
            return;
        }

        //密码重置

        presenter.onConsultSubmitted(phone, 1, smscode,newPass, againPass);

    }

    @Override
    public void onPatientsError(Throwable throwable) {
        Throwable cause = throwable.getCause();

        // Routes errors as the phone-change screen does: a cause with message "50000" shows the
        // outer message, other causes go to handleLoginError, and a null cause is ignored.
        if (cause != null && "50000".equals(cause.getMessage())) {
            ToastUtils.show(this, throwable.getMessage(), Toast.LENGTH_SHORT);
        } else if (cause != null) {
            handleLoginError(cause);
        }
    }

    @Override
    public void onAccountLoaded(AccontBean accontBean) {
        // A null account is ignored. A non-null one replaces the stored token before CODE_31 is
        // posted and the screen closes.
        if (accontBean != null) {
            ToastUtils.show(this, "密码设置成功", Toast.LENGTH_SHORT);
            SpHelper.getInstance().putString("user_token", accontBean.getToken());
            NetworkUtils.postEvent(ResultCodes.CODE_31);
            finish();
        }
    }
}
