/*
 * Connects OnlineListActivity's back icon, title and RecyclerView to views found under the source
 * view. The back icon gets a debounced listener that calls the activity's no-argument onClick.
 * unbind clears the target, the three fields and the back listener, and throws
 * IllegalStateException if called a second time.
 */
package com.velderio.valmerio.patient;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class OnlineListActivity_ViewBinding implements Unbinder {
  public OnlineListActivity target;

  public View backView;

  @UiThread
  public OnlineListActivity_ViewBinding(OnlineListActivity target) {
    // The window's decor view serves as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineListActivity_ViewBinding(final OnlineListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the back id is missing. castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineListActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.barTitle = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous class, which captures the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
