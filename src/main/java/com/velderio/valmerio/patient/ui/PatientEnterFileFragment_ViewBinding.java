/*
 * Connects PatientEnterFileFragment's recyclerView field to the required view with id recyclerView
 * under a given root, and clears it again in unbind. unbind works only once: the first call nulls
 * target, and a second call finds it null and throws.
 */
package com.velderio.valmerio.patient.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class PatientEnterFileFragment_ViewBinding implements Unbinder {
    public PatientEnterFileFragment target;

    @UiThread
    public PatientEnterFileFragment_ViewBinding(PatientEnterFileFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PatientEnterFileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
