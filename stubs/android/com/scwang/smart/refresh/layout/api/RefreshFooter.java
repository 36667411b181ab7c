package com.scwang.smart.refresh.layout.api;

import android.view.View;

/** Stand-in for SmartRefreshLayout's RefreshFooter (io.github.scwang90:refresh-layout-kernel). */
public interface RefreshFooter {

    /** The view shown while the layout loads more. */
    View getView();
}
