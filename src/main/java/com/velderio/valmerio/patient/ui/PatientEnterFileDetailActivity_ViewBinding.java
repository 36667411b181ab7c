/*
 * Binds PatientEnterFileDetailActivity's back button, title, list and date views, and sends
 * back-button clicks to its no-argument onClick. The one-argument constructor looks views up from
 * the window decor view, so the content view must already be set. unbind clears the four fields
 * and the listener, and throws if called a second time.
 */
package com.velderio.valmerio.patient.ui;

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

public class PatientEnterFileDetailActivity_ViewBinding implements Unbinder {
  public PatientEnterFileDetailActivity target;

  /**
   * Keeps the back view so unbind can remove its listener after target.back has been cleared.
   */
  public View backView;

  @UiThread
  public PatientEnterFileDetailActivity_ViewBinding(PatientEnterFileDetailActivity target) {
    // Uses the whole window as the root, so every id below must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientEnterFileDetailActivity_ViewBinding(final PatientEnterFileDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The back view is found once, cast for the field, and given the click listener. A missing id
    // or a view that is not an ImageView throws.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientEnterFileDetailActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.barTitle = null;
    target.recyclerView = null;
    target.dateTv = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
