/*
 * Connects MinePatientSearchActivity's fields to views in its layout and sends clicks on the clear
 * icon, the back button and the cancel text to its onClick, then reverses that in unbind. Every
 * view with a click handler is also kept here so unbind can detach its listener. patientCancelTv
 * has no activity field and is reachable only through this object. unbind may run once; a second
 * call throws.
 */
package com.velderio.valmerio.patient;

import android.view.View;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MinePatientSearchActivity_ViewBinding implements Unbinder {
  public MinePatientSearchActivity target;

  public View patientEliminateIv;

  public View back;

  public View patientCancelTv;

  @UiThread
  public MinePatientSearchActivity_ViewBinding(MinePatientSearchActivity target) {
    // Binds against the decor view, so the layout must be set on the window before construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePatientSearchActivity_ViewBinding(final MinePatientSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Typed lookups fail at binding time if the id is missing or the view has another class, for
    // example if patient_search_et were no longer an EditText.
    target.patientSearchEt = Utils.findRequiredViewAsType(source, R.id.patient_search_et, "field 'patientSearchEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshlayout, "field 'smartRefreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.patient_eliminate_iv, "field 'patientEliminateIv' and method 'onClick'");
    target.patientEliminateIv = Utils.castView(view, R.id.patient_eliminate_iv, "field 'patientEliminateIv'", ImageView.class);
    patientEliminateIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nullDataTv = Utils.findRequiredViewAsType(source, R.id.null_data_tv, "field 'nullDataTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    // The cancel view is looked up only to attach its listener; onClick treats it the same as back
    // and finishes the activity.
    view = Utils.findRequiredView(source, R.id.patient_cancel_tv, "method 'onClick'");
    patientCancelTv = view;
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
    MinePatientSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.patientSearchEt = null;
    target.recyclerView = null;
    target.smartRefreshlayout = null;
    target.patientEliminateIv = null;
    target.nullDataTv = null;
    target.back = null;
    target.barTitle = null;

    // Each listener holds the activity captured in the constructor; leaving the listeners attached
    // would keep the activity reachable from these views.
    patientEliminateIv.setOnClickListener(null);
    patientEliminateIv = null;
    back.setOnClickListener(null);
    back = null;
    patientCancelTv.setOnClickListener(null);
    patientCancelTv = null;
  }
}
