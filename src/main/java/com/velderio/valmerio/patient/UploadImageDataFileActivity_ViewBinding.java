/*
 * Binds UploadImageDataFileActivity's title view and routes clicks on the back button and both
 * copy buttons to its onClick, then reverses this on unbind. Only barTitle is assigned into the
 * activity. The three buttons are held here only so their listeners can be removed later. Each
 * lookup throws if its id is missing from the layout.
 */
package com.velderio.valmerio.patient;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class UploadImageDataFileActivity_ViewBinding implements Unbinder {
  public UploadImageDataFileActivity target;

  public View backView;

  public View copyAssisLinkView;

  public View copyWebsiteLinkView;

  @UiThread
  public UploadImageDataFileActivity_ViewBinding(UploadImageDataFileActivity target) {
    // Without an explicit source, views are searched in the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadImageDataFileActivity_ViewBinding(final UploadImageDataFileActivity target,
      View source) {
    this.target = target;

    View view;
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    // The description names only the method because back has no field in this activity, and the
    // text appears in the exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_assis_link_bt, "method 'onClick'");
    copyAssisLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_website_link_bt, "method 'onClick'");
    copyWebsiteLinkView = view;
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
    UploadImageDataFileActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;

    // Detaching the listeners drops their references back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    copyAssisLinkView.setOnClickListener(null);
    copyAssisLinkView = null;
    copyWebsiteLinkView.setOnClickListener(null);
    copyWebsiteLinkView = null;
  }
}
