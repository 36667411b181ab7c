/*
 * Binds ForwardTeamListActivity's eight annotated fields from a root view and routes clicks on the
 * done, cancel and clear-search views to its onClick(View); unbind reverses this and may run only
 * once. Each lookup throws an IllegalStateException if the id is missing or the view has another
 * type.
 */
package com.velderio.valmerio.patientmanagement;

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

public class ForwardTeamListActivity_ViewBinding implements Unbinder {

    /**
     * Nulled by unbind, which uses null to detect a repeated call.
     */
    public ForwardTeamListActivity target;

    /**
     * These raw references let unbind detach the three click listeners.
     */
    public View viewBarComplete;

    public View viewCancelTv;

    public View viewHospitalEliminateIv;

    @UiThread
    public ForwardTeamListActivity_ViewBinding(ForwardTeamListActivity forwardTeamListActivity) {
        // The decor view is the search root, so the activity's content view must be set first.
        this(forwardTeamListActivity, forwardTeamListActivity.getWindow().getDecorView());
    }

    @UiThread
    public ForwardTeamListActivity_ViewBinding(final ForwardTeamListActivity target, View view) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(view, R.id.back, "field 'back'", ImageView.class);
        target.barTitle = Utils.findRequiredViewAsType(view, R.id.bar_title, "field 'barTitle'", TextView.class);
        // Found once, cast for the field, and kept uncast for listener removal; the description
        // names both uses for the error message.
        View barComplete = Utils.findRequiredView(view, R.id.bar_complete, "field 'barComplete' and method 'onClick'");
        target.barComplete = Utils.castView(barComplete, R.id.bar_complete, "field 'barComplete'", TextView.class);
        viewBarComplete = barComplete;
        // The debouncing listener drops rapid repeated clicks and forwards to target.onClick,
        // whose switch handles these three ids.
        barComplete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View cancelTv = Utils.findRequiredView(view, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
        target.cancelTv = Utils.castView(cancelTv, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        viewCancelTv = cancelTv;
        cancelTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These fields get no listener here; the search field's behaviour is attached in the
        // activity's initListener.
        target.hospitalIv = Utils.findRequiredViewAsType(view, R.id.hospital_iv, "field 'hospitalIv'", ImageView.class);
        target.hospitalSearchEt = Utils.findRequiredViewAsType(view, R.id.hospital_search_et, "field 'hospitalSearchEt'", EditText.class);
        View hospitalEliminateIv = Utils.findRequiredView(view, R.id.hospital_eliminate_iv, "field 'hospitalEliminateIv' and method 'onClick'");
        target.hospitalEliminateIv = Utils.castView(hospitalEliminateIv, R.id.hospital_eliminate_iv, "field 'hospitalEliminateIv'", ImageView.class);
        viewHospitalEliminateIv = hospitalEliminateIv;
        hospitalEliminateIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ForwardTeamListActivity target = this.target;
        // A second call throws, since target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.barTitle = null;
        target.barComplete = null;
        target.cancelTv = null;
        target.hospitalIv = null;
        target.hospitalSearchEt = null;
        target.hospitalEliminateIv = null;
        target.recyclerView = null;

        // Listeners capture target, so they are detached before the references are dropped to keep
        // the views from holding the activity.
        viewBarComplete.setOnClickListener(null);
        viewBarComplete = null;
        viewCancelTv.setOnClickListener(null);
        viewCancelTv = null;
        viewHospitalEliminateIv.setOnClickListener(null);
        viewHospitalEliminateIv = null;
    }
}
