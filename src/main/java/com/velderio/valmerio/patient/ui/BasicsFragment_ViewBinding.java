package com.velderio.valmerio.patient.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

/**
 * Binds and unbinds the seven TextView fields of BasicsFragment against a given root view.
 */
public class BasicsFragment_ViewBinding implements Unbinder {
  public BasicsFragment target;

  /**
   * Called once the fragment's layout exists. The fields are filled here, before
   * BasicsFragment.initListener writes text into them.
   */
  @UiThread
  public BasicsFragment_ViewBinding(BasicsFragment target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not a TextView. The quoted name
    // only appears in that error message.
    target.allergyHistoryTv = Utils.findRequiredViewAsType(source, R.id.allergyHistory_tv, "field 'allergyHistoryTv'", TextView.class);
    target.pastHistoryTv = Utils.findRequiredViewAsType(source, R.id.pastHistory_tv, "field 'pastHistoryTv'", TextView.class);
    target.heightTv = Utils.findRequiredViewAsType(source, R.id.height_tv, "field 'heightTv'", TextView.class);
    target.weightDescTv = Utils.findRequiredViewAsType(source, R.id.weightDesc_tv, "field 'weightDescTv'", TextView.class);
    target.obstericalHistoryDescTv = Utils.findRequiredViewAsType(source, R.id.obstericalHistoryDesc_tv, "field 'obstericalHistoryDescTv'", TextView.class);
    target.familyHistoryDescTv = Utils.findRequiredViewAsType(source, R.id.familyHistoryDesc_tv, "field 'familyHistoryDescTv'", TextView.class);
    target.personalHistoryTv = Utils.findRequiredViewAsType(source, R.id.personalHistory_tv, "field 'personalHistoryTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicsFragment target = this.target;
    // A repeat unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the fragment from keeping references to views of a layout that has
    // been torn down.
    target.allergyHistoryTv = null;
    target.pastHistoryTv = null;
    target.heightTv = null;
    target.weightDescTv = null;
    target.obstericalHistoryDescTv = null;
    target.familyHistoryDescTv = null;
    target.personalHistoryTv = null;
  }
}
