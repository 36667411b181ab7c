/*
 * Binds the layout views of PatientConsultingActivity into its public fields and connects the back
 * button to its onClick. The constructor looks up each required view under the given root, and
 * unbind clears those fields and the stored click target so the activity's views are no longer
 * referenced.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PatientConsultingActivity_ViewBinding implements Unbinder {
    public PatientConsultingActivity target;

    /**
     * Kept so that unbind can remove the click listener it installs.
     */
    public View backView;

    @UiThread
    public PatientConsultingActivity_ViewBinding(PatientConsultingActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist somewhere
        // in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PatientConsultingActivity_ViewBinding(final PatientConsultingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // The debouncing listener drops clicks that come too soon after the previous one, so a
        // double tap calls finish only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshlayout, "field 'smartRefreshlayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PatientConsultingActivity target = this.target;
        // A second unbind throws instead of silently running again, because target has already
        // been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.barTitle = null;
        target.recyclerView = null;
        target.smartRefreshlayout = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
