package com.zly.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for CollapsedTextView (com.zly.widget): a TextView that shows its whole text. */
public class CollapsedTextView extends TextView {

    public CollapsedTextView(Context context) {
        super(context);
    }

    public CollapsedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
