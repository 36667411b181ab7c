/*
 * Binds PatientRemarkActivity's back image, title, save text and note box from a view tree, and
 * sends taps on back and save to its onClick through debouncing listeners. Here the back view also
 * fills an activity field. The two clickable views are kept for unbind, which nulls all four
 * activity fields, removes both listeners and throws if called twice.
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
 * 患者备注
 */
public class PatientRemarkActivity_ViewBinding implements Unbinder {
  public PatientRemarkActivity target;

  public View viewBack;

  public View viewBarComplete;

  @UiThread
  public PatientRemarkActivity_ViewBinding(PatientRemarkActivity target) {
    // Looks up ids from the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientRemarkActivity_ViewBinding(final PatientRemarkActivity target, View source) {
    this.target = target;

    View view;
    // back fills a field and also takes a click, unlike the other bindings, where back only takes
    // a click.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bar_complete, "field 'barComplete' and method 'onClick'");
    target.barComplete = Utils.castView(view, R.id.bar_complete, "field 'barComplete'", TextView.class);
    viewBarComplete = view;
    // While one click is being handled on the main thread, other debounced taps, including back,
    // are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The note box is only stored; the activity's own text watcher drives save from there.
    target.patientNotesEt = Utils.findRequiredViewAsType(source, R.id.patient_notes_et, "field 'patientNotesEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientRemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.barTitle = null;
    target.barComplete = null;
    target.patientNotesEt = null;

    // Only the two views that got listeners are detached. barTitle and patientNotesEt had none.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBarComplete.setOnClickListener(null);
    viewBarComplete = null;
  }
}
