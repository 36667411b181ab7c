/*
 * Binds FlockTeamChatActivity's header name, notice text, notice bar and numberTv text. It sends
 * debounced clicks from the notice bar, the black view and the floak_date_iv view to the
 * activity's shared onClick(View). unbind() nulls the four fields and detaches the three
 * listeners, works once per binding, and throws on a repeat call.
 */
package com.velderio.valmerio.im;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

/**
 * Keeps its own references to the three clicked views. Two of them (black, floak_date_iv) have no
 * activity field, so without these copies unbind() could not reach their listeners.
 */
public class FlockTeamChatActivity_ViewBinding implements Unbinder {
  public FlockTeamChatActivity target;
  public View viewTeamNoticeRl;
  public View viewBlack;
  public View viewFloakDateIv;

  @UiThread
  public FlockTeamChatActivity_ViewBinding(FlockTeamChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException on a missing id or a wrong class, and the
   * message names the quoted field or method.
   */
  @UiThread
  public FlockTeamChatActivity_ViewBinding(FlockTeamChatActivity target, View source) {
    this.target = target;

    View view;
    target.headerName = Utils.findRequiredViewAsType(source, R.id.header_name, "field 'headerName'", TextView.class);
    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.notice_tv, "field 'noticeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.team_notice_rl, "field 'teamNoticeRl' and method 'onClick'");
    target.teamNoticeRl = Utils.castView(view, R.id.team_notice_rl, "field 'teamNoticeRl'", RelativeLayout.class);
    viewTeamNoticeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field numberTv is filled from the online_tv id. The field name and the id differ, so any
    // layout used here must keep online_tv as a TextView.
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.online_tv, "field 'numberTv'", TextView.class);
    viewBlack = Utils.findRequiredView(source, R.id.black, "method 'onClick'");
    viewBlack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    viewFloakDateIv = Utils.findRequiredView(source, R.id.floak_date_iv, "method 'onClick'");
    viewFloakDateIv.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlockTeamChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind() fail at the check above.
    this.target = null;

    target.headerName = null;
    target.noticeTv = null;
    target.teamNoticeRl = null;
    target.numberTv = null;

    // Listener removal uses the binding-held views because the activity's teamNoticeRl field is
    // already null at this point.
    viewTeamNoticeRl.setOnClickListener(null);
    viewTeamNoticeRl = null;
    viewBlack.setOnClickListener(null);
    viewBlack = null;
    viewFloakDateIv.setOnClickListener(null);
    viewFloakDateIv = null;
  }
}
