package com.velderio.valmerio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose touch paging can be switched off; pages then change only through
 * setCurrentItem, e.g. from the tab bar.
 */
public class NoScrollViewPager extends ViewPager {

    private boolean scroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns paging by touch on or off. */
    public void setScroll(boolean scroll) {
        this.scroll = scroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return scroll && super.onInterceptTouchEvent(ev);
    }
}
