/*
 * Binds LoginVerificationActivity's view fields to its layout. Clicks on both the resend text and
 * the back icon go to the same onClick(View), which tells them apart by id. unbind() nulls every
 * field and removes both click listeners.
 */
package com.velderio.valmerio.login.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;
import com.tuo.customview.VerificationCodeView;

public class LoginVerificationActivity_ViewBinding implements Unbinder {
  public LoginVerificationActivity target;

  public View countDownView;

  public View backView;

  @UiThread
  public LoginVerificationActivity_ViewBinding(LoginVerificationActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginVerificationActivity_ViewBinding(final LoginVerificationActivity target, View source) {
    this.target = target;

    View view;
    target.verPhoneTv = Utils.findRequiredViewAsType(source, R.id.ver_phone_tv, "field 'verPhoneTv'", TextView.class);
    target.verVerificationVcv = Utils.findRequiredViewAsType(source, R.id.ver_verification_vcv, "field 'verVerificationVcv'", VerificationCodeView.class);
    // The resend text is needed both as a field and as a click source. If the id is missing, the
    // lookup fails with this description.
    view = Utils.findRequiredView(source, R.id.ver_count_down_tv, "field 'verCountDownTv' and method 'onClick'");
    target.verCountDownTv = Utils.castView(view, R.id.ver_count_down_tv, "field 'verCountDownTv'", TextView.class);
    // Held so unbind can detach the listener from the resend view.
    countDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.verTimerTv = Utils.findRequiredViewAsType(source, R.id.ver_timer_tv, "field 'verTimerTv'", TextView.class);
    // The back icon gets a click handler but no field, so backView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.ver_back_iv, "method 'onClick'");
    backView = view;
    // Each listener passes the clicked view on, so onClick can switch on its id. Debouncing
    // filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginVerificationActivity target = this.target;
    // unbind can run only once; a later call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verPhoneTv = null;
    target.verVerificationVcv = null;
    target.verCountDownTv = null;
    target.verTimerTv = null;

    // Removing both listeners drops their references to the activity after unbinding.
    countDownView.setOnClickListener(null);
    countDownView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
