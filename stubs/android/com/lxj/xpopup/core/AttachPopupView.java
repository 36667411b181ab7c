package com.lxj.xpopup.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * Stand-in for XPopup's AttachPopupView (com.lxj:xpopup): a popup opened next to the builder's
 * atView, below it unless the position is Top.
 */
public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    public AttachPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void placeWindow(Window window) {
        // No anchor leaves the window centred, where XPopup throws.
        if (popupInfo.atView == null) {
            return;
        }
        int[] location = new int[2];
        popupInfo.atView.getLocationOnScreen(location);
        WindowManager.LayoutParams params = window.getAttributes();
        // A null position also opens below, even without room; XPopup then picks the side with
        // space.
        boolean top = popupInfo.popupPosition == PopupPosition.Top;
        params.gravity = (top ? Gravity.BOTTOM : Gravity.TOP)
                | (popupInfo.isCenterHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        params.x = popupInfo.isCenterHorizontal ? popupInfo.offsetX : location[0] + popupInfo.offsetX;
        params.y = top ? getResources().getDisplayMetrics().heightPixels - location[1] - popupInfo.offsetY
                : location[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
        window.setAttributes(params);
    }
}
