/*
 * Finds the views of the doctor home page under a root view, assigns them to the activity's
 * fields, and attaches click handlers to six of them: back, the professional text, the brief text,
 * the selected button, the authentication row and the call button. Every handler forwards the
 * clicked view to the activity's onClick(View), so the activity tells the sources apart by the
 * view it receives. All lookups are required and fail with an exception if an id is missing or a
 * view has the wrong type. unbind clears each field, detaches each listener and can run only once.
 */
package com.velderio.valmerio.doctor;

import android.view.View;
import android.widget.Button;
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zly.widget.CollapsedTextView;

public class DoctorHomePageActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind; a null value means the bindings were already cleared.
   */
  public DoctorHomePageActivity activity;

  /**
   * This and the five View fields below hold the clickable views themselves, so unbind can remove
   * their listeners after the activity's typed fields are nulled.
   */
  public View backView;

  public View doctorBriefView;

  public View authenticationView;

  public View doctorProfessionalView;

  public View selectedView;

  public View callPhoneView;

  @UiThread
  public DoctorHomePageActivity_ViewBinding(DoctorHomePageActivity activity) {
    // The decor view as root means any view in the activity's window with a matching id can be
    // bound.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DoctorHomePageActivity_ViewBinding(final DoctorHomePageActivity activity, View source) {
    this.activity = activity;

    View view;
    // Click targets use findRequiredView plus castView rather than one typed lookup, because the
    // untyped view is also stored and given a listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    activity.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passing the clicked view lets the activity's single onClick branch on which of the six
        // views fired.
        activity.onClick(clicked);
      }
    });
    activity.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    activity.doctorHeadIv = Utils.findRequiredViewAsType(source, R.id.doctor_head_iv, "field 'doctorHeadIv'", RoundedImageView.class);
    activity.doctorNameTv = Utils.findRequiredViewAsType(source, R.id.doctor_name_tv, "field 'doctorNameTv'", TextView.class);
    activity.doctorTitleTv = Utils.findRequiredViewAsType(source, R.id.doctor_title_tv, "field 'doctorTitleTv'", TextView.class);
    activity.doctorDepartmentTv = Utils.findRequiredViewAsType(source, R.id.doctor_department_tv, "field 'doctorDepartmentTv'", TextView.class);
    activity.hospitalLevelTv = Utils.findRequiredViewAsType(source, R.id.hospital_level_tv, "field 'hospitalLevelTv'", TextView.class);
    activity.doctorHospitalTv = Utils.findRequiredViewAsType(source, R.id.doctor_hospital_tv, "field 'doctorHospitalTv'", TextView.class);
    // Although it is a text view, this view is made clickable too; its clicks go to the same
    // onClick as the buttons.
    view = Utils.findRequiredView(source, R.id.doctor_professional_tv, "field 'doctorProfessionalTv' and method 'onClick'");
    activity.doctorProfessionalTv = Utils.castView(view, R.id.doctor_professional_tv, "field 'doctorProfessionalTv'", CollapsedTextView.class);
    doctorProfessionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    // Only the lookup happens here; adapters, layout managers and refresh behaviour are left to
    // the activity.
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.doctor_brief_tv, "field 'doctorBriefTv' and method 'onClick'");
    activity.doctorBriefTv = Utils.castView(view, R.id.doctor_brief_tv, "field 'doctorBriefTv'", CollapsedTextView.class);
    doctorBriefView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.selected_bt, "field 'selectedBt' and method 'onClick'");
    activity.selectedBt = Utils.castView(view, R.id.selected_bt, "field 'selectedBt'", Button.class);
    selectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    // This and the next four fields are plain lookups, with no click handling.
    activity.nullServiceTv = Utils.findRequiredViewAsType(source, R.id.null_service_tv, "field 'nullServiceTv'", TextView.class);
    activity.rl2 = Utils.findRequiredViewAsType(source, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    activity.videoRecyclerView = Utils.findRequiredViewAsType(source, R.id.video_recyclerView, "field 'videoRecyclerView'", RecyclerView.class);
    activity.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    activity.nullVideoTv = Utils.findRequiredViewAsType(source, R.id.null_video_tv, "field 'nullVideoTv'", TextView.class);
    activity.ll4 = Utils.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
    activity.authenticationIv = Utils.findRequiredViewAsType(source, R.id.authentication_iv, "field 'authenticationIv'", ImageView.class);
    activity.authenticationTv = Utils.findRequiredViewAsType(source, R.id.authentication_tv, "field 'authenticationTv'", TextView.class);
    activity.authenticationTv2 = Utils.findRequiredViewAsType(source, R.id.authentication_tv2, "field 'authenticationTv2'", TextView.class);
    // The whole authentication row is the click target, not its icon or text children bound just
    // above.
    view = Utils.findRequiredView(source, R.id.authentication_rl, "field 'authenticationRl' and method 'onClick'");
    activity.authenticationRl = Utils.castView(view, R.id.authentication_rl, "field 'authenticationRl'", RelativeLayout.class);
    authenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
    // Last click target; like the others, the listener is added right after the view is found, so
    // the construction order has no effect on the result.
    view = Utils.findRequiredView(source, R.id.call_phone_bt, "field 'callPhoneBt' and method 'onClick'");
    activity.callPhoneBt = Utils.castView(view, R.id.call_phone_bt, "field 'callPhoneBt'", Button.class);
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local because the field is nulled before the activity's fields are cleared
    // through this local.
    DoctorHomePageActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing this before anything else means a repeated unbind, or one run after a failure
    // further down, fails the null check rather than clearing fields twice.
    this.activity = null;

    activity.back = null;
    activity.barTitle = null;
    activity.doctorHeadIv = null;
    activity.doctorNameTv = null;
    activity.doctorTitleTv = null;
    activity.doctorDepartmentTv = null;
    activity.hospitalLevelTv = null;
    activity.doctorHospitalTv = null;
    activity.doctorProfessionalTv = null;
    activity.recyclerView = null;
    activity.doctorBriefTv = null;
    activity.selectedBt = null;
    activity.nullServiceTv = null;
    activity.rl2 = null;
    activity.videoRecyclerView = null;
    activity.smartRefresh = null;
    activity.nullVideoTv = null;
    activity.ll4 = null;
    activity.authenticationIv = null;
    activity.authenticationTv = null;
    activity.authenticationTv2 = null;
    activity.authenticationRl = null;
    activity.callPhoneBt = null;

    // Each listener captures the activity, so detaching them ends those references along with the
    // stored views.
    backView.setOnClickListener(null);
    backView = null;
    // The listeners are removed in the same order the views were bound; the order does not matter,
    // since each view is handled on its own.
    doctorProfessionalView.setOnClickListener(null);
    doctorProfessionalView = null;
    doctorBriefView.setOnClickListener(null);
    doctorBriefView = null;
    selectedView.setOnClickListener(null);
    selectedView = null;
    authenticationView.setOnClickListener(null);
    authenticationView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
  }
}
