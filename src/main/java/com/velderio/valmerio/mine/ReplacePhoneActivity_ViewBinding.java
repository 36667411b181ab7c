/*
 * Binds ReplacePhoneActivity's title and phone text views and wires its back and replace buttons
 * to its onClick; unbind releases all of them.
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

public class ReplacePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind; a null value means the bindings are already cleared.
   */
  public ReplacePhoneActivity target;

  public View backView;

  public View replaceView;

  @UiThread
  public ReplacePhoneActivity_ViewBinding(ReplacePhoneActivity target) {
    // Binds against the window's decor view, which holds the content set from the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplacePhoneActivity_ViewBinding(final ReplacePhoneActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws at once, and the message names the field.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    // Both listeners forward to the same onClick, which tells the buttons apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.replace_phone_bt, "method 'onClick'");
    replaceView = view;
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
    ReplacePhoneActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.phoneTv = null;

    // Removing the listeners keeps the released views from calling into the activity.
    backView.setOnClickListener(null);
    backView = null;
    replaceView.setOnClickListener(null);
    replaceView = null;
  }
}
