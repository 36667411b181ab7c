/*
 * Connects PublishCopywritingActivity's annotated fields and click handler to the views in its
 * layout, and undoes that in unbind(). The constructor looks up each view by id in the given root
 * and fails at once if one is missing. Clicks on the complete and cancel views are routed to
 * target.onClick through debouncing listeners. Those two views are kept as fields so unbind() can
 * clear their listeners.
 */
package com.velderio.valmerio.publishvideo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class PublishCopywritingActivity_ViewBinding implements Unbinder {
  private PublishCopywritingActivity target;

  private View completeView;

  private View cancelView;

  @UiThread
  public PublishCopywritingActivity_ViewBinding(PublishCopywritingActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishCopywritingActivity_ViewBinding(final PublishCopywritingActivity target,
      View source) {
    this.target = target;

    View view;
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    // The view is looked up once and then cast, because both the field and the click listener need
    // it.
    view = Utils.findRequiredView(source, R.id.bar_complete, "field 'barComplete' and method 'onClick'");
    target.barComplete = Utils.castView(view, R.id.bar_complete, "field 'barComplete'", TextView.class);
    completeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not start
    // two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.publishCopywritingEt = Utils.findRequiredViewAsType(source, R.id.publishCopywriting_et, "field 'publishCopywritingEt'", EditText.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishCopywritingActivity target = this.target;
    // target doubles as the bound flag: the first call clears it, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.barTitle = null;
    target.barComplete = null;
    target.cancelTv = null;
    target.publishCopywritingEt = null;
    target.back = null;
    // Clearing the listeners drops the anonymous classes' references to the activity.
    this.completeView.setOnClickListener(null);
    this.completeView = null;
    this.cancelView.setOnClickListener(null);
    this.cancelView = null;
  }
}
