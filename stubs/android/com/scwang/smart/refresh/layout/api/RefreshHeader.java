package com.scwang.smart.refresh.layout.api;

import android.view.View;

/** Stand-in for SmartRefreshLayout's RefreshHeader (io.github.scwang90:refresh-layout-kernel). */
public interface RefreshHeader {

    /** The view shown while the layout refreshes. */
    View getView();
}
