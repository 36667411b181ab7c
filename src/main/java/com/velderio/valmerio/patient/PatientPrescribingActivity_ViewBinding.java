/*
 * Connects PatientPrescribingActivity to its layout. It finds the back image, the title and the
 * recycler view in a root view, stores them in the activity and routes back clicks, debounced, to
 * onClick. unbind reverses every step and may run only once.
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

public class PatientPrescribingActivity_ViewBinding implements Unbinder {
  public PatientPrescribingActivity target;

  public View backView;

  @UiThread
  public PatientPrescribingActivity_ViewBinding(PatientPrescribingActivity target) {
    // Searches the window's decor view, which is only usable once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientPrescribingActivity_ViewBinding(final PatientPrescribingActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the back id is absent or is not an ImageView; the message string names the field
    // in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // The clicked view is kept in backView so unbind can detach its listener after target's field
    // is cleared.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientPrescribingActivity target = this.target;
    // target acts as the bound flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.barTitle = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
