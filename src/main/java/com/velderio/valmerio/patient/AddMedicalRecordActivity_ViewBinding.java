/*
 * Looks up every required view of the medical record form when constructed and assigns the title,
 * the visit and diagnosis fields, the six RecyclerViews, the back icon and the save button to
 * AddMedicalRecordActivity's fields. The three clickable views are also kept here so that unbind
 * can detach them later. unbind nulls each field it set and each listener, and may run only once.
 */
package com.velderio.valmerio.patient;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

/**
 * Binds AddMedicalRecordActivity's views and sends clicks on back, save and the visit time row to its onClick.
 */
public class AddMedicalRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here marks the binding as already cleared.
   */
  public AddMedicalRecordActivity target;

  /**
   * Kept only so unbind can remove the listener; the same view is also in target.back.
   */
  public View backView;

  public View saveBtView;

  /**
   * The visit time row has no field in the activity, so this is the only reference to it.
   */
  public View visitTimeRlView;

  @UiThread
  public AddMedicalRecordActivity_ViewBinding(AddMedicalRecordActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMedicalRecordActivity_ViewBinding(final AddMedicalRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // its message, rather than returning null.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView throws with the field name if the view is not an ImageView.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Debouncing keeps a quick double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.visitTimeTv = Utils.findRequiredViewAsType(source, R.id.visit_time_tv, "field 'visitTimeTv'", TextView.class);
    target.visitHospitalEt = Utils.findRequiredViewAsType(source, R.id.visit_hospital_et, "field 'visitHospitalEt'", EditText.class);
    target.visitDepartmentEt = Utils.findRequiredViewAsType(source, R.id.visit_department_et, "field 'visitDepartmentEt'", EditText.class);
    target.diagnosisEt = Utils.findRequiredViewAsType(source, R.id.diagnosis_et, "field 'diagnosisEt'", EditText.class);
    target.presentIllnessEt = Utils.findRequiredViewAsType(source, R.id.present_illness_et, "field 'presentIllnessEt'", EditText.class);
    target.treatmentOpinionsEt = Utils.findRequiredViewAsType(source, R.id.treatment_opinions_et, "field 'treatmentOpinionsEt'", EditText.class);
    // Each of these ids must exist in the layout; one missing fails the whole binding here.
    target.ctRecyclerView = Utils.findRequiredViewAsType(source, R.id.ct_recyclerView, "field 'ctRecyclerView'", RecyclerView.class);
    target.mriRecyclerView = Utils.findRequiredViewAsType(source, R.id.mri_recyclerView, "field 'mriRecyclerView'", RecyclerView.class);
    target.petRecyclerView = Utils.findRequiredViewAsType(source, R.id.pet_recyclerView, "field 'petRecyclerView'", RecyclerView.class);
    target.bRecyclerView = Utils.findRequiredViewAsType(source, R.id.b_recyclerView, "field 'bRecyclerView'", RecyclerView.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recyclerView, "field 'xRecyclerView'", RecyclerView.class);
    target.otherRecyclerView = Utils.findRequiredViewAsType(source, R.id.other_recyclerView, "field 'otherRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.save_bt, "field 'saveBt' and method 'onClick'");
    target.saveBt = Utils.castView(view, R.id.save_bt, "field 'saveBt'", Button.class);
    saveBtView = view;
    // Debouncing keeps a double tap on save from reaching onClick twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click; the time itself is shown in visitTimeTv.
    view = Utils.findRequiredView(source, R.id.visit_time_rl, "method 'onClick'");
    visitTimeRlView = view;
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
    AddMedicalRecordActivity target = this.target;
    // Guards against a second unbind, since the first nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here; a field added there needs a matching line
    // here.
    target.back = null;
    target.barTitle = null;
    target.visitTimeTv = null;
    target.visitHospitalEt = null;
    target.visitDepartmentEt = null;
    target.diagnosisEt = null;
    target.presentIllnessEt = null;
    target.treatmentOpinionsEt = null;
    target.ctRecyclerView = null;
    target.mriRecyclerView = null;
    target.petRecyclerView = null;
    target.bRecyclerView = null;
    target.xRecyclerView = null;
    target.otherRecyclerView = null;
    target.saveBt = null;

    // Removing the listeners releases the anonymous classes, which hold target.
    backView.setOnClickListener(null);
    backView = null;
    saveBtView.setOnClickListener(null);
    saveBtView = null;
    visitTimeRlView.setOnClickListener(null);
    visitTimeRlView = null;
  }
}
