/*
 * Connects PatientInformationDetailActivity to its layout. It looks up the back button, the title,
 * the four patient text fields and the recycler view in a root view and stores them in the
 * activity's fields. A back click calls the activity's onClick. unbind clears the fields and the
 * click listener so the views and the activity no longer reference each other.
 */
package com.velderio.valmerio.patient;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class PatientInformationDetailActivity_ViewBinding implements Unbinder {
  public PatientInformationDetailActivity target;

  public View backView;

  @UiThread
  public PatientInformationDetailActivity_ViewBinding(PatientInformationDetailActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientInformationDetailActivity_ViewBinding(
      final PatientInformationDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is missing from the layout.
    // The typed lookups also throw when the view has another class. The message string names the
    // field in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Debounced: a repeat tap is ignored until the current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.patientNameTv = Utils.findRequiredViewAsType(source, R.id.patient_name_tv, "field 'patientNameTv'", TextView.class);
    target.patientSexTv = Utils.findRequiredViewAsType(source, R.id.patient_sex_tv, "field 'patientSexTv'", TextView.class);
    target.patientAgeTv = Utils.findRequiredViewAsType(source, R.id.patient_age_tv, "field 'patientAgeTv'", TextView.class);
    // The disease field is bound to the patient_pathogeny_tv id, not to an id named after the
    // field.
    target.patientDiseaseTv = Utils.findRequiredViewAsType(source, R.id.patient_pathogeny_tv, "field 'patientDiseaseTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientInformationDetailActivity target = this.target;
    // target acts as the bound flag; null means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.barTitle = null;
    target.patientNameTv = null;
    target.patientSexTv = null;
    target.patientAgeTv = null;
    target.patientDiseaseTv = null;
    target.recyclerView = null;

    // backView is kept separately so its listener can still be removed after target's back field
    // has been nulled.
    backView.setOnClickListener(null);
    backView = null;
  }
}
