/*
 * Fills ModifyFlockNameActivity's view fields from a view tree and sends clicks on the save text,
 * the delete icon and the back view to its onClick through debouncing listeners. Those three views
 * are also held here so unbind can detach their listeners. unbind nulls the four activity fields,
 * and a second call fails.
 */
package com.velderio.valmerio.patientmanagement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

/**
 * 群名称修改
 */
public class ModifyFlockNameActivity_ViewBinding implements Unbinder {
  public ModifyFlockNameActivity target;

  public View viewBarComplete;

  public View viewDeleteIv;

  public View viewBack;

  @UiThread
  public ModifyFlockNameActivity_ViewBinding(ModifyFlockNameActivity target) {
    // The decor view is the search root, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyFlockNameActivity_ViewBinding(final ModifyFlockNameActivity target, View source) {
    this.target = target;

    View view;
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bar_complete, "field 'barComplete' and method 'onClick'");
    target.barComplete = Utils.castView(view, R.id.bar_complete, "field 'barComplete'", TextView.class);
    viewBarComplete = view;
    // Further clicks on debounced views are ignored until the main thread has handled this one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit box gets no click listener; the activity attaches its own text watcher to it in
    // initListener.
    target.patientNotesEt = Utils.findRequiredViewAsType(source, R.id.patient_notes_et, "field 'patientNotesEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_iv, "field 'deleteIv' and method 'onClick'");
    target.deleteIv = Utils.castView(view, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    viewDeleteIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity declares no field for back, so only the listener is attached and the view is
    // kept in viewBack.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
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
    ModifyFlockNameActivity target = this.target;
    // target is cleared below, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.barComplete = null;
    target.patientNotesEt = null;
    target.deleteIv = null;

    // Each listener is removed before its reference is dropped, because afterward the view could
    // no longer be reached from here.
    viewBarComplete.setOnClickListener(null);
    viewBarComplete = null;
    viewDeleteIv.setOnClickListener(null);
    viewDeleteIv = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
