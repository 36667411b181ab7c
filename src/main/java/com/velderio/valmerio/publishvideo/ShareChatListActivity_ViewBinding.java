/*
 * Binds ShareChatListActivity's layout views to its fields and sends clicks on bar_complete,
 * cancel_tv and eliminate_iv to its onClick, which branches on the view id. The constructor finds
 * each required id under the given root, casting it to the field's type, and keeps the three
 * clickable views so unbind can strip their listeners. unbind clears every bound field on the
 * activity and may run only once.
 */
package com.velderio.valmerio.publishvideo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velderio.valmerio.R;

public class ShareChatListActivity_ViewBinding implements Unbinder {
    public ShareChatListActivity target;

    /**
     * Only views that were given a click listener are kept; back is bound but gets no listener
     * here.
     */
    public View barCompleteView;

    public View cancelTvView;

    public View eliminateIvView;

    @UiThread
    public ShareChatListActivity_ViewBinding(ShareChatListActivity target) {
        // Defaults the search root to the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareChatListActivity_ViewBinding(final ShareChatListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout lacking any of these ids fails at bind time.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bar_complete, "field 'barComplete' and method 'onClick'");
        target.barComplete = Utils.castView(view, R.id.bar_complete, "field 'barComplete'", TextView.class);
        barCompleteView = view;
        // DebouncingOnClickListener filters a click that arrives before the previous one has
        // finished being handled, then forwards the view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onClick'");
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        cancelTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.eliminate_iv, "field 'eliminateIv' and method 'onClick'");
        target.eliminateIv = Utils.castView(view, R.id.eliminate_iv, "field 'eliminateIv'", ImageView.class);
        eliminateIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
        target.recordRl = Utils.findRequiredViewAsType(source, R.id.record_rl, "field 'recordRl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareChatListActivity target = this.target;
        // Rejects a second call, when the fields are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.barTitle = null;
        target.barComplete = null;
        target.cancelTv = null;
        target.recyclerView = null;
        target.searchEt = null;
        target.eliminateIv = null;
        target.noDataTv = null;
        target.recordRl = null;

        // Detaching removes the reference to the activity that each clickable view holds through
        // the captured target.
        barCompleteView.setOnClickListener(null);
        barCompleteView = null;
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
        eliminateIvView.setOnClickListener(null);
        eliminateIvView = null;
    }
}
