/*
 * Binds the refuse-reason screen's views to fields of RefuseReasonActivity, and sends clicks on
 * the back icon, the three checkboxes and the commit button to the activity's single
 * onClick(View). The constructor looks up each view by id under the source view and casts it to
 * the field's widget type. It keeps each clickable view in its own field so that unbind can later
 * detach that view's listener. unbind clears the activity's fields and the listeners. It can run
 * only once, because a second call finds the activity reference already null and throws.
 */
package com.velderio.valmerio.doctor;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class RefuseReasonActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null here is the marker that the bindings were cleared.
     */
    public RefuseReasonActivity activity;
    /**
     * Clickable views are kept so unbind can remove their listeners; the non-clickable text views
     * and the EditText need no such field.
     */
    public View backView;
    public View complicatedConditionCbView;
    public View notInScopeCbView;
    public View otherCbView;
    public View commintBtView;

    @UiThread
    public RefuseReasonActivity_ViewBinding(RefuseReasonActivity activity) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // window rather than inside one container.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public RefuseReasonActivity_ViewBinding(final RefuseReasonActivity activity, View source) {
        this.activity = activity;
        // findRequiredView throws if the id is absent, with a message naming both the field and
        // the click method that depend on it.
        View view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        activity.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled on the main thread, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        // The title and label TextViews only get a field; they have no click handler, so no extra
        // reference is stored for them.
        activity.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.complicated_condition_cb, "field 'complicatedConditionCb' and method 'onClick'");
        activity.complicatedConditionCb = Utils.castView(view, R.id.complicated_condition_cb, "field 'complicatedConditionCb'", CheckBox.class);
        complicatedConditionCbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.complicatedConditionTv = Utils.findRequiredViewAsType(source, R.id.complicated_condition_tv, "field 'complicatedConditionTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.not_in_scope_cb, "field 'notInScopeCb' and method 'onClick'");
        activity.notInScopeCb = Utils.castView(view, R.id.not_in_scope_cb, "field 'notInScopeCb'", CheckBox.class);
        notInScopeCbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.notInScopeTv = Utils.findRequiredViewAsType(source, R.id.not_in_scope_tv, "field 'notInScopeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.other_cb, "field 'otherCb' and method 'onClick'");
        activity.otherCb = Utils.castView(view, R.id.other_cb, "field 'otherCb'", CheckBox.class);
        otherCbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.reasonEt = Utils.findRequiredViewAsType(source, R.id.reason_et, "field 'reasonEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.commint_bt, "field 'commintBt' and method 'onClick'");
        activity.commintBt = Utils.castView(view, R.id.commint_bt, "field 'commintBt'", Button.class);
        commintBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RefuseReasonActivity activity = this.activity;
        // Guards against a second unbind, which would otherwise dereference views that are already
        // cleared.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest so that a repeated call fails the guard above.
        this.activity = null;
        activity.back = null;
        activity.barTitle = null;
        activity.complicatedConditionCb = null;
        activity.complicatedConditionTv = null;
        activity.notInScopeCb = null;
        activity.notInScopeTv = null;
        activity.otherCb = null;
        activity.reasonEt = null;
        activity.commintBt = null;
        // Removing each listener stops the view from keeping the anonymous listener, and through
        // it the activity, alive after unbind.
        backView.setOnClickListener(null);
        backView = null;
        complicatedConditionCbView.setOnClickListener(null);
        complicatedConditionCbView = null;
        notInScopeCbView.setOnClickListener(null);
        notInScopeCbView = null;
        otherCbView.setOnClickListener(null);
        otherCbView = null;
        commintBtView.setOnClickListener(null);
        commintBtView = null;
    }
}
