/*
 * Copies the activity's recycler view, two constraint layouts and close image from a source view
 * into the activity's fields, and sends clicks on the close image to the activity's onClick
 * through a debouncing listener. The one-argument constructor uses the window's decor view as that
 * source. unbind nulls those fields and detaches the listener, and it can run only once.
 */
package com.velderio.valmerio.publishvideo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class SmallVideoChinaSoActivity_ViewBinding implements Unbinder {
  public SmallVideoChinaSoActivity activity;

  /**
   * Holds the close image on its own, so unbind can still remove its click listener after the
   * activity's finishIv field has been nulled.
   */
  public View finishView;

  @UiThread
  public SmallVideoChinaSoActivity_ViewBinding(SmallVideoChinaSoActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SmallVideoChinaSoActivity_ViewBinding(final SmallVideoChinaSoActivity activity,
      View source) {
    this.activity = activity;

    // findRequiredViewAsType fails if the id is absent or the view is of another type; the quoted
    // text names the field in that error.
    activity.smallVideoRv = Utils.findRequiredViewAsType(source, R.id.small_video_rv, "field 'smallVideoRv'", RecyclerView.class);
    activity.guideCl = Utils.findRequiredViewAsType(source, R.id.guide_cl, "field 'guideCl'", ConstraintLayout.class);
    activity.rootCl = Utils.findRequiredViewAsType(source, R.id.root_cl, "field 'rootCl'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.finish_iv, "field 'finishIv' and method 'onClick'");
    activity.finishIv = Utils.castView(view, R.id.finish_iv, "field 'finishIv'", ImageView.class);
    finishView = view;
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
    SmallVideoChinaSoActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before the fields are nulled makes any second unbind call hit the
    // check above and throw.
    this.activity = null;

    activity.smallVideoRv = null;
    activity.guideCl = null;
    activity.rootCl = null;
    activity.finishIv = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}
