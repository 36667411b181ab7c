package com.scwang.smart.refresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout's RefreshLayout (io.github.scwang90:refresh-layout-kernel): only
 * the members the app calls.
 */
public interface RefreshLayout {

    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Ends the refresh after the delay in milliseconds. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends the load-more after the delay in milliseconds. */
    RefreshLayout finishLoadMore(int delayed);
}
