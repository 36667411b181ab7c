package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup's XPopupCallback (com.lxj:xpopup): a popup's lifecycle events. */
public interface XPopupCallback {
    /** After the popup's layout has been inflated and onCreate has run. */
    void onCreated();

    void beforeShow();

    void onShow();

    void onDismiss();

    /** Returns true when the back key is consumed and the popup stays open. */
    boolean onBackPressed();
}
