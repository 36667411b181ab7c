/*
 * Runs the password page inside LoginActivity. initData fills in the phone stored as user_phone,
 * and onClick dispatches the page's controls: policy pages, password visibility, the switch to the
 * SMS page, password reset and WeChat. submitLogin checks the agreement box, then the phone, then
 * the password before handing them to LoginSmsPresenter. A successful answer arrives in
 * showAccountInfo, which stores the session, announces the user and opens the main screen; a
 * refused one arrives in onPayError. The four WeChat and send-code callbacks are left empty, as
 * WeChat sign-in is passed on to the SMS page.
 */
package com.velderio.valmerio.login.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.contract.LoginContract;
import app.doctor.constants.ResultCodes;

import utils.NetworkUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.base.BaseFragment;
import com.velderio.valmerio.MainActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.AccontBean;
import com.velderio.valmerio.bean.WXLoginEntity;
import com.velderio.valmerio.login.LoginActivity;
import com.velderio.valmerio.mine.ResetPasswordActivity;

import presenter.LoginSmsPresenter;

import util.SpHelper;
import toast.ToastUtils;

/**
 * 密码登录页: the login screen's first page; phone and password, or WeChat through the SMS page.
 */
public class LoginPasswordFragment extends BaseFragment<LoginContract.LoginInfoView> implements LoginContract.WxLoginStatusView {

    @BindView(R.id.login_password_phone_et)
    public EditText loginPasswordPhoneEt;
    @BindView(R.id.login_password_pass_et)
    public EditText loginPasswordPassEt;
    @BindView(R.id.login_password_agree_cb)
    public CheckBox loginPasswordAgreeCb;
    @BindView(R.id.login_sms_private_tv)
    public TextView loginSmsPrivateTv;
    @BindView(R.id.login_password_display_iv)
    public ImageView loginPasswordDisplayIv;
    @BindView(R.id.password_clean_iv)
    public ImageView passwordCleanIv;
    @BindView(R.id.privacy_tv)
    public TextView privacyTv;

    /**
     * Cast from hostContext in initView; every navigation call goes through it, so this page works
     * only when LoginActivity hosts it.
     */
    public LoginActivity activity;
    /**
     * Loaded in initListener and played on the agreement box each time it is tapped.
     */
    public Animation shakeAnimation;
    /**
     * Starts false to match the masking set in initListener; each tap on the eye icon flips it.
     */
    public boolean passwordVisible;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_login_password;
    }

    @Override
    public void initView() {
        super.initView();
        activity = (LoginActivity) hostContext;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Html.fromHtml renders the markup held in the agreement and privacy string resources.
        loginSmsPrivateTv.setText(Html.fromHtml(getResources().getString(R.string.login_tips)));
        privacyTv.setText(Html.fromHtml(getResources().getString(R.string.login_praivacy_tip)));
        shakeAnimation = AnimationUtils.loadAnimation(hostContext, R.anim.shake);
        loginPasswordPassEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public void initData() {
        presenter = new LoginSmsPresenter(this);
        // Fills in the phone only when one is stored.
        if (!TextUtils.isEmpty(SpHelper.getInstance().getString("user_phone"))) {
            loginPasswordPhoneEt.setText(SpHelper.getInstance().getString("user_phone"));
        }
    }

    @OnClick({R.id.login_password_agree_cb, R.id.login_sms_private_tv, R.id.login_password_display_iv,
            R.id.password_clean_iv, R.id.privacy_tv, R.id.login_password_sign_bt, R.id.login_password_send_sms_tv,
            R.id.login_password_back_iv, R.id.login_password_forget_tv, R.id.wx_login_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_password_back_iv:
                activity.finish();
                break;
            case R.id.login_sms_private_tv:   //服务协议
                activity.showPolicyPage(1);
                break;
            case R.id.privacy_tv:   //隐私政策
                activity.showPolicyPage(2);
                break;
            case R.id.login_password_agree_cb:
                // The checkbox still toggles on the tap; the shake only draws attention to it.
                loginPasswordAgreeCb.startAnimation(shakeAnimation);
                break;
            case R.id.login_password_display_iv:
                passwordVisible = !passwordVisible;
                loginPasswordDisplayIv.setImageDrawable(hostContext.getDrawable(passwordVisible ? R.mipmap.login_password_show : R.mipmap.login_password_hide));
                loginPasswordPassEt.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Keeps the caret at the end of the text after the masking changes.
                loginPasswordPassEt.setSelection(loginPasswordPassEt.getText().length());
                break;
            case R.id.password_clean_iv:
                loginPasswordPassEt.setText("");
                break;
            case R.id.login_password_sign_bt:
                submitLogin();
                break;
            case R.id.login_password_send_sms_tv:   //验证码登录
                activity.switchFragment(this, "LoginSmsNewFragment");
                break;
            case R.id.login_password_forget_tv:
                ResetPasswordActivity.launch(hostContext, 1);
                break;
            case R.id.wx_login_ll:    //微信登录: the SMS page signs in with WeChat and takes WeChat's answer
                // Order matters: the SMS page is shown first, then given this page's agreement
                // choice, and only then is the same click replayed on it, so its own agreement
                // check sees what the user chose here.
                activity.switchFragment(this, "LoginSmsNewFragment");
                activity.smsFragment.loginSmsAgreeCb.setChecked(loginPasswordAgreeCb.isChecked());
                activity.smsFragment.onViewClicked(view);
                break;
        }
    }

    //密码登录
    public final void submitLogin() {
        String phone = loginPasswordPhoneEt.getText().toString();
        String password = loginPasswordPassEt.getText().toString();
        // Checks run agreement, phone, password; the first one that fails shows a toast and stops,
        // so the presenter gets only non-empty values with the agreement accepted.
        if (!loginPasswordAgreeCb.isChecked()) {
            ToastUtils.show(hostContext, getResources().getString(R.string.login_agreement), Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(hostContext, getResources().getString(R.string.login_toast_phone2), Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(hostContext, "密码不可为空", Toast.LENGTH_SHORT);
            return;
        }
        requestPermissions("");
        presenter.showLoginInfo(phone, password);
    }

    @Override
    public void showAccountInfo(AccontBean accontBean) {
        hideLoading();
        // The phone stored is the one typed on this page.
        LoginActivity.saveLogin(accontBean.getToken(), accontBean.getYxToken(), accontBean.getAccid(), accontBean.getSystenNotificationAccid(), loginPasswordPhoneEt.getText().toString());
        // Kept for later screens alongside the session stored just above.
        SpHelper.getInstance().putInt("user_authStatus", accontBean.getAuthStatus());
        NetworkUtils.postEvent(ResultCodes.USER_INFO, accontBean.getNickName() + "," + accontBean.getHeadImg());
        // The user sub-role is handed to the main screen; the WeChat bind path passes an empty
        // string here instead.
        MainActivity.start(hostContext, accontBean.getUserSubRole());
        // Closing the host ends the whole login flow, not only this page.
        activity.finish();
    }

    /**
     * A refused password login: the server's message is shown and the page stays.
     */
    @Override
    public void onPayError(Throwable throwable) {
        hideLoading();
        ToastUtils.show(hostContext, throwable.getMessage(), Toast.LENGTH_SHORT);
    }

    /**
     * Left empty; WeChat answers are handled on the SMS page.
     */
    @Override
    public void showWxResult(WXLoginEntity bean) {
    }

    @Override
    public void onWxError(Throwable throwable) {
    }

    @Override
    public void onSendCodeError(Throwable throwable) {
    }

    @Override
    public void onSendCodeSuccess() {
    }
}
