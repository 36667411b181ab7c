/*
 * Copies the player view, seek bar and back and delete icons from a source view into the
 * activity's fields. It gives both icons debouncing click listeners that call the activity's
 * onClick, which tells them apart by view id. The one-argument constructor uses the window's decor
 * view as the source. unbind nulls every bound field and detaches both listeners; a second call
 * throws.
 */
package com.velderio.valmerio.publishvideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;
import com.velderio.valmerio.widget.SmallVideoGSYVideoPlayer;

public class VideoStartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null check is what makes a repeated unbind throw.
   */
  public VideoStartActivity target;

  /**
   * The icons are also kept here, so their listeners can be removed after the activity's fields
   * are nulled.
   */
  public View backView;

  public View deleteView;

  @UiThread
  public VideoStartActivity_ViewBinding(VideoStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoStartActivity_ViewBinding(final VideoStartActivity target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", SmallVideoGSYVideoPlayer.class);
    target.videoProgressBar = Utils.findRequiredViewAsType(source, R.id.video_progress_bar, "field 'videoProgressBar'", SeekBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The local view is reused for the second icon; its listener calls the same onClick as the
    // back icon's.
    view = Utils.findRequiredView(source, R.id.delete_iv, "field 'deleteIv' and method 'onClick'");
    target.deleteIv = Utils.castView(view, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoStartActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first, so the fields below are nulled only on the first call.
    this.target = null;

    // After this the activity's videoPlayer is null; onPause and onResume check for that before
    // using it.
    target.videoPlayer = null;
    target.videoProgressBar = null;
    target.backIv = null;
    target.deleteIv = null;

    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
