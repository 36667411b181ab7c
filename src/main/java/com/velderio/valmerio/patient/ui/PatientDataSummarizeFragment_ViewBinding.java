/*
 * Binds PatientDataSummarizeFragment's recycler view and add button under a given root view, and
 * sends button clicks to the fragment's no-argument onClick. unbind clears the field and listener,
 * and throws if called a second time.
 */
package com.velderio.valmerio.patient.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class PatientDataSummarizeFragment_ViewBinding implements Unbinder {
  public PatientDataSummarizeFragment target;

  /**
   * The fragment has no field for the add button, so the button is kept here only so unbind can
   * remove its listener.
   */
  public View addButtonView;

  @UiThread
  public PatientDataSummarizeFragment_ViewBinding(final PatientDataSummarizeFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // Required lookup: it throws if the layout has no add_patient_data_summarize_bt. The clicked
    // view is not passed on, because the fragment's onClick takes no argument.
    view = Utils.findRequiredView(source, R.id.add_patient_data_summarize_bt, "method 'onClick'");
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientDataSummarizeFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
