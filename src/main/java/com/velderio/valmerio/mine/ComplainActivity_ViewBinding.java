/*
 * Binds ComplainActivity's back button, title, text input and submit button, and sends clicks from
 * the back and submit views to its onClick; unbind clears all of it. The two clickable views are
 * also fields on the activity, so each is found once, cast for its field, and given the listener
 * through the same reference.
 */
package com.velderio.valmerio.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class ComplainActivity_ViewBinding implements Unbinder {
  public ComplainActivity target;

  public View backView;
  public View commitView;

  @UiThread
  public ComplainActivity_ViewBinding(ComplainActivity target) {
    // Uses the window's decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainActivity_ViewBinding(final ComplainActivity target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commint_bt, "field 'commintBt' and method 'onClick'");
    target.commintBt = Utils.castView(view, R.id.commint_bt, "field 'commintBt'", Button.class);
    this.commitView = view;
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
    ComplainActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.barTitle = null;
    target.contentTv = null;
    target.commintBt = null;

    // Listeners are removed before the references are dropped, so neither view keeps a listener
    // that points back at the activity.
    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
