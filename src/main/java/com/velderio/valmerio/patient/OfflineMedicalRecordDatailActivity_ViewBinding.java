/*
 * Wires OfflineMedicalRecordDatailActivity's views to its fields, routes back clicks to onClick,
 * and undoes all of it in unbind. The one-argument constructor searches the window's decor view;
 * the two-argument form searches any root it is given. Every lookup is required, so a layout
 * missing one of these ids fails during construction with a message naming the field.
 */
package com.velderio.valmerio.patient;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

/**
 * Binds OfflineMedicalRecordDatailActivity's views and sends clicks on back to its onClick.
 */
public class OfflineMedicalRecordDatailActivity_ViewBinding implements Unbinder {
  public OfflineMedicalRecordDatailActivity target;

  /**
   * Held so that unbind can remove the click listener from this same view after target's fields
   * are nulled.
   */
  public View backView;

  @UiThread
  public OfflineMedicalRecordDatailActivity_ViewBinding(OfflineMedicalRecordDatailActivity target) {
    // The decor view is the root of the whole window, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineMedicalRecordDatailActivity_ViewBinding(final OfflineMedicalRecordDatailActivity target, View source) {
    this.target = target;

    View view;
    // Found once and used both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.recordPatientTv = Utils.findRequiredViewAsType(source, R.id.record_patient_tv, "field 'recordPatientTv'", TextView.class);
    target.recordTimeTv = Utils.findRequiredViewAsType(source, R.id.record_time_tv, "field 'recordTimeTv'", TextView.class);
    target.visitHospitalTv = Utils.findRequiredViewAsType(source, R.id.visit_hospital_tv, "field 'visitHospitalTv'", TextView.class);
    target.recordDepartmentTv = Utils.findRequiredViewAsType(source, R.id.record_department_tv, "field 'recordDepartmentTv'", TextView.class);
    target.diagnoseTv = Utils.findRequiredViewAsType(source, R.id.diagnose_tv, "field 'diagnoseTv'", TextView.class);
    target.presentHistoryTv = Utils.findRequiredViewAsType(source, R.id.present_history_tv, "field 'presentHistoryTv'", TextView.class);
    target.treatmentOpinionsTv = Utils.findRequiredViewAsType(source, R.id.treatment_opinions_tv, "field 'treatmentOpinionsTv'", TextView.class);
    target.imagesLl = Utils.findRequiredViewAsType(source, R.id.images_ll, "field 'imagesLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfflineMedicalRecordDatailActivity target = this.target;
    // unbind works only once; a second call throws instead of clearing fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.barTitle = null;
    target.recordPatientTv = null;
    target.recordTimeTv = null;
    target.visitHospitalTv = null;
    target.recordDepartmentTv = null;
    target.diagnoseTv = null;
    target.presentHistoryTv = null;
    target.treatmentOpinionsTv = null;
    target.imagesLl = null;

    // Removing the listener drops the reference to target that the anonymous listener holds.
    backView.setOnClickListener(null);
    backView = null;
  }
}
