/*
 * Connects ChoiceDoctorActivity to its layout: it finds each required view under a root view,
 * stores it in the activity's fields, and sends taps on the back, confirm, department and title
 * views to the activity's single onClick, which switches on the view id. unbind undoes all of this
 * and may run only once.
 */
package com.velderio.valmerio.doctor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class ChoiceDoctorActivity_ViewBinding implements Unbinder {
  private ChoiceDoctorActivity target;

  /**
   * Click targets are held separately so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View backClickView;

  private View confirmClickView;

  private View departmentClickView;

  private View titleClickView;

  @UiThread
  public ChoiceDoctorActivity_ViewBinding(ChoiceDoctorActivity target) {
    // With only an activity given, the window's decor view is the search root, so the views must
    // be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceDoctorActivity_ViewBinding(final ChoiceDoctorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id cannot be found; the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.confirm_bt, "field 'confirmBt' and method 'onClick'");
    target.confirmBt = Utils.castView(view, R.id.confirm_bt, "field 'confirmBt'", Button.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // department_ll and title_ll get no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.department_ll, "method 'onClick'");
    departmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_ll, "method 'onClick'");
    titleClickView = view;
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
    ChoiceDoctorActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.back = null;
    target.barTitle = null;
    target.recyclerView = null;
    target.confirmBt = null;
    target.ll = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
    departmentClickView.setOnClickListener(null);
    departmentClickView = null;
    titleClickView.setOnClickListener(null);
    titleClickView = null;
  }
}
