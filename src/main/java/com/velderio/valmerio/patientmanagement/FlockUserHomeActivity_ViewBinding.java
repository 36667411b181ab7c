/*
 * Binds FlockUserHomeActivity's views from a root view into the activity's fields and wires click
 * handling, then undoes both in unbind. The constructor looks up each view by id and casts it to
 * the field's type. For six clickable views it also keeps the raw view here and installs a
 * listener that forwards to the activity's single onClick(View). unbind may run only once after
 * construction: it clears the activity's fields, detaches the six listeners and drops its own
 * references.
 */
package com.velderio.valmerio.patientmanagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FlockUserHomeActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind, which treats null as the already-unbound
     * marker.
     */
    public FlockUserHomeActivity target;

    /**
     * These six raw view references exist so unbind can remove their listeners; back,
     * send_message_bt and rl have no matching field on the activity.
     */
    public View viewPatientRemarksRl;

    public View viewProhibitionRemarksRl;

    public View viewComplaintRl;

    public View viewBack;

    public View viewSendMessageBt;

    public View viewRl;

    @UiThread
    public FlockUserHomeActivity_ViewBinding(FlockUserHomeActivity flockUserHomeActivity) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or every required lookup throws.
        this(flockUserHomeActivity, flockUserHomeActivity.getWindow().getDecorView());
    }

    @UiThread
    public FlockUserHomeActivity_ViewBinding(final FlockUserHomeActivity target, View view) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // absent or the view has another type, so a layout mismatch fails here instead of as a
        // later null dereference.
        target.barTitle = Utils.findRequiredViewAsType(view, R.id.bar_title, "field 'barTitle'", TextView.class);
        target.patientAvatarIv = Utils.findRequiredViewAsType(view, R.id.patient_avatar_iv, "field 'patientAvatarIv'", RoundedImageView.class);
        target.patientRemarksTv = Utils.findRequiredViewAsType(view, R.id.patient_remarks_tv, "field 'patientRemarksTv'", TextView.class);
        target.onlineOrNot = Utils.findRequiredViewAsType(view, R.id.online_or_not, "field 'onlineOrNot'", TextView.class);
        target.patientSexAgeTv = Utils.findRequiredViewAsType(view, R.id.patient_sex_age_tv, "field 'patientSexAgeTv'", TextView.class);
        target.userRemarksTv = Utils.findRequiredViewAsType(view, R.id.user_remarks_tv, "field 'userRemarksTv'", TextView.class);
        target.prohibitionRemarksTv = Utils.findRequiredViewAsType(view, R.id.prohibition_remarks_tv, "field 'prohibitionRemarksTv'", TextView.class);
        // A view that has both a field and a click handler is found once, cast for the field, and
        // kept uncast for listener removal; the description names both for the error message.
        View patientRemarks = Utils.findRequiredView(view, R.id.patient_remarks_rl, "field 'patientRemarksRl' and method 'onClick'");
        target.patientRemarksRl = Utils.castView(patientRemarks, R.id.patient_remarks_rl, "field 'patientRemarksRl'", RelativeLayout.class);
        viewPatientRemarksRl = patientRemarks;
        // DebouncingOnClickListener drops rapid repeated clicks before calling doClick; all six
        // listeners forward to target.onClick, which must tell the views apart by their ids.
        patientRemarks.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View prohibitionRemarks = Utils.findRequiredView(view, R.id.prohibition_remarks_rl, "field 'prohibitionRemarksRl' and method 'onClick'");
        target.prohibitionRemarksRl = Utils.castView(prohibitionRemarks, R.id.prohibition_remarks_rl, "field 'prohibitionRemarksRl'", RelativeLayout.class);
        viewProhibitionRemarksRl = prohibitionRemarks;
        prohibitionRemarks.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View complaint = Utils.findRequiredView(view, R.id.complaint_rl, "field 'complaintRl' and method 'onClick'");
        target.complaintRl = Utils.castView(complaint, R.id.complaint_rl, "field 'complaintRl'", RelativeLayout.class);
        viewComplaintRl = complaint;
        complaint.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv = Utils.findRequiredViewAsType(view, R.id.iv, "field 'iv'", ImageView.class);
        // back, send_message_bt and rl are bound only for clicks.
        View view1 = Utils.findRequiredView(view, R.id.back, "method 'onClick'");
        viewBack = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.send_message_bt, "method 'onClick'");
        viewSendMessageBt = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.rl, "method 'onClick'");
        viewRl = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        FlockUserHomeActivity target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barTitle = null;
        target.patientAvatarIv = null;
        target.patientRemarksTv = null;
        target.onlineOrNot = null;
        target.patientSexAgeTv = null;
        target.userRemarksTv = null;
        target.prohibitionRemarksTv = null;
        target.patientRemarksRl = null;
        target.prohibitionRemarksRl = null;
        target.complaintRl = null;
        target.iv = null;

        // Each listener is detached before its reference is dropped; the anonymous listeners
        // capture target, so leaving them attached would keep the activity reachable from its
        // views.
        viewPatientRemarksRl.setOnClickListener(null);
        viewPatientRemarksRl = null;
        viewProhibitionRemarksRl.setOnClickListener(null);
        viewProhibitionRemarksRl = null;
        viewComplaintRl.setOnClickListener(null);
        viewComplaintRl = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSendMessageBt.setOnClickListener(null);
        viewSendMessageBt = null;
        viewRl.setOnClickListener(null);
        viewRl = null;
    }
}
