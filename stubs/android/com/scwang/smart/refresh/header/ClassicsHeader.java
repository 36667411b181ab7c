package com.scwang.smart.refresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;

/**
 * Stand-in for SmartRefreshLayout's ClassicsHeader (io.github.scwang90:refresh-header-classics): a
 * line of text that the refresh layout shows while it refreshes.
 */
public class ClassicsHeader extends TextView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("正在刷新...");
    }

    @Override
    public View getView() {
        return this;
    }
}
