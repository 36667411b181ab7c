/*
 * Looks up the views of the doctor introduction screen from a root view, stores them into the
 * activity's fields, and routes clicks on the back view to the activity's no-argument onClick.
 * Each lookup is required: a missing id or a view of the wrong type makes construction throw, so
 * the activity's layout must already be set. unbind reverses the work by clearing every field and
 * the listener, and refuses to run twice.
 */
package com.velderio.valmerio.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class DoctorDetailedIntroductionActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null and uses that as its marker that the bindings are
   * gone.
   */
  public DoctorDetailedIntroductionActivity activity;

  /**
   * Kept apart from activity.back so unbind can still detach the listener after the activity's
   * field has been cleared.
   */
  public View backView;

  @UiThread
  public DoctorDetailedIntroductionActivity_ViewBinding(DoctorDetailedIntroductionActivity activity) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy
    // with a matching id is found.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public DoctorDetailedIntroductionActivity_ViewBinding(final DoctorDetailedIntroductionActivity activity,
      View source) {
    this.activity = activity;

    View view;
    // The description string only feeds the error message thrown when the id is absent, naming
    // both the field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    activity.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a rapid
    // double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onClick();
      }
    });
    // The remaining fields are display-only, so they are found and cast in one step with no
    // listener attached.
    activity.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    activity.doctorHeadIv = Utils.findRequiredViewAsType(source, R.id.doctor_head_iv, "field 'doctorHeadIv'", RoundedImageView.class);
    activity.doctorNameTv = Utils.findRequiredViewAsType(source, R.id.doctor_name_tv, "field 'doctorNameTv'", TextView.class);
    activity.doctorDepTv = Utils.findRequiredViewAsType(source, R.id.doctor_dep_tv, "field 'doctorDepTv'", TextView.class);
    activity.doctorTitleTv = Utils.findRequiredViewAsType(source, R.id.doctor_title_tv, "field 'doctorTitleTv'", TextView.class);
    activity.affiliatedHospitalTv = Utils.findRequiredViewAsType(source, R.id.affiliated_hospital_tv, "field 'affiliatedHospitalTv'", TextView.class);
    activity.certificationStatusTv = Utils.findRequiredViewAsType(source, R.id.certification_status_tv, "field 'certificationStatusTv'", TextView.class);
    activity.beGoodAtTv = Utils.findRequiredViewAsType(source, R.id.be_good_at_tv, "field 'beGoodAtTv'", TextView.class);
    activity.briefIntroductionTv = Utils.findRequiredViewAsType(source, R.id.brief_introduction_tv, "field 'briefIntroductionTv'", TextView.class);
    activity.socialEmploymentTv = Utils.findRequiredViewAsType(source, R.id.social_employment_tv, "field 'socialEmploymentTv'", TextView.class);
    activity.honorTv = Utils.findRequiredViewAsType(source, R.id.honor_tv, "field 'honorTv'", TextView.class);
    activity.achievementTv = Utils.findRequiredViewAsType(source, R.id.achievement_tv, "field 'achievementTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorDetailedIntroductionActivity activity = this.activity;
    // A second unbind finds the reference already cleared and throws instead of silently doing
    // nothing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.back = null;
    activity.barTitle = null;
    activity.doctorHeadIv = null;
    activity.doctorNameTv = null;
    activity.doctorDepTv = null;
    activity.doctorTitleTv = null;
    activity.affiliatedHospitalTv = null;
    activity.certificationStatusTv = null;
    activity.beGoodAtTv = null;
    activity.briefIntroductionTv = null;
    activity.socialEmploymentTv = null;
    activity.honorTv = null;
    activity.achievementTv = null;

    // Removing the listener drops the anonymous class's captured reference to the activity, so the
    // view no longer keeps the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
  }
}
