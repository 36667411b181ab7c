/*
 * Binds ChatRecordsActivity's annotated view fields and its onClick handler to the inflated
 * layout, and releases them again. The constructor looks up each view by id, casts it to the
 * field's type and stores it in the target. For the three clickable views, it also attaches a
 * debouncing listener that forwards to target.onClick. Those three views are also kept in fields
 * of this object, so unbind can detach their listeners after it has nulled the target's fields. A
 * binding can be unbound only once.
 */
package com.velderio.valmerio.patientmanagement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class ChatRecordsActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value means the bindings have already been released.
   */
  public ChatRecordsActivity target;

  /**
   * Kept apart from the target's field so that unbind can still remove the listener after it has
   * cleared the target's fields.
   */
  public View patientEliminateIvView;

  public View cancelTvView;

  public View imageVideoTvView;

  @UiThread
  public ChatRecordsActivity_ViewBinding(ChatRecordsActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRecordsActivity_ViewBinding(final ChatRecordsActivity target, View source) {
    this.target = target;

    View view;
    target.patientIv = Utils.findRequiredViewAsType(source, R.id.patient_iv, "field 'patientIv'", ImageView.class);
    target.patientSearchEt = Utils.findRequiredViewAsType(source, R.id.patient_search_et, "field 'patientSearchEt'", EditText.class);
    // A required lookup throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.patient_eliminate_iv, "field 'patientEliminateIv' and method 'onClick'");
    target.patientEliminateIv = Utils.castView(view, R.id.patient_eliminate_iv, "field 'patientEliminateIv'", ImageView.class);
    patientEliminateIvView = view;
    // A debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.recordRv = Utils.findRequiredViewAsType(source, R.id.record_rv, "field 'recordRv'", RecyclerView.class);
    target.recordRl = Utils.findRequiredViewAsType(source, R.id.record_rl, "field 'recordRl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_video_tv, "field 'imageVideoTv' and method 'onClick'");
    target.imageVideoTv = Utils.castView(view, R.id.image_video_tv, "field 'imageVideoTv'", TextView.class);
    imageVideoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRecordsActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.patientIv = null;
    target.patientSearchEt = null;
    target.patientEliminateIv = null;
    target.cancelTv = null;
    target.rl = null;
    target.recordRv = null;
    target.recordRl = null;
    target.imageVideoTv = null;
    target.ll = null;
    target.noDataTv = null;

    // Listeners are removed through the stored view references, because the target's fields were
    // already nulled above.
    patientEliminateIvView.setOnClickListener(null);
    patientEliminateIvView = null;
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    imageVideoTvView.setOnClickListener(null);
    imageVideoTvView = null;
  }
}
