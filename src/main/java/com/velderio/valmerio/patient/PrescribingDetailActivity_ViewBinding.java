/*
 * Wires PrescribingDetailActivity's views to its fields and routes clicks on back and on the edit
 * button to its onClick(View). It passes the tapped view along so the activity can tell the two
 * apart by id. The fields cover the prescription's number, state, refusal reason and time, the
 * patient's details, the clinical text and cost, a list of drugs, and several image views. unbind
 * clears every field, detaches both listeners, and may be called only once.
 */
package com.velderio.valmerio.patient;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

/**
 * Binds PrescribingDetailActivity's views and sends clicks on back and edit to its onClick.
 */
public class PrescribingDetailActivity_ViewBinding implements Unbinder {
  public PrescribingDetailActivity target;

  /**
   * Kept only so that unbind can detach its listener.
   */
  public View backView;

  /**
   * Same role as backView, for the edit button.
   */
  public View editBtView;

  @UiThread
  public PrescribingDetailActivity_ViewBinding(PrescribingDetailActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrescribingDetailActivity_ViewBinding(final PrescribingDetailActivity target, View source) {
    this.target = target;

    View view;
    // Both clickable views take the find-then-cast path rather than findRequiredViewAsType,
    // because the raw view is also needed to attach the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, and onClick tells back from edit by its id.
        target.onClick(p0);
      }
    });
    // A missing id here throws during construction, with the field name in the message, so the
    // layout and these fields must change together.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.prescribingNumberTv = Utils.findRequiredViewAsType(source, R.id.prescribing_number_tv, "field 'prescribingNumberTv'", TextView.class);
    target.prescribingStateTv = Utils.findRequiredViewAsType(source, R.id.prescribing_state_tv, "field 'prescribingStateTv'", TextView.class);
    target.refuseReasonTv = Utils.findRequiredViewAsType(source, R.id.refuseReason_tv, "field 'refuseReasonTv'", TextView.class);
    target.prescribingTimeTv = Utils.findRequiredViewAsType(source, R.id.prescribing_time_tv, "field 'prescribingTimeTv'", TextView.class);
    target.patientNameTv = Utils.findRequiredViewAsType(source, R.id.patient_name_tv, "field 'patientNameTv'", TextView.class);
    target.patientSexTv = Utils.findRequiredViewAsType(source, R.id.patient_sex_tv, "field 'patientSexTv'", TextView.class);
    target.patientAgeTv = Utils.findRequiredViewAsType(source, R.id.patient_age_tv, "field 'patientAgeTv'", TextView.class);
    target.deployIv = Utils.findRequiredViewAsType(source, R.id.deploy_iv, "field 'deployIv'", ImageView.class);
    target.departmentTv = Utils.findRequiredViewAsType(source, R.id.department_tv, "field 'departmentTv'", TextView.class);
    target.allergyTv = Utils.findRequiredViewAsType(source, R.id.allergy_tv, "field 'allergyTv'", TextView.class);
    target.clinicalTv = Utils.findRequiredViewAsType(source, R.id.clinical_tv, "field 'clinicalTv'", TextView.class);
    target.medicalAdviceTv = Utils.findRequiredViewAsType(source, R.id.medical_advice_tv, "field 'medicalAdviceTv'", TextView.class);
    target.diseaseTv = Utils.findRequiredViewAsType(source, R.id.disease_tv, "field 'diseaseTv'", TextView.class);
    target.costTv = Utils.findRequiredViewAsType(source, R.id.cost_tv, "field 'costTv'", TextView.class);
    // Only found here; its layout manager and adapter are left to the activity.
    target.drugsRv = Utils.findRequiredViewAsType(source, R.id.drugs_rv, "field 'drugsRv'", RecyclerView.class);
    target.doctorAutographIv = Utils.findRequiredViewAsType(source, R.id.doctor_autograph_iv, "field 'doctorAutographIv'", ImageView.class);
    target.prescribingTitleTv = Utils.findRequiredViewAsType(source, R.id.prescribing_title_tv, "field 'prescribingTitleTv'", TextView.class);
    target.dispensingIv = Utils.findRequiredViewAsType(source, R.id.dispensing_iv, "field 'dispensingIv'", ImageView.class);
    target.practicePharmacistIv = Utils.findRequiredViewAsType(source, R.id.practice_pharmacist_iv, "field 'practicePharmacistIv'", ImageView.class);
    target.hospitalPharmacistIv = Utils.findRequiredViewAsType(source, R.id.hospital_pharmacist_iv, "field 'hospitalPharmacistIv'", ImageView.class);
    target.hospitalSignatureIv = Utils.findRequiredViewAsType(source, R.id.hospital_signature_iv, "field 'hospitalSignatureIv'", ImageView.class);
    // rl must be a RelativeLayout; a different view type under this id fails the cast check.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // Looked up after all the plain fields. The order has no effect on the result, since each id
    // is found on its own.
    view = Utils.findRequiredView(source, R.id.edit_bt, "field 'editBt' and method 'onClick'");
    target.editBt = Utils.castView(view, R.id.edit_bt, "field 'editBt'", Button.class);
    editBtView = view;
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
    PrescribingDetailActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be freed even if the activity object lives on.
    target.back = null;
    target.barTitle = null;
    target.prescribingNumberTv = null;
    target.prescribingStateTv = null;
    target.refuseReasonTv = null;
    target.prescribingTimeTv = null;
    target.patientNameTv = null;
    target.patientSexTv = null;
    target.patientAgeTv = null;
    target.deployIv = null;
    target.departmentTv = null;
    target.allergyTv = null;
    target.clinicalTv = null;
    target.medicalAdviceTv = null;
    target.diseaseTv = null;
    target.costTv = null;
    target.drugsRv = null;
    target.doctorAutographIv = null;
    target.prescribingTitleTv = null;
    target.dispensingIv = null;
    target.practicePharmacistIv = null;
    target.hospitalPharmacistIv = null;
    target.hospitalSignatureIv = null;
    target.rl = null;
    target.editBt = null;

    // The listeners are removed last, through the views this binding kept, since target's own
    // fields are already null at this point.
    backView.setOnClickListener(null);
    backView = null;
    editBtView.setOnClickListener(null);
    editBtView = null;
  }
}
