/*
 * Connects SortOutDataActivity's view fields and click handling to its layout, and undoes that on
 * unbind. The constructor looks up each view by id in the source view and throws if a view is
 * missing or of the wrong type. It wires the back and edit buttons to the activity's onClick
 * through debouncing listeners. Those two views are kept in fields so that unbind can detach their
 * listeners.
 */
package com.velderio.valmerio.patient;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class SortOutDataActivity_ViewBinding implements Unbinder {
  public SortOutDataActivity target;

  public View backView;

  public View editBtView;

  @UiThread
  public SortOutDataActivity_ViewBinding(SortOutDataActivity target) {
    // Without an explicit source, views are searched in the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SortOutDataActivity_ViewBinding(final SortOutDataActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores repeated clicks arriving in quick succession, so a double
    // tap on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.patientNameTv = Utils.findRequiredViewAsType(source, R.id.patient_name_tv, "field 'patientNameTv'", TextView.class);
    target.patientSexTv = Utils.findRequiredViewAsType(source, R.id.patient_sex_tv, "field 'patientSexTv'", TextView.class);
    target.patientAgeTv = Utils.findRequiredViewAsType(source, R.id.patient_age_tv, "field 'patientAgeTv'", TextView.class);
    target.patientDiseaseTv = Utils.findRequiredViewAsType(source, R.id.patient_disease_tv, "field 'patientDiseaseTv'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'describeTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nullDataTv = Utils.findRequiredViewAsType(source, R.id.null_data_tv, "field 'nullDataTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_bt, "field 'editBt' and method 'onClick'");
    target.editBt = Utils.castView(view, R.id.edit_bt, "field 'editBt'", Button.class);
    editBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SortOutDataActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.barTitle = null;
    target.patientNameTv = null;
    target.patientSexTv = null;
    target.patientAgeTv = null;
    target.patientDiseaseTv = null;
    target.describeTv = null;
    target.recyclerView = null;
    target.nullDataTv = null;
    target.editBt = null;

    // Listeners are removed so the views no longer reference the activity.
    backView.setOnClickListener(null);
    backView = null;
    editBtView.setOnClickListener(null);
    editBtView = null;
  }
}
