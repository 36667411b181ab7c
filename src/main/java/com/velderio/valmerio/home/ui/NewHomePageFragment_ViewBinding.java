/*
 * Binds the fragment's two view fields to views in the inflated layout when constructed and clears
 * them in unbind.
 */
package com.velderio.valmerio.home.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewHomePageFragment_ViewBinding implements Unbinder {
  public NewHomePageFragment target;

  @UiThread
  public NewHomePageFragment_ViewBinding(NewHomePageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomePageFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
