package com.lxj.xpopup.interfaces;

/** Stand-in for XPopup's OnConfirmListener (com.lxj:xpopup): called when a confirm popup's confirm button is tapped. */
public interface OnConfirmListener {
    void onConfirm();
}
