/*
 * Binds the back image and the header title of PatientP2PActivity and clears them again on unbind.
 */
package com.velderio.valmerio.patient.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class PatientP2PActivity_ViewBinding implements Unbinder {
  public PatientP2PActivity target;

  @UiThread
  public PatientP2PActivity_ViewBinding(PatientP2PActivity target) {
    // With no root view given, the views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientP2PActivity_ViewBinding(PatientP2PActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type.
    target.black = Utils.findRequiredViewAsType(source, R.id.black, "field 'black'", ImageView.class);
    target.headerName = Utils.findRequiredViewAsType(source, R.id.header_name, "field 'headerName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientP2PActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.black = null;
    target.headerName = null;
  }
}
