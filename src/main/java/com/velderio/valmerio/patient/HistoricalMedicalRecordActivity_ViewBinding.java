/*
 * Butter Knife view binding for HistoricalMedicalRecordActivity. It finds the back button, title,
 * list and refresh layout in the given root view and stores them in the activity. Taps on back go
 * to the activity's no-argument onClick, and unbind releases the fields and that listener.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HistoricalMedicalRecordActivity_ViewBinding implements Unbinder {
  public HistoricalMedicalRecordActivity target;

  /**
   * Only the back view has a listener, so it is the one view kept for unbind.
   */
  public View backView;

  @UiThread
  public HistoricalMedicalRecordActivity_ViewBinding(HistoricalMedicalRecordActivity target) {
    // Binds against the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoricalMedicalRecordActivity_ViewBinding(final HistoricalMedicalRecordActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The no-argument onClick is called, so the tapped view is not passed on.
        target.onClick();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoricalMedicalRecordActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.barTitle = null;
    target.recyclerView = null;
    target.smartRefresh = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
