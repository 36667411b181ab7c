/*
 * Binds SearchPatientChatFragment's single RecyclerView from its layout and clears it again on
 * unbind, which may run only once.
 */
package com.velderio.valmerio.patient.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class SearchPatientChatFragment_ViewBinding implements Unbinder {
    public SearchPatientChatFragment target;

    @UiThread
    public SearchPatientChatFragment_ViewBinding(SearchPatientChatFragment target, View source) {
        this.target = target;

        // Throws if the layout has no RecyclerView under this id.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchPatientChatFragment target = this.target;
        // target is null only after an earlier unbind, so a repeat call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
    }
}
