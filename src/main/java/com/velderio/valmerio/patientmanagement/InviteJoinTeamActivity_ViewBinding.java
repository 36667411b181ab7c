/*
 * Binds the activity's views and clicks: the constructor looks up each required view in source,
 * stores it in the activity's public fields, and sends clicks on back and bar_complete to its
 * onClick(View). unbind clears those fields and removes both listeners.
 */
package com.velderio.valmerio.patientmanagement;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

/**
 * Binds InviteJoinTeamActivity's views; back and bar_complete go to its onClick(View).
 */
public class InviteJoinTeamActivity_ViewBinding implements Unbinder {
  public InviteJoinTeamActivity target;

  public View viewBack;

  public View viewBarComplete;

  @UiThread
  public InviteJoinTeamActivity_ViewBinding(InviteJoinTeamActivity target) {
    // Searches the window's decor view, so the whole content of the activity is the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteJoinTeamActivity_ViewBinding(final InviteJoinTeamActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup; if the layout lacks the id, the string names the member that needed it in
    // the error.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // Butterknife's debouncing listener drops a click that comes right after another one, so a
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    // bar_complete is both a field and a click target. It is looked up once, cast to TextView, and
    // also kept in viewBarComplete so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.bar_complete, "field 'barComplete' and method 'onClick'");
    target.barComplete = Utils.castView(view, R.id.bar_complete, "field 'barComplete'", TextView.class);
    viewBarComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerView, "field 'searchRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteJoinTeamActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.barComplete = null;
    target.searchEt = null;
    target.recyclerView = null;
    target.searchRecyclerView = null;

    // Removing the listeners lets the views drop their references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBarComplete.setOnClickListener(null);
    viewBarComplete = null;
  }
}
