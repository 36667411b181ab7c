/*
 * Connects VerifyPhoneActivity's ButterKnife fields and its click handler to the layout. The
 * constructor looks up the phone and code inputs and the send label, and routes taps on back, send
 * and bind through debouncing listeners to the activity's onClick. unbind undoes exactly these
 * steps, so the views no longer reach the activity.
 */
package com.velderio.valmerio.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  public VerifyPhoneActivity target;

  public View viewVerifyBackIv;

  public View viewVerifySendCodeTv;

  public View viewVerifyBindBt;

  @UiThread
  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
    // With no source given, lookups run against the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.verifyPhoneEt = Utils.findRequiredViewAsType(source, R.id.verify_phone_et, "field 'verifyPhoneEt'", EditText.class);
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'verifyCodeEt'", EditText.class);
    // The send label is both a field and a click target, so it is found once as a plain View, cast
    // for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.verify_send_code_tv, "field 'verifySendCodeTv' and method 'onClick'");
    target.verifySendCodeTv = Utils.castView(view, R.id.verify_send_code_tv, "field 'verifySendCodeTv'", TextView.class);
    viewVerifySendCodeTv = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_back_iv, "method 'onClick'");
    viewVerifyBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_bind_bt, "method 'onClick'");
    viewVerifyBindBt = view;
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
    VerifyPhoneActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyPhoneEt = null;
    target.verifyCodeEt = null;
    target.verifySendCodeTv = null;

    // Removing the listeners releases the anonymous classes, which hold target.
    viewVerifySendCodeTv.setOnClickListener(null);
    viewVerifySendCodeTv = null;
    viewVerifyBackIv.setOnClickListener(null);
    viewVerifyBackIv = null;
    viewVerifyBindBt.setOnClickListener(null);
    viewVerifyBindBt = null;
  }
}
