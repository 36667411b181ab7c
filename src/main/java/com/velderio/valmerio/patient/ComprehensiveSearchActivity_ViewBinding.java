/*
 * Binds the search box, the clear icon, the tab strip and the pager to the activity's fields, and
 * routes clicks on the clear icon, the back arrow and the cancel text to its onClick. Back and
 * cancel have no fields, so only their views are kept, for unbind. The binding must be made after
 * the activity's layout is set. unbind clears the four fields and removes the three listeners.
 */
package com.velderio.valmerio.patient;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;
import com.velderio.valmerio.widget.NoScrollViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds ComprehensiveSearchActivity's views and sends clicks on back, cancel and clear to its onClick.
 */
public class ComprehensiveSearchActivity_ViewBinding implements Unbinder {
  public ComprehensiveSearchActivity target;

  public View searchEliminateIvView;

  public View backView;

  public View searchCancelTvView;

  @UiThread
  public ComprehensiveSearchActivity_ViewBinding(ComprehensiveSearchActivity target) {
    // The decor view is the root of the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComprehensiveSearchActivity_ViewBinding(final ComprehensiveSearchActivity target, View source) {
    this.target = target;

    View view;
    // Plain field binding: the search box has no click handler here; its text watcher is added by
    // the activity itself.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    // The clear icon is both a field and a click target, so its view is looked up once, cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.search_eliminate_iv, "field 'searchEliminateIv' and method 'onClick'");
    target.searchEliminateIv = Utils.castView(view, R.id.search_eliminate_iv, "field 'searchEliminateIv'", ImageView.class);
    searchEliminateIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    // The back arrow only needs its click, so nothing is stored on the target; the view is kept
    // just to remove its listener later.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_cancel_tv, "method 'onClick'");
    searchCancelTvView = view;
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
    ComprehensiveSearchActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.searchEliminateIv = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // Every view whose listener was set above is released here, including back and cancel, which
    // have no fields.
    searchEliminateIvView.setOnClickListener(null);
    searchEliminateIvView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchCancelTvView.setOnClickListener(null);
    searchCancelTvView = null;
  }
}
