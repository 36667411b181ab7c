/*
 * Binds a PatientManagetmentTeamRecordActivity. Two text views go into activity fields, and clicks
 * on black and floak_date_iv are sent to the activity's onClick(View). Those two click views are
 * held by this binding so that unbind, which works only once, can remove their listeners.
 */
package com.velderio.valmerio.im;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class PatientManagetmentTeamRecordActivity_ViewBinding implements Unbinder {
  public PatientManagetmentTeamRecordActivity activity;

  public View blackView;

  public View floatDateView;

  @UiThread
  public PatientManagetmentTeamRecordActivity_ViewBinding(PatientManagetmentTeamRecordActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PatientManagetmentTeamRecordActivity_ViewBinding(
      final PatientManagetmentTeamRecordActivity activity, View source) {
    this.activity = activity;

    View view;
    // Both lookups throw if the ID is missing or the view is not a TextView.
    activity.headerName = Utils.findRequiredViewAsType(source, R.id.header_name, "field 'headerName'", TextView.class);
    activity.onlineTv = Utils.findRequiredViewAsType(source, R.id.online_tv, "field 'onlineTv'", TextView.class);
    // black is a click target only, with no activity field and no type check.
    view = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.floak_date_iv, "method 'onClick'");
    floatDateView = view;
    // The debounced listener drops repeat clicks until a main-thread reset runs. It forwards to
    // the same onClick as black, so the activity has to switch on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientManagetmentTeamRecordActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // After this, a second unbind call hits the null check and throws.
    this.activity = null;

    activity.headerName = null;
    activity.onlineTv = null;

    // The listeners are removed so the views stop referencing the activity through the anonymous
    // classes.
    blackView.setOnClickListener(null);
    blackView = null;
    floatDateView.setOnClickListener(null);
    floatDateView = null;
  }
}
