/*
 * Binds the login container view into LoginActivity and clears it again. The one-argument
 * constructor binds against the window's decor view, and unbind nulls the field and throws if it
 * is called a second time.
 */
package com.velderio.valmerio.login;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Throws if the source has no view with this id or the view is not a FrameLayout.
    target.loginContainerFl = Utils.findRequiredViewAsType(source, R.id.login_container_fl, "field 'loginContainerFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginContainerFl = null;
  }
}
