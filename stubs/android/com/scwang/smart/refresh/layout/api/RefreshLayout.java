package com.scwang.smart.refresh.layout.api;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout's RefreshLayout (io.github.scwang90:refresh-layout-kernel): only
 * the members the app calls.
 */
public interface RefreshLayout {

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Ends the refresh after the delay in milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends the load-more after the delay in milliseconds. */
    RefreshLayout finishLoadMore(int delayed);

    /** Starts a refresh as if the user had pulled, which calls the refresh listener. */
    boolean autoRefresh();
}
