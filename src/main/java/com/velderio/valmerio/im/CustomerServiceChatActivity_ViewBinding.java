/*
 * Binds the ImageView with id black into CustomerServiceChatActivity and sends its debounced
 * clicks to the activity's no-argument onClick(). unbind() undoes both steps and throws if called
 * a second time.
 */
package com.velderio.valmerio.im;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class CustomerServiceChatActivity_ViewBinding implements Unbinder {
  public CustomerServiceChatActivity target;
  public View viewBlack;

  @UiThread
  public CustomerServiceChatActivity_ViewBinding(CustomerServiceChatActivity target) {
    // Uses the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServiceChatActivity_ViewBinding(CustomerServiceChatActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onClick'");
    target.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    viewBlack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is not passed on. This binding has a single click target, so onClick()
        // gets no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;

    viewBlack.setOnClickListener(null);
    viewBlack = null;
  }
}
