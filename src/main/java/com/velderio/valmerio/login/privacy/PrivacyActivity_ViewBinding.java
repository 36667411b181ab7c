/*
 * Binds PrivacyActivity's view fields to the views in its layout and routes clicks on the back
 * button to its onClick(). unbind() reverses this: it nulls the fields and detaches the listener.
 */
package com.velderio.valmerio.login.privacy;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  public PrivacyActivity target;

  public View backView;

  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView fails with this description, which names both the
    // field and the click method bound to it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // The back view is kept here so unbind can remove its click listener later.
    backView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap does not
    // call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.barComplete = Utils.findRequiredViewAsType(source, R.id.bar_complete, "field 'barComplete'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.underConstructionLl = Utils.findRequiredViewAsType(source, R.id.under_construction_ll, "field 'underConstructionLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.barTitle = null;
    target.barComplete = null;
    target.webview = null;
    target.rl = null;
    target.underConstructionLl = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
