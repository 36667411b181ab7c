/*
 * Binds the select-patient screen's views into the activity's public fields, wires its back arrow,
 * and undoes both on unbind. The constructor finds the back arrow, title and list by id and stores
 * them in the target. It also keeps the back view so that unbind can later remove that view's
 * listener. unbind can run only once per binding.
 */
package com.velderio.valmerio.doctor.assistant;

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

public class SelectPatientSendRecordActivity_ViewBinding implements Unbinder {
  public SelectPatientSendRecordActivity target;

  public View backView;

  @UiThread
  public SelectPatientSendRecordActivity_ViewBinding(SelectPatientSendRecordActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPatientSendRecordActivity_ViewBinding(final SelectPatientSendRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and the method in the exception thrown when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeat clicks before it calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPatientSendRecordActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of touching views
    // that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.barTitle = null;
    target.recyclerView = null;

    // Uses the stored view because target.back has just been set to null.
    backView.setOnClickListener(null);
    backView = null;
  }
}
