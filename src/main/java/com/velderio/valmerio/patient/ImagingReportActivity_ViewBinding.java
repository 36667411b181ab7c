/*
 * Finds the imaging report screen's views under a root view and stores them in the activity's
 * fields. It also routes taps on the back image to the activity's onClick, and unbind later clears
 * all of this.
 */
package com.velderio.valmerio.patient;

import android.view.View;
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

public class ImagingReportActivity_ViewBinding implements Unbinder {
  public ImagingReportActivity target;

  public View viewBackIv;

  @UiThread
  public ImagingReportActivity_ViewBinding(ImagingReportActivity target) {
    // With no root given, the window's decor view is searched, so every id must exist in the
    // activity's content; a missing required id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagingReportActivity_ViewBinding(final ImagingReportActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    // The back view is kept here because unbind clears target.backIv first and still needs this
    // reference to remove the listener.
    viewBackIv = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.currentTv = Utils.findRequiredViewAsType(source, R.id.current_tv, "field 'currentTv'", TextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagingReportActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.backIv = null;
    target.currentTv = null;
    target.totalTv = null;
    target.linearLayout = null;

    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
