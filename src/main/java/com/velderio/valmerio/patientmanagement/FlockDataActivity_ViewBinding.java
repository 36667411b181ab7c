/*
 * Connects FlockDataActivity to its layout. Each view is found by id under a root view,
 * type-checked and written into the activity's fields. Ten of those views get click listeners, and
 * all of them call the activity's single onClick(View). The constructor must run after the layout
 * is set, because any missing id or wrong view type throws at once. The viewXxx fields keep every
 * clickable view so that unbind can detach the listeners later. unbind also nulls the activity's
 * fields and may be called only once.
 */
package com.velderio.valmerio.patientmanagement;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FlockDataActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  public FlockDataActivity target;

  /**
   * Kept only so unbind can remove the listener from the back view; each viewXxx field below
   * follows the same pattern for its own view.
   */
  public View viewBack;

  public View viewFlockMemberLl;

  public View viewToppingChatSwitch;

  public View viewMessageDisturbSwitch;

  public View viewReplyTimeSlotRl;

  public View viewFlockNoticeRl;

  public View viewDeleteBt;

  public View viewFlockNameRl;

  public View viewSeekCharContentRl;

  public View viewClearRecordRl;

  @UiThread
  public FlockDataActivity_ViewBinding(FlockDataActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlockDataActivity_ViewBinding(final FlockDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description when the id is
    // absent, so a layout without the back view fails here instead of later with a null field.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView checks the found view against ImageView and throws if the layout declares a
    // different type.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debouncing wrapper drops a second click that arrives before the first has been handled,
    // so a double tap does not act twice; every listener in this constructor uses the same
    // wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view through, so onClick must branch on v.getId() to tell the ten
        // clickable views apart.
        target.onClick(v);
      }
    });
    // Display-only views are found and cast in one call; they get no listener and no viewXxx
    // field.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.flock_member_ll, "field 'flockMemberLl' and method 'onClick'");
    target.flockMemberLl = Utils.castView(view, R.id.flock_member_ll, "field 'flockMemberLl'", LinearLayout.class);
    viewFlockMemberLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.flockNameTv = Utils.findRequiredViewAsType(source, R.id.flock_name_tv, "field 'flockNameTv'", TextView.class);
    target.flockNoticeTv = Utils.findRequiredViewAsType(source, R.id.flock_notice_tv, "field 'flockNoticeTv'", TextView.class);
    target.replyTimeSlotTv = Utils.findRequiredViewAsType(source, R.id.reply_time_slot_tv, "field 'replyTimeSlotTv'", TextView.class);
    // For a Switch the click listener runs after the switch has already toggled its checked state,
    // so onClick reads the new value.
    view = Utils.findRequiredView(source, R.id.topping_chat_switch, "field 'toppingChatSwitch' and method 'onClick'");
    target.toppingChatSwitch = Utils.castView(view, R.id.topping_chat_switch, "field 'toppingChatSwitch'", Switch.class);
    viewToppingChatSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_disturb_switch, "field 'messageDisturbSwitch' and method 'onClick'");
    target.messageDisturbSwitch = Utils.castView(view, R.id.message_disturb_switch, "field 'messageDisturbSwitch'", Switch.class);
    viewMessageDisturbSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reply_time_slot_rl, "field 'replyTimeSlotRl' and method 'onClick'");
    target.replyTimeSlotRl = Utils.castView(view, R.id.reply_time_slot_rl, "field 'replyTimeSlotRl'", RelativeLayout.class);
    viewReplyTimeSlotRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // messageDisturbRl is bound as a field only and gets no listener, unlike replyTimeSlotRl just
    // above.
    target.messageDisturbRl = Utils.findRequiredViewAsType(source, R.id.message_disturb_rl, "field 'messageDisturbRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_bt, "field 'deleteBt' and method 'onClick'");
    target.deleteBt = Utils.castView(view, R.id.delete_bt, "field 'deleteBt'", Button.class);
    viewDeleteBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flock_name_Rl, "field 'flockNameRl' and method 'onClick'");
    target.flockNameRl = Utils.castView(view, R.id.flock_name_Rl, "field 'flockNameRl'", RelativeLayout.class);
    viewFlockNameRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flock_notice_rl, "field 'flockNoticeRl' and method 'onClick'");
    target.flockNoticeRl = Utils.castView(view, R.id.flock_notice_rl, "field 'flockNoticeRl'", RelativeLayout.class);
    viewFlockNoticeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.assistantDoctorTv = Utils.findRequiredViewAsType(source, R.id.assistant_doctor_tv, "field 'assistantDoctorTv'", TextView.class);
    target.assisHeadIv = Utils.findRequiredViewAsType(source, R.id.assis_head_iv, "field 'assisHeadIv'", RoundedImageView.class);
    target.assistantDoctorRl = Utils.findRequiredViewAsType(source, R.id.assistant_doctor_rl, "field 'assistantDoctorRl'", RelativeLayout.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    // These two views are bound for clicks only, so the activity has no field for them and only
    // the viewXxx field keeps them reachable for unbind.
    view = Utils.findRequiredView(source, R.id.seek_char_content_rl, "method 'onClick'");
    viewSeekCharContentRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_record_rl, "method 'onClick'");
    viewClearRecordRl = view;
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
    // Copies target to a local before clearing it, so the activity's fields can still be nulled
    // after this.target is reset.
    FlockDataActivity target = this.target;
    // A second call throws instead of running again, because the view fields below would already
    // be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field lets the activity drop its view references once unbound; activity
    // code that touches these fields afterwards gets null.
    target.back = null;
    target.barTitle = null;
    target.recyclerView = null;
    target.flockMemberLl = null;
    target.flockNameTv = null;
    target.flockNoticeTv = null;
    target.replyTimeSlotTv = null;
    target.toppingChatSwitch = null;
    target.messageDisturbSwitch = null;
    target.replyTimeSlotRl = null;
    target.messageDisturbRl = null;
    target.deleteBt = null;
    target.flockNameRl = null;
    target.flockNoticeRl = null;
    target.assistantDoctorTv = null;
    target.assisHeadIv = null;
    target.assistantDoctorRl = null;
    target.iv2 = null;
    target.iv = null;
    target.numberTv = null;

    // Removing each listener breaks the link from the view back to the activity, which every
    // anonymous listener holds through its captured target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewFlockMemberLl.setOnClickListener(null);
    viewFlockMemberLl = null;
    viewToppingChatSwitch.setOnClickListener(null);
    viewToppingChatSwitch = null;
    viewMessageDisturbSwitch.setOnClickListener(null);
    viewMessageDisturbSwitch = null;
    viewReplyTimeSlotRl.setOnClickListener(null);
    viewReplyTimeSlotRl = null;
    viewDeleteBt.setOnClickListener(null);
    viewDeleteBt = null;
    viewFlockNameRl.setOnClickListener(null);
    viewFlockNameRl = null;
    viewFlockNoticeRl.setOnClickListener(null);
    viewFlockNoticeRl = null;
    viewSeekCharContentRl.setOnClickListener(null);
    viewSeekCharContentRl = null;
    viewClearRecordRl.setOnClickListener(null);
    viewClearRecordRl = null;
  }
}
