/*
 * Binds UserListActivity's back button, title, indicator and pager by id, and routes back-button
 * clicks to the activity's no-argument onClick. unbind clears those fields and the click listener,
 * and throws if it runs a second time.
 */
package com.velderio.valmerio.home;

import android.view.View;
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

public class UserListActivity_ViewBinding implements Unbinder {
  public UserListActivity target;

  public View backView;

  /**
   * For an activity the search root is the window's decor view, so the content view must already
   * be set when this runs.
   */
  @UiThread
  public UserListActivity_ViewBinding(UserListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserListActivity_ViewBinding(final UserListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since the activity's onClick takes no argument.
        target.onClick();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserListActivity target = this.target;
    // A null target means unbind already ran. The field is cleared right after, so any repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.barTitle = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // Detaching the listener drops the view's reference to the listener that captures the
    // activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
