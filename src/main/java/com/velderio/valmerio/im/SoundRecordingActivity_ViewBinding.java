package com.velderio.valmerio.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

/**
 * Binds SoundRecordingActivity's views and sends clicks on back and the play button to
 * target.onClick.
 */
public class SoundRecordingActivity_ViewBinding implements Unbinder {
  public SoundRecordingActivity target;

  public View viewBack;

  public View viewIv;

  @UiThread
  public SoundRecordingActivity_ViewBinding(SoundRecordingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoundRecordingActivity_ViewBinding(final SoundRecordingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.animationIv = Utils.findRequiredViewAsType(source, R.id.animation_iv, "field 'animationIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onClick'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
    viewIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.timeSb = Utils.findRequiredViewAsType(source, R.id.time_sb, "field 'timeSb'", SeekBar.class);
    target.totalTimeTv = Utils.findRequiredViewAsType(source, R.id.total_time_tv, "field 'totalTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundRecordingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.barTitle = null;
    target.animationIv = null;
    target.iv = null;
    target.timeTv = null;
    target.timeSb = null;
    target.totalTimeTv = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewIv.setOnClickListener(null);
    viewIv = null;
  }
}
