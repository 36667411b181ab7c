/*
 * Connects ShareZalleLiaActivity's annotated fields to its layout, sends taps on back and send_bt
 * to its onClick, and reverses all of that in unbind.
 */
package com.velderio.valmerio.patientmanagement;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;
import com.velderio.valmerio.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds views and click handlers for ShareZalleLiaActivity. Every lookup is required, so a
 * layout without one of these ids fails at bind time.
 */
public class ShareZalleLiaActivity_ViewBinding implements Unbinder {
  private ShareZalleLiaActivity target;

  private View backView;

  private View sendView;

  @UiThread
  public ShareZalleLiaActivity_ViewBinding(ShareZalleLiaActivity target) {
    // The one-argument form searches the activity window's decor view, which contains the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareZalleLiaActivity_ViewBinding(final ShareZalleLiaActivity target,
      View source) {
    this.target = target;

    View view;
    // back is found once as a plain View for the listener, then cast to ImageView for the field.
    // The plain reference is kept in backView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops taps that follow one another too closely, so a quick double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.send_bt, "field 'sendBt' and method 'onClick'");
    target.sendBt = Utils.castView(view, R.id.send_bt, "field 'sendBt'", Button.class);
    sendView = view;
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
    ShareZalleLiaActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled and listeners removed so this binding no longer holds the activity or its
    // views, and no click reaches onClick after unbinding.
    target.back = null;
    target.barTitle = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.sendBt = null;

    backView.setOnClickListener(null);
    backView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
