/*
 * Binds the send-record screen's views into the activity's public fields, wires its four clickable
 * views, and later undoes both. The constructor resolves each id under the given root and casts it
 * to its widget type. The back arrow, send button, complete text and select row each also get a
 * debounced listener that calls the single target.onClick(View), so that method must tell them
 * apart by the view it receives. The four clickable views are kept in fields so that unbind can
 * remove their listeners after it clears the target and every bound field.
 */
package com.velderio.valmerio.doctor.assistant;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class SendRecordActivity_ViewBinding implements Unbinder {
  public SendRecordActivity target;

  /**
   * Kept only so unbind can remove the listener set on it; the same holds for the next three view
   * fields.
   */
  public View backView;

  public View sendPatientBtView;

  public View barCompleteView;

  public View selectLlView;

  /**
   * Searches the whole window from its decor view, so the layout must already be set on the
   * activity.
   */
  @UiThread
  public SendRecordActivity_ViewBinding(SendRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is absent or the view has another type. A layout change that
   * drops or retypes one of these ids therefore fails here rather than later in the activity.
   */
  @UiThread
  public SendRecordActivity_ViewBinding(final SendRecordActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is found once, cast into its field, stored for unbind and then given its
    // listener; the local view variable is reused for each of them.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on so onClick can branch on it; every clickable view here uses
        // this same handler.
        target.onClick(v);
      }
    });
    // Plain field bindings set no listener, so nothing beyond the activity field is kept for them.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.patientNameTv = Utils.findRequiredViewAsType(source, R.id.patient_name_tv, "field 'patientNameTv'", TextView.class);
    target.patientSexTv = Utils.findRequiredViewAsType(source, R.id.patient_sex_tv, "field 'patientSexTv'", TextView.class);
    target.patientAgeTv = Utils.findRequiredViewAsType(source, R.id.patient_age_tv, "field 'patientAgeTv'", TextView.class);
    target.departmentTv = Utils.findRequiredViewAsType(source, R.id.department_tv, "field 'departmentTv'", TextView.class);
    target.patientNarrationEt = Utils.findRequiredViewAsType(source, R.id.patient_narration_et, "field 'patientNarrationEt'", EditText.class);
    target.currentDiseasesEt = Utils.findRequiredViewAsType(source, R.id.current_diseases_et, "field 'currentDiseasesEt'", EditText.class);
    target.pastHistoryEt = Utils.findRequiredViewAsType(source, R.id.past_history_et, "field 'pastHistoryEt'", EditText.class);
    target.personalHistoryEt = Utils.findRequiredViewAsType(source, R.id.personal_history_et, "field 'personalHistoryEt'", EditText.class);
    target.marriageHistoryEt = Utils.findRequiredViewAsType(source, R.id.marriage_history_et, "field 'marriageHistoryEt'", EditText.class);
    target.familyHistoryEt = Utils.findRequiredViewAsType(source, R.id.family_history_et, "field 'familyHistoryEt'", EditText.class);
    target.physicalExaminationEt = Utils.findRequiredViewAsType(source, R.id.physical_examination_et, "field 'physicalExaminationEt'", EditText.class);
    target.supplementaryExaminationEt = Utils.findRequiredViewAsType(source, R.id.supplementary_examination_et, "field 'supplementaryExaminationEt'", EditText.class);
    target.diagnosisEt = Utils.findRequiredViewAsType(source, R.id.diagnosis_et, "field 'diagnosisEt'", EditText.class);
    target.treatmentOpinionsEt = Utils.findRequiredViewAsType(source, R.id.treatment_opinions_et, "field 'treatmentOpinionsEt'", EditText.class);
    // Send button, bound the same way as the back arrow, with its own stored view for unbind.
    view = Utils.findRequiredView(source, R.id.send_patient_bt, "field 'sendPatientBt' and method 'onClick'");
    target.sendPatientBt = Utils.castView(view, R.id.send_patient_bt, "field 'sendPatientBt'", Button.class);
    sendPatientBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These bindings need the ids to exist in the layout even if the activity only shows or hides
    // them.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.numberTimeLl = Utils.findRequiredViewAsType(source, R.id.number_time_ll, "field 'numberTimeLl'", LinearLayout.class);
    target.tv16 = Utils.findRequiredViewAsType(source, R.id.tv16, "field 'tv16'", TextView.class);
    target.doctorNameTv = Utils.findRequiredViewAsType(source, R.id.doctor_name_tv, "field 'doctorNameTv'", TextView.class);
    target.doctorSignIv = Utils.findRequiredViewAsType(source, R.id.doctorSign_iv, "field 'doctorSignIv'", ImageView.class);
    target.doctorSignLl = Utils.findRequiredViewAsType(source, R.id.doctorSign_ll, "field 'doctorSignLl'", LinearLayout.class);
    target.hospitalSignatureIv = Utils.findRequiredViewAsType(source, R.id.hospital_signature_iv, "field 'hospitalSignatureIv'", ImageView.class);
    target.allergyHistoryEt = Utils.findRequiredViewAsType(source, R.id.allergy_history_et, "field 'allergyHistoryEt'", EditText.class);
    // The complete text in the bar is bound as a TextView but sends its clicks to the same handler
    // as the buttons.
    view = Utils.findRequiredView(source, R.id.bar_complete, "field 'barComplete' and method 'onClick'");
    target.barComplete = Utils.castView(view, R.id.bar_complete, "field 'barComplete'", TextView.class);
    barCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.privatePatientNameTv = Utils.findRequiredViewAsType(source, R.id.private_patient_name_tv, "field 'privatePatientNameTv'", TextView.class);
    target.privatePatientSexAgeTv = Utils.findRequiredViewAsType(source, R.id.private_patient_sex_age_tv, "field 'privatePatientSexAgeTv'", TextView.class);
    // Select row, bound as a LinearLayout; its listener is set last here and is also removed last
    // in unbind.
    view = Utils.findRequiredView(source, R.id.select_ll, "field 'selectLl' and method 'onClick'");
    target.selectLl = Utils.castView(view, R.id.select_ll, "field 'selectLl'", LinearLayout.class);
    selectLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.privatePatientRl = Utils.findRequiredViewAsType(source, R.id.private_patient_rl, "field 'privatePatientRl'", RelativeLayout.class);
    target.hideRl = Utils.findRequiredViewAsType(source, R.id.hide_rl, "field 'hideRl'", RelativeLayout.class);
  }

  /**
   * Clears the target reference first, then every field it filled, then the listeners on the
   * stored views.
   */
  @Override
  @CallSuper
  public void unbind() {
    SendRecordActivity target = this.target;
    // A second call finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.barTitle = null;
    target.patientNameTv = null;
    target.patientSexTv = null;
    target.patientAgeTv = null;
    target.departmentTv = null;
    target.patientNarrationEt = null;
    target.currentDiseasesEt = null;
    target.pastHistoryEt = null;
    target.personalHistoryEt = null;
    target.marriageHistoryEt = null;
    target.familyHistoryEt = null;
    target.physicalExaminationEt = null;
    target.supplementaryExaminationEt = null;
    target.diagnosisEt = null;
    target.treatmentOpinionsEt = null;
    target.sendPatientBt = null;
    target.scrollview = null;
    target.numberTv = null;
    target.timeTv = null;
    target.numberTimeLl = null;
    target.tv16 = null;
    target.doctorNameTv = null;
    target.doctorSignIv = null;
    target.doctorSignLl = null;
    target.hospitalSignatureIv = null;
    target.allergyHistoryEt = null;
    target.barComplete = null;
    target.rl = null;
    target.privatePatientNameTv = null;
    target.privatePatientSexAgeTv = null;
    target.selectLl = null;
    target.privatePatientRl = null;
    target.hideRl = null;

    // Listeners are removed through the stored views rather than the activity fields, because
    // those fields have already been set to null above.
    backView.setOnClickListener(null);
    backView = null;
    sendPatientBtView.setOnClickListener(null);
    sendPatientBtView = null;
    barCompleteView.setOnClickListener(null);
    barCompleteView = null;
    selectLlView.setOnClickListener(null);
    selectLlView = null;
  }
}
