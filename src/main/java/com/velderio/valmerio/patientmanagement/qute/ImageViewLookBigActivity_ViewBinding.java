/*
 * Binds ImageViewLookBigActivity's four views from a root view, by default the activity's decor
 * view. Clicks on the close, share and download buttons all go to the activity's single onClick
 * along with the tapped view. unbind clears the fields and listeners, and throws if called a
 * second time.
 */
package com.velderio.valmerio.patientmanagement.qute;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;
import com.lxj.xpopup.photoview.PhotoView;

public class ImageViewLookBigActivity_ViewBinding implements Unbinder {
  public ImageViewLookBigActivity target;

  public View finishIvView;

  public View shareIvView;

  public View downloadIvView;

  @UiThread
  public ImageViewLookBigActivity_ViewBinding(ImageViewLookBigActivity target) {
    // The decor view is the root of the whole window, so the lookups reach every view the layout
    // set as content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageViewLookBigActivity_ViewBinding(final ImageViewLookBigActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, and the description string
    // names the field in that error.
    target.zoomImageView = Utils.findRequiredViewAsType(source, R.id.zoomImageView, "field 'zoomImageView'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.finish_iv, "field 'finishIv' and method 'onClick'");
    target.finishIv = Utils.castView(view, R.id.finish_iv, "field 'finishIv'", ImageView.class);
    finishIvView = view;
    // p0 is passed on so the shared onClick can tell the three buttons apart by id; the debouncing
    // listener drops rapid repeat taps after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv, "field 'shareIv' and method 'onClick'");
    target.shareIv = Utils.castView(view, R.id.share_iv, "field 'shareIv'", ImageView.class);
    shareIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_iv, "field 'downloadIv' and method 'onClick'");
    target.downloadIv = Utils.castView(view, R.id.download_iv, "field 'downloadIv'", ImageView.class);
    downloadIvView = view;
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
    ImageViewLookBigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails fast instead of repeating the
    // work.
    this.target = null;

    target.zoomImageView = null;
    target.finishIv = null;
    target.shareIv = null;
    target.downloadIv = null;

    // Listeners are removed through the views saved here, because the activity's fields are
    // already null at this point.
    finishIvView.setOnClickListener(null);
    finishIvView = null;
    shareIvView.setOnClickListener(null);
    shareIvView = null;
    downloadIvView.setOnClickListener(null);
    downloadIvView = null;
  }
}
