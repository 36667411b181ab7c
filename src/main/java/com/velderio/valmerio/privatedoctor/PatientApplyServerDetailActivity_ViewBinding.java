package com.velderio.valmerio.privatedoctor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PatientApplyServerDetailActivity_ViewBinding implements Unbinder {
  public PatientApplyServerDetailActivity target;

  public View backView;

  public View refuseApplyView;

  public View acceptApplyView;

  public View patientPhoneView;

  @UiThread
  public PatientApplyServerDetailActivity_ViewBinding(PatientApplyServerDetailActivity target) {
    // Binds against the window's decor view, so the ids are looked up anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientApplyServerDetailActivity_ViewBinding(final PatientApplyServerDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener swallows a click that follows too closely on an earlier one, so a
    // double tap does not run onClick twice. All four click handlers route to the same onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.serverStatusIv = Utils.findRequiredViewAsType(source, R.id.server_status_iv, "field 'serverStatusIv'", ImageView.class);
    target.serverStatusTv = Utils.findRequiredViewAsType(source, R.id.server_status_tv, "field 'serverStatusTv'", TextView.class);
    target.serverStatusTipsTv = Utils.findRequiredViewAsType(source, R.id.server_status_tips_tv, "field 'serverStatusTipsTv'", TextView.class);
    target.serverTypeTv = Utils.findRequiredViewAsType(source, R.id.server_type_tv, "field 'serverTypeTv'", TextView.class);
    target.serverDurationTv = Utils.findRequiredViewAsType(source, R.id.server_duration_tv, "field 'serverDurationTv'", TextView.class);
    target.serverCostTv = Utils.findRequiredViewAsType(source, R.id.server_cost_tv, "field 'serverCostTv'", TextView.class);
    target.applyTimeTv = Utils.findRequiredViewAsType(source, R.id.apply_time_tv, "field 'applyTimeTv'", TextView.class);
    target.patientNameTv = Utils.findRequiredViewAsType(source, R.id.patient_name_tv, "field 'patientNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refuse_apply_bt, "field 'refuseApplyBt' and method 'onClick'");
    target.refuseApplyBt = Utils.castView(view, R.id.refuse_apply_bt, "field 'refuseApplyBt'", Button.class);
    refuseApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.accept_apply_bt, "field 'acceptApplyBt' and method 'onClick'");
    target.acceptApplyBt = Utils.castView(view, R.id.accept_apply_bt, "field 'acceptApplyBt'", Button.class);
    acceptApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
    target.doctorHeadIv = Utils.findRequiredViewAsType(source, R.id.doctor_head_iv, "field 'doctorHeadIv'", RoundedImageView.class);
    target.doctorNameTv = Utils.findRequiredViewAsType(source, R.id.doctor_name_tv, "field 'doctorNameTv'", TextView.class);
    target.doctorDepartmentTitleTv = Utils.findRequiredViewAsType(source, R.id.doctor_department_title_tv, "field 'doctorDepartmentTitleTv'", TextView.class);
    target.doctorHospitalTv = Utils.findRequiredViewAsType(source, R.id.doctor_hospital_tv, "field 'doctorHospitalTv'", TextView.class);
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.statusTimeTipTv = Utils.findRequiredViewAsType(source, R.id.status_time_tip_tv, "field 'statusTimeTipTv'", TextView.class);
    target.statusTimeTv = Utils.findRequiredViewAsType(source, R.id.status_time_tv, "field 'statusTimeTv'", TextView.class);
    // patient_phone_tv has no field and is bound for its click only. The dialog layout reuses this
    // id, but that view is found separately in showCallPhoneDialog and is not touched here.
    view = Utils.findRequiredView(source, R.id.patient_phone_tv, "method 'onClick'");
    patientPhoneView = view;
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
    PatientApplyServerDetailActivity target = this.target;
    // A second unbind throws. target is cleared first so the binding stops holding the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.barTitle = null;
    target.serverStatusIv = null;
    target.serverStatusTv = null;
    target.serverStatusTipsTv = null;
    target.serverTypeTv = null;
    target.serverDurationTv = null;
    target.serverCostTv = null;
    target.applyTimeTv = null;
    target.patientNameTv = null;
    target.refuseApplyBt = null;
    target.acceptApplyBt = null;
    target.ll4 = null;
    target.doctorHeadIv = null;
    target.doctorNameTv = null;
    target.doctorDepartmentTitleTv = null;
    target.doctorHospitalTv = null;
    target.view5 = null;
    target.statusTimeTipTv = null;
    target.statusTimeTv = null;

    // Each listener captures target. Removing them stops clicks made after unbind from reaching
    // the activity's onClick.
    backView.setOnClickListener(null);
    backView = null;
    refuseApplyView.setOnClickListener(null);
    refuseApplyView = null;
    acceptApplyView.setOnClickListener(null);
    acceptApplyView = null;
    patientPhoneView.setOnClickListener(null);
    patientPhoneView = null;
  }
}
