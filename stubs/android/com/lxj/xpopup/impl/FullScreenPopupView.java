package com.lxj.xpopup.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Window;
import android.view.WindowManager;

import com.lxj.xpopup.core.BasePopupView;

/** Stand-in for XPopup's FullScreenPopupView (com.lxj:xpopup): a popup that fills the screen. */
public abstract class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) {
        super(context);
    }

    public FullScreenPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void placeWindow(Window window) {
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
