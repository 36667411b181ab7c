/*
 * Connects DoctorZalleLiaFragment to its inflated layout: the constructor looks up the list and
 * refresh views by id and stores them in the fragment's public fields, and unbind clears them
 * again.
 */
package com.velderio.valmerio.publishvideo.fragmeng;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DoctorZalleLiaFragment_ViewBinding implements Unbinder {
    public DoctorZalleLiaFragment target;

    @UiThread
    public DoctorZalleLiaFragment_ViewBinding(DoctorZalleLiaFragment target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view is of the wrong type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoctorZalleLiaFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
