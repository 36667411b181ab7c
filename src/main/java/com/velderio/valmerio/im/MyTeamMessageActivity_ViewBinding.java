/*
 * Binds the views of a MyTeamMessageActivity. It stores eleven views in the activity's fields and
 * sends clicks on four views (black, join_room_ll, float_ll, team_personnel_ll) to the activity's
 * single onClick(View). The four clickable views are also kept in fields of this binding, so
 * unbind can detach their listeners after it has cleared the activity's fields. The constructor
 * runs on the UI thread once the layout is set. Unbind works only once and throws if it is called
 * again.
 */
package com.velderio.valmerio.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;
import com.velderio.valmerio.widget.MoveWidgetView;

public class MyTeamMessageActivity_ViewBinding implements Unbinder {
  public MyTeamMessageActivity activity;

  /**
   * The clickable views are held by the binding itself, so unbind can still reach them after the
   * activity's fields are set to null. team_personnel_ll has no activity field at all.
   */
  public View blackView;

  public View joinRoomView;

  public View floatView;

  public View teamPersonnelView;

  @UiThread
  public MyTeamMessageActivity_ViewBinding(MyTeamMessageActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamMessageActivity_ViewBinding(final MyTeamMessageActivity activity, View source) {
    this.activity = activity;

    View view;
    // The lookup is split into findRequiredView and castView so the untyped View can be reused for
    // the listener. The message names both the field and the method, so an error for a missing
    // view reports both uses.
    view = Utils.findRequiredView(source, R.id.black, "field 'black' and method 'onClick'");
    activity.black = Utils.castView(view, R.id.black, "field 'black'", ImageView.class);
    blackView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until a reset posted to the
    // main thread has run, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onClick, which has to tell the sources apart by
        // v.getId().
        activity.onClick(v);
      }
    });
    activity.headerName = Utils.findRequiredViewAsType(source, R.id.header_name, "field 'headerName'", TextView.class);
    activity.startStatusTv = Utils.findRequiredViewAsType(source, R.id.start_status_tv, "field 'startStatusTv'", TextView.class);
    activity.teamPersonnelTv = Utils.findRequiredViewAsType(source, R.id.team_personnel_tv, "field 'teamPersonnelTv'", TextView.class);
    activity.jiantouIv = Utils.findRequiredViewAsType(source, R.id.jiantou_iv, "field 'jiantouIv'", ImageView.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    activity.rl4 = Utils.findRequiredViewAsType(source, R.id.rl4, "field 'rl4'", RelativeLayout.class);
    activity.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.join_room_ll, "field 'joinRoomLl' and method 'onClick'");
    activity.joinRoomLl = Utils.castView(view, R.id.join_room_ll, "field 'joinRoomLl'", LinearLayout.class);
    joinRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.rl5 = Utils.findRequiredViewAsType(source, R.id.rl5, "field 'rl5'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.float_ll, "field 'floatLl' and method 'onClick'");
    // The view with ID float_ll must be a MoveWidgetView, or castView throws.
    activity.floatLl = Utils.castView(view, R.id.float_ll, "field 'floatLl'", MoveWidgetView.class);
    floatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // Only a click listener is attached here. The activity gets no field for this view, so any
    // view class with this ID is accepted.
    view = Utils.findRequiredView(source, R.id.team_personnel_ll, "method 'onClick'");
    teamPersonnelView = view;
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
    MyTeamMessageActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // From here on, a second unbind call throws at the null check above.
    this.activity = null;

    activity.black = null;
    activity.headerName = null;
    activity.startStatusTv = null;
    activity.teamPersonnelTv = null;
    activity.jiantouIv = null;
    activity.recyclerView = null;
    activity.rl4 = null;
    activity.recyclerView2 = null;
    activity.joinRoomLl = null;
    activity.rl5 = null;
    activity.floatLl = null;

    // Removing each listener drops the anonymous class's reference to the activity, and nulling
    // the field drops the binding's reference to the view.
    blackView.setOnClickListener(null);
    blackView = null;
    joinRoomView.setOnClickListener(null);
    joinRoomView = null;
    floatView.setOnClickListener(null);
    floatView = null;
    teamPersonnelView.setOnClickListener(null);
    teamPersonnelView = null;
  }
}
