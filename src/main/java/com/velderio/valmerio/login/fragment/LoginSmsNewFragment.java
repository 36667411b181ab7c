/*
 * Runs the SMS phone-login screen and its WeChat login path inside LoginActivity. On setup it
 * restores the last saved phone number, wires the phone field's clear icon and loads the agreement
 * texts and shake animation. The send button checks the agreement box and the number before
 * opening LoginVerificationActivity. For WeChat, a click sends an authorization request; the
 * returned code arrives later as a MessageEvent and is passed to the presenter's wxLogin. The
 * presenter's answer reaches showWxResult, which either stores the session and opens MainActivity
 * or starts phone binding.
 */
package com.velderio.valmerio.login.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.base.ScreenUtils;
import app.contract.LoginContract;
import app.doctor.constants.ResultCodes;

import utils.NetworkUtils;
import utils.WxApiManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.MainApplication;
import com.velderio.base.base.BaseFragment;
import com.velderio.valmerio.MainActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.AccontBean;
import com.velderio.valmerio.bean.WXLoginEntity;
import com.velderio.valmerio.login.LoginActivity;
import com.velderio.valmerio.login.VerifyPhoneActivity;
import com.velderio.valmerio.login.privacy.PrivacyActivity;
import com.velderio.valmerio.login.ui.LoginVerificationActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import event.MessageEvent;

import presenter.LoginSmsPresenter;

import util.SpHelper;
import toast.ToastUtils;

/**
 * Acts as the view for LoginSmsPresenter: the presenter is created in initData and reports back
 * through showWxResult, onWxError and the other view callbacks.
 */
public class LoginSmsNewFragment extends BaseFragment<LoginContract.LoginInfoView> implements LoginContract.WxLoginStatusView {
    public static final String TAG = "LoginSmsNewFragment";
    public static final String EMPTY_TEXT = "";

    @BindView(R.id.login_sms_agree_cb)
    public CheckBox loginSmsAgreeCb;
    @BindView(R.id.login_sms_private_tv)
    public TextView loginSmsPrivateTv;
    @BindView(R.id.login_clean_iv)
    public ImageView loginCleanIv;
    @BindView(R.id.privacy_tv)
    public TextView privacyTv;
    @BindView(R.id.login_sms_send_bt)
    public Button loginSmsSendBt;
    @BindView(R.id.login_sms_phone_et)
    public EditText loginSmsPhoneEt;

    /**
     * Set in initView by casting the host context, so this fragment must be hosted by a
     * LoginActivity. Screen switching and finishing go through it.
     */
    public LoginActivity activity;
    public UMShareAPI shareApi;
    /**
     * Loaded in initListener and played when the agreement box is tapped.
     */
    public Animation shakeAnimation;
    /**
     * Holds the WeChat authorization code from the latest WX_AUTH_CODE event. showWxResult reuses
     * it when phone binding is needed.
     */
    public String smsToken;
    public String savedPhone;

    @Override
    public void initData() {
        // The presenter is created before any click can trigger wxLogin through
        // handleMessageEvent.
        presenter = new LoginSmsPresenter(this);
        // A non-empty stored number fills the field and shows its clear icon; otherwise the
        // keyboard opens so the user can type straight away.
        if (!TextUtils.isEmpty(SpHelper.getInstance().getString("user_phone"))) {
            loginSmsPhoneEt.setText(SpHelper.getInstance().getString("user_phone"));
            loginCleanIv.setVisibility(View.VISIBLE);
        } else {
            NetworkUtils.showKeyboard(loginSmsPhoneEt);
        }
        loginSmsPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit, including one that deletes the last character, shows the clear icon;
                // only the clear icon's own click hides it again.
                loginCleanIv.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_login_sms_new;
    }

    @Override
    public void initView() {
        super.initView();
        // The cast throws ClassCastException if another activity hosts this fragment.
        activity = (LoginActivity) hostContext;
        shareApi = UMShareAPI.get(hostContext);
    }

    @OnClick({R.id.login_sms_private_tv, R.id.login_sms_agree_cb, R.id.login_sms_send_bt,
            R.id.login_sms_back_iv, R.id.login_sms_password_tv, R.id.login_clean_iv, R.id.privacy_tv,
            R.id.wx_login_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_sms_back_iv:
                activity.finish();
                break;
            case R.id.login_sms_private_tv:   //服务协议
                openAgreement(1);
                break;
            case R.id.privacy_tv:   //隐私政策
                openAgreement(2);
                break;
            // The CheckBox toggles itself on tap; this branch only adds the shake animation.
            case R.id.login_sms_agree_cb:   //同意勾选框
                loginSmsAgreeCb.startAnimation(shakeAnimation);
                break;
            case R.id.login_sms_send_bt:   //发送验证码
                submitPhone();
                break;
            case R.id.login_sms_password_tv:
                // The keyboard is hidden before switching so it does not stay open over the
                // password screen.
                hideKeyboard(loginSmsPhoneEt);
                activity.switchFragment(this, "LoginPasswordFragment");
                break;
            case R.id.login_clean_iv:
                // Clearing the text fires the watcher, which shows the icon, so the icon is hidden
                // afterwards.
                loginSmsPhoneEt.setText(EMPTY_TEXT);
                loginCleanIv.setVisibility(View.GONE);
                break;
            case R.id.wx_login_ll:    //微信登录
                // WeChat login is blocked until the agreement box is checked, matching the check
                // in submitPhone.
                if (!loginSmsAgreeCb.isChecked()) {
                    //没有同意
                    ToastUtils.showNotice(hostContext, getResources().getString(R.string.login_agreement), Toast.LENGTH_SHORT);
                    return;
                }
                // The shared WeChat API is initialised before the install check and before its
                // wxApi is used to send the request.
                WxApiManager.getInstance(MainApplication.getInstance()).init();
                //检测手机有没有安装微信
                if (shareApi.isInstall(ScreenUtils.getActivity(hostContext), SHARE_MEDIA.WEIXIN)) {
                    //打开微信登录界面
                    requestPermissions(EMPTY_TEXT);
                    // Sending only starts the authorization. The result arrives later through
                    // handleMessageEvent with code WX_AUTH_CODE.
                    SendAuth.Req req = new SendAuth.Req();
                    //应用的作用域，获取个人信息
                    req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact";
                    req.state = "none";
                    //向微信发出登录请求
                    WxApiManager.getInstance(MainApplication.getInstance()).wxApi.sendReq(req);
                } else {
                    ToastUtils.show(hostContext, getString(R.string.login_please_install_wechat), Toast.LENGTH_SHORT);
                }
                break;

        }
    }

    //获取验证码
    public final void submitPhone() {
        // Checks run in order and stop at the first failure: agreement box, then empty field, then
        // pattern. For example, an unchecked box with an empty field shows only the agreement
        // toast.
        String mobile = loginSmsPhoneEt.getText().toString();
        String user_phone = SpHelper.getInstance().getString("user_phone");
        mobile.equals(user_phone);
        if (!loginSmsAgreeCb.isChecked()) {
            ToastUtils.show(hostContext, getResources().getString(R.string.login_agreement), Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(loginSmsPhoneEt.getText().toString())) {
            ToastUtils.show(hostContext, getResources().getString(R.string.login_toast_phone), Toast.LENGTH_SHORT);
            return;
        }
        if (!matchesRegex("", loginSmsPhoneEt.getText().toString())) {
            ToastUtils.show(hostContext, getResources().getString(R.string.login_toast_phone), Toast.LENGTH_SHORT);
            return;
        }
        // Only a number that passes all three checks is passed on, under the extra key "phone".
        startActivity(new Intent(activity, LoginVerificationActivity.class).putExtra("phone", loginSmsPhoneEt.getText().toString()));
    }


    @Override
    public void initListener() {
        super.initListener();
        // Html.fromHtml renders markup in the string resources, so the agreement links can be
        // styled inside one TextView.
        loginSmsPrivateTv.setText(Html.fromHtml(getResources().getString(R.string.login_tips)));
        privacyTv.setText(Html.fromHtml(getResources().getString(R.string.login_praivacy_tip)));
        shakeAnimation = AnimationUtils.loadAnimation(hostContext, R.anim.shake);
        // Focus is requested so the phone field receives typing when the screen opens.
        loginSmsPhoneEt.setFocusable(true);
        loginSmsPhoneEt.setFocusableInTouchMode(true);
        loginSmsPhoneEt.requestFocus();
    }

    /**
     * 验证手机号码是否正确
     *
     * @param regex 正则表达式字符串
     * @param input 要匹配的字符串
     */
    public static boolean matchesRegex(String regex, CharSequence input) {
        // find() accepts a match anywhere in the input, not only the whole of it: the pattern
        // \d{3} with input "ab123" returns true. The pattern is compiled on every call.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void showAccountInfo(AccontBean bean) {
    }

    @Override
    public void showWxResult(WXLoginEntity bean) {
        // A null result does nothing. A non-empty token means the account is ready; otherwise a
        // needBindPhone object means the WeChat account still needs a phone number.
        if (bean != null) {
            String user_phone = SpHelper.getInstance().getString("user_phone");
            loginSmsPhoneEt.getText().toString().equals(user_phone);
            if (!TextUtils.isEmpty(bean.getToken())) {
                SpHelper.getInstance().putString("system_notification_accid", bean.getSystemNotificationAccid());
                SpHelper.getInstance().putString("user_token", bean.getToken());
                SpHelper.getInstance().putString("", bean.getYxToken());
                SpHelper.getInstance().putString("", bean.getAccid());
                SpHelper.getInstance().putString("user_phone", bean.getPhone());
                // The stored session values and login flag are written before MainActivity starts,
                // so the next screen can read them.
                SpHelper.getInstance().putBoolean("user_login", true);

                //微信登录
                NetworkUtils.postEvent(ResultCodes.WX_USER_INFO, bean.getNickName() + "," + bean.getHeadImg());
                MainActivity.start(hostContext, EMPTY_TEXT);
                activity.finish();
            } else if (bean.getNeedBindPhone() != null) {
                //微信登录绑定手机号
                VerifyPhoneActivity.start(hostContext, smsToken, bean.getNeedBindPhone().getSign(), bean.getNeedBindPhone().getT());
            }
        }
    }

    @Override
    public void onWxError(Throwable throwable) {
        // The loading indicator is always hidden; the error message is shown only when the cause's
        // message is one of the two listed codes.
        hideLoading();
        if (throwable.getCause().getMessage().equals("50000") || throwable.getCause().getMessage().equals("50001")) {
            ToastUtils.show(hostContext, throwable.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onPayError(Throwable throwable) {
        Throwable cause = throwable.getCause();

        // Only the two listed cause codes produce a toast; any other error is shown to no one.
        if (cause.getMessage().equals("20001")) {
            Toast.makeText(activity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        } else if (cause.getMessage().equals("50000")) {
            Toast.makeText(activity, throwable.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSendCodeError(Throwable throwable) {
    }

    @Override
    public void onSendCodeSuccess() {
    }

    @Override
    public void handleMessageEvent(MessageEvent event) {
        // Other event codes are ignored. An empty authorization code stops the flow and hides the
        // loading indicator instead of calling the presenter.
        if (event.getCode() == ResultCodes.WX_AUTH_CODE) {
            smsToken = (String) event.getData();
            if (!TextUtils.isEmpty(smsToken)) {
                presenter.wxLogin(smsToken);
            } else {
                hideLoading();
                ToastUtils.show(hostContext, "", Toast.LENGTH_SHORT);
            }
        }
    }

    public final void hideKeyboard(View v) {
        // A null view is ignored, so callers may pass a field that is not bound yet.
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) hostContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * @param type 1: 用户协议  2:隐私政策
     */
    public final void openAgreement(int type) {
        String title = "";
        String url = "";
        // Only types 1 and 2 pick a page; any other value opens PrivacyActivity with an empty
        // title and URL.
        if (type == 1) {
            title = "青禾助手用户协议";
            url = "https://server.app.example/static-res/userAgreementAssistant.html";
        } else if (type == 2) {
            title = "";
            url = "https://server.app.example/static-res/privacyPolicyAssistant.html";

        }
        PrivacyActivity.open(hostContext, title, url);
    }
}
