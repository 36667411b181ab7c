/*
 * Binds the views of a PatientManagetmentTeamActivity. Six views are stored in activity fields,
 * and clicks on three views (join_room_ll, black, floak_date_iv) go to the activity's
 * onClick(View). Of these, only join_room_ll is both a field and a click target. black and
 * floak_date_iv get listeners only. The binding holds the three click views so unbind can detach
 * their listeners. Unbind throws if it is called twice.
 */
package com.velderio.valmerio.im;

import android.view.View;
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

public class PatientManagetmentTeamActivity_ViewBinding implements Unbinder {
  public PatientManagetmentTeamActivity activity;

  /**
   * Each of these holds a view that has a listener, so unbind can clear that listener without
   * going through the activity.
   */
  public View joinRoomView;

  public View blackView;

  public View floatDateView;

  @UiThread
  public PatientManagetmentTeamActivity_ViewBinding(PatientManagetmentTeamActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PatientManagetmentTeamActivity_ViewBinding(final PatientManagetmentTeamActivity activity,
      View source) {
    this.activity = activity;

    View view;
    // Each typed lookup throws if the ID is absent or the view has a different class, which makes
    // a layout mismatch fail at bind time.
    activity.headerName = Utils.findRequiredViewAsType(source, R.id.header_name, "field 'headerName'", TextView.class);
    activity.onlineTv = Utils.findRequiredViewAsType(source, R.id.online_tv, "field 'onlineTv'", TextView.class);
    activity.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    activity.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    // join_room_ll is looked up once, stored in the activity as a LinearLayout, and also given the
    // click listener.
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
    // black gets a listener but no activity field, so no type cast is done and any view class with
    // this ID is accepted.
    view = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
    blackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // The view with ID floak_date_iv is kept as floatDateView, and its clicks go to the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.floak_date_iv, "method 'onClick'");
    floatDateView = view;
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
    PatientManagetmentTeamActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the back-reference first means a repeated unbind is caught by the null check above.
    this.activity = null;

    activity.headerName = null;
    activity.onlineTv = null;
    activity.titleRl = null;
    activity.recyclerView2 = null;
    activity.joinRoomLl = null;
    activity.rl5 = null;

    // Detaching the listeners releases the activity that the anonymous listener classes reference.
    joinRoomView.setOnClickListener(null);
    joinRoomView = null;
    blackView.setOnClickListener(null);
    blackView = null;
    floatDateView.setOnClickListener(null);
    floatDateView = null;
  }
}
