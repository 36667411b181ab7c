/*
 * Binds the views of the UserProhibitionActivity layout into the activity's fields and sends
 * clicks from seven views to the activity's single onClick method. The constructor finds each view
 * by id under a root view and casts it to the field's type. For each clickable view it also keeps
 * the raw view here, so its listener can be removed later. unbind reverses the work: it nulls the
 * activity's view fields and detaches all seven click listeners. It may run only once per binding.
 */
package com.velderio.valmerio.patientmanagement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserProhibitionActivity_ViewBinding implements Unbinder {
  public UserProhibitionActivity target;

  /**
   * The clickable views are held here only so that unbind can remove their listeners; the
   * constructor assigns each of them.
   */
  public View customStartTimeTv;

  public View customEndTimeTv;

  public View prohibitionReasonEt;

  public View back;

  public View fixedDurationLl;

  public View customDurationLl;

  public View confirmProhibitionBt;

  @UiThread
  public UserProhibitionActivity_ViewBinding(UserProhibitionActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProhibitionActivity_ViewBinding(final UserProhibitionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is the wrong type; the quoted
    // text names the field in that failure message.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.userHeadIv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'userHeadIv'", RoundedImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.userStatusTv = Utils.findRequiredViewAsType(source, R.id.user_status_tv, "field 'userStatusTv'", TextView.class);
    target.userSexAgeTv = Utils.findRequiredViewAsType(source, R.id.user_sex_age_tv, "field 'userSexAgeTv'", TextView.class);
    target.fixedDurationIv = Utils.findRequiredViewAsType(source, R.id.fixed_duration_iv, "field 'fixedDurationIv'", ImageView.class);
    target.customDurationIv = Utils.findRequiredViewAsType(source, R.id.custom_duration_iv, "field 'customDurationIv'", ImageView.class);
    // The id tabRecyclerView is bound to the field tabFlowLayout, which is typed as a
    // RecyclerView.
    target.tabFlowLayout = Utils.findRequiredViewAsType(source, R.id.tabRecyclerView, "field 'tabFlowLayout'", RecyclerView.class);
    // The view is looked up once, then cast for the typed field and kept untyped in this binding,
    // so the field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.custom_start_time_tv, "field 'customStartTimeTv' and method 'onClick'");
    target.customStartTimeTv = Utils.castView(view, R.id.custom_start_time_tv, "field 'customStartTimeTv'", TextView.class);
    customStartTimeTv = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick; every
    // bound view forwards to the same target.onClick, which must tell them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_end_time_tv, "field 'customEndTimeTv' and method 'onClick'");
    target.customEndTimeTv = Utils.castView(view, R.id.custom_end_time_tv, "field 'customEndTimeTv'", TextView.class);
    customEndTimeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.customLl = Utils.findRequiredViewAsType(source, R.id.custom_ll, "field 'customLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.prohibition_reason_et, "field 'prohibitionReasonEt' and method 'onClick'");
    target.prohibitionReasonEt = Utils.castView(view, R.id.prohibition_reason_et, "field 'prohibitionReasonEt'", EditText.class);
    prohibitionReasonEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The back, both duration rows and the confirm button have no field in the activity; only
    // their listener is attached, and the view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fixed_duration_ll, "method 'onClick'");
    fixedDurationLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_duration_ll, "method 'onClick'");
    customDurationLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_prohibition_bt, "method 'onClick'");
    confirmProhibitionBt = view;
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
    UserProhibitionActivity target = this.target;
    // The target is nulled before the cleanup, so a second call throws instead of running the
    // cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the views.
    target.barTitle = null;
    target.userHeadIv = null;
    target.userNameTv = null;
    target.userStatusTv = null;
    target.userSexAgeTv = null;
    target.fixedDurationIv = null;
    target.customDurationIv = null;
    target.tabFlowLayout = null;
    target.customStartTimeTv = null;
    target.customEndTimeTv = null;
    target.customLl = null;
    target.prohibitionReasonEt = null;
    target.recyclerView = null;

    // Each listener is an anonymous class that captures the target, so removing it stops the view
    // from keeping the activity reachable.
    customStartTimeTv.setOnClickListener(null);
    customStartTimeTv = null;
    customEndTimeTv.setOnClickListener(null);
    customEndTimeTv = null;
    prohibitionReasonEt.setOnClickListener(null);
    prohibitionReasonEt = null;
    back.setOnClickListener(null);
    back = null;
    fixedDurationLl.setOnClickListener(null);
    fixedDurationLl = null;
    customDurationLl.setOnClickListener(null);
    customDurationLl = null;
    confirmProhibitionBt.setOnClickListener(null);
    confirmProhibitionBt = null;
  }
}
