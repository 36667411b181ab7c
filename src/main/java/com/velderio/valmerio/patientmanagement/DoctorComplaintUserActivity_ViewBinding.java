/*
 * Finds DoctorComplaintUserActivity's title, submit text, complaint input and counter in a view
 * tree and stores them in the activity's fields. It routes taps on back and on the submit text to
 * onClick(View), which tells them apart by id. unbind clears the fields and both listeners, and
 * throws if called again.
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
 * Binds DoctorComplaintUserActivity's views; back and bar_complete go to its onClick(View).
 */
public class DoctorComplaintUserActivity_ViewBinding implements Unbinder {
  public DoctorComplaintUserActivity target;

  public View viewBack;

  public View viewBarComplete;

  @UiThread
  public DoctorComplaintUserActivity_ViewBinding(DoctorComplaintUserActivity target) {
    // Uses the window's decor view so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorComplaintUserActivity_ViewBinding(final DoctorComplaintUserActivity target, View source) {
    this.target = target;

    View view;
    // Back has no field of its own; the view is kept only so its listener can be removed in
    // unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is forwarded because onClick switches on its id.
        target.onClick(v);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    // A single lookup both fills the barComplete field and receives the submit click.
    view = Utils.findRequiredView(source, R.id.bar_complete, "field 'barComplete' and method 'onClick'");
    // castView checks the view is a TextView before storing it.
    target.barComplete = Utils.castView(view, R.id.bar_complete, "field 'barComplete'", TextView.class);
    viewBarComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.feedBackEt = Utils.findRequiredViewAsType(source, R.id.feed_back_et, "field 'feedBackEt'", EditText.class);
    target.wordsNumberTv = Utils.findRequiredViewAsType(source, R.id.words_number_tv, "field 'wordsNumberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorComplaintUserActivity target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.barComplete = null;
    target.feedBackEt = null;
    target.wordsNumberTv = null;

    // Dropping the listeners keeps taps after unbind from reaching the released activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBarComplete.setOnClickListener(null);
    viewBarComplete = null;
  }
}
