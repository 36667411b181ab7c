/*
 * Binds ImagingDataFragment's view fields and its button click through Butter Knife's helpers. The
 * constructor looks up each required view in source, stores it on the target, and sends clicks on
 * the add button through a debouncing listener to target.onClick. unbind clears the fields and the
 * listener and may run only once per binding.
 */
package com.velderio.valmerio.patient.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class ImagingDataFragment_ViewBinding implements Unbinder {
  private ImagingDataFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same button.
   */
  private View sourceView;

  @UiThread
  public ImagingDataFragment_ViewBinding(final ImagingDataFragment target, View source) {
    this.target = target;

    View view;
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_image_data_bt, "field 'addImageDataBt' and method 'onClick'");
    target.addImageDataBt = Utils.castView(view, R.id.add_image_data_bt, "field 'addImageDataBt'", Button.class);
    sourceView = view;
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
    ImagingDataFragment target = this.target;
    // target is nulled just below, so a second unbind call fails here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.recyclerview = null;
    target.addImageDataBt = null;

    sourceView.setOnClickListener(null);
    sourceView = null;
  }
}
