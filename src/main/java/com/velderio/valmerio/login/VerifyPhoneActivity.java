/*
 * Takes the WeChat values handed over through start, reads them back from the intent in initData,
 * and runs the bind in two steps through the presenter. A first onClick asks for an SMS code for
 * the typed phone, and hideLoading3 then locks the send label behind a countdown. A second onClick
 * sends phone and code together with the WeChat values. On success the returned tokens are stored
 * through LoginActivity.saveLogin, events carry the user's name and avatar to other screens, and
 * the main screen opens. Errors show the throwable's message as a toast, and onDestroy stops a
 * running countdown.
 */
package com.velderio.valmerio.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.MainActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.WXLoginBindPhoneEntity;

import app.contract.LoginContract;
import app.doctor.constants.ResultCodes;
import presenter.VerifyPhonePresenter;
import utils.NetworkUtils;
import toast.ToastUtils;

/**
 * 微信登录绑定手机号: a WeChat login with no account behind it binds a phone, checked by an SMS
 * code, and is then logged in.
 */
public class VerifyPhoneActivity extends BaseActivity<LoginContract.WxLoginView> implements LoginContract.WxBindPhoneView {

    @BindView(R.id.verify_phone_et)
    public EditText verifyPhoneEt;
    @BindView(R.id.verify_code_et)
    public EditText verifyCodeEt;
    @BindView(R.id.verify_send_code_tv)
    public TextView verifySendCodeTv;

    public String smsToken;
    public String sign;
    /**
     * Boxed to fit start's signature, but initData reads it with getLongExtra, so after initData
     * it is never null and a missing extra gives 0.
     */
    public Long t;
    /**
     * Non-null only while a countdown runs; hideLoading3 uses it as the guard against a second
     * timer, and onFinish resets it.
     */
    public CountDownTimer countDownTimer;

    /**
     * smsToken is WeChat's authorisation code; sign and t come with the login's needBindPhone.
     */
    public static void start(Context context, String smsToken, String sign, Long t) {
        Intent intent = new Intent(context, VerifyPhoneActivity.class);
        intent.putExtra("smsToken", smsToken);
        intent.putExtra("sign", sign);
        // A null t is stored as a null extra, which getLongExtra in initData reads back as 0.
        intent.putExtra("t", t);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_verify_phone;
    }

    @Override
    public void initData() {
        presenter = new VerifyPhonePresenter(this);
        smsToken = getIntent().getStringExtra("smsToken");
        sign = getIntent().getStringExtra("sign");
        t = getIntent().getLongExtra("t", 0L);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void applyImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    @OnClick({R.id.verify_back_iv, R.id.verify_send_code_tv, R.id.verify_bind_bt})
    public void onClick(View view) {
        // Read once for all three buttons; the back case ignores it.
        String phone = verifyPhoneEt.getText().toString();
        switch (view.getId()) {
            case R.id.verify_back_iv:
                finish();
                break;
            case R.id.verify_send_code_tv:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(this, getResources().getString(R.string.login_toast_phone2), Toast.LENGTH_SHORT);
                    return;
                }
                // Only the phone is checked here; the countdown is not started by this tap but in
                // hideLoading3, when the presenter reports back.
                presenter.showWxLogin(phone, "a");
                break;
            case R.id.verify_bind_bt:
                String smsCode = verifyCodeEt.getText().toString();
                // The phone is checked again because the field can be edited after the code was
                // sent; the code must then be non-empty too.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show(this, getResources().getString(R.string.login_toast_phone2), Toast.LENGTH_SHORT);
                    return;
                }
                if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.show(this, "请填写验证码", Toast.LENGTH_SHORT);
                    return;
                }
                requestPermissions("");
                // The result comes back in onBindPhoneSuccess or onFailure.
                presenter.showWxBind(smsToken, sign, phone, smsCode, t);
                break;
        }
    }

    /**
     * The code is sent: the send button counts down 60 s.
     */
    @Override
    public void hideLoading3() {
        // A repeated callback during a countdown is ignored, so only one timer writes to the
        // label.
        if (countDownTimer != null) {
            return;
        }
        verifySendCodeTv.setClickable(false);
        // Runs 60000 ms in steps of 1000 ms; the label shows the remaining seconds until onFinish
        // restores it.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                verifySendCodeTv.setText(millisUntilFinished / 1001 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                // Cleared first so the next hideLoading3 can start a fresh countdown.
                countDownTimer = null;
                verifySendCodeTv.setClickable(true);
                verifySendCodeTv.setText("重新获取验证码");
            }
        }.start();
    }

    @Override
    public void onError(Throwable throwable) {
        ToastUtils.show(this, throwable.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Unlike onError, this also hides the loading indicator before the toast.
        hideLoading();
        ToastUtils.show(this, throwable.getMessage(), Toast.LENGTH_SHORT);
    }

    @Override
    public void onBindPhoneSuccess(WXLoginBindPhoneEntity bean) {
        hideLoading();
        // The phone stored is the one returned by the server, not the typed one.
        LoginActivity.saveLogin(bean.getToken(), bean.getYxToken(), bean.getAccid(), bean.getSystemNotificationAccid(), bean.getPhone());
        // Name and avatar URL travel in one string, joined by a comma.
        NetworkUtils.postEvent(ResultCodes.WX_USER_INFO, bean.getNickName() + "," + bean.getHeadImg());
        MainActivity.start(this, "");
        // The login screen below closes too.
        NetworkUtils.postEvent(ResultCodes.FINISH_LOGIN);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops onTick from writing to the label after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
