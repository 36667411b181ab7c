/*
 * Binds the views of the SMS-login layout to fields of LoginSmsNewFragment and sends their clicks
 * to its onViewClicked. The constructor looks up each view by id in the given root, assigns the
 * fields the fragment declares with BindView and gives eight views a debouncing click listener.
 * References to those eight views are kept so unbind can detach the listeners. unbind clears the
 * fragment's fields and these references and throws if called a second time.
 */
package com.velderio.valmerio.login.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

/**
 * Every listener forwards to target.onViewClicked, which picks the action by view id.
 */
public class LoginSmsNewFragment_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind, which uses null to refuse a second call.
     */
    public LoginSmsNewFragment target;

    /**
     * Kept so unbind can remove listeners, including from the three views that have no fragment
     * field.
     */
    public View viewLoginSmsAgreeCb;
    public View viewLoginSmsPrivateTv;
    public View viewLoginCleanIv;
    public View viewPrivacyTv;
    public View viewLoginSmsSendBt;
    public View viewLoginSmsPasswordTv;
    public View viewLoginSmsBackIv;
    public View viewWxLoginLl;

    /**
     * Any missing id or wrong view type makes the lookup throw, naming the field or method from
     * the description string.
     */
    @UiThread
    public LoginSmsNewFragment_ViewBinding(final LoginSmsNewFragment target, View source) {
        this.target = target;

        View view;
        // The agreement box is both a field and a click source, so it is looked up once as a View
        // and then cast to CheckBox.
        view = Utils.findRequiredView(source, R.id.login_sms_agree_cb, "field 'loginSmsAgreeCb' and method 'onViewClicked'");
        target.loginSmsAgreeCb = Utils.castView(view, R.id.login_sms_agree_cb, "field 'loginSmsAgreeCb'", CheckBox.class);
        viewLoginSmsAgreeCb = view;
        // The debouncing listener drops repeat taps that arrive before the framework has finished
        // handling the first, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_sms_private_tv, "field 'loginSmsPrivateTv' and method 'onViewClicked'");
        target.loginSmsPrivateTv = Utils.castView(view, R.id.login_sms_private_tv, "field 'loginSmsPrivateTv'", TextView.class);
        viewLoginSmsPrivateTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_clean_iv, "field 'loginCleanIv' and method 'onViewClicked'");
        target.loginCleanIv = Utils.castView(view, R.id.login_clean_iv, "field 'loginCleanIv'", ImageView.class);
        viewLoginCleanIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_tv, "field 'privacyTv' and method 'onViewClicked'");
        target.privacyTv = Utils.castView(view, R.id.privacy_tv, "field 'privacyTv'", TextView.class);
        viewPrivacyTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_sms_send_bt, "field 'loginSmsSendBt' and method 'onViewClicked'");
        target.loginSmsSendBt = Utils.castView(view, R.id.login_sms_send_bt, "field 'loginSmsSendBt'", Button.class);
        viewLoginSmsSendBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The phone field only needs a field binding, so it gets no listener and no entry for
        // unbind.
        target.loginSmsPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_sms_phone_et, "field 'loginSmsPhoneEt'", EditText.class);
        // The password link, back icon and WeChat row need only click handling, so they get no
        // field on the fragment.
        view = Utils.findRequiredView(source, R.id.login_sms_password_tv, "method 'onViewClicked'");
        viewLoginSmsPasswordTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_sms_back_iv, "method 'onViewClicked'");
        viewLoginSmsBackIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wx_login_ll, "method 'onViewClicked'");
        viewWxLoginLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first, so its fields can still be cleared after
        // this.target is nulled.
        LoginSmsNewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All six fields set in the constructor are nulled here, leaving the fragment with no
        // references to this layout's views.
        target.loginSmsAgreeCb = null;
        target.loginSmsPrivateTv = null;
        target.loginCleanIv = null;
        target.privacyTv = null;
        target.loginSmsSendBt = null;
        target.loginSmsPhoneEt = null;

        // Each of the eight listeners is removed so these views no longer call into the fragment.
        viewLoginSmsAgreeCb.setOnClickListener(null);
        viewLoginSmsAgreeCb = null;
        viewLoginSmsPrivateTv.setOnClickListener(null);
        viewLoginSmsPrivateTv = null;
        viewLoginCleanIv.setOnClickListener(null);
        viewLoginCleanIv = null;
        viewPrivacyTv.setOnClickListener(null);
        viewPrivacyTv = null;
        viewLoginSmsSendBt.setOnClickListener(null);
        viewLoginSmsSendBt = null;
        viewLoginSmsPasswordTv.setOnClickListener(null);
        viewLoginSmsPasswordTv = null;
        viewLoginSmsBackIv.setOnClickListener(null);
        viewLoginSmsBackIv = null;
        viewWxLoginLl.setOnClickListener(null);
        viewWxLoginLl = null;
    }
}
