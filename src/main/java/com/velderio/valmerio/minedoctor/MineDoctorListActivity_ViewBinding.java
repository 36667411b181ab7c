/*
 * Looks up the activity's views by id inside a root view, assigns them to its fields and routes
 * clicks on the back view to its onClick. unbind clears those fields and the listener. It may
 * succeed only once per instance, because a second call throws.
 */
package com.velderio.valmerio.minedoctor;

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

public class MineDoctorListActivity_ViewBinding implements Unbinder {
  public MineDoctorListActivity activity;

  public View backView;

  @UiThread
  public MineDoctorListActivity_ViewBinding(MineDoctorListActivity activity) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MineDoctorListActivity_ViewBinding(final MineDoctorListActivity activity, View source) {
    this.activity = activity;

    View view;
    // Throws if no view has this id; the description string is used in that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    activity.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so unbind can detach the click listener later.
    backView = view;
    // The debouncing listener filters rapid repeat clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onClick();
      }
    });
    activity.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineDoctorListActivity target = activity;
    // activity is nulled only by an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.back = null;
    target.barTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener drops its captured reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
