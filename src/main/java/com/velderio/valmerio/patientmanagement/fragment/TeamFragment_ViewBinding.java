/*
 * Binds a TeamFragment's recycler list and hospital row from a root view passed in by the caller,
 * and sends taps on that row to the fragment's onClick. unbind undoes each step and may run only
 * once per binding.
 */
package com.velderio.valmerio.patientmanagement.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class TeamFragment_ViewBinding implements Unbinder {
  public TeamFragment target;

  public View hospitalRlView;

  @UiThread
  public TeamFragment_ViewBinding(final TeamFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a bad
    // layout fails here at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.hospital_rl, "field 'hospitalRl' and method 'onClick'");
    target.hospitalRl = Utils.castView(view, R.id.hospital_rl, "field 'hospitalRl'", RelativeLayout.class);
    // The raw view is kept here so unbind can still remove its listener after the fragment's field
    // is cleared.
    hospitalRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.hospitalRl = null;

    hospitalRlView.setOnClickListener(null);
    hospitalRlView = null;
  }
}
