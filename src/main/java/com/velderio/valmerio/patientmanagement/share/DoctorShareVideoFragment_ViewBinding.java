/*
 * Connects the fragment's recycler and refresh-layout fields to views in the inflated layout by
 * id, and sets them back to null on unbind.
 */
package com.velderio.valmerio.patientmanagement.share;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DoctorShareVideoFragment_ViewBinding implements Unbinder {
  public DoctorShareVideoFragment target;

  @UiThread
  public DoctorShareVideoFragment_ViewBinding(DoctorShareVideoFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted field name is used in
    // that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorShareVideoFragment target = this.target;
    // A second unbind call throws, because the target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefresh = null;
  }
}
