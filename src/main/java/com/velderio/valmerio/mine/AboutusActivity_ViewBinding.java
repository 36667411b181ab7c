/*
 * Binds AboutusActivity's views by id and sends clicks from its four tappable views to the
 * activity's single onClick; unbind undoes both. The constructor looks up each id in the source
 * view and fails if a view is missing or has the wrong type. It keeps each clickable view in a
 * field so unbind can later detach that view's listener. Every listener is a
 * DebouncingOnClickListener, which ignores rapid repeated clicks.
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

public class AboutusActivity_ViewBinding implements Unbinder {
  public AboutusActivity target;

  public View callClickView;
  public View backView;

  public View privacyPolicyView;
  public View userAgreementView;

  @UiThread
  public AboutusActivity_ViewBinding(AboutusActivity target) {
    // This form binds against the window's decor view, so it only works after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutusActivity_ViewBinding(final AboutusActivity target, View source) {
    this.target = target;

    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.editionTv = Utils.findRequiredViewAsType(source, R.id.edition_tv, "field 'editionTv'", TextView.class);
    // textView11 is both a field and a click target. It is found once as a plain View, then cast
    // for the field, and the same View gets the listener.
    View view = Utils.findRequiredView(source, R.id.textView11, "field 'textView11' and method 'onClick'");
    target.textView11 = Utils.castView(view, R.id.textView11, "field 'textView11'", TextView.class);
    this.callClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_rl, "method 'onClick'");
    this.privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement_rl, "method 'onClick'");
    this.userAgreementView = view;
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
    AboutusActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.editionTv = null;
    target.textView11 = null;

    // Each listener is removed before its field is nulled, so the views no longer hold anonymous
    // listeners that point back at the activity.
    callClickView.setOnClickListener(null);
    callClickView = null;
    backView.setOnClickListener(null);
    backView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }
}
