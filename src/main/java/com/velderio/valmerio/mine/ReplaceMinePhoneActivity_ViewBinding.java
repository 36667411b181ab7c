/*
 * Binds ReplaceMinePhoneActivity's views and clicks in the Butter Knife style. The constructor
 * looks up each required view under the given root and assigns the activity's fields. It routes
 * clicks on the send-code, back and commit views to the activity's single onClick, and unbind
 * reverses every assignment and listener.
 */
package com.velderio.valmerio.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class ReplaceMinePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the bindings as already cleared.
   */
  public ReplaceMinePhoneActivity target;

  /**
   * Kept so that unbind can detach the listeners from these views.
   */
  public View sendCodeView;

  public View backView;

  public View commitView;

  @UiThread
  public ReplaceMinePhoneActivity_ViewBinding(ReplaceMinePhoneActivity target) {
    // Uses the window's decor view as the root, so the activity's content layout must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplaceMinePhoneActivity_ViewBinding(final ReplaceMinePhoneActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent or the view has another type, and the message
    // names the field being bound.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.newPhoneEt = Utils.findRequiredViewAsType(source, R.id.new_phone_et, "field 'newPhoneEt'", EditText.class);
    target.newPhoneCodeEt = Utils.findRequiredViewAsType(source, R.id.new_phone_code_et, "field 'newPhoneCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_code_bt, "field 'sendCodeBt' and method 'onClick'");
    target.sendCodeBt = Utils.castView(view, R.id.send_code_bt, "field 'sendCodeBt'", Button.class);
    sendCodeView = view;
    // The debouncing listener collapses rapid repeated clicks into one, then forwards to onClick,
    // which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_phone_commit_bt, "method 'onClick'");
    commitView = view;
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
    ReplaceMinePhoneActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.newPhoneEt = null;
    target.newPhoneCodeEt = null;
    target.sendCodeBt = null;

    // Detaching the listeners stops later clicks from reaching the released activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
