/*
 * Connects RemoveTeamActivity's annotated fields and its onClick method to views in the activity's
 * layout, and undoes that in unbind. Lookups use the required-view helpers, so a missing id or a
 * wrong view type fails during binding rather than later.
 */
package com.velderio.valmerio.patientmanagement;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RemoveTeamActivity_ViewBinding implements Unbinder {
  private RemoveTeamActivity target;

  private View barCompleteView;

  private View backView;

  @UiThread
  public RemoveTeamActivity_ViewBinding(RemoveTeamActivity target) {
    // With no source view given, lookups search the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemoveTeamActivity_ViewBinding(final RemoveTeamActivity target, View source) {
    this.target = target;

    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    View view;
    // bar_complete is both a field and a click target, so its raw view is kept in barCompleteView
    // for unbind to detach. DebouncingOnClickListener drops taps that follow one another too
    // closely.
    view = Utils.findRequiredView(source, R.id.bar_complete, "field 'barComplete' and method 'onClick'");
    target.barComplete = Utils.castView(view, R.id.bar_complete, "field 'barComplete'", TextView.class);
    barCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    // back is bound only for clicks and has no field on the activity, so backView is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    RemoveTeamActivity target = this.target;
    // unbind can run once; a second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.barComplete = null;
    target.recyclerView = null;
    target.smartRefresh = null;

    barCompleteView.setOnClickListener(null);
    barCompleteView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
