/*
 * Butter Knife binding: the constructor finds the RecyclerView in the fragment's view and stores
 * it on the fragment, and unbind clears both references.
 */
package com.velderio.valmerio.privatedoctor.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class PatientApplyFragment_ViewBinding implements Unbinder {
  public PatientApplyFragment target;

  @UiThread
  public PatientApplyFragment_ViewBinding(PatientApplyFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientApplyFragment target = this.target;
    // A second unbind throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
