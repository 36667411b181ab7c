/*
 * Connects a MessageReplyDateActivity to its view tree. The constructor looks up each required
 * view by id, stores typed references in the activity's fields, and sends clicks on the save text,
 * both time texts, the switch and the back view to the activity's single onClick through
 * debouncing listeners. Those five clickable views are also kept in this object's own fields so
 * that unbind can detach their listeners later. unbind clears the activity's fields and these
 * references together, and it can succeed only once per binding.
 */
package com.velderio.valmerio.patientmanagement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class MessageReplyDateActivity_ViewBinding implements Unbinder {
  public MessageReplyDateActivity target;

  public View viewBarComplete;

  public View viewStartTimeTv;

  public View viewEndTimeTv;

  public View viewMessageDisturbSwitch;

  /**
   * The activity has no field for the back view, so this is the only reference kept to it, and
   * unbind relies on it to remove the listener.
   */
  public View viewBack;

  @UiThread
  public MessageReplyDateActivity_ViewBinding(MessageReplyDateActivity target) {
    // Searches from the window's decor view, so every id may sit anywhere in the activity's
    // hierarchy. The layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageReplyDateActivity_ViewBinding(final MessageReplyDateActivity target, View source) {
    this.target = target;

    View view;
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    // findRequiredView fails instead of returning null when the id is absent. The description
    // string names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.bar_complete, "field 'barComplete' and method 'onClick'");
    target.barComplete = Utils.castView(view, R.id.bar_complete, "field 'barComplete'", TextView.class);
    viewBarComplete = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // has finished handling the current click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time_tv, "field 'startTimeTv' and method 'onClick'");
    target.startTimeTv = Utils.castView(view, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    viewStartTimeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_tv, "field 'endTimeTv' and method 'onClick'");
    target.endTimeTv = Utils.castView(view, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    viewEndTimeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_disturb_switch, "field 'messageDisturbSwitch' and method 'onClick'");
    // A click on the Switch toggles its checked state before this listener runs, so onClick sees
    // the new state.
    target.messageDisturbSwitch = Utils.castView(view, R.id.message_disturb_switch, "field 'messageDisturbSwitch'", Switch.class);
    viewMessageDisturbSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // back is bound only for its click; no activity field is filled.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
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
    MessageReplyDateActivity target = this.target;
    // The first call sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.barComplete = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.messageDisturbSwitch = null;
    target.ll = null;

    // Listeners are removed through the stored views rather than through target. This covers back,
    // which has no target field, and it drops the closures that hold the activity.
    viewBarComplete.setOnClickListener(null);
    viewBarComplete = null;
    viewStartTimeTv.setOnClickListener(null);
    viewStartTimeTv = null;
    viewEndTimeTv.setOnClickListener(null);
    viewEndTimeTv = null;
    viewMessageDisturbSwitch.setOnClickListener(null);
    viewMessageDisturbSwitch = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
