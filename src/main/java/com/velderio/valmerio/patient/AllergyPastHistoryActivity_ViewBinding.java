/*
 * Binds the four views of the history editor to its fields and routes clicks on the back arrow and
 * the save text to the activity's single onClick, which switches on the view id. The constructor
 * must run after the activity's layout is set, or the lookups find nothing and fail. unbind
 * reverses every step, clearing the fields and removing both listeners.
 */
package com.velderio.valmerio.patient;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

/**
 * Binds AllergyPastHistoryActivity's views and sends clicks on back and save to its onClick.
 */
public class AllergyPastHistoryActivity_ViewBinding implements Unbinder {
  public AllergyPastHistoryActivity target;

  public View backView;

  public View barCompleteView;

  @UiThread
  public AllergyPastHistoryActivity_ViewBinding(AllergyPastHistoryActivity target) {
    // The window's decor view is the root of the whole layout, so every id the activity's layout
    // holds can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllergyPastHistoryActivity_ViewBinding(final AllergyPastHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView fails with an error that includes this description when the
    // id is absent, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so unbind can remove the listener after the target's field is cleared.
    backView = view;
    // Butter Knife's debouncing listener drops further clicks until the next main-loop pass, so a
    // fast double tap on save normally sends one request.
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
    target.historyContentEt = Utils.findRequiredViewAsType(source, R.id.history_content_et, "field 'historyContentEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllergyPastHistoryActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.barTitle = null;
    target.barComplete = null;
    target.historyContentEt = null;

    backView.setOnClickListener(null);
    backView = null;
    barCompleteView.setOnClickListener(null);
    barCompleteView = null;
  }
}
