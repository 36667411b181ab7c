package com.lxj.xpopup.enums;

/** Stand-in for XPopup's PopupAnimation (com.lxj:xpopup): only the values the app uses. */
public enum PopupAnimation {
    ScaleAlphaFromCenter
}
