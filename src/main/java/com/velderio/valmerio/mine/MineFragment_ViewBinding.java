/*
 * Connects MineFragment's layout to its view fields and its click handler, in the way ButterKnife
 * binding code does. The constructor looks up each required view under the given root and assigns
 * the four view fields. It then attaches debounced listeners to four rows, and all of them forward
 * to MineFragment.onClick. The clicked views are kept in fields so that unbind can detach their
 * listeners and clear every reference, and unbind may run only once per binding.
 */
package com.velderio.valmerio.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;
import com.newki.circle_round.RoundCircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, so a null target marks the binding as already released.
     */
    public MineFragment target;

    /**
     * The four view fields are kept only so that unbind can remove their click listeners.
     */
    public View viewAssistantSetting;
    public View viewCustomerService;
    public View viewAboutUs;
    public View viewPersonalInformation;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error message.
        target.valmeRioIv = Utils.findRequiredViewAsType(source, R.id.doctor_assistant_iv, "field 'valmeRioIv'", RoundCircleImageView.class);
        target.assistantNameTv = Utils.findRequiredViewAsType(source, R.id.assistant_name_tv, "field 'assistantNameTv'", TextView.class);
        target.assistanaJobTv = Utils.findRequiredViewAsType(source, R.id.assistana_job_tv, "field 'assistanaJobTv'", TextView.class);
        // customer_service_rl is both a field and a click target. It is looked up once as a plain
        // View, cast for the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.customer_service_rl, "field 'customerServiceRl' and method 'onClick'");
        target.customerServiceRl = Utils.castView(view, R.id.customer_service_rl, "field 'customerServiceRl'", RelativeLayout.class);
        viewCustomerService = view;
        // The debouncing listener filters rapid repeated taps and then passes the view on. The
        // fragment's switch uses that view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_information_rl, "method 'onClick'");
        viewPersonalInformation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_us_rl, "method 'onClick'");
        viewAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.assistant_setting_rl, "method 'onClick'");
        viewAssistantSetting = view;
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
        MineFragment target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.valmeRioIv = null;
        target.assistantNameTv = null;
        target.assistanaJobTv = null;
        target.customerServiceRl = null;

        viewCustomerService.setOnClickListener(null);
        viewCustomerService = null;
        viewPersonalInformation.setOnClickListener(null);
        viewPersonalInformation = null;
        viewAboutUs.setOnClickListener(null);
        viewAboutUs = null;
        viewAssistantSetting.setOnClickListener(null);
        viewAssistantSetting = null;
    }
}
