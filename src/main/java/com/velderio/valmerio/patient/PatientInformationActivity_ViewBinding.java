/*
 * Connects PatientInformationActivity to its layout. The constructor finds the back image, the
 * title text and the fragment container in a root view, stores them in the activity's fields and
 * sends back clicks to onClick. unbind undoes each of these steps.
 */
package com.velderio.valmerio.patient;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class PatientInformationActivity_ViewBinding implements Unbinder {
  public PatientInformationActivity target;

  public View backView;

  @UiThread
  public PatientInformationActivity_ViewBinding(PatientInformationActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientInformationActivity_ViewBinding(final PatientInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Lookups throw when the id is missing from the layout or the view has the wrong class; the
    // message string names the field in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientInformationActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and removing the listener stops the views and the activity from holding
    // each other after unbind.
    target.back = null;
    target.barTitle = null;
    target.fragment = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
