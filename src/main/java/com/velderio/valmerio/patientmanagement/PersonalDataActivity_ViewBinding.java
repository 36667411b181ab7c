/*
 * Connects PersonalDataActivity to its layout. The constructor looks up each required id under a
 * source view, stores the typed views in the activity's fields, and attaches a debounced click
 * listener to fourteen views. Every one of those listeners calls target.onClick with the clicked
 * view. Each view that gets a listener is also kept in one of this binder's own fields so unbind
 * can detach it. unbind is the single teardown step: it nulls the activity fields, removes every
 * listener and clears target, and a second call throws.
 */
package com.velderio.valmerio.patientmanagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and then treats null as the
   * sign that the bindings were already cleared.
   */
  public PersonalDataActivity target;

  /**
   * Each View field here keeps a view that received a click listener, so unbind can detach exactly
   * those. Views bound only as typed activity fields get no listener and have no entry here.
   */
  public View toppingChatView;

  public View messageDisturbView;

  public View replyTimeSlotView;

  public View prohibitionView;

  public View messageDisturbRowView;

  public View complaintView;

  public View patientRemarksView;

  public View backView;

  public View getIntoView;

  public View seekCharView;

  public View toppingChatRowView;

  public View clearRecordView;

  public View sendMessageView;

  public View rootRowView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run or
   * every required lookup fails.
   */
  @UiThread
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks the id up under source and casts it. It throws if the view is
    // absent or of another class, and the quoted description names the field in that error.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.patientAvatarIv = Utils.findRequiredViewAsType(source, R.id.patient_avatar_iv, "field 'patientAvatarIv'", RoundedImageView.class);
    target.patientRemarksTv = Utils.findRequiredViewAsType(source, R.id.patient_remarks_tv, "field 'patientRemarksTv'", TextView.class);
    target.onlineOrNot = Utils.findRequiredViewAsType(source, R.id.online_or_not, "field 'onlineOrNot'", TextView.class);
    target.patientSexAgeTv = Utils.findRequiredViewAsType(source, R.id.patient_sex_age_tv, "field 'patientSexAgeTv'", TextView.class);
    target.userRemarksTv = Utils.findRequiredViewAsType(source, R.id.user_remarks_tv, "field 'userRemarksTv'", TextView.class);
    target.replyTimeSlotTv = Utils.findRequiredViewAsType(source, R.id.reply_time_slot_tv, "field 'replyTimeSlotTv'", TextView.class);
    // A view that is both an activity field and a click target is looked up once as a plain View.
    // It is then cast for the field, and the uncast reference is kept for the listener and for
    // unbind.
    view = Utils.findRequiredView(source, R.id.topping_chat_switch, "field 'toppingChatSwitch' and method 'onClick'");
    target.toppingChatSwitch = Utils.castView(view, R.id.topping_chat_switch, "field 'toppingChatSwitch'", Switch.class);
    toppingChatView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, then forwards to target.onClick with the clicked view. onClick must therefore tell
    // all fourteen sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switch and message_disturb_rl, bound below, both reach onClick as separate events with
    // different ids. A Switch flips its checked state before its click listener runs, so onClick
    // reads the new value.
    view = Utils.findRequiredView(source, R.id.message_disturb_switch, "field 'messageDisturbSwitch' and method 'onClick'");
    target.messageDisturbSwitch = Utils.castView(view, R.id.message_disturb_switch, "field 'messageDisturbSwitch'", Switch.class);
    messageDisturbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views are bound for display only and get no click listener.
    target.prohibitionTv = Utils.findRequiredViewAsType(source, R.id.prohibition_tv, "field 'prohibitionTv'", TextView.class);
    target.assistantDoctorRl = Utils.findRequiredViewAsType(source, R.id.assistant_doctor_rl, "field 'assistantDoctorRl'", RelativeLayout.class);
    target.assistantDoctorTv = Utils.findRequiredViewAsType(source, R.id.assistant_doctor_tv, "field 'assistantDoctorTv'", TextView.class);
    target.assisHeadIv = Utils.findRequiredViewAsType(source, R.id.assis_head_iv, "field 'assisHeadIv'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.reply_time_slot_rl, "field 'replyTimeSlotRl' and method 'onClick'");
    target.replyTimeSlotRl = Utils.castView(view, R.id.reply_time_slot_rl, "field 'replyTimeSlotRl'", RelativeLayout.class);
    replyTimeSlotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.prohibition_rl, "field 'prohibitionRl' and method 'onClick'");
    target.prohibitionRl = Utils.castView(view, R.id.prohibition_rl, "field 'prohibitionRl'", RelativeLayout.class);
    prohibitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_disturb_rl, "field 'messageDisturbRl' and method 'onClick'");
    target.messageDisturbRl = Utils.castView(view, R.id.message_disturb_rl, "field 'messageDisturbRl'", RelativeLayout.class);
    messageDisturbRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complaint_rl, "field 'complaintRl' and method 'onClick'");
    target.complaintRl = Utils.castView(view, R.id.complaint_rl, "field 'complaintRl'", RelativeLayout.class);
    complaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.patient_remarks_rl, "field 'patientRemarksRl' and method 'onClick'");
    target.patientRemarksRl = Utils.castView(view, R.id.patient_remarks_rl, "field 'patientRemarksRl'", RelativeLayout.class);
    patientRemarksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv is display-only. From back onward, the views are click targets with no activity field and
    // are reachable only through this binder's View fields.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_into_iv, "method 'onClick'");
    getIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seek_char_content_rl, "method 'onClick'");
    seekCharView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // topping_chat_rl and topping_chat_switch are separate click targets that both reach the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.topping_chat_rl, "method 'onClick'");
    toppingChatRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_record_rl, "method 'onClick'");
    clearRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_message_bt, "method 'onClick'");
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookups run in the order written, so the first missing id stops construction with an
    // exception, and the caller gets no binder to unbind.
    view = Utils.findRequiredView(source, R.id.rl, "method 'onClick'");
    rootRowView = view;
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
    // The target is copied to a local before the field is cleared so the fields below stay
    // reachable. The null check makes a repeated unbind throw instead of passing silently.
    PersonalDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields drops its references to the layout; activity code that
    // reads these fields after unbind gets null.
    target.barTitle = null;
    target.patientAvatarIv = null;
    target.patientRemarksTv = null;
    target.onlineOrNot = null;
    target.patientSexAgeTv = null;
    target.userRemarksTv = null;
    target.replyTimeSlotTv = null;
    target.toppingChatSwitch = null;
    target.messageDisturbSwitch = null;
    target.prohibitionTv = null;
    target.assistantDoctorRl = null;
    target.assistantDoctorTv = null;
    target.assisHeadIv = null;
    target.replyTimeSlotRl = null;
    target.prohibitionRl = null;
    target.messageDisturbRl = null;
    target.complaintRl = null;
    target.patientRemarksRl = null;
    target.iv = null;

    // Detaching the listeners removes the views' references to the anonymous listeners, which
    // capture target. Each View field is then nulled so this binder holds no views either.
    toppingChatView.setOnClickListener(null);
    toppingChatView = null;
    messageDisturbView.setOnClickListener(null);
    messageDisturbView = null;
    replyTimeSlotView.setOnClickListener(null);
    replyTimeSlotView = null;
    prohibitionView.setOnClickListener(null);
    prohibitionView = null;
    messageDisturbRowView.setOnClickListener(null);
    messageDisturbRowView = null;
    complaintView.setOnClickListener(null);
    complaintView = null;
    patientRemarksView.setOnClickListener(null);
    patientRemarksView = null;
    backView.setOnClickListener(null);
    backView = null;
    getIntoView.setOnClickListener(null);
    getIntoView = null;
    seekCharView.setOnClickListener(null);
    seekCharView = null;
    toppingChatRowView.setOnClickListener(null);
    toppingChatRowView = null;
    clearRecordView.setOnClickListener(null);
    clearRecordView = null;
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    rootRowView.setOnClickListener(null);
    rootRowView = null;
  }
}
