/*
 * Looks up the activity's back button, title text, list and empty-state text in a view tree and
 * stores them in the activity's fields, sending back-button taps to the activity's no-argument
 * onClick. unbind undoes this by clearing those fields and the back button's listener, and a
 * second call throws because target is already null.
 */
package com.velderio.valmerio.patientmanagement;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

/**
 * Binds ChatRecordsImageVideoActivity's views; back goes to its onClick().
 */
public class ChatRecordsImageVideoActivity_ViewBinding implements Unbinder {
  public ChatRecordsImageVideoActivity target;

  public View viewBack;

  @UiThread
  public ChatRecordsImageVideoActivity_ViewBinding(ChatRecordsImageVideoActivity target) {
    // The window's decor view is the root of the whole activity layout, so every id below is
    // searched across the full screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRecordsImageVideoActivity_ViewBinding(final ChatRecordsImageVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field or
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // The debouncing listener drops rapid repeat taps, so onClick runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRecordsImageVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail fast at the null check.
    this.target = null;

    target.barTitle = null;
    target.recyclerView = null;
    target.noDataTv = null;

    // Removing the listener stops a tap after unbind from calling back into the released activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
