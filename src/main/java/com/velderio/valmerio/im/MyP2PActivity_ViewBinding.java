/*
 * Fills sixteen view fields of MyP2PActivity from its layout and clears them again in unbind().
 * Unlike the other bindings here, it attaches no click listeners, so unbind() has only fields to
 * null.
 */
package com.velderio.valmerio.im;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;
import com.velderio.valmerio.widget.MoveWidgetView;

/**
 * Holds only the activity reference. With no listeners to detach, it keeps no view references of
 * its own.
 */
public class MyP2PActivity_ViewBinding implements Unbinder {
  public MyP2PActivity target;

  /**
   * Requires the content view to be set first, because the lookups search the window's decor view.
   */
  @UiThread
  public MyP2PActivity_ViewBinding(MyP2PActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyP2PActivity_ViewBinding(MyP2PActivity target, View source) {
    // Each required lookup throws IllegalStateException naming the field if the id is absent or
    // the view is not the declared class; for example, floatLl must be a MoveWidgetView and
    // recyclerView an androidx RecyclerView. Fields bound before a failing lookup stay set, and
    // later ones stay null.
    this.target = target;

    target.black = Utils.findRequiredViewAsType(source, R.id.black, "field 'black'", ImageView.class);
    target.headerName = Utils.findRequiredViewAsType(source, R.id.header_name, "field 'headerName'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.rl4 = Utils.findRequiredViewAsType(source, R.id.rl4, "field 'rl4'", RelativeLayout.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.endRecommendedBt = Utils.findRequiredViewAsType(source, R.id.end_recommended_bt, "field 'endRecommendedBt'", Button.class);
    target.floatLl = Utils.findRequiredViewAsType(source, R.id.float_ll, "field 'floatLl'", MoveWidgetView.class);
    target.teamPersonnelLl = Utils.findRequiredViewAsType(source, R.id.team_personnel_ll, "field 'teamPersonnelLl'", LinearLayout.class);
    target.teamPersonnelTv = Utils.findRequiredViewAsType(source, R.id.team_personnel_tv, "field 'teamPersonnelTv'", TextView.class);
    target.jiantouIv = Utils.findRequiredViewAsType(source, R.id.jiantou_iv, "field 'jiantouIv'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl5 = Utils.findRequiredViewAsType(source, R.id.rl5, "field 'rl5'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws because the first one nulled target. @CallSuper requires subclass
    // overrides to call this method.
    MyP2PActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor set, in the same order, so the activity no longer
    // holds the view tree after unbinding.
    target.black = null;
    target.headerName = null;
    target.rl = null;
    target.rl4 = null;
    target.rl3 = null;
    target.tv = null;
    target.tv2 = null;
    target.tv3 = null;
    target.iv = null;
    target.endRecommendedBt = null;
    target.floatLl = null;
    target.teamPersonnelLl = null;
    target.teamPersonnelTv = null;
    target.jiantouIv = null;
    target.recyclerView = null;
    target.rl5 = null;
  }
}
