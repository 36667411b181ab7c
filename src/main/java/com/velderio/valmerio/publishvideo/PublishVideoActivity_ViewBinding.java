/*
 * Binds the views of PublishVideoActivity's layout to its fields, sends clicks on four of them to
 * its onClick method, and undoes all of it in unbind. The two-argument constructor looks up each
 * id under a root view and casts it to the field's type. For back, cancel_tv, bar_complete and
 * video_rl it also installs a click listener and keeps the view, so unbind can later remove that
 * listener. unbind may run only once, and afterwards the activity's view fields are null.
 */
package com.velderio.valmerio.publishvideo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class PublishVideoActivity_ViewBinding implements Unbinder {
    public PublishVideoActivity target;

    /**
     * Each of these four fields holds a view that was given a click listener, so unbind can detach
     * it; views bound without a listener are not kept here.
     */
    public View backView;

    public View cancelTvView;

    public View barCompleteView;

    public View videoRlView;

    @UiThread
    public PublishVideoActivity_ViewBinding(PublishVideoActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishVideoActivity_ViewBinding(final PublishVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view has this id; the description string only names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // All four listeners call the same target.onClick, so onClick must tell the views apart by
        // id; the anonymous class captures target, which is why unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        cancelTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bar_complete, "field 'barComplete' and method 'onClick'");
        target.barComplete = Utils.castView(view, R.id.bar_complete, "field 'barComplete'", TextView.class);
        barCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.videoStartIv = Utils.findRequiredViewAsType(source, R.id.video_start_iv, "field 'videoStartIv'", ImageView.class);
        target.feedBackEt = Utils.findRequiredViewAsType(source, R.id.feed_back_et, "field 'feedBackEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.video_rl, "field 'videoRl' and method 'onClick'");
        target.videoRl = Utils.castView(view, R.id.video_rl, "field 'videoRl'", RelativeLayout.class);
        videoRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.videoIv = Utils.findRequiredViewAsType(source, R.id.video_iv, "field 'videoIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishVideoActivity target = this.target;
        // A second unbind fails here instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.barTitle = null;
        target.cancelTv = null;
        target.barComplete = null;
        target.videoStartIv = null;
        target.feedBackEt = null;
        target.videoRl = null;
        target.videoIv = null;

        // Removing the listeners drops the references these views still hold to the activity
        // through the captured target.
        backView.setOnClickListener(null);
        backView = null;
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
        barCompleteView.setOnClickListener(null);
        barCompleteView = null;
        videoRlView.setOnClickListener(null);
        videoRlView = null;
    }
}
