/*
 * The constructor looks up each required view in the layout, assigns six of them to the activity's
 * ButterKnife fields and wires three to its onClick through debouncing listeners. unbind undoes
 * exactly those assignments and listeners, and can run only once.
 */
package com.velderio.valmerio.patient;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

/**
 * Binds AddPatientDataSummarizeActivity's views and sends clicks on back, save and add picture to its onClick.
 */
public class AddPatientDataSummarizeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used as the already-cleared marker.
   */
  public AddPatientDataSummarizeActivity target;

  public View backView;

  public View barCompleteView;

  /**
   * The add picture button has no field in the activity, so this is the only reference to it, kept
   * for unbind.
   */
  public View addImageBtView;

  @UiThread
  public AddPatientDataSummarizeActivity_ViewBinding(AddPatientDataSummarizeActivity target) {
    // Uses the decor view as the lookup root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPatientDataSummarizeActivity_ViewBinding(final AddPatientDataSummarizeActivity target, View source) {
    this.target = target;

    View view;
    // Throws at once, naming the field and method, if the layout lacks this id.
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
    view = Utils.findRequiredView(source, R.id.bar_complete, "field 'barComplete' and method 'onClick'");
    target.barComplete = Utils.castView(view, R.id.bar_complete, "field 'barComplete'", TextView.class);
    barCompleteView = view;
    // Debouncing keeps a double tap on save from sending saveSummary twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.diseaseEt = Utils.findRequiredViewAsType(source, R.id.disease_et, "field 'diseaseEt'", EditText.class);
    target.describeEt = Utils.findRequiredViewAsType(source, R.id.describe_et, "field 'describeEt'", EditText.class);
    // This RecyclerView becomes the three-column picture grid that the activity sets up in
    // initView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_image_bt, "method 'onClick'");
    addImageBtView = view;
    // A quick double tap reaches onClick once, so the picker's free slots are computed once.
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
    AddPatientDataSummarizeActivity target = this.target;
    // A second call throws, since the first nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here; adding a bound field means adding lines in
    // both places.
    target.back = null;
    target.barTitle = null;
    target.barComplete = null;
    target.diseaseEt = null;
    target.describeEt = null;
    target.recyclerView = null;

    // Removing the listeners releases the anonymous classes, which hold target.
    backView.setOnClickListener(null);
    backView = null;
    barCompleteView.setOnClickListener(null);
    barCompleteView = null;
    addImageBtView.setOnClickListener(null);
    addImageBtView = null;
  }
}
