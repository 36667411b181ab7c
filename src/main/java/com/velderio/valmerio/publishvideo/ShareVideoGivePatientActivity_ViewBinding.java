/*
 * Connects ShareVideoGivePatientActivity's view fields and its onClick handler to the views found
 * under a source view, and undoes that wiring on unbind. The one-argument constructor uses the
 * activity window's decor view as the source. The three clickable views (back, select_iv, send_bt)
 * each get a DebouncingOnClickListener that forwards to the activity's onClick, and they are kept
 * in fields so unbind can detach those listeners. unbind works once; a second call throws.
 */
package com.velderio.valmerio.publishvideo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class ShareVideoGivePatientActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public ShareVideoGivePatientActivity target;

  public View backView;
  public View selectIvView;
  public View sendBtView;

  @UiThread
  public ShareVideoGivePatientActivity_ViewBinding(ShareVideoGivePatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareVideoGivePatientActivity_ViewBinding(final ShareVideoGivePatientActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not found under source; the description string names
    // the field and method in that failure.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // All three listeners call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.select_iv, "field 'selectIv' and method 'onClick'");
    target.selectIv = Utils.castView(view, R.id.select_iv, "field 'selectIv'", ImageView.class);
    selectIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_bt, "field 'sendBt' and method 'onClick'");
    target.sendBt = Utils.castView(view, R.id.send_bt, "field 'sendBt'", Button.class);
    sendBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'selectTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareVideoGivePatientActivity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.barTitle = null;
    target.recyclerView = null;
    target.selectIv = null;
    target.sendBt = null;
    target.selectTv = null;

    // Detaches the listeners so the stored views stop forwarding clicks to the activity.
    backView.setOnClickListener(null);
    backView = null;
    selectIvView.setOnClickListener(null);
    selectIvView = null;
    sendBtView.setOnClickListener(null);
    sendBtView = null;
  }
}
