/*
 * Connects EnterPatientFileActivity's annotated fields and its click handler to the views of its
 * layout. The constructor looks up each view by id and stores it in the matching public field. It
 * also routes taps on six views to the activity's single onClick through debouncing listeners. The
 * clickable views are kept here as well, because unbind must remove their listeners after it
 * clears the activity's fields.
 */
package com.velderio.valmerio.patientmanagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class EnterPatientFileActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  public EnterPatientFileActivity target;

  /**
   * Views kept only so that unbind can detach their listeners. choiceDateView and choiceTypeView
   * have no matching field in the activity.
   */
  public View backView;
  public View barCompleteView;
  public View imageRlView;
  public View rlView;
  public View choiceDateView;
  public View choiceTypeView;

  @UiThread
  public EnterPatientFileActivity_ViewBinding(EnterPatientFileActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set; findRequiredView throws when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterPatientFileActivity_ViewBinding(final EnterPatientFileActivity target, View source) {
    this.target = target;

    View view;
    // The description strings appear only in the exception text if the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores taps that follow another in quick succession, then
    // forwards the tap to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bar_complete, "field 'barComplete' and method 'onClick'");
    target.barComplete = Utils.castView(view, R.id.bar_complete, "field 'barComplete'", TextView.class);
    barCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.patientNameTv = Utils.findRequiredViewAsType(source, R.id.patient_name_tv, "field 'patientNameTv'", TextView.class);
    target.patientSexAgeTv = Utils.findRequiredViewAsType(source, R.id.patient_sex_age_tv, "field 'patientSexAgeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.imageIconIv = Utils.findRequiredViewAsType(source, R.id.image_icon_iv, "field 'imageIconIv'", ImageView.class);
    target.choiceTimeTv = Utils.findRequiredViewAsType(source, R.id.choice_time_tv, "field 'choiceTimeTv'", TextView.class);
    target.choiceTypeTv = Utils.findRequiredViewAsType(source, R.id.choice_type_tv, "field 'choiceTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_rl, "field 'imageRl' and method 'onClick'");
    target.imageRl = Utils.castView(view, R.id.image_rl, "field 'imageRl'", RelativeLayout.class);
    imageRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl, "field 'rl' and method 'onClick'");
    target.rl = Utils.castView(view, R.id.rl, "field 'rl'", RelativeLayout.class);
    rlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.getIntoIv = Utils.findRequiredViewAsType(source, R.id.get_into_iv, "field 'getIntoIv'", ImageView.class);
    // choice_date_rl and choive_type_rl are bound for clicks only, so these ids must exist in the
    // layout even though no field holds them.
    view = Utils.findRequiredView(source, R.id.choice_date_rl, "method 'onClick'");
    choiceDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choive_type_rl, "method 'onClick'");
    choiceTypeView = view;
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
    EnterPatientFileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references, so they must not be used after
    // unbinding.
    target.back = null;
    target.barTitle = null;
    target.barComplete = null;
    target.patientNameTv = null;
    target.patientSexAgeTv = null;
    target.contentTv = null;
    target.image = null;
    target.imageIconIv = null;
    target.choiceTimeTv = null;
    target.choiceTypeTv = null;
    target.imageRl = null;
    target.rl = null;
    target.getIntoIv = null;

    // Listeners are detached through the kept views, since the activity has no fields for
    // choice_date_rl or choive_type_rl.
    backView.setOnClickListener(null);
    backView = null;
    barCompleteView.setOnClickListener(null);
    barCompleteView = null;
    imageRlView.setOnClickListener(null);
    imageRlView = null;
    rlView.setOnClickListener(null);
    rlView = null;
    choiceDateView.setOnClickListener(null);
    choiceDateView = null;
    choiceTypeView.setOnClickListener(null);
    choiceTypeView = null;
  }
}
