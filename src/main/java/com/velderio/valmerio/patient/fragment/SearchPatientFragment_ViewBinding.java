/*
 * Binds and unbinds the one RecyclerView field of SearchPatientFragment against a given root view.
 */
package com.velderio.valmerio.patient.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class SearchPatientFragment_ViewBinding implements Unbinder {
  public SearchPatientFragment target;

  @UiThread
  public SearchPatientFragment_ViewBinding(SearchPatientFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPatientFragment target = this.target;
    // A second unbind is an error, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
