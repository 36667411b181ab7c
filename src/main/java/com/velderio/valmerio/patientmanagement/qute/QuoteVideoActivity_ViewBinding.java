/*
 * Connects QuoteVideoActivity to its layout. The constructor looks up the video player and SeekBar
 * and stores them in the activity's fields. It also routes clicks on the finish, share and
 * download views to the activity's single onClick through debouncing listeners. unbind reverses
 * all of this and can run only once.
 */
package com.velderio.valmerio.patientmanagement.qute;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;
import com.velderio.valmerio.widget.SmallVideoGSYVideoPlayer;

public class QuoteVideoActivity_ViewBinding implements Unbinder {
  private QuoteVideoActivity target;

  private View finishView;

  private View shareView;

  private View downloadView;

  @UiThread
  public QuoteVideoActivity_ViewBinding(QuoteVideoActivity target) {
    // The window's decor view is the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuoteVideoActivity_ViewBinding(final QuoteVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in the error.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", SmallVideoGSYVideoPlayer.class);
    target.videoProgressBar = Utils.findRequiredViewAsType(source, R.id.video_progress_bar, "field 'videoProgressBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.finish_iv, "method 'onClick'");
    finishView = view;
    // All three listeners call the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_iv, "method 'onClick'");
    downloadView = view;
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
    QuoteVideoActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.videoProgressBar = null;

    // Clearing the listeners drops their references to the activity held through target.
    finishView.setOnClickListener(null);
    finishView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
