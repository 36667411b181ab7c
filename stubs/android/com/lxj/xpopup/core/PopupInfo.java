package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

/** Stand-in for XPopup's PopupInfo (com.lxj:xpopup): the settings a builder hands to its popup. */
public class PopupInfo {
    public Boolean hasShadowBg = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean isDismissOnBackPressed = true;
    public boolean isRequestFocus = true;
    public Boolean autoOpenSoftInput = false;
    public Boolean isMoveUpToKeyboard = true;
    public boolean enableDrag = true;
    public boolean isCenterHorizontal;
    public View atView;
    public PopupPosition popupPosition;
    public PopupAnimation popupAnimation;
    public int offsetX;
    public int offsetY;
    /** Whether a confirm popup closes itself after a button tap. */
    public Boolean autoDismiss = true;
    public boolean hasStatusBarShadow;
    public boolean isDestroyOnDismiss;
    public XPopupCallback xPopupCallback;
}
