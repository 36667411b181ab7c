/*
 * Shows and changes the account's security settings: the bound phone, whether a password is set,
 * and the WeChat binding. initData creates an AccountPresenter with this activity as its view and
 * calls it three times. Results come back through the ViewContracts callbacks below, which fill
 * the text views and the wxBound, securityEntity and pswState fields. onClick reads those fields
 * to decide what each tap does. A WeChat authorization started from the WeChat row returns as a
 * MessageEvent to handleMessageEvent, which hands the code to the presenter.
 */
package com.velderio.valmerio.mine;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velderio.base.MainApplication;
import com.velderio.base.base.BaseActivity;
import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.AccountSecurityEntity;
import com.velderio.valmerio.bean.CurrBindPhoneEntity;
import com.velderio.valmerio.bean.DataBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import utils.WxApiManager;

import com.lxj.xpopup.XPopup;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import app.base.ScreenUtils;

import event.MessageEvent;

import app.contract3.ViewContracts;

import app.presenter6.AccountPresenter;

import util.SpHelper;
import toast.ToastUtils;

import app.doctor.constants.ResultCodes;

public class AccountSecurityActivity extends BaseActivity<ViewContracts.SettingsView> implements ViewContracts.AccountSecurityView {
    @BindView(R.id.bar_title)
    public TextView barTitle;
    @BindView(R.id.phone_tv)
    public TextView phoneTv;
    @BindView(R.id.psw_tv)
    public TextView pswTv;
    @BindView(R.id.wx_tv)
    public TextView wxTv;
    /**
     * 描述: 是否设置了密码
     */
    public int pswState = 0;
    public UMShareAPI shareApi;
    /**
     * Holds the entity only while WeChat is bound, so the unbind dialog can show the nickname; it
     * is cleared after a successful unbind.
     */
    public AccountSecurityEntity securityEntity;
    /**
     * Decides what a tap on the WeChat row does: true shows the unbind dialog, and false starts
     * authorization.
     */
    public boolean wxBound = false;//默认解绑

    /**
     * Description: 跳转方法
     *
     */
    public static void launch(Context act) {
        Intent intent = new Intent();
        intent.setClass(act, AccountSecurityActivity.class);
        act.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        barTitle.setText("账号安全");

    }

    @Override
    public void initData() {
        // The presenter must exist before the three calls below, and before any tap or event that
        // uses it.
        presenter = new AccountPresenter(this);
        shareApi = UMShareAPI.get(this);
        presenter.onRefresh();
        presenter.queryBindPhone();
        presenter.onDialogShown();
    }

    @OnClick({R.id.back, R.id.setting_wx_rl, R.id.setting_psw_rl, R.id.setting_phone_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.setting_phone_rl: //跳转设置手机号的界面

                ReplacePhoneActivity.launch(this);
                break;
            case R.id.setting_psw_rl: //跳转设置密码的界面
                ResetPasswordActivity.launch(this, pswState);
                break;
            case R.id.setting_wx_rl: //微信绑定
                if (wxBound) { //如果已经绑定
                    showUnbindDialog();
                } else { //没有绑定
                    // Without WeChat installed, the tap only shows a toast and no request is sent.
                    if (shareApi.isInstall(ScreenUtils.getActivity(this), SHARE_MEDIA.WEIXIN)) { //如果安装了微信
                        requestPermissions("");
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo,snsapi_friend,snsapi_message,snsapi_contact";
                        req.state = "none";
                        //发送授权请求获取微信code
                        WxApiManager.getInstance(MainApplication.getInstance()).wxApi.sendReq(req);

                    } else { //如果没有安装微信
                        ToastUtils.show(this, getString(R.string.login_please_install_wechat), 0);
                    }
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void handleMessageEvent(MessageEvent event) {
        if (event.getCode() == ResultCodes.CODE_30) { //绑定手机号成功
            String phone = SpHelper.getInstance().getString("user_phone");
            // The stored number is masked to its first three and last four digits, so 12345678901
            // shows as 123****8901.
            phoneTv.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));
        } else if (event.getCode() == ResultCodes.CODE_31) { //刷新数据
            presenter.onRefresh();
        } else if (event.getCode() == ResultCodes.WX_AUTH_CODE) { //Wx授权登录返回的authcode
            String authCode = (String) event.getData();
            // An empty code counts as a cancelled authorization: the loading indicator is hidden
            // and a toast is shown instead of calling the presenter.
            if (!TextUtils.isEmpty(authCode)) {
                presenter.onTitleSet(authCode);
            } else {
                hideLoading();
                ToastUtils.show(this, "您已取消微信授权", 0);
            }
        }
    }

    /**
     * Description: 解绑微信弹框
     *
     */
    public final void showUnbindDialog() {
        new XPopup.Builder(this)
                .asConfirm("是否解除微信绑定？", "\n解除绑定之后，将无法使用" + (securityEntity != null ? securityEntity.getWxNickName() : "") + "登录此账号\n", "取消", "确认", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        //解绑微信
                        presenter.onCacheCleared();
                    }
                }, null, false).show();
    }

    @Override
    public void showBindPhone(CurrBindPhoneEntity entity) { //设置手机号

        if (entity != null) {
            // A null entity leaves the text that was already shown.
            phoneTv.setText(entity.getPhoneCiper());
        }
    }

    @Override
    public void onSecurityError(Throwable throwable) {
        // When the cause's message is 50000 or 50001, the outer exception's message is shown as a
        // toast. Any other cause goes to handleLoginError.
        if (throwable.getCause().getMessage().equals("50000") || throwable.getCause().getMessage().equals("50001")) {
            ToastUtils.show(this, throwable.getMessage(), 0);
        } else {
            handleLoginError(throwable.getCause());
        }

    }

    @Override
    public void showSecurity(AccountSecurityEntity entity) { //微信绑定
        if (entity != null) {
            // Only the bound case stores the entity. Neither unbound branch clears securityEntity.
            if (entity.getRelaWeChat()) { //已绑定
                wxBound = true;
                securityEntity = entity;
                wxTv.setText(entity.getWxNickName());
            } else { //已解绑
                wxBound = false;
                wxTv.setText("未绑定");

            }

        } else {

            wxBound = false;
            wxTv.setText("未绑定");
        }
    }

    @Override
    public void onPhoneUnbound(DataBean dataBean) {
        hideLoading();
        if (dataBean != null && dataBean.isResult()) {
            // A true result marks WeChat as bound and calls presenter.onDialogShown again, the
            // same call initData makes.
            wxBound = true;
            presenter.onDialogShown();
        }
    }

    @Override
    public void onEmailError(Throwable throwable) {
        hideLoading();
        // Handles errors the same way as onSecurityError, but hides the loading indicator first.
        if (throwable.getCause().getMessage().equals("50000") || throwable.getCause().getMessage().equals("50001")) {
            ToastUtils.show(this, throwable.getMessage(), 0);
        } else {
            handleLoginError(throwable.getCause());
        }

    }

    @Override
    public void onEmailBound(DataBean dataBean) {

        if (dataBean != null && dataBean.isResult()) {//解绑成功
            ToastUtils.show(this, "解除绑定成功", 0);
            wxTv.setText("未绑定");
            securityEntity = null;
            // With wxBound false, the next tap on the WeChat row starts authorization again
            // instead of showing the unbind dialog.
            wxBound = false;

        }
    }

    @Override
    public void onBindError(Throwable throwable) {
        if (throwable.getCause().getMessage().equals("50000") || throwable.getCause().getMessage().equals("50001")) {
            ToastUtils.show(this, throwable.getMessage(), 0);
        } else {
            handleLoginError(throwable.getCause());
        }

    }

    @Override
    public void onSecurityLoadError(Throwable throwable) {
        // No code is checked here; every error goes to handleLoginError.
        handleLoginError(throwable.getCause());

    }

    @Override
    public void onUnbindError(Throwable throwable) {
        handleLoginError(throwable.getCause());

    }

    @Override
    public void onPasswordSet(DataBean dataBean) {
        // A true result means a password exists, giving state 1; otherwise the state is 2.
        if (dataBean.isResult()) {
            pswTv.setText("已设置");
            pswState = 1;
        } else {
            pswTv.setText("未设置");
            pswState = 2;
        }

    }


}
