/*
 * Binds ZalleLiaActivity's annotated fields and its onClick handler to views in the activity
 * layout, and reverses that in unbind(). Each view is looked up by id in the given root and cast
 * to the field's type. A missing view fails at once with a message naming the field. The back and
 * complete views get debouncing click listeners that call target.onClick, and they are kept as
 * fields so unbind() can remove those listeners.
 */
package com.velderio.valmerio.publishvideo;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ZalleLiaActivity_ViewBinding implements Unbinder {
  private ZalleLiaActivity target;

  private View backView;

  private View completeView;

  @UiThread
  public ZalleLiaActivity_ViewBinding(ZalleLiaActivity target) {
    // Delegates with the window's decor view, so any view in the activity's layout can be found by
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZalleLiaActivity_ViewBinding(final ZalleLiaActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so an error for a missing id says what
    // needed it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Both listeners forward to the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bar_complete, "field 'barComplete' and method 'onClick'");
    target.barComplete = Utils.castView(view, R.id.bar_complete, "field 'barComplete'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without click handlers use the single-step find-and-cast helper.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.videoCoverIv = Utils.findRequiredViewAsType(source, R.id.video_cover_iv, "field 'videoCoverIv'", ImageView.class);
    target.videoProgressTv = Utils.findRequiredViewAsType(source, R.id.video_progress_tv, "field 'videoProgressTv'", TextView.class);
    target.videoProgressRl = Utils.findRequiredViewAsType(source, R.id.video_progress_rl, "field 'videoProgressRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZalleLiaActivity target = this.target;
    // target doubles as the bound flag: null means unbind() already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.back = null;
    target.barTitle = null;
    target.barComplete = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.videoCoverIv = null;
    target.videoProgressTv = null;
    target.videoProgressRl = null;
    // The stored views are still needed here to remove the listeners, because the activity's own
    // fields were cleared just above.
    this.backView.setOnClickListener(null);
    this.backView = null;
    this.completeView.setOnClickListener(null);
    this.completeView = null;
  }
}
