/*
 * Binds the title text, list and back button of UserPatientListActivity, by default from its
 * window's decor view, and sends back-button taps to the activity's onClick. unbind clears both
 * fields and the listener, and throws if called a second time.
 */
package com.velderio.valmerio.patientmanagement.patient;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class UserPatientListActivity_ViewBinding implements Unbinder {
  public UserPatientListActivity target;

  public View backView;

  @UiThread
  public UserPatientListActivity_ViewBinding(UserPatientListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserPatientListActivity_ViewBinding(final UserPatientListActivity target, View source) {
    this.target = target;

    View view;
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The back view is looked up only for its click, so no activity field holds it; backView is
    // the only reference unbind has for removing the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserPatientListActivity target = this.target;
    // Clearing target first makes any later call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
