package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel): hosts its content
 * child; a refresh (autoRefresh) calls the refresh listener and shows the header until
 * finishRefresh. Nothing scrolls the content to its end here, so no load-more starts: the footer
 * stays hidden and the load-more settings and listener are only kept.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RefreshHeader refreshHeader;
    private RefreshFooter refreshFooter;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean refreshing;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                refreshHeader = (RefreshHeader) child;
                placeHeader(child);
            } else if (child instanceof RefreshFooter) {
                refreshFooter = (RefreshFooter) child;
                placeFooter(child);
            }
        }
    }

    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (refreshHeader != null) {
            removeView(refreshHeader.getView());
        }
        refreshHeader = header;
        View view = header.getView();
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        placeHeader(view);
        return this;
    }

    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (refreshFooter != null) {
            removeView(refreshFooter.getView());
        }
        refreshFooter = footer;
        View view = footer.getView();
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        placeFooter(view);
        return this;
    }

    private void placeHeader(View view) {
        ((LayoutParams) view.getLayoutParams()).gravity = Gravity.TOP;
        view.setVisibility(refreshing ? VISIBLE : GONE);
    }

    private void placeFooter(View view) {
        ((LayoutParams) view.getLayoutParams()).gravity = Gravity.BOTTOM;
        view.setVisibility(GONE);
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public boolean autoRefresh() {
        if (!enableRefresh || refreshing) {
            return false;
        }
        setRefreshing(true);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            finishRefresh(0);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        handler.postDelayed(() -> setRefreshing(false), Math.max(0, delayed));
        return this;
    }

    /** No load-more is running, so there is nothing to end. */
    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return this;
    }

    private void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshHeader != null) {
            refreshHeader.getView().setVisibility(refreshing ? VISIBLE : GONE);
        }
    }
}
