/*
 * Attaches MedicalRecordFragment's three view fields and its add button's click through Butter
 * Knife's helpers. Views are looked up as required in source. Each click is debounced and
 * forwarded with the clicked view to target.onViewClicked, which switches on that view's id.
 * unbind nulls the fields, removes the listener from the button saved in sourceView, and throws
 * IllegalStateException if it is called again.
 */
package com.velderio.valmerio.patient.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class MedicalRecordFragment_ViewBinding implements Unbinder {
  private MedicalRecordFragment target;

  private View sourceView;

  @UiThread
  public MedicalRecordFragment_ViewBinding(final MedicalRecordFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_medical_record_bt, "field 'addMedicalRecordBt' and method 'onViewClicked'");
    target.addMedicalRecordBt = Utils.castView(view, R.id.add_medical_record_bt, "field 'addMedicalRecordBt'", Button.class);
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalRecordFragment target = this.target;
    // target is set to null below, so this guard makes a repeated unbind fail instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rl = null;
    target.addMedicalRecordBt = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
