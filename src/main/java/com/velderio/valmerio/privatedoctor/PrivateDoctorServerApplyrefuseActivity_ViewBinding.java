package com.velderio.valmerio.privatedoctor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class PrivateDoctorServerApplyrefuseActivity_ViewBinding implements Unbinder {
  public PrivateDoctorServerApplyrefuseActivity target;

  public View backView;

  public View commitBtView;

  @UiThread
  public PrivateDoctorServerApplyrefuseActivity_ViewBinding(PrivateDoctorServerApplyrefuseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivateDoctorServerApplyrefuseActivity_ViewBinding(final PrivateDoctorServerApplyrefuseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.reasonEt = Utils.findRequiredViewAsType(source, R.id.reason_et, "field 'reasonEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_bt, "field 'commitBt' and method 'onClick'");
    target.commitBt = Utils.castView(view, R.id.commit_bt, "field 'commitBt'", Button.class);
    commitBtView = view;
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
    PrivateDoctorServerApplyrefuseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.barTitle = null;
    target.reasonEt = null;
    target.commitBt = null;

    backView.setOnClickListener(null);
    backView = null;
    commitBtView.setOnClickListener(null);
    commitBtView = null;
  }
}
