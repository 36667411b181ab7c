/*
 * Binds the views of a password-login layout to fields of LoginPasswordFragment and routes their
 * clicks back to it. The constructor looks up each view by id inside the given root view. It
 * stores some views into the fragment's fields and gives ten views a debouncing listener that
 * forwards to the fragment's single onClick. It keeps its own reference to each clicked view so
 * unbind can later detach the listeners. unbind then clears both the fragment's fields and these
 * references, and may run only once per binding.
 */
package com.velderio.valmerio.login.fragment;

import android.view.View;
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
 * Holds one fragment and the clickable views bound to it. Every listener calls the same
 * target.onClick, so the fragment must tell the views apart by id.
 */
public class LoginPasswordFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as already unbound.
     */
    public LoginPasswordFragment target;

    /**
     * The ten clickable views are kept here, including the four that have no field on the
     * fragment, so unbind can detach their listeners.
     */
    public View viewLoginPasswordAgreeCb;
    public View viewLoginSmsPrivateTv;
    public View viewLoginPasswordDisplayIv;
    public View viewPasswordCleanIv;
    public View viewLoginPasswordSignBt;
    public View viewPrivacyTv;
    public View viewLoginPasswordSendSmsTv;
    public View viewLoginPasswordBackIv;
    public View viewLoginPasswordForgetTv;
    public View viewWxLoginLl;

    /**
     * Each lookup throws if the layout lacks the id or the view has the wrong type, so the layout
     * must contain all seventeen ids. The quoted description names the field or method in that
     * error.
     */
    @UiThread
    public LoginPasswordFragment_ViewBinding(final LoginPasswordFragment target, View source) {
        this.target = target;

        View view;
        target.loginPasswordPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_password_phone_et, "field 'loginPasswordPhoneEt'", EditText.class);
        target.loginPasswordPassEt = Utils.findRequiredViewAsType(source, R.id.login_password_pass_et, "field 'loginPasswordPassEt'", EditText.class);
        // This view is both a fragment field and a click source, so it is found once as a plain
        // View and then cast for the field.
        view = Utils.findRequiredView(source, R.id.login_password_agree_cb, "field 'loginPasswordAgreeCb' and method 'onClick'");
        target.loginPasswordAgreeCb = Utils.castView(view, R.id.login_password_agree_cb, "field 'loginPasswordAgreeCb'", CheckBox.class);
        viewLoginPasswordAgreeCb = view;
        // The debouncing listener drops repeat taps that arrive before the framework has finished
        // handling the first, so one quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_sms_private_tv, "field 'loginSmsPrivateTv' and method 'onClick'");
        target.loginSmsPrivateTv = Utils.castView(view, R.id.login_sms_private_tv, "field 'loginSmsPrivateTv'", TextView.class);
        viewLoginSmsPrivateTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_password_display_iv, "field 'loginPasswordDisplayIv' and method 'onClick'");
        target.loginPasswordDisplayIv = Utils.castView(view, R.id.login_password_display_iv, "field 'loginPasswordDisplayIv'", ImageView.class);
        viewLoginPasswordDisplayIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.password_clean_iv, "field 'passwordCleanIv' and method 'onClick'");
        target.passwordCleanIv = Utils.castView(view, R.id.password_clean_iv, "field 'passwordCleanIv'", ImageView.class);
        viewPasswordCleanIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_tv, "field 'privacyTv' and method 'onClick'");
        target.privacyTv = Utils.castView(view, R.id.privacy_tv, "field 'privacyTv'", TextView.class);
        viewPrivacyTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The sign button only needs a click handler, so it is stored here for unbind and never
        // assigned to the fragment.
        view = Utils.findRequiredView(source, R.id.login_password_sign_bt, "method 'onClick'");
        viewLoginPasswordSignBt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_password_send_sms_tv, "method 'onClick'");
        viewLoginPasswordSendSmsTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_password_back_iv, "method 'onClick'");
        viewLoginPasswordBackIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_password_forget_tv, "method 'onClick'");
        viewLoginPasswordForgetTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wx_login_ll, "method 'onClick'");
        viewWxLoginLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the clearing below still
        // reaches the fragment.
        LoginPasswordFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields leaves it with no references to views from this
        // layout.
        target.loginPasswordPhoneEt = null;
        target.loginPasswordPassEt = null;
        target.loginPasswordAgreeCb = null;
        target.loginSmsPrivateTv = null;
        target.loginPasswordDisplayIv = null;
        target.passwordCleanIv = null;
        target.privacyTv = null;

        // Removing each listener stops these views from calling into the fragment after unbinding.
        viewLoginPasswordAgreeCb.setOnClickListener(null);
        viewLoginPasswordAgreeCb = null;
        viewLoginSmsPrivateTv.setOnClickListener(null);
        viewLoginSmsPrivateTv = null;
        viewLoginPasswordDisplayIv.setOnClickListener(null);
        viewLoginPasswordDisplayIv = null;
        viewPasswordCleanIv.setOnClickListener(null);
        viewPasswordCleanIv = null;
        viewPrivacyTv.setOnClickListener(null);
        viewPrivacyTv = null;
        viewLoginPasswordSignBt.setOnClickListener(null);
        viewLoginPasswordSignBt = null;
        viewLoginPasswordSendSmsTv.setOnClickListener(null);
        viewLoginPasswordSendSmsTv = null;
        viewLoginPasswordBackIv.setOnClickListener(null);
        viewLoginPasswordBackIv = null;
        viewLoginPasswordForgetTv.setOnClickListener(null);
        viewLoginPasswordForgetTv = null;
        viewWxLoginLl.setOnClickListener(null);
        viewWxLoginLl = null;
    }
}
