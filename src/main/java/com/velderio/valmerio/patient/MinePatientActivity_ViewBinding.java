/*
 * Binds the views of MinePatientActivity's layout to its fields and routes clicks on four views to
 * its single onClick handler, then undoes all of that in unbind. The two-argument constructor
 * looks up each required view under the given root and casts it where the activity has a matching
 * field. It also keeps every clickable view in a field of this object, so unbind can later detach
 * the listeners. unbind may run only once, after construction; a second call throws.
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

public class MinePatientActivity_ViewBinding implements Unbinder {
  public MinePatientActivity target;

  /**
   * Held only so unbind can remove the click listener; the same view is also stored into the
   * activity's own field.
   */
  public View hospitalEliminateIv;

  public View back;

  /**
   * add_patient_bt and hospital_rl have no activity field, so these references are the only way
   * unbind can reach them to clear their listeners.
   */
  public View addPatientBt;

  public View hospitalRl;

  @UiThread
  public MinePatientActivity_ViewBinding(MinePatientActivity target) {
    // Uses the window's decor view as the root, so the lookup searches the whole window content;
    // the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePatientActivity_ViewBinding(final MinePatientActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the id is missing from the
    // layout, so a removed or renamed view fails here at binding time rather than later as a null
    // field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    back = view;
    // Each listener captures target, which is why unbind must remove it; the debouncing base
    // filters rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshlayout, "field 'smartRefreshlayout'", SmartRefreshLayout.class);
    target.hospitalSearchEt = Utils.findRequiredViewAsType(source, R.id.hospital_search_et, "field 'hospitalSearchEt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hospital_eliminate_iv, "field 'hospitalEliminateIv' and method 'onClick'");
    target.hospitalEliminateIv = Utils.castView(view, R.id.hospital_eliminate_iv, "field 'hospitalEliminateIv'", ImageView.class);
    hospitalEliminateIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_patient_bt, "method 'onClick'");
    addPatientBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hospital_rl, "method 'onClick'");
    hospitalRl = view;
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
    MinePatientActivity target = this.target;
    // Clearing target first makes a second unbind call fail fast instead of nulling fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.barTitle = null;
    target.recyclerView = null;
    target.smartRefreshlayout = null;
    target.hospitalSearchEt = null;
    target.hospitalEliminateIv = null;

    // Removing the listeners drops the views' references to the anonymous listeners, and through
    // them to the activity.
    back.setOnClickListener(null);
    back = null;
    hospitalEliminateIv.setOnClickListener(null);
    hospitalEliminateIv = null;
    addPatientBt.setOnClickListener(null);
    addPatientBt = null;
    hospitalRl.setOnClickListener(null);
    hospitalRl = null;
  }
}
