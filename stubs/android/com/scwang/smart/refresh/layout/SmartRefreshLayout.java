package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel): hosts its content
 * child and starts its work from the user's drag. A drag down past the touch slop, where the
 * content can't scroll further up, refreshes as autoRefresh does: it calls the refresh listener and
 * shows the header until finishRefresh. A drag up, where load-more is enabled and the content can't
 * scroll further down, shows the footer and calls the load-more listener; finishLoadMore hides the
 * footer. Load-more is on where the screen gives a load-more listener, unless it turns it off.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RefreshHeader refreshHeader;
    private RefreshFooter refreshFooter;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    /** Null until a screen sets it: then a screen that gives a load-more listener wants load-more. */
    private Boolean enableLoadMore;
    private boolean refreshing;
    private boolean loading;
    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private float downY;
    private boolean dragged;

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
        view.setVisibility(loading ? VISIBLE : GONE);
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

    private boolean loadMore() {
        if (!(enableLoadMore != null ? enableLoadMore : loadMoreListener != null) || loading) {
            return false;
        }
        setLoading(true);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore(0);
        }
        return true;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        handler.postDelayed(() -> setLoading(false), Math.max(0, delayed));
        return this;
    }

    /** Takes the touch from the content once a drag has started a refresh or a load-more. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return drag(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        drag(event);
        return true;
    }

    /** On the drag's first move past the touch slop: down refreshes, up loads more, where the content ends. */
    private boolean drag(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragged = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragged) {
            float dy = event.getY() - downY;
            dragged = dy > touchSlop && !canScroll(this, -1) ? autoRefresh()
                    : dy < -touchSlop && !canScroll(this, 1) && loadMore();
        }
        return dragged;
    }

    /** Whether the view, or a view in it, can scroll further in the direction (-1 up, 1 down). */
    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (canScroll(((ViewGroup) view).getChildAt(i), direction)) {
                return true;
            }
        }
        return false;
    }

    private void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (refreshHeader != null) {
            refreshHeader.getView().setVisibility(refreshing ? VISIBLE : GONE);
        }
    }

    private void setLoading(boolean loading) {
        this.loading = loading;
        if (refreshFooter != null) {
            refreshFooter.getView().setVisibility(loading ? VISIBLE : GONE);
        }
    }
}
