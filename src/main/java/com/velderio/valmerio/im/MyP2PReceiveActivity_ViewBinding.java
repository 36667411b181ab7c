/*
 * Looks up eight views of a MyP2PReceiveActivity by resource ID and stores them in its fields,
 * then sets those fields back to null on unbind. Binding happens once, in the constructor. Unbind
 * may run only once; a second call throws.
 */
package com.velderio.valmerio.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class MyP2PReceiveActivity_ViewBinding implements Unbinder {
  public MyP2PReceiveActivity activity;

  @UiThread
  public MyP2PReceiveActivity_ViewBinding(MyP2PReceiveActivity activity) {
    // The window's decor view is used as the search root, so the activity's layout must already be
    // set when this runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public MyP2PReceiveActivity_ViewBinding(MyP2PReceiveActivity activity, View source) {
    this.activity = activity;

    // Each typed lookup throws if the ID is missing from the source hierarchy or the view is not
    // of the given class. The quoted text names the field in that error.
    activity.black = Utils.findRequiredViewAsType(source, R.id.black, "field 'black'", ImageView.class);
    activity.headerName = Utils.findRequiredViewAsType(source, R.id.header_name, "field 'headerName'", TextView.class);
    activity.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    activity.rl4 = Utils.findRequiredViewAsType(source, R.id.rl4, "field 'rl4'", RelativeLayout.class);
    activity.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    activity.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    activity.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    activity.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyP2PReceiveActivity activity = this.activity;
    // A null activity means unbind already ran, so a repeated call fails loudly instead of doing
    // nothing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The back-reference is dropped first, which marks this binding as spent before the fields are
    // cleared.
    this.activity = null;

    activity.black = null;
    activity.headerName = null;
    activity.rl = null;
    activity.rl4 = null;
    activity.rl3 = null;
    activity.tv = null;
    activity.tv2 = null;
    activity.tv3 = null;
  }
}
