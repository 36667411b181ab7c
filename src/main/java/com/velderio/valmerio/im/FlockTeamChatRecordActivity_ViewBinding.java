/*
 * Binds FlockTeamChatRecordActivity's header name, notice text and notice bar, and routes
 * debounced clicks from the notice bar, black and floak_date_iv views to its onClick(View). It
 * follows FlockTeamChatActivity's binding, except that no online_tv/numberTv field is bound.
 * unbind() reverses the work once and throws on a second call.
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

public class FlockTeamChatRecordActivity_ViewBinding implements Unbinder {
  public FlockTeamChatRecordActivity target;
  public View viewTeamNoticeRl;
  public View viewBlack;
  public View viewFloakDateIv;

  @UiThread
  public FlockTeamChatRecordActivity_ViewBinding(FlockTeamChatRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and throw IllegalStateException at the first id that is missing from
   * source or has the wrong class. The layout used with this activity must therefore contain all
   * five ids.
   */
  @UiThread
  public FlockTeamChatRecordActivity_ViewBinding(FlockTeamChatRecordActivity target, View source) {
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
    // Reading and nulling target before anything else makes a repeated unbind() fail at the check,
    // instead of calling setOnClickListener on views already set to null.
    FlockTeamChatRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerName = null;
    target.noticeTv = null;
    target.teamNoticeRl = null;

    viewTeamNoticeRl.setOnClickListener(null);
    viewTeamNoticeRl = null;
    viewBlack.setOnClickListener(null);
    viewBlack = null;
    viewFloakDateIv.setOnClickListener(null);
    viewFloakDateIv = null;
  }
}
