/*
 * Connects the fragment's view fields and the hospital_rl click to views found in the inflated
 * layout. The constructor looks up each view by id through Utils.findRequiredView(AsType), which
 * fails when a view is missing or has the wrong type. Clicks go through DebouncingOnClickListener,
 * which drops clicks that arrive too close together. unbind reverses the work, and a second call
 * throws.
 */
package com.velderio.valmerio.patientmanagement.fragment;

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

public class NewPatientFragment_ViewBinding implements Unbinder {
  public NewPatientFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's references are cleared.
   */
  public View hospitalRlView;

  @UiThread
  public NewPatientFragment_ViewBinding(final NewPatientFragment target, View view) {
    this.target = target;

    View hospitalRl;
    target.hospitalSearchEt = Utils.findRequiredViewAsType(view, R.id.hospital_search_et, "field 'hospitalSearchEt'", TextView.class);
    target.hospitalEliminateIv = Utils.findRequiredViewAsType(view, R.id.hospital_eliminate_iv, "field 'hospitalEliminateIv'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(view, R.id.smartrefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    hospitalRl = Utils.findRequiredView(view, R.id.hospital_rl, "method 'onClick'");
    hospitalRlView = hospitalRl;
    hospitalRl.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPatientFragment target = this.target;
    // target is set to null on the first unbind, so this detects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hospitalSearchEt = null;
    target.hospitalEliminateIv = null;
    target.recyclerView = null;
    target.smartRefresh = null;

    // Removing the listener stops a later click from calling onClick on a fragment whose views
    // were cleared.
    hospitalRlView.setOnClickListener(null);
    hospitalRlView = null;
  }
}
