/*
 * Butter Knife view binding for FamilyHistoryActivity. It finds each required view in the given
 * root view and casts it into the activity's fields. Taps on back and save go to the activity's
 * onClick through debouncing listeners. unbind clears those fields and listeners.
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

public class FamilyHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public FamilyHistoryActivity target;

  /**
   * The two clickable views are kept so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  public View backView;

  public View barCompleteView;

  @UiThread
  public FamilyHistoryActivity_ViewBinding(FamilyHistoryActivity target) {
    // Binds against the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyHistoryActivity_ViewBinding(final FamilyHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id; the text names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // A debouncing listener drops a click that arrives while an earlier one is still being
    // handled, which avoids a double save.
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
    target.famliyEt = Utils.findRequiredViewAsType(source, R.id.famliy_et, "field 'famliyEt'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyHistoryActivity target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.barTitle = null;
    target.barComplete = null;
    target.famliyEt = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
    barCompleteView.setOnClickListener(null);
    barCompleteView = null;
  }
}
