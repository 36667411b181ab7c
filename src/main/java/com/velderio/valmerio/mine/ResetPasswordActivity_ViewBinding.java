/*
 * Wires a ResetPasswordActivity's views into its fields and sends their clicks to its single
 * onClick method, then undoes both in unbind. The one-argument constructor searches the activity
 * window's decor view, and the two-argument one searches any root view. Six clickable views (back,
 * phone clear, send code, the two visibility toggles and reset) are each kept in a viewSource
 * field so unbind can detach their listeners. The other five views (title and four text inputs)
 * are only assigned. The constructor needs the layout already inflated, and unbind may run only
 * once.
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

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that is how a second
   * unbind is detected.
   */
  public ResetPasswordActivity target;

  /**
   * Holds the back view so unbind can clear its click listener; viewSource2 to viewSource6 do the
   * same for the phone-clear, send-code, new-password toggle, again-password toggle and reset
   * views, in that order.
   */
  public View viewSource;

  public View viewSource2;

  public View viewSource3;

  public View viewSource4;

  public View viewSource5;

  public View viewSource6;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewSource = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views share target.onClick, which has to tell them apart by the view's
        // id.
        target.onClick(v);
      }
    });
    // Views bound only as fields get no listener, so they need no viewSource slot.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.phone_clean_iv, "field 'phoneCleanIv' and method 'onClick'");
    target.phoneCleanIv = Utils.castView(view, R.id.phone_clean_iv, "field 'phoneCleanIv'", ImageView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.smscodeEt = Utils.findRequiredViewAsType(source, R.id.smscode_et, "field 'smscodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_smscode_bt, "field 'sendSmscodeBt' and method 'onClick'");
    target.sendSmscodeBt = Utils.castView(view, R.id.send_smscode_bt, "field 'sendSmscodeBt'", Button.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.new_password_et, "field 'newPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.new_display_iv, "field 'newDisplayIv' and method 'onClick'");
    target.newDisplayIv = Utils.castView(view, R.id.new_display_iv, "field 'newDisplayIv'", ImageView.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.againPasswordEt = Utils.findRequiredViewAsType(source, R.id.again_password_et, "field 'againPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.again_diaplay_iv, "field 'againDiaplayIv' and method 'onClick'");
    target.againDiaplayIv = Utils.castView(view, R.id.again_diaplay_iv, "field 'againDiaplayIv'", ImageView.class);
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_bt, "field 'resetBt' and method 'onClick'");
    target.resetBt = Utils.castView(view, R.id.reset_bt, "field 'resetBt'", Button.class);
    viewSource6 = view;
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
    ResetPasswordActivity target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its view references once unbinding is done.
    target.back = null;
    target.barTitle = null;
    target.phoneEt = null;
    target.phoneCleanIv = null;
    target.smscodeEt = null;
    target.sendSmscodeBt = null;
    target.newPasswordEt = null;
    target.newDisplayIv = null;
    target.againPasswordEt = null;
    target.againDiaplayIv = null;
    target.resetBt = null;

    // Removing each listener cuts the path from the view back to the activity through the
    // anonymous listener that captured target.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
  }
}
