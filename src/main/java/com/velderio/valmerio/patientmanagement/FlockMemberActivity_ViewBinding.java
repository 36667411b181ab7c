/*
 * Connects FlockMemberActivity to its layout by finding the back button, title, grid and refresh
 * layout by id under a root view and writing them into the activity's fields. Only the back view
 * gets a listener, and it calls the activity's no-argument onClick. unbind nulls the four fields,
 * detaches that listener and throws if called twice.
 */
package com.velderio.valmerio.patientmanagement;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FlockMemberActivity_ViewBinding implements Unbinder {
  public FlockMemberActivity target;

  public View viewBack;

  @UiThread
  public FlockMemberActivity_ViewBinding(FlockMemberActivity target) {
    // The decor view is the search root, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlockMemberActivity_ViewBinding(final FlockMemberActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's onClick takes no view, so this listener ignores v.
        target.onClick();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Throws if the layout lacks smartRefresh or declares it as another type, since initRv uses
    // this field without a null check.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlockMemberActivity target = this.target;
    // A second unbind throws, since viewBack would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.barTitle = null;
    target.recyclerView = null;
    target.smartRefresh = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
