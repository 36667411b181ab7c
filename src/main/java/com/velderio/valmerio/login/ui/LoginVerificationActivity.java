/*
 * Verification screen where the user types a six-character SMS code for the phone number passed in
 * the "phone" extra. A code is requested when data is set up, and again from the resend text. The
 * presenter reports back through callbacks: hideLoading2 starts a 60-second resend countdown,
 * showAccount stores the session in SpHelper and opens MainActivity, and onError and onLoadError
 * turn the cause's message into toasts. The countdown survives the activity being stopped: onStop
 * cancels the timer but keeps tickMillis, and onStart restarts the timer from that remainder.
 */
package com.velderio.valmerio.login.ui;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.MainActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.AccontBean;
import com.velderio.valmerio.login.fragment.LoginSmsNewFragment;
import com.tuo.customview.VerificationCodeView;

import app.doctor.constants.ResultCodes;
import app.contract.LoginContract;
import utils.NetworkUtils;
import presenter.LoginPresenter;
import util.SpHelper;
import toast.ToastUtils;

/**
 * 验证码输入页
 */
public class LoginVerificationActivity extends BaseActivity<LoginContract.PhoneLoginView> implements LoginContract.AccountView {


    @BindView(R.id.ver_phone_tv)
    public TextView verPhoneTv;
    @BindView(R.id.ver_verification_vcv)
    public VerificationCodeView verVerificationVcv;
    @BindView(R.id.ver_count_down_tv)
    public TextView verCountDownTv;
    @BindView(R.id.ver_timer_tv)
    public TextView verTimerTv;


    public String phone;
    /**
     * Matches exactly six characters of any kind, not only digits.
     */
    public static final String CODE_PATTERN = "^.{6}$";
    public CountDownTimer countDownTimer;
    public EditText codeEditText;
    /**
     * The last remaining time reported by the timer, in milliseconds. It is zero when no countdown
     * is pending, and onStart uses it to resume.
     */
    public long tickMillis;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login_verification;
    }

    @Override
    public void initData() {
        presenter = new LoginPresenter(this);
        phone = getIntent().getStringExtra("phone");
        // Requests a code for this number as soon as the activity's data is set up.
        presenter.showPhoneLogin(phone, "a");
    }

    @Override
    public void initView() {
        super.initView();
        if (!TextUtils.isEmpty(phone)) {
            // Keeps characters 0–2 and 7–10, for example "13812345678" becomes "138****5678". The
            // number must have at least 11 characters.
            verPhoneTv.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));
        }
        codeEditText = verVerificationVcv.getEditText();
        // Runs after a 500 ms delay instead of immediately; it then focuses the code field and
        // shows the soft keyboard.
        codeEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                codeEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(codeEditText, 0);
            }
        }, 500);
    }

    @Override
    public void initListener() {
        verVerificationVcv.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void deleteContent() {

            }

            @Override
            public void inputComplete() {
                // Submits only when exactly six characters are entered and they match
                // CODE_PATTERN. requestPermissions("") is called before the code is sent with
                // showSmsResult.
                if (verVerificationVcv.getInputContent().length() == 6) {
                    if (LoginSmsNewFragment.matchesRegex(CODE_PATTERN, verVerificationVcv.getInputContent())) {
                        requestPermissions("");
                        presenter.showSmsResult(1, phone, verVerificationVcv.getInputContent());
                    }
                }

            }
        });
    }

    @Override
    public void onLoadError(Throwable e) {
        hideLoading();
        // Only failures that carry a cause are handled; any other cause message is ignored
        // silently.
        Throwable cause = e.getCause();
        if (cause == null) {
            return;
        }
        // For "50000" the outer exception's message is shown. For "100" the user is told to
        // re-enter the phone number. In both cases the typed code is cleared so it can be entered
        // again.
        if (cause.getMessage().equals("50000")) {
            ToastUtils.show(this, e.getMessage(), 0);
            verVerificationVcv.clearInputContent();
        } else if (cause.getMessage().equals("100")) {
            ToastUtils.show(this, "请重新输入手机号码", 0);
            verVerificationVcv.clearInputContent();
        }
    }

    @Override
    public void onError(Throwable e) {
        Throwable cause = e.getCause();
        if (cause == null) {
            return;
        }
        // Same codes as onLoadError, but the entered code is kept. "20001" tells the user that the
        // earlier code is still valid.
        if (cause.getMessage().equals("50000")) {
            Toast.makeText(this, e.getMessage(), 0).show();
        } else if (cause.getMessage().equals("100")) {
            ToastUtils.show(this, "请重新输入手机号码", 0);
        } else if (cause.getMessage().equals("20001")) {
            ToastUtils.show(this, "验证码在有效期内，请您查看后输入验证码", 0);
        }
    }

    @Override
    public void hideLoading2() {
        // Starts a 60-second countdown; the call is ignored while a timer is already running.
        startCountDown(60);
    }

    @Override
    public void applyImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }


    @Override
    public void showAccount(AccontBean accontBean) {
        hideLoading();
        // Saves the session: notification, messaging and user tokens and ids, the phone number,
        // the auth status and the logged-in flag.
        SpHelper.getInstance().putString("system_notification_accid", accontBean.getSystenNotificationAccid());
        SpHelper.getInstance().putString("user_token", accontBean.getToken());
        SpHelper.getInstance().putString("yunxin_token", accontBean.getYxToken());
        SpHelper.getInstance().putString("yunxin_accid", accontBean.getAccid());
        SpHelper.getInstance().putString("user_phone", phone);
        SpHelper.getInstance().putInt("user_authStatus", accontBean.getAuthStatus());
        SpHelper.getInstance().putBoolean("user_login", true);
        // An auth status of 1 clears the "isPrepare" entry.
        if (accontBean.getAuthStatus() == 1) {
            SpHelper.getInstance().remove("isPrepare");
        }
        // Nickname and head image are sent as one comma-joined string under USER_INFO.
        NetworkUtils.postEvent(ResultCodes.USER_INFO, accontBean.getNickName() + "," + accontBean.getHeadImg());
        // The timer is cancelled before leaving, so it does not keep ticking after the activity
        // has finished.
        if (countDownTimer != null) {
            countDownTimer.cancel();

        }
        MainActivity.start(this, accontBean.getUserSubRole());
        finish();
    }


    @OnClick({R.id.ver_back_iv, R.id.ver_count_down_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back finishes the activity and cancels any running timer.
            case R.id.ver_back_iv:
                finish();
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                break;
            // Tapping resend repeats the code request. It is only clickable while no countdown is
            // running.
            case R.id.ver_count_down_tv:
                presenter.showPhoneLogin(phone, "a");
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes a countdown cut short by onStop. For example, tickMillis 42000 restarts the
        // timer with 42 seconds.
        if (countDownTimer == null && tickMillis > 0) {
            startCountDown(tickMillis / 1000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (countDownTimer != null) {
            // The timer is nulled so onStart and startCountDown can create a new one; tickMillis
            // is kept for that restart.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public final void startCountDown(long seconds) {
        // Guards against two timers running at once.
        if (countDownTimer != null) {
            return;
        }

        verCountDownTv.setClickable(false);
        countDownTimer = new CountDownTimer(seconds * 1000, 1000L) {
            public void onTick(long millisUntilFinished2) {
                tickMillis = millisUntilFinished2;
                if (!TextUtils.isEmpty(String.valueOf(millisUntilFinished2))) {
                    try {

                        // Shown seconds use integer division by 1001, for example 59999 gives 59
                        // and 1000 gives 0.
                        Long a = millisUntilFinished2 / 1001;
                        verTimerTv.setText("(" + a + "S)");
                    } catch (Exception e) {

                    }
                }
            }

            public void onFinish() {
                // Clears the state so onStart will not restart the timer. It returns early if the
                // views have already been unbound; otherwise it re-enables resend and clears the
                // timer text.
                countDownTimer = null;
                tickMillis = 0;
                if (verCountDownTv == null) {
                    return;
                }
                verCountDownTv.setClickable(true);
                verTimerTv.setText("");
            }
        }.start();
    }

}
