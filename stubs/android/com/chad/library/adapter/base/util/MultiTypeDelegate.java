package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiTypeDelegate
 * (com.github.CymChad:BaseRecyclerViewAdapterHelper): maps an item to its view type and a view type
 * to its layout.
 */
public abstract class MultiTypeDelegate<T> {

    private final SparseIntArray layouts = new SparseIntArray();

    /** The view type of one item. */
    protected abstract int getItemType(T t);

    public final int getDefItemViewType(List<T> data, int position) {
        T item = data.get(position);
        return item != null ? getItemType(item) : 0;
    }

    public final int getLayoutId(int viewType) {
        return layouts.get(viewType, 0);
    }

    public MultiTypeDelegate<T> registerItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
        return this;
    }
}
