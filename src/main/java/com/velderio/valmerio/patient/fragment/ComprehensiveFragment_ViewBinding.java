/*
 * Binds ComprehensiveFragment's views by id and routes clicks on its two more rows to the
 * fragment's onClick. The constructor fills the fragment's fields from the source view and keeps
 * the two clickable views. unbind clears all of them and detaches the listeners, and it may run
 * only once per binding.
 */
package com.velderio.valmerio.patient.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class ComprehensiveFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is null after unbind, which is how a second unbind is detected.
     */
    public ComprehensiveFragment target;

    /**
     * Kept so that unbind can remove the click listener set on it; chatMoreView serves the same
     * purpose.
     */
    public View patientMoreView;

    public View chatMoreView;

    @UiThread
    public ComprehensiveFragment_ViewBinding(final ComprehensiveFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from source or holds another view type,
        // so the layout must contain all eight views.
        target.patientRecyclerView = Utils.findRequiredViewAsType(source, R.id.patient_recyclerView, "field 'patientRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.patient_more_rl, "field 'patientMoreRl' and method 'onClick'");
        target.patientMoreRl = Utils.castView(view, R.id.patient_more_rl, "field 'patientMoreRl'", RelativeLayout.class);
        patientMoreView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, then forwards to the fragment's
        // onClick, which switches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.patientLl = Utils.findRequiredViewAsType(source, R.id.patient_ll, "field 'patientLl'", LinearLayout.class);
        target.chatRecyclerView = Utils.findRequiredViewAsType(source, R.id.chat_recyclerView, "field 'chatRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.chat_more_rl, "field 'chatMoreRl' and method 'onClick'");
        target.chatMoreRl = Utils.castView(view, R.id.chat_more_rl, "field 'chatMoreRl'", RelativeLayout.class);
        chatMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.patientChatLl = Utils.findRequiredViewAsType(source, R.id.patient_chat_ll, "field 'patientChatLl'", LinearLayout.class);
        target.dataTv = Utils.findRequiredViewAsType(source, R.id.data_tv, "field 'dataTv'", TextView.class);
        target.fatherLl = Utils.findRequiredViewAsType(source, R.id.father_ll, "field 'fatherLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComprehensiveFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.patientRecyclerView = null;
        target.patientMoreRl = null;
        target.patientLl = null;
        target.chatRecyclerView = null;
        target.chatMoreRl = null;
        target.patientChatLl = null;
        target.dataTv = null;
        target.fatherLl = null;

        // Removing the listeners drops their references to the fragment.
        patientMoreView.setOnClickListener(null);
        patientMoreView = null;
        chatMoreView.setOnClickListener(null);
        chatMoreView = null;
    }
}
