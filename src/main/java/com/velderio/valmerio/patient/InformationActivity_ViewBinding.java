/*
 * Binds InformationActivity's views to its fields and routes clicks from ten views to its single
 * onClick, which must tell them apart by view id. Four of those views are also fields; the other
 * six, the section rows, are bound only for their clicks. Nine more views are plain fields with no
 * click. For every click view the binding keeps its own reference, so unbind can remove each
 * listener even after the target's fields are cleared. The binding must be made after the layout
 * is set.
 */
package com.velderio.valmerio.patient;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;
import com.velderio.valmerio.widget.NoScrollViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds InformationActivity's views and sends clicks on the ten views of its @OnClick list to its onClick.
 */
public class InformationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, which is how a second unbind is detected.
   */
  public InformationActivity target;

  /**
   * The following ten fields are the ten click views, one each, kept only to remove their
   * listeners.
   */
  public View medicalRecordsNumberTvView;

  public View backView;

  public View shareLlView;

  public View callPhoneLlView;

  public View basicInformationRlView;

  public View medicalRecordsRlView;

  public View imageDataRlView;

  public View inspectionReportRlView;

  public View enterFileRlView;

  public View dataSummaryRlView;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    // Looks up every view from the decor view, which is the root of the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    View view;
    // The count text views of four sections are plain fields. Only the medical records count below
    // also takes clicks.
    target.dataSummaryNumberTv = Utils.findRequiredViewAsType(source, R.id.data_summary_number_tv, "field 'dataSummaryNumberTv'", TextView.class);
    target.enterFileNumberTv = Utils.findRequiredViewAsType(source, R.id.enter_file_number_tv, "field 'enterFileNumberTv'", TextView.class);
    target.inspectionReportNumberTv = Utils.findRequiredViewAsType(source, R.id.inspection_report_number_tv, "field 'inspectionReportNumberTv'", TextView.class);
    target.imageDataNumberTv = Utils.findRequiredViewAsType(source, R.id.image_data_number_tv, "field 'imageDataNumberTv'", TextView.class);
    // Looked up once, cast for the field and kept as a click view; a wrong view type makes
    // castView fail with an error naming the field.
    view = Utils.findRequiredView(source, R.id.medical_records_number_tv, "field 'medicalRecordsNumberTv' and method 'onClick'");
    target.medicalRecordsNumberTv = Utils.castView(view, R.id.medical_records_number_tv, "field 'medicalRecordsNumberTv'", TextView.class);
    medicalRecordsNumberTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager and the tab strip are plain fields. This binding does not link them to each other.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    // The back arrow is both a field and a click target, handled like the medical records count.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.diagnosisTv = Utils.findRequiredViewAsType(source, R.id.diagnosis_tv, "field 'diagnosisTv'", TextView.class);
    // The share and call rows are linear layouts, and both are fields as well as click targets.
    view = Utils.findRequiredView(source, R.id.share_ll, "field 'shareLl' and method 'onClick'");
    target.shareLl = Utils.castView(view, R.id.share_ll, "field 'shareLl'", LinearLayout.class);
    shareLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.basicsNameTv = Utils.findRequiredViewAsType(source, R.id.basics_name_tv, "field 'basicsNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_phone_ll, "field 'callPhoneLl' and method 'onClick'");
    target.callPhoneLl = Utils.castView(view, R.id.call_phone_ll, "field 'callPhoneLl'", LinearLayout.class);
    callPhoneLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six section rows from here on have no fields. Each is found only to attach its click and
    // is stored for unbind.
    view = Utils.findRequiredView(source, R.id.basic_information_rl, "method 'onClick'");
    basicInformationRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.medical_records_rl, "method 'onClick'");
    medicalRecordsRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_data_rl, "method 'onClick'");
    imageDataRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.inspection_report_rl, "method 'onClick'");
    inspectionReportRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_file_rl, "method 'onClick'");
    enterFileRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The data summary row is the last of the six rows that exist only for their clicks.
    view = Utils.findRequiredView(source, R.id.data_summary_rl, "method 'onClick'");
    dataSummaryRlView = view;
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
    InformationActivity target = this.target;
    // Throws on a second unbind rather than touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all thirteen fields the constructor set, so the activity holds no view references
    // after unbind.
    target.dataSummaryNumberTv = null;
    target.enterFileNumberTv = null;
    target.inspectionReportNumberTv = null;
    target.imageDataNumberTv = null;
    target.medicalRecordsNumberTv = null;
    target.viewPager = null;
    target.barTitle = null;
    target.back = null;
    target.magicIndicator = null;
    target.diagnosisTv = null;
    target.shareLl = null;
    target.basicsNameTv = null;
    target.callPhoneLl = null;

    // Removes each of the ten listeners, so no click can reach the target after unbind, then drops
    // the stored view.
    medicalRecordsNumberTvView.setOnClickListener(null);
    medicalRecordsNumberTvView = null;
    backView.setOnClickListener(null);
    backView = null;
    shareLlView.setOnClickListener(null);
    shareLlView = null;
    callPhoneLlView.setOnClickListener(null);
    callPhoneLlView = null;
    basicInformationRlView.setOnClickListener(null);
    basicInformationRlView = null;
    medicalRecordsRlView.setOnClickListener(null);
    medicalRecordsRlView = null;
    imageDataRlView.setOnClickListener(null);
    imageDataRlView = null;
    inspectionReportRlView.setOnClickListener(null);
    inspectionReportRlView = null;
    enterFileRlView.setOnClickListener(null);
    enterFileRlView = null;
    dataSummaryRlView.setOnClickListener(null);
    dataSummaryRlView = null;
  }
}
