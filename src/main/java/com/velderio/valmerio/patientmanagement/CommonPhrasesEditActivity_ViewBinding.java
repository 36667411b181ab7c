/*
 * Finds CommonPhrasesEditActivity's title, empty hint, list, input and save button in a view tree
 * and assigns them to the activity's fields. It routes clicks on the save button and on back to
 * the activity's onClick(View), which tells them apart by id. unbind clears those fields and both
 * listeners, and throws if it runs twice.
 */
package com.velderio.valmerio.patientmanagement;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

/**
 * Binds CommonPhrasesEditActivity's views and sends clicks on back and the save button to
 * target.onClick.
 */
public class CommonPhrasesEditActivity_ViewBinding implements Unbinder {
  public CommonPhrasesEditActivity target;

  public View viewSaveBt;

  public View viewBack;

  @UiThread
  public CommonPhrasesEditActivity_ViewBinding(CommonPhrasesEditActivity target) {
    // Binds against the decor view, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonPhrasesEditActivity_ViewBinding(final CommonPhrasesEditActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view is not the given class.
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.phrasesRv = Utils.findRequiredViewAsType(source, R.id.phrases_rv, "field 'phrasesRv'", RecyclerView.class);
    target.phraseEt = Utils.findRequiredViewAsType(source, R.id.phrase_et, "field 'phraseEt'", EditText.class);
    // One lookup serves both the saveBt field and its click listener, so the button is searched
    // for only once.
    view = Utils.findRequiredView(source, R.id.save_bt, "field 'saveBt' and method 'onClick'");
    // castView checks that the view found is a Button before it is stored in the field.
    target.saveBt = Utils.castView(view, R.id.save_bt, "field 'saveBt'", Button.class);
    viewSaveBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onClick branches on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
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
    CommonPhrasesEditActivity target = this.target;
    // Throws on a second unbind, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barTitle = null;
    target.emptyTv = null;
    target.phrasesRv = null;
    target.phraseEt = null;
    target.saveBt = null;

    // The listeners are removed as well as the fields, so a late tap cannot reach the released
    // activity.
    viewSaveBt.setOnClickListener(null);
    viewSaveBt = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
