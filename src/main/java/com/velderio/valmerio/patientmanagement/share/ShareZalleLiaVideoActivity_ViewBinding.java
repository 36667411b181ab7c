/*
 * Binds the activity's views the way ButterKnife does. The constructor finds each required view
 * under the source view and stores it in the activity's fields, and it routes finish_iv clicks to
 * onClick through a debouncing listener. unbind clears those fields, detaches the listener and
 * drops the activity, and it may run only once per binding.
 */
package com.velderio.valmerio.patientmanagement.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class ShareZalleLiaVideoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the binding has already been cleared.
   */
  public ShareZalleLiaVideoActivity target;

  public View finishIvView;

  @UiThread
  public ShareZalleLiaVideoActivity_ViewBinding(ShareZalleLiaVideoActivity target) {
    // Uses the decor view as the root so that every view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareZalleLiaVideoActivity_ViewBinding(final ShareZalleLiaVideoActivity target,
      View source) {
    this.target = target;

    View view;
    target.smallVideoRv = Utils.findRequiredViewAsType(source, R.id.small_video_rv, "field 'smallVideoRv'", RecyclerView.class);
    target.okTv = Utils.findRequiredViewAsType(source, R.id.ok_tv, "field 'okTv'", TextView.class);
    target.guideCl = Utils.findRequiredViewAsType(source, R.id.guide_cl, "field 'guideCl'", ConstraintLayout.class);
    // Throws, naming the field and method, if the layout has no finish_iv.
    view = Utils.findRequiredView(source, R.id.finish_iv, "field 'finishIv' and method 'onClick'");
    target.finishIv = Utils.castView(view, R.id.finish_iv, "field 'finishIv'", ImageView.class);
    finishIvView = view;
    // The debouncing listener drops rapid repeat taps, so finish() is not called several times in
    // a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareZalleLiaVideoActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smallVideoRv = null;
    target.okTv = null;
    target.guideCl = null;
    target.finishIv = null;

    finishIvView.setOnClickListener(null);
    finishIvView = null;
  }
}
