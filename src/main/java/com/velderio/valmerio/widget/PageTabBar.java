/*
 * Builds one tab view per page from item_navigator_layout and keeps the row in step with a
 * ViewPager. A tab tap calls setCurrentItem, and the bar, registered as the pager's page-change
 * listener, repaints itself in onPageSelected. setup must run before refresh, because refresh
 * reads both pages and viewPager; the child at index i always stands for pages.get(i).
 */
package com.velderio.valmerio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velderio.valmerio.R;
import com.velderio.valmerio.bean.PageEntity;

import java.util.List;

/**
 * A row of page tabs over a ViewPager: one title per page, with the page's unread count
 * (noReading) as a badge. A tap shows the page; the shown page's title is highlighted.
 */
public class PageTabBar extends LinearLayout implements ViewPager.OnPageChangeListener {

    public List<PageEntity> pages;
    public ViewPager viewPager;

    public PageTabBar(Context context) {
        super(context);
    }

    public PageTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(List<PageEntity> pages, ViewPager viewPager) {
        this.pages = pages;
        this.viewPager = viewPager;
        // Drops tabs from an earlier setup so that child index i matches pages.get(i) again.
        removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            View tab = LayoutInflater.from(getContext()).inflate(R.layout.item_navigator_layout, this, false);
            // Copied into a final local so each lambda keeps its own page index.
            final int index = i;
            tab.setOnClickListener(view -> viewPager.setCurrentItem(index));
            // A width of 0 with weight 1 gives every tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        viewPager.addOnPageChangeListener(this);
        refresh();
    }

    /** Shows the titles and badges again, e.g. after a page's unread count changed. */
    public void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            TextView titleTv = tab.findViewById(R.id.title_tv);
            TextView unreadTv = tab.findViewById(R.id.unread_number_tv);
            titleTv.setText(pages.get(i).getName());
            // Only the tab at the pager's current item is green_new; all others are black.
            titleTv.setTextColor(getResources().getColor(i == viewPager.getCurrentItem() ? R.color.green_new : R.color.black));
            int unread = pages.get(i).getNoReading();
            unreadTv.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            // A count above 99 shows as 99+, so 150 becomes 99+; a count of 0 or less hides the
            // badge.
            unreadTv.setText(unread > 99 ? "99+" : String.valueOf(unread));
        }
    }

    @Override
    public void onPageSelected(int position) {
        // A full repaint, so the page just left turns black and the new one turns green.
        refresh();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
