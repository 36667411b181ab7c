/*
 * Binds MainActivity's views by looking up fixed ids under a root view and storing them in the
 * activity's fields. It hooks three layouts to the activity's onClick through debounced listeners.
 * The constructor must run after the layout is set. unbind undoes the binding once: it clears the
 * fields, then detaches the listeners through the views kept here.
 */
package com.velderio.valmerio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    /**
     * These three fields keep the clickable views so unbind can remove their listeners after the
     * activity's own fields are nulled.
     */
    public View homeWorkbenchLlView;

    public View homeMineLlView;

    public View homePatientLlView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set; a
        // missing id makes ButterKnife throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.homeWorkbenchIv = Utils.findRequiredViewAsType(source, R.id.home_workbench_iv, "field 'homeWorkbenchIv'", ImageView.class);
        target.homeWorkbenchTv = Utils.findRequiredViewAsType(source, R.id.home_workbench_tv, "field 'homeWorkbenchTv'", TextView.class);
        // The view is fetched once, cast for the field and kept for unbind; a view of the wrong
        // type makes castView throw.
        view = Utils.findRequiredView(source, R.id.home_workbench_ll, "field 'homeWorkbenchLl' and method 'onClick'");
        target.homeWorkbenchLl = Utils.castView(view, R.id.home_workbench_ll, "field 'homeWorkbenchLl'", RelativeLayout.class);
        homeWorkbenchLlView = view;
        // DebouncingOnClickListener ignores further clicks until the first click's post has run,
        // so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners call the same onClick, which must tell them apart by the
                // clicked view.
                target.onClick(v);
            }
        });
        target.homeMineIv = Utils.findRequiredViewAsType(source, R.id.home_mine_iv, "field 'homeMineIv'", ImageView.class);
        target.homeMineTv = Utils.findRequiredViewAsType(source, R.id.home_mine_tv, "field 'homeMineTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.home_mine_ll, "field 'homeMineLl' and method 'onClick'");
        target.homeMineLl = Utils.castView(view, R.id.home_mine_ll, "field 'homeMineLl'", LinearLayout.class);
        homeMineLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.homePatientIv = Utils.findRequiredViewAsType(source, R.id.home_patient_iv, "field 'homePatientIv'", ImageView.class);
        target.homePatientTv = Utils.findRequiredViewAsType(source, R.id.home_patient_tv, "field 'homePatientTv'", TextView.class);
        target.unreadNumberTv = Utils.findRequiredViewAsType(source, R.id.unread_number_tv, "field 'unreadNumberTv'", TextView.class);
        target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
        // This layout gets no field on the activity; only its listener is bound.
        view = Utils.findRequiredView(source, R.id.home_patient_ll, "method 'onClick'");
        homePatientLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Reading target into a local and nulling the field makes a second unbind call throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.homeWorkbenchIv = null;
        target.homeWorkbenchTv = null;
        target.homeWorkbenchLl = null;
        target.homeMineIv = null;
        target.homeMineTv = null;
        target.homeMineLl = null;
        target.homePatientIv = null;
        target.homePatientTv = null;
        target.unreadNumberTv = null;
        target.totalTv = null;

        // Detaching the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        homeWorkbenchLlView.setOnClickListener(null);
        homeWorkbenchLlView = null;
        homeMineLlView.setOnClickListener(null);
        homeMineLlView = null;
        homePatientLlView.setOnClickListener(null);
        homePatientLlView = null;
    }
}
