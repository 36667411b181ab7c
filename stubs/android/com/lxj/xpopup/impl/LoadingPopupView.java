package com.lxj.xpopup.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.BasePopupView;

/** Stand-in for XPopup's LoadingPopupView (com.lxj:xpopup): a plain progress indicator. */
public class LoadingPopupView extends BasePopupView {
    public LoadingPopupView(Context context) {
        super(context);
    }

    public LoadingPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onCreate() {
        ProgressBar progress = new ProgressBar(getContext());
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
