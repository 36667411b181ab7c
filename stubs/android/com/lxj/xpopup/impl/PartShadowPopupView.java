package com.lxj.xpopup.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Window;
import android.view.WindowManager;

import com.lxj.xpopup.core.AttachPopupView;

/** Stand-in for XPopup's PartShadowPopupView (com.lxj:xpopup): a full-width popup under its anchor. */
public abstract class PartShadowPopupView extends AttachPopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    public PartShadowPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void placeWindow(Window window) {
        super.placeWindow(window);
        // The whole screen dims here; XPopup shades only the area below the anchor.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
