/*
 * Butter Knife binding: the constructor finds the RecyclerView and the SmartRefreshLayout in the
 * fragment's view and stores them on the fragment, and unbind clears them.
 */
package com.velderio.valmerio.privatedoctor.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PrivateDoctorTeamListFragment_ViewBinding implements Unbinder {
  public PrivateDoctorTeamListFragment target;

  @UiThread
  public PrivateDoctorTeamListFragment_ViewBinding(PrivateDoctorTeamListFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Both views are required, so a layout missing either id fails here at bind time.
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateDoctorTeamListFragment target = this.target;
    // A second unbind throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the views means the fragment keeps no references to the released layout.
    target.recyclerView = null;
    target.smartRefresh = null;
  }
}
