/*
 * Connects OnLineListDetailActivity's annotated fields to views in its layout, and its onClick
 * method to the back icon and the send button. The constructor looks up each id under the source
 * view, casts the result to the field's type and assigns it to the target. On the two clickable
 * views it installs debounced listeners that call target.onClick with the tapped view. Those two
 * views are also kept in backView and sendView so unbind can detach the listeners later. unbind is
 * meant to run once: it clears the target, every bound field and both listeners, and a second call
 * throws IllegalStateException.
 */
package com.velderio.valmerio.patient;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class OnLineListDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. A null value is what marks the bindings as already
   * cleared.
   */
  public OnLineListDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view.
   */
  public View backView;

  public View sendView;

  @UiThread
  public OnLineListDetailActivity_ViewBinding(OnLineListDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window. This
    // only works after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnLineListDetailActivity_ViewBinding(final OnLineListDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, with a message naming the
    // field and method. castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debounced listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap cannot call onClick twice and, for example, post the send event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    // Lookup and cast happen in one call, and it fails the same way as the pair above if the id is
    // missing or the type is wrong.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.line_number_tv, "field 'numberTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.numberTimeLl = Utils.findRequiredViewAsType(source, R.id.number_time_ll, "field 'numberTimeLl'", LinearLayout.class);
    target.patientNameTv = Utils.findRequiredViewAsType(source, R.id.patient_name_tv, "field 'patientNameTv'", TextView.class);
    target.patientSexTv = Utils.findRequiredViewAsType(source, R.id.patient_sex_tv, "field 'patientSexTv'", TextView.class);
    target.patientAgeTv = Utils.findRequiredViewAsType(source, R.id.patient_age_tv, "field 'patientAgeTv'", TextView.class);
    target.departmentTv = Utils.findRequiredViewAsType(source, R.id.department_tv, "field 'departmentTv'", TextView.class);
    target.doctorNameTv = Utils.findRequiredViewAsType(source, R.id.doctor_name_tv, "field 'doctorNameTv'", TextView.class);
    target.patientNarrationEt = Utils.findRequiredViewAsType(source, R.id.patient_narration_et, "field 'patientNarrationEt'", EditText.class);
    target.currentDiseasesEt = Utils.findRequiredViewAsType(source, R.id.current_diseases_et, "field 'currentDiseasesEt'", EditText.class);
    target.pastHistoryEt = Utils.findRequiredViewAsType(source, R.id.past_history_et, "field 'pastHistoryEt'", EditText.class);
    target.allergyHistoryEt = Utils.findRequiredViewAsType(source, R.id.allergy_history_et, "field 'allergyHistoryEt'", EditText.class);
    target.personalHistoryEt = Utils.findRequiredViewAsType(source, R.id.personal_history_et, "field 'personalHistoryEt'", EditText.class);
    target.marriageHistoryEt = Utils.findRequiredViewAsType(source, R.id.marriage_history_et, "field 'marriageHistoryEt'", EditText.class);
    target.familyHistoryEt = Utils.findRequiredViewAsType(source, R.id.family_history_et, "field 'familyHistoryEt'", EditText.class);
    target.physicalExaminationEt = Utils.findRequiredViewAsType(source, R.id.physical_examination_et, "field 'physicalExaminationEt'", EditText.class);
    target.supplementaryExaminationEt = Utils.findRequiredViewAsType(source, R.id.supplementary_examination_et, "field 'supplementaryExaminationEt'", EditText.class);
    target.diagnosisEt = Utils.findRequiredViewAsType(source, R.id.diagnosis_et, "field 'diagnosisEt'", EditText.class);
    target.treatmentOpinionsEt = Utils.findRequiredViewAsType(source, R.id.treatment_opinions_et, "field 'treatmentOpinionsEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_patient_bt, "field 'sendPatientBt' and method 'onClick'");
    target.sendPatientBt = Utils.castView(view, R.id.send_patient_bt, "field 'sendPatientBt'", Button.class);
    sendView = view;
    // The send button gets the same debounced forwarding to the shared onClick as the back icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hideRl = Utils.findRequiredViewAsType(source, R.id.hide_rl, "field 'hideRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineListDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail later on the already-nulled
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the guard above trips even if the rest of this method
    // throws.
    this.target = null;

    target.back = null;
    target.barTitle = null;
    target.numberTv = null;
    target.timeTv = null;
    target.numberTimeLl = null;
    target.patientNameTv = null;
    target.patientSexTv = null;
    target.patientAgeTv = null;
    target.departmentTv = null;
    target.doctorNameTv = null;
    target.patientNarrationEt = null;
    target.currentDiseasesEt = null;
    target.pastHistoryEt = null;
    target.allergyHistoryEt = null;
    target.personalHistoryEt = null;
    target.marriageHistoryEt = null;
    target.familyHistoryEt = null;
    target.physicalExaminationEt = null;
    target.supplementaryExaminationEt = null;
    target.diagnosisEt = null;
    target.treatmentOpinionsEt = null;
    target.sendPatientBt = null;
    target.hideRl = null;

    // Removing the listeners drops the anonymous classes, which capture the activity, so the views
    // no longer hold a reference to it.
    backView.setOnClickListener(null);
    backView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
