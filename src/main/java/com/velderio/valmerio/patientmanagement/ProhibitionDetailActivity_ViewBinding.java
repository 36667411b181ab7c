/*
 * Binds eight display views of ProhibitionDetailActivity into its fields and forwards clicks on
 * back and secure_bt to its onClick(View). The constructor resolves every id under the source view
 * and throws if one is missing or of the wrong class. unbind then clears the fields and detaches
 * both listeners, and it may run only once.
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
import com.makeramen.roundedimageview.RoundedImageView;

public class ProhibitionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null means the bindings were already cleared.
   */
  public ProhibitionDetailActivity target;

  public View backView;

  public View secureView;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  @UiThread
  public ProhibitionDetailActivity_ViewBinding(ProhibitionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProhibitionDetailActivity_ViewBinding(final ProhibitionDetailActivity target, View source
  ) {
    this.target = target;

    View view;
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.userHeadIv = Utils.findRequiredViewAsType(source, R.id.user_head_iv, "field 'userHeadIv'", RoundedImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.userStatusTv = Utils.findRequiredViewAsType(source, R.id.user_status_tv, "field 'userStatusTv'", TextView.class);
    target.userSexAgeTv = Utils.findRequiredViewAsType(source, R.id.user_sex_age_tv, "field 'userSexAgeTv'", TextView.class);
    target.startEndTimeTv = Utils.findRequiredViewAsType(source, R.id.start_end_time_tv, "field 'startEndTimeTv'", TextView.class);
    target.reasonTv = Utils.findRequiredViewAsType(source, R.id.reason_tv, "field 'reasonTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // back and secure_bt have no activity field. These two View fields are unbind's only handle
    // for removing their listeners, and onClick tells the two apart by id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.secure_bt, "method 'onClick'");
    secureView = view;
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
    ProhibitionDetailActivity target = this.target;
    // Reading target into a local first lets the fields below still be cleared. The guard makes
    // any repeated call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.userHeadIv = null;
    target.userNameTv = null;
    target.userStatusTv = null;
    target.userSexAgeTv = null;
    target.startEndTimeTv = null;
    target.reasonTv = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    secureView.setOnClickListener(null);
    secureView = null;
  }
}
