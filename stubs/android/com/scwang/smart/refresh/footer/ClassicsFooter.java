package com.scwang.smart.refresh.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;

/**
 * Stand-in for SmartRefreshLayout's ClassicsFooter (io.github.scwang90:refresh-footer-classics): a
 * line of text that the refresh layout shows while it loads more.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("正在加载...");
    }

    @Override
    public View getView() {
        return this;
    }
}
