/*
 * Binds MineAndDoctorActivity's views: each view is found by id in the source view, cast, and
 * stored in the activity's public fields. The back and release views route clicks to
 * target.onClick through debouncing listeners. Those two views are kept so unbind can detach their
 * listeners. unbind also nulls every bound field.
 */
package com.velderio.valmerio.publishvideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;
import com.velderio.valmerio.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineAndDoctorActivity_ViewBinding implements Unbinder {
    public MineAndDoctorActivity target;

    public View viewBack;
    public View viewBarRelease;

    @UiThread
    public MineAndDoctorActivity_ViewBinding(MineAndDoctorActivity target) {
        // Uses the window's decor view as the source, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineAndDoctorActivity_ViewBinding(final MineAndDoctorActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing, naming the field and method in the message.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        viewBack = view;
        // Debouncing drops a second click that arrives before the first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.bar_release_ll, "field 'barReleaseLl' and method 'onClick'");
        target.barReleaseLl = Utils.castView(view, R.id.bar_release_ll, "field 'barReleaseLl'", LinearLayout.class);
        viewBarRelease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.releaseVideoIv = Utils.findRequiredViewAsType(source, R.id.release_video_iv, "field 'releaseVideoIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineAndDoctorActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.barTitle = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.barReleaseLl = null;
        target.releaseVideoIv = null;

        // Listeners are removed from the kept views so they no longer call into the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewBarRelease.setOnClickListener(null);
        viewBarRelease = null;
    }
}
