package com.google.android.flexbox;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for Flexbox's FlexboxLayoutManager (com.google.android.flexbox:flexbox): the items are laid
 * out as the RecyclerView stand-in's default list, one per line, instead of wrapping side by side.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    public FlexboxLayoutManager(Context context) {
    }
}
