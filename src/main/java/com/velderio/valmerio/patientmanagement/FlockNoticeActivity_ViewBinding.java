/*
 * Connects FlockNoticeActivity's annotated fields and click handler to views in the activity's
 * layout. It also clears those links again on unbind. Both the save and back views route their
 * clicks to the activity's single onClick.
 */
package com.velderio.valmerio.patientmanagement;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

/**
 * The binding view references are kept only so unbind can detach their click listeners.
 */
public class FlockNoticeActivity_ViewBinding implements Unbinder {
  public FlockNoticeActivity target;

  public View barCompleteView;

  public View backView;

  @UiThread
  public FlockNoticeActivity_ViewBinding(FlockNoticeActivity target) {
    // Without an explicit root view, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlockNoticeActivity_ViewBinding(final FlockNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the field and method that needed the view in that error.
    view = Utils.findRequiredView(source, R.id.bar_complete, "field 'barComplete' and method 'onClick'");
    target.barComplete = Utils.castView(view, R.id.bar_complete, "field 'barComplete'", TextView.class);
    barCompleteView = view;
    // The debouncing listener drops a second click that arrives before the first one's debounce
    // resets. This stops a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.feedBackEt = Utils.findRequiredViewAsType(source, R.id.feed_back_et, "field 'feedBackEt'", EditText.class);
    target.wordsNumberTv = Utils.findRequiredViewAsType(source, R.id.words_number_tv, "field 'wordsNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    FlockNoticeActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.barComplete = null;
    target.feedBackEt = null;
    target.wordsNumberTv = null;

    // Listeners are detached before the view references are dropped, so those views no longer
    // point back into the activity.
    barCompleteView.setOnClickListener(null);
    barCompleteView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
