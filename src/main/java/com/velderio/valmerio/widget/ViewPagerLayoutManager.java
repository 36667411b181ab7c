package com.velderio.valmerio.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.PanelStateListener;

/**
 * Lays a RecyclerView out as pages, one item per screen, and reports page changes to a
 * PanelStateListener:
 * onPanelClosed() once the first page is laid out;
 * onPanelToggled(isNext, position) for the page that is left, isNext telling whether the new page
 * comes after it;
 * onPanelOpened(position, isLast) for the page now shown, isLast telling whether it is the last
 * item.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private PanelStateListener onViewPagerListener;
    private RecyclerView recyclerView;
    private boolean firstPageShown;
    private int currentPosition = RecyclerView.NO_POSITION;

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        if (recyclerView == view) {
            return;
        }
        recyclerView = view;
        snapHelper.attachToRecyclerView(view);
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                selectPage();
            }
        });
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                showFirstPage();
            }
        });
    }

    public void setOnViewPagerListener(PanelStateListener onViewPagerListener) {
        this.onViewPagerListener = onViewPagerListener;
    }

    private void showFirstPage() {
        if (firstPageShown) {
            return;
        }
        View page = snapHelper.findSnapView(this);
        if (page == null) {
            return;
        }
        // Set before the listener runs: it may lay the list out again, which comes back here.
        firstPageShown = true;
        currentPosition = getPosition(page);
        if (onViewPagerListener != null) {
            onViewPagerListener.onPanelClosed();
        }
    }

    private void selectPage() {
        if (!firstPageShown) {
            return;
        }
        View page = snapHelper.findSnapView(this);
        int position = page == null ? RecyclerView.NO_POSITION : getPosition(page);
        if (position == RecyclerView.NO_POSITION || position == currentPosition) {
            return;
        }
        int leftPosition = currentPosition;
        currentPosition = position;
        if (onViewPagerListener == null) {
            return;
        }
        if (leftPosition != RecyclerView.NO_POSITION) {
            onViewPagerListener.onPanelToggled(position > leftPosition, leftPosition);
        }
        int itemCount = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        onViewPagerListener.onPanelOpened(position, position == itemCount - 1);
    }
}
