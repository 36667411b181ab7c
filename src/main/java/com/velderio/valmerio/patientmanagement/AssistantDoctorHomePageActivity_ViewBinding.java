/*
 * Binds the view fields of AssistantDoctorHomePageActivity to views under a root view, and routes
 * taps on the back view to the activity's onClick. The one-argument constructor uses the window's
 * decor view as the root. Every lookup is required, so a missing id or a wrong view type fails at
 * bind time rather than later. unbind clears each bound field, detaches the back listener and
 * drops the target. A second unbind throws because target is already null.
 */
package com.velderio.valmerio.patientmanagement;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AssistantDoctorHomePageActivity_ViewBinding implements Unbinder {
    public AssistantDoctorHomePageActivity target;

    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    public View backView;

    @UiThread
    public AssistantDoctorHomePageActivity_ViewBinding(AssistantDoctorHomePageActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public AssistantDoctorHomePageActivity_ViewBinding(AssistantDoctorHomePageActivity target, View source) {
        this.target = target;

        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        target.assisHeadIv = Utils.findRequiredViewAsType(source, R.id.assis_head_iv, "field 'assisHeadIv'", RoundedImageView.class);
        target.assisNameTv = Utils.findRequiredViewAsType(source, R.id.assis_name_tv, "field 'assisNameTv'", TextView.class);
        target.assisSexAgeTv = Utils.findRequiredViewAsType(source, R.id.assis_sex_age_tv, "field 'assisSexAgeTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.nullDataTv = Utils.findRequiredViewAsType(source, R.id.null_data_tv, "field 'nullDataTv'", TextView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        backView = view;
        // ButterKnife's debouncing listener ignores a click that arrives right after another one,
        // so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AssistantDoctorHomePageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields is what makes the check above reject a second
        // unbind.
        this.target = null;

        target.barTitle = null;
        target.assisHeadIv = null;
        target.assisNameTv = null;
        target.assisSexAgeTv = null;
        target.recyclerView = null;
        target.nullDataTv = null;
        target.smartRefresh = null;

        // The anonymous listener holds the activity, so removing it drops that reference from the
        // view.
        backView.setOnClickListener(null);
        backView = null;
    }
}
