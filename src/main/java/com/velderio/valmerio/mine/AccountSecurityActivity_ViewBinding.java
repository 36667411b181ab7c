/*
 * Binds AccountSecurityActivity's four text views by id and sends clicks from the back button and
 * the three setting rows to its onClick; unbind reverses both. Each lookup fails at bind time if
 * the id is missing or the view has the wrong type. The clickable views are kept in fields so that
 * unbind can detach their listeners.
 */
package com.velderio.valmerio.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  public AccountSecurityActivity target;

  public View backView;
  public View phoneSettingView;
  public View pswSettingView;
  public View wxSettingView;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // This form binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.pswTv = Utils.findRequiredViewAsType(source, R.id.psw_tv, "field 'pswTv'", TextView.class);
    target.wxTv = Utils.findRequiredViewAsType(source, R.id.wx_tv, "field 'wxTv'", TextView.class);
    // The back view is only a click target, not a field, so it is kept as a plain View without a
    // cast.
    View view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_phone_rl, "method 'onClick'");
    this.phoneSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_psw_rl, "method 'onClick'");
    this.pswSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_wx_rl, "method 'onClick'");
    this.wxSettingView = view;
    // Like the others, this goes through DebouncingOnClickListener, so a quick second tap is
    // dropped rather than starting a second WeChat authorization.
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
    AccountSecurityActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.phoneTv = null;
    target.pswTv = null;
    target.wxTv = null;

    // Each listener is removed before its reference is dropped, so no view keeps a listener that
    // points back at the activity.
    backView.setOnClickListener(null);
    backView = null;
    phoneSettingView.setOnClickListener(null);
    phoneSettingView = null;
    pswSettingView.setOnClickListener(null);
    pswSettingView = null;
    wxSettingView.setOnClickListener(null);
    wxSettingView = null;
  }
}
