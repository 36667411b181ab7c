/*
 * Wires RecordDetailActivity's back button, title and ten record rows to its fields, routes back
 * clicks to onClick, and reverses all of it in unbind. Lookups search the window's decor view
 * unless another root is given. Each lookup is required, so a missing id throws while binding,
 * with the field's name in the message.
 */
package com.velderio.valmerio.patient;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

/**
 * Binds RecordDetailActivity's views and sends clicks on back to its onClick.
 */
public class RecordDetailActivity_ViewBinding implements Unbinder {
  public RecordDetailActivity target;

  /**
   * Held for unbind, which must detach the listener after target's fields are already null.
   */
  public View backView;

  @UiThread
  public RecordDetailActivity_ViewBinding(RecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordDetailActivity_ViewBinding(final RecordDetailActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain view first because it serves as both the field and the click source.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Debouncing drops a repeated tap that arrives before the previous one is handled, so finish
    // is not asked for twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no view, since back is the only click bound here.
        target.onClick();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.recordPatientTv = Utils.findRequiredViewAsType(source, R.id.record_patient_tv, "field 'recordPatientTv'", TextView.class);
    target.recordTimeTv = Utils.findRequiredViewAsType(source, R.id.record_time_tv, "field 'recordTimeTv'", TextView.class);
    target.recordDoctorTv = Utils.findRequiredViewAsType(source, R.id.record_doctor_tv, "field 'recordDoctorTv'", TextView.class);
    target.chiefComplaintTv = Utils.findRequiredViewAsType(source, R.id.chief_complaint_tv, "field 'chiefComplaintTv'", TextView.class);
    target.presentHistoryTv = Utils.findRequiredViewAsType(source, R.id.present_history_tv, "field 'presentHistoryTv'", TextView.class);
    target.pastHistoryTv = Utils.findRequiredViewAsType(source, R.id.past_history_tv, "field 'pastHistoryTv'", TextView.class);
    target.allergyHistoryTv = Utils.findRequiredViewAsType(source, R.id.allergy_history_tv, "field 'allergyHistoryTv'", TextView.class);
    target.physicalExaminationTv = Utils.findRequiredViewAsType(source, R.id.physical_examination_tv, "field 'physicalExaminationTv'", TextView.class);
    target.diagnoseTv = Utils.findRequiredViewAsType(source, R.id.diagnose_tv, "field 'diagnoseTv'", TextView.class);
    target.treatmentOpinionsTv = Utils.findRequiredViewAsType(source, R.id.treatment_opinions_tv, "field 'treatmentOpinionsTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordDetailActivity target = this.target;
    // Guards against a second unbind; the binding can be used only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.barTitle = null;
    target.recordPatientTv = null;
    target.recordTimeTv = null;
    target.recordDoctorTv = null;
    target.chiefComplaintTv = null;
    target.presentHistoryTv = null;
    target.pastHistoryTv = null;
    target.allergyHistoryTv = null;
    target.physicalExaminationTv = null;
    target.diagnoseTv = null;
    target.treatmentOpinionsTv = null;

    // Detaching the listener breaks the anonymous listener's hold on target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
