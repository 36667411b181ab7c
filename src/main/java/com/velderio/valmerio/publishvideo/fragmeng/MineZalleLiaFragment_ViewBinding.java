/*
 * Connects MineZalleLiaFragment to its inflated layout: the constructor finds each bound view by
 * id, writes it into the fragment's public fields, and wires the progress row's click to onClick.
 * unbind reverses this by clearing the fields and the click listener.
 */
package com.velderio.valmerio.publishvideo.fragmeng;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineZalleLiaFragment_ViewBinding implements Unbinder {
    public MineZalleLiaFragment target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    public View videoProgressRlView;

    @UiThread
    public MineZalleLiaFragment_ViewBinding(MineZalleLiaFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.videoCoverIv = Utils.findRequiredViewAsType(source, R.id.video_cover_iv, "field 'videoCoverIv'", ImageView.class);
        target.videoProgressTv = Utils.findRequiredViewAsType(source, R.id.video_progress_tv, "field 'videoProgressTv'", TextView.class);
        // The view is looked up once as a plain View for the listener, then cast to RelativeLayout
        // for the field.
        videoProgressRlView = Utils.findRequiredView(source, R.id.video_progress_rl, "field 'videoProgressRl' and method 'onClick'");
        target.videoProgressRl = Utils.castView(videoProgressRlView, R.id.video_progress_rl, "field 'videoProgressRl'", RelativeLayout.class);
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one
        // tap sends one pause broadcast and opens one dialog.
        videoProgressRlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineZalleLiaFragment target = this.target;
        // Throws on a second call, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.videoCoverIv = null;
        target.videoProgressTv = null;
        target.videoProgressRl = null;

        // Removing the listener stops the view from holding a reference back to the fragment
        // through the captured target.
        videoProgressRlView.setOnClickListener(null);
        videoProgressRlView = null;

    }
}
