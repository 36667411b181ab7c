/*
 * Binds PatientDataDetailActivity's views into its public fields and routes clicks on back, delete
 * and edit to its single onClick. The constructor must finish before the activity uses these
 * fields; unbind then clears the fields, removes the three click listeners, and refuses to run
 * twice.
 */
package com.velderio.valmerio.patient;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class PatientDataDetailActivity_ViewBinding implements Unbinder {
    public PatientDataDetailActivity target;

    /**
     * The three clickable views are kept only so that unbind can detach their listeners.
     */
    public View backView;
    public View deleteView;
    public View editView;

    @UiThread
    public PatientDataDetailActivity_ViewBinding(PatientDataDetailActivity target) {
        // Searches from the window's decor view, so each id must be present in the inflated
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PatientDataDetailActivity_ViewBinding(final PatientDataDetailActivity target, View source) {
        this.target = target;

        View view;
        // back is both a bound field and a click target, so it is cast to ImageView before being
        // stored.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so onClick can switch on its id.
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType throws if an id is missing or its view has a different type, so a
        // layout change shows up here at once.
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        target.diagnosisTv = Utils.findRequiredViewAsType(source, R.id.diagnosis_tv, "field 'diagnosisTv'", TextView.class);
        target.describeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'describeTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.nullDataTv = Utils.findRequiredViewAsType(source, R.id.null_data_tv, "field 'nullDataTv'", TextView.class);
        // Delete and edit have no activity fields; they are looked up only to attach click
        // handlers.
        view = Utils.findRequiredView(source, R.id.delete_bt, "method 'onClick'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_bt, "method 'onClick'");
        editView = view;
        // Each debounced listener drops a click that comes too soon after the previous one, so a
        // double tap on edit opens the edit screen only once.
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
        PatientDataDetailActivity target = this.target;
        // target is cleared first, so a second unbind call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.barTitle = null;
        target.diagnosisTv = null;
        target.describeTv = null;
        target.recyclerView = null;
        target.nullDataTv = null;

        // Detaching the listeners drops their references to the activity before the stored views
        // are released.
        backView.setOnClickListener(null);
        backView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        editView.setOnClickListener(null);
        editView = null;
    }
}
