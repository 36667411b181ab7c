/*
 * Binds a PrivateDoctorTeamActivity. Twelve views are stored in activity fields, and clicks on
 * three views (black, team_personnel_ll, join_room_ll) are routed to the activity's onClick(View).
 * Only black is both a field and a click target. The other two get listeners only. The click views
 * are kept in this binding so that unbind can detach their listeners after it has nulled the
 * activity's fields. Binding happens once in the constructor, and unbind throws if it is repeated.
 */
package com.velderio.valmerio.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class PrivateDoctorTeamActivity_ViewBinding implements Unbinder {
  public PrivateDoctorTeamActivity activity;

  /**
   * These hold the three views that have listeners. This is the only way unbind reaches
   * team_personnel_ll and join_room_ll, since the activity has no fields for them.
   */
  public View blackView;

  public View teamPersonnelView;

  public View joinRoomView;

  @UiThread
  public PrivateDoctorTeamActivity_ViewBinding(PrivateDoctorTeamActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PrivateDoctorTeamActivity_ViewBinding(final PrivateDoctorTeamActivity activity, View source) {
    this.activity = activity;

    View view;
    // black is looked up untyped, cast to ImageView for the field, and then reused for the
    // listener. A missing view or a wrong class throws here.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onClick'");
    activity.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    blackView = view;
    // All three listeners share the activity's onClick. The debouncing drops further clicks until
    // a reset posted to the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // These typed lookups each throw on a missing ID or a wrong class, so the layout must contain
    // every one of them.
    activity.headerName = Utils.findRequiredViewAsType(source, R.id.header_name, "field 'headerName'", TextView.class);
    activity.onlineTv = Utils.findRequiredViewAsType(source, R.id.online_tv, "field 'onlineTv'", TextView.class);
    activity.startStatusTv = Utils.findRequiredViewAsType(source, R.id.start_status_tv, "field 'startStatusTv'", TextView.class);
    activity.teamPersonnelTv = Utils.findRequiredViewAsType(source, R.id.team_personnel_tv, "field 'teamPersonnelTv'", TextView.class);
    activity.jiantouIv = Utils.findRequiredViewAsType(source, R.id.jiantou_iv, "field 'jiantouIv'", ImageView.class);
    activity.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    // activity.view is bound as a plain View with no cast, so any view class with this ID is
    // accepted.
    activity.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    activity.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.rl4 = Utils.findRequiredViewAsType(source, R.id.rl4, "field 'rl4'", RelativeLayout.class);
    activity.rl5 = Utils.findRequiredViewAsType(source, R.id.rl5, "field 'rl5'", RelativeLayout.class);
    // Only a listener is attached here, so no class check is made for team_personnel_ll.
    view = Utils.findRequiredView(source, R.id.team_personnel_ll, "method 'onClick'");
    teamPersonnelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // join_room_ll likewise gets only a listener and no activity field.
    view = Utils.findRequiredView(source, R.id.join_room_ll, "method 'onClick'");
    joinRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivateDoctorTeamActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the back-reference first is what makes a second unbind throw.
    this.activity = null;

    activity.black = null;
    activity.headerName = null;
    activity.onlineTv = null;
    activity.startStatusTv = null;
    activity.teamPersonnelTv = null;
    activity.jiantouIv = null;
    activity.rl3 = null;
    activity.view = null;
    activity.recyclerView2 = null;
    activity.recyclerView = null;
    activity.rl4 = null;
    activity.rl5 = null;

    // Removing the listeners ends the views' references to the activity held by the anonymous
    // classes.
    blackView.setOnClickListener(null);
    blackView = null;
    teamPersonnelView.setOnClickListener(null);
    teamPersonnelView = null;
    joinRoomView.setOnClickListener(null);
    joinRoomView = null;
  }
}
