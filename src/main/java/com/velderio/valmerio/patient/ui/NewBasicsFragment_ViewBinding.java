/*
 * Looks up the views of the NewBasicsFragment layout under a given root view, stores them in the
 * fragment's fields, and sends clicks from nine of those views to the fragment's single
 * onClick(View) handler. The constructor does every lookup and listener setup in one pass. unbind
 * reverses it: it clears the fragment's view fields and removes each listener. The nine View
 * fields hold the clickable views so unbind can still reach them, including the five layouts that
 * have no field in the fragment. Construction must come before unbind, and each instance can be
 * unbound only once.
 */
package com.velderio.valmerio.patient.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

/**
 * Binding for one NewBasicsFragment instance. It lasts from the constructor until a single call to
 * unbind.
 */
public class NewBasicsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and a later unbind uses that null to detect a
   * repeated call.
   */
  public NewBasicsFragment target;

  /**
   * Each View field below keeps a click target only so unbind can remove its listener and drop the
   * reference.
   */
  public View pastHistoryContentView;

  public View personalHistoryView;

  public View allergyHistoryContentView;

  public View allergyHistoryNotChoiceLayout;

  public View allergyHistoryChoiceLayout;

  public View pastHistoryNotChoiceLayout;

  public View pastHistoryChoiceLayout;

  public View obstericalHistoryLayout;

  public View familyHistoryLayout;

  /**
   * Each required lookup throws if source has no view with that id, so the layout must contain
   * every id used here. The quoted description names the field or method in that error message.
   */
  @UiThread
  public NewBasicsFragment_ViewBinding(final NewBasicsFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every view that is both looked up and given a click listener.
    View view;
    target.allergyHistoryNotChoiceIv = Utils.findRequiredViewAsType(source, R.id.allergy_history_not_choice_iv, "field 'allergyHistoryNotChoiceIv'", ImageView.class);
    target.allergyHistoryChoiceIv = Utils.findRequiredViewAsType(source, R.id.allergy_history_choice_iv, "field 'allergyHistoryChoiceIv'", ImageView.class);
    target.pastHistoryNotChoiceIv = Utils.findRequiredViewAsType(source, R.id.past_history_not_choice_iv, "field 'pastHistoryNotChoiceIv'", ImageView.class);
    target.pastHistoryChoiceIv = Utils.findRequiredViewAsType(source, R.id.past_history_choice_iv, "field 'pastHistoryChoiceIv'", ImageView.class);
    // Views that are both a field and a click target are found once, cast for the field, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.past_history_content_tv, "field 'pastHistoryContentTv' and method 'onClick'");
    target.pastHistoryContentTv = Utils.castView(view, R.id.past_history_content_tv, "field 'pastHistoryContentTv'", TextView.class);
    pastHistoryContentView = view;
    // DebouncingOnClickListener drops repeat clicks until the first one has been handled. Every
    // handler here passes the clicked view, so the fragment's onClick must tell the nine sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.personalHistoryContentTv = Utils.findRequiredViewAsType(source, R.id.personal_history_content_tv, "field 'personalHistoryContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_history_ll, "field 'personalHistoryLl' and method 'onClick'");
    target.personalHistoryLl = Utils.castView(view, R.id.personal_history_ll, "field 'personalHistoryLl'", LinearLayout.class);
    personalHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Height and weight are plain EditText fields with no listener; the fragment reads them
    // directly.
    target.heightContentEt = Utils.findRequiredViewAsType(source, R.id.height_content_et, "field 'heightContentEt'", EditText.class);
    target.weightContentEt = Utils.findRequiredViewAsType(source, R.id.weight_content_et, "field 'weightContentEt'", EditText.class);
    target.obstericalHistoryContentTv = Utils.findRequiredViewAsType(source, R.id.obsterical_history_content_tv, "field 'obstericalHistoryContentTv'", TextView.class);
    target.familyHistoryContentTv = Utils.findRequiredViewAsType(source, R.id.family_history_content_tv, "field 'familyHistoryContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.allergy_history_content_tv, "field 'allergyHistoryContentTv' and method 'onClick'");
    target.allergyHistoryContentTv = Utils.castView(view, R.id.allergy_history_content_tv, "field 'allergyHistoryContentTv'", TextView.class);
    allergyHistoryContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This layout and the four after it are bound only for clicks. The fragment gets no field for
    // them, so these View fields are the only references to them.
    view = Utils.findRequiredView(source, R.id.allergy_history_not_choice_ll, "method 'onClick'");
    allergyHistoryNotChoiceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.allergy_history_choice_ll, "method 'onClick'");
    allergyHistoryChoiceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.past_history_not_choice_ll, "method 'onClick'");
    pastHistoryNotChoiceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.past_history_choice_ll, "method 'onClick'");
    pastHistoryChoiceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.obsterical_history_ll, "method 'onClick'");
    obstericalHistoryLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.family_history_ll, "method 'onClick'");
    familyHistoryLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the fragment's view fields, then removes the click listeners. A second call finds
   * target already null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewBasicsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work so that any later call fails at the null check.
    this.target = null;

    // Nulls all twelve view fields set in the constructor so the fragment no longer holds views
    // after unbinding.
    target.allergyHistoryNotChoiceIv = null;
    target.allergyHistoryChoiceIv = null;
    target.pastHistoryNotChoiceIv = null;
    target.pastHistoryChoiceIv = null;
    target.pastHistoryContentTv = null;
    target.personalHistoryContentTv = null;
    target.personalHistoryLl = null;
    target.heightContentEt = null;
    target.weightContentEt = null;
    target.obstericalHistoryContentTv = null;
    target.familyHistoryContentTv = null;
    target.allergyHistoryContentTv = null;

    // Each listener is removed before its field is cleared, because the anonymous listener holds
    // the fragment and nulling the field first would leave no way to reach the view.
    pastHistoryContentView.setOnClickListener(null);
    pastHistoryContentView = null;
    personalHistoryView.setOnClickListener(null);
    personalHistoryView = null;
    allergyHistoryContentView.setOnClickListener(null);
    allergyHistoryContentView = null;
    allergyHistoryNotChoiceLayout.setOnClickListener(null);
    allergyHistoryNotChoiceLayout = null;
    allergyHistoryChoiceLayout.setOnClickListener(null);
    allergyHistoryChoiceLayout = null;
    pastHistoryNotChoiceLayout.setOnClickListener(null);
    pastHistoryNotChoiceLayout = null;
    pastHistoryChoiceLayout.setOnClickListener(null);
    pastHistoryChoiceLayout = null;
    obstericalHistoryLayout.setOnClickListener(null);
    obstericalHistoryLayout = null;
    familyHistoryLayout.setOnClickListener(null);
    familyHistoryLayout = null;
  }
}
